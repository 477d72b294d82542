/*
 * Builds the app's dependency graph at startup and holds process-wide state and helpers. onCreate
 * builds and injects the application component, then starts network setup off the main thread,
 * trackers, crash reporting, the device token, the posting-status subscription and the global
 * RxJava error handler. If a country is stored, it calls setCountry, which builds the country and
 * session components and then sets up push, networking, chat, experiments and the notification
 * hub. Static accessors expose the single instance and context to code that has no Context. Logout
 * clears chat, follow data and the session user, then sets the device token again.
 */
package olx.com.delorean.application;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.norravia.network.NetworkConfig;
import com.syletia.laquesis.domain.entities.LaquesisConfig;
import com.syletia.laquesis.main.Laquesis;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.Request;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.chat.XmppChatCallbacks;
import olx.com.delorean.data.database.SQLiteFollowDAO;
import olx.com.delorean.injection.AppComponent;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.injection.CategoryComponent;
import olx.com.delorean.injection.InboxComponent;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.di.providers.AppModule2;
import olx.com.delorean.di.providers.ChatInboxModule;
import olx.com.delorean.di.providers.DataModule;
import olx.com.delorean.di.providers.DomainModule;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.ResponseEntity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.entity.user.UserManager;
import olx.com.delorean.domain.interactor.LogoutUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.gcm.FcmBinder;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.RandomUtils;
import olx.com.delorean.network.MessageCommunicationService;
import olx.com.delorean.network.NetworkCommunicationService;
import olx.com.delorean.network.contracts.ApiResponseHandler;
import olx.com.delorean.network.contracts.CommunicationService;
import olx.com.delorean.network.responses.BaseErrorResponse;
import olx.com.delorean.network.responses.ErrorResponse;
import olx.com.delorean.util.AdvertisingIdTask;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.ContextUtils;
import olx.com.delorean.util.CrashReporter;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.util.NetworkUtils2;
import olx.com.delorean.util.NotificationUtils;
import olx.com.delorean.util.ReviewCounter;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.auth.social.FacebookSessionHelper;
import olx.com.delorean.notification.InterventionNotification;
import olx.com.delorean.view.image.ImageLoaderHolder;

public class DeloreanApplication extends androidx.multidex.MultiDexApplication implements ApplicationLifecycleRepository.BackgroundListener, UserService {

  /**
   * Assigned in onCreate and null before it, like instance; the static helpers below depend on
   * both.
   */
  protected static Context appContext;
  private static DeloreanApplication instance;

  private boolean initialized = false;
  protected EventBus eventBus;
  protected olx.com.delorean.settings.AppPreferences appConfig;
  protected TrackingService trackingService;
  protected RateUsService rateUsService;
  protected InteractionsService interactionsService;
  protected UserSessionRepository userSessionRepository;
  protected CountryRepository countryRepository;
  protected OnBoardingRepository onBoardingRepository;
  protected LogService logService;
  /**
   * Package-private, and the other injected fields are protected, so the members injector in the
   * same package can assign them directly.
   */
  FeatureToggleService featureToggleService;
  protected boolean firstFlag;
  protected boolean secondFlag;
  protected NotificationHubService notificationHubService;
  protected PushService pushService;

  protected ApplicationLifecycleRepository lifecycleRepository;

  protected NetworkConfig networkClient;

  /**
   * Held so that disposeStartup can dispose the subscription once network initialization
   * completes.
   */
  private io.reactivex.disposables.Disposable startupDisposable;

  private CommunicationService communicationService;
  private ApplicationComponent appComponent;
  /**
   * Built once by setCountry. The session component is built from it, and the inbox component is
   * built lazily from the session component.
   */
  private CategoryComponent countryComponent;
  private ViewComponent sessionComponent;
  private InboxComponent screenComponent;
  private boolean analyticsEnabled = true;
  /**
   * Loaded from preferences on the first getExperiments call and reused after that.
   */
  private Map<String, Map<String, Map<String, Object>>> experimentsCache;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before anything that calls getInstance, such as startTrackers.
    instance = this;
    ImageLoaderHolder.INSTANCE.setApplication(this);
    appContext = getApplicationContext();
    appComponent = buildAppComponent();
    // Fills the injected fields. Every later step in onCreate reads them, so nothing that uses
    // them may move above this call.
    appComponent.inject(this);
    // Initialization runs on the computation scheduler. Completion comes back on the main thread,
    // where disposeStartup releases the subscription.
    startupDisposable = networkClient.initialize(this)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::disposeStartup);
    rateUsService.setAppOpen();
    startTrackers();
    CrashReporter.initCrashReporting(this);
    logService.log("App Start");
    lifecycleRepository.registerListener(this);
    fetchAdvertisingIdIfAvailable();
    setupDeviceToken();
    subscribePostingStatus();
    registerErrorHandler();
    // With no stored country, setCountry is not called here, so countryComponent, sessionComponent
    // and communicationService stay null until something calls it.
    if (countryRepository.hasCountry()) {
      setCountry(countryRepository.getCountry());
    }
  }

  private void disposeStartup() throws Exception {
    startupDisposable.dispose();
  }

  private void registerErrorHandler() {
    // Replaces any existing global RxJava error handler for the whole process.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(this::handleRxError);
  }

  /**
   * Timeouts wrapped in UndeliverableException and causes of PanameraApiException, IOException or UnknownApiException
   * are only logged; everything else also goes to the thread's uncaught exception handler. An
   * error with no cause never matches the cause checks.
   */
  private void handleRxError(Throwable e) throws Exception {

    if ((e instanceof UndeliverableException && e.getCause() instanceof  TimeoutException) || (e.getCause() instanceof PanameraApiException) || (e.getCause() instanceof IOException) || (e.getCause() instanceof UnknownApiException)) {
      // Expected error: only log it
      logService.logException(e);
      try {
        // Errors without a cause skip the second log call, and any failure while logging the cause
        // is swallowed.
        if (e.getCause() != null) {
          logService.logException(e.getCause());
        }
      } catch (Throwable exc) {
        // ignored
      }
    } else {
      // Unexpected error: log it and hand it to the thread's uncaught exception handler
      logService.logException(e);
      try {
        if (e.getCause() != null) {
          logService.logException(e.getCause());
        }
      } catch (Throwable exc) {
        // ignored
      }
      e.printStackTrace();
      Thread currentThread = Thread.currentThread();
      Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
      // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
      // set, so the error still reaches a handler.
      handler.uncaughtException(currentThread, e);
    }
  }

  private void initLaquesis() {
    // Reads the stored country's ISO code, so it only works once a country exists. It is called
    // only from setCountry.
    Laquesis.init(getApplicationContext(), buildLaquesisConfig().setLog(AppPreferences.isLogShowLaquesis()));
    Laquesis.setOnReadyListener(this::onLaquesisReady);
  }

  private void onLaquesisReady() {
    // Startup experiments run only after Laquesis reports that it is ready.
    appComponent.getAbTestService().runStartupExperiments();
  }

  private LaquesisConfig buildLaquesisConfig() {
    return new LaquesisConfig(countryRepository.getCountry().getIsoCode(), "letgo", getAppVersion())
        .setBaseUrl(AppPreferences.getLaquesisUrl(null));
  }

  public static DeloreanApplication getInstance() {
    return instance;
  }

  /**
   * Needs onCreate to have set instance. It does nothing when the token is null or the service is
   * unavailable.
   */
  public static void hideKeyboard(IBinder windowToken) {
    InputMethodManager inputManager = (InputMethodManager) instance
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputManager != null && windowToken != null) {
      inputManager.hideSoftInputFromWindow(windowToken, 0);
    }
  }

  public static void toggleKeyboard() {
    InputMethodManager inputManager = (InputMethodManager) instance
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputManager != null) {
      inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static CommunicationService getCommunicationService() {
    // Stays null until setCountry has run initNetwork.
    return instance.communicationService;
  }

  public void performLogout(boolean loginPage) {
    // Steps run in this order: the chat badge is reset, interventions and chat are cleared, and
    // the follow table is emptied. The tracking logout is then sent with the device token that was
    // current before the refresh below.
    ChatHelper.getInstance().getHost().updateBadgeCount(0, false);
    InterventionNotification.clearInterventions();
    ChatFacade.resetChat();
    SQLiteFollowDAO.getInstance(getAppContext()).clean();
    trackingService.logoutUser(UserManager.getDeviceToken());
    // Depends on setCountry having built the session component.
    LogoutUseCase logoutUseCase = getSessionComponent().getLogoutUseCase();
    // The remote logout runs asynchronously. Its observer only disposes itself on a result or an
    // error, and the local session is cleared without waiting for it.
    logoutUseCase.execute(new UseCaseObserver() {
      @Override
      public void onNext(Object result) {
        onLogoutResult((Boolean) result);
      }

      public void onLogoutResult(Boolean aBoolean) {
        dispose();
      }

      @Override
      public void onError(Throwable e) {
        dispose();
      }
    }, new LogoutUseCase.Params());
    // Clears the local user immediately after the remote logout starts.
    userSessionRepository.setUser(null);
    AppPreferences.copyAllPreferences();
    notificationHubService.updateConfig();
    if (loginPage && lifecycleRepository.isInForeground()) {
      // The login screen opens only when the caller asks for it and the app is in the foreground.
      // Onboarding is shown only when mandatory login is off.
      boolean mandatoryLoginEnabled = featureToggleService.isMandatoryLoginEnabled();

      onBoardingRepository.setOnBoardingShow(!mandatoryLoginEnabled);
      startActivity(IntentFactory2.getAuthenticatedHomeIntent(mandatoryLoginEnabled));
    }
    // Reads the stored device token again, generating and saving a new one if the stored value is
    // empty.
    UserManager.setDeviceToken(getOrCreateDeviceToken());
    FacebookSessionHelper.logOutFacebook();
    NotificationUtils.cancelNotification(2);
  }

  private void subscribePostingStatus() {
    eventBus.getEventsObservable(PostingStatusUpdate.class)
        .subscribe(createPostingStatusObserver());
  }

  private ApplicationComponent buildAppComponent() {
    return AppComponent.builder2().setModule(new AppModule2(this)).build();
  }

  private CategoryComponent buildCountryComponent(Country country) {
    // Once built, later calls return the same component and ignore the country passed in.
    if (countryComponent == null) {
      return appComponent.builder().module(new DomainModule(country)).build();
    } else {
      return countryComponent;
    }
  }

  private void setupDeviceToken() {
    ContextUtils.initialize(this);
    // Runs after ContextUtils is initialized in the line above.
    UserManager.setDeviceToken(getOrCreateDeviceToken());
  }

  private void fetchAdvertisingIdIfAvailable() {
    if (isPlayServicesAvailable()) {
      fetchAdvertisingId();
    }
  }

  private void initializePushService() {
    pushService.initialize();
  }

  public void setCountry(Country country) {
    countryComponent = buildCountryComponent(country);
    // The session component is derived from the country component, so the order of these two lines
    // matters.
    sessionComponent = buildSessionComponent(countryComponent);
    PlaceDescription countryDefinition = sessionComponent.getPlaceRepository().getCountryDefinition();
    // A null definition leaves WholeCountryItem unchanged.
    if (countryDefinition != null) {
      WholeCountryItem.updateCountryDefinitionIfNeeded(countryDefinition.getLevels());
    }
    CurrencyUtils.initLocationPreferences(AppPreferences.getSeparatorThousand(),
        AppPreferences.getCurrencyPre(), AppPreferences.getCurrencyPos());
    AdItem.setEmptyStateUrl(
        ImageUtils2.buildEmptyStateUrl(country.getProtocol() + "://" + country.getStaticsDomain(), country.getSiteCode()));
    initializePushService();
    // Each call replaces communicationService with a new wrapper.
    initNetwork();

    initChat();
    // The chat service is bound only for a logged-in user, with false marking this as not a
    // first-time login.
    initializeChat(false);
    initLaquesis();
    notificationHubService.initialize();

    trackingService.setPlacePathUseCase(sessionComponent.getPlacePathUseCase());
    trackingService.googlePlayServices(getPlayServicesStatus());
  }

  @Deprecated
  private void initNetwork() {
    NetworkCommunicationService legacyCommunication = createNetworkService();
    legacyCommunication.setListener(responseHandler);
    // The legacy service reports its responses to responseHandler through the listener set above.
    communicationService = new MessageCommunicationService(legacyCommunication);
  }

  /**
   * The field initializer runs before injection. eventBus is read only when a callback fires, so
   * it is set by then.
   */
  public ApiResponseHandler<ResponseEntity> responseHandler = new ApiResponseHandler<ResponseEntity>() {
    @Override
    public void success(ResponseEntity data) {
      // A non-empty force-update value in any successful response is published as a ForceUpdate
      // event.
      if (!TextFormatter.isEmpty(data.getForceUpdate())) {
        eventBus.postEvent(new ForceUpdate(data.getForceUpdate()));
      }
    }

    @Override
    public void failure(ErrorResponse errorResponse) {
      Logger2.logVerbose("DEBUG", "Handle error: " + errorResponse.getMessage());
      if (errorResponse.getErrorType().equals(BaseErrorResponse.ErrorType.UNAUTHORIZED)) {
        // logout(false) still calls performLogout(true), so the login screen can open if the app
        // is in the foreground, and auto-login is set to false.
        logout(false);
      }
    }
  };

  public void startTrackers() {
    trackingService.startTrackers();
    Ninja.onAppLaunch(getInstance());
  }

  public boolean isPlayServicesAvailable() {
    return getPlayServicesStatus() == ConnectionResult.SUCCESS;
  }

  public int getPlayServicesStatus() {
    // Returns a ConnectionResult code; isPlayServicesAvailable compares it with SUCCESS.
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
  }

  public olx.com.delorean.settings.AppPreferences getAppConfig() {
    return appConfig;
  }

  public HeaderProvider getHeaderProvider() {
    // A new provider is created on every call from the current appConfig.
    return new HeaderProvider(appConfig);
  }

  private String getOrCreateDeviceToken() {
    String deviceToken = userSessionRepository.getDeviceToken("");
    // An empty string from the repository means no token is stored. The generated token is saved,
    // so later calls return the same value.
    if (deviceToken.equals("")) {
      deviceToken = RandomUtils.generateToken();
      userSessionRepository.setDeviceToken(deviceToken);
    }
    return deviceToken;
  }

  @Deprecated public AnalyticsTrackingService getTrackingManager() {
    // Throws ClassCastException if the injected tracking service is not an
    // AnalyticsTrackingService.
    return (AnalyticsTrackingService)trackingService;
  }

  public String getAppVersion() {
    // A fixed string, passed to Laquesis as the app version.
    return "13.11.03";
  }

  public Map<String, Map<String, Map<String, Object>>> getExperiments() {
    if (experimentsCache == null) {
      experimentsCache = AppPreferences.getRules();
    }
    return experimentsCache;
  }

  public void fetchAdvertisingId() {
    createAdvertisingIdTask().execute();
  }

  public NetworkCommunicationService createNetworkService() {
    return new NetworkCommunicationService(null, new NetworkUtils2(appContext));
  }

  public String getConfigKey() {
    return instance.getAppConfig().getAppVersion();
  }

  @Override
  public void onBecameBackground() {
    trackingService.onAppClose();
  }

  @Override
  public void onBecameForeground() {
    trackingService.onResume();
  }

  public ApplicationLifecycleRepository getLifecycleRepository() {
    return lifecycleRepository;
  }

  private ViewComponent buildSessionComponent(CategoryComponent component) {
    // Same rule as buildCountryComponent: once built, the passed-in component is ignored.
    if (sessionComponent == null) {
      return component.builder().module(new DataModule()).build();
    } else {
      return sessionComponent;
    }
  }

  public AdvertisingIdTask<Void, Void, String> createAdvertisingIdTask() {
    return new AdvertisingIdTask<Void, Void, String>() {

      @Override
      protected String doInBackground(Void... params) {
        // Any failure, including missing Play Services, returns null and leaves the stored ID
        // untouched.
        try {
          return AdvertisingIdClient.getAdvertisingIdInfo(getAppContext()).getId();
        } catch (Exception e) {
          return null;
        }
      }

      @Override
      protected void onPostExecute(String result) {
        if (result != null) {
          String storedAdvertisingId = AppPreferences.getAdvertisingId();
          // Writes only when the stored ID is missing or different.
          if (storedAdvertisingId == null || !storedAdvertisingId.equals(result)) {
            AppPreferences.setAdvertisingId(result);
          }
        }
      }
    };
  }

  private io.reactivex.functions.Consumer<PostingStatusUpdate> createPostingStatusObserver() {
    return new io.reactivex.functions.Consumer<PostingStatusUpdate>() {
      @Override
      public void accept(PostingStatusUpdate statusUpdate) throws Exception {
        handlePostingStatus(statusUpdate);
      }

      public void handlePostingStatus(PostingStatusUpdate update) throws Exception {
        // Edits are only tracked. New posts are tracked and also add to the review counter.
        if (update.getType() == PostingStatusUpdate.Type.POSTED_SUCCESSFULLY) {
          if (update.isEdit()) {
            trackingService.manageEditRepublishSuccess(update.getAdItem());
          } else {
            trackingService.postingFlowSuccess(update.getAdItem());
            ReviewCounter.incrementCounter();
          }
        } else if (update.getType() == PostingStatusUpdate.Type.POSTING_EXCEPTION) {
          // The posting exception's details are logged first, then the exception itself.
          logService.log(update.getPostingException().getLogDetails());
          logService.logException(update.getPostingException());
        }
      }
    };
  }

  public ApplicationComponent getAppComponent() {
    return appComponent;
  }

  public ViewComponent getSessionComponent() {
    return sessionComponent;
  }

  public InboxComponent buildScreenComponent() {
    // Builds a new component on every call. getScreenComponent caches one, and
    // resetScreenComponent drops it.
    return getSessionComponent()
        .inboxComponentBuilder()
        .module(new ChatInboxModule())
        .build();
  }

  public InboxComponent getScreenComponent() {
    if (screenComponent == null) {
      screenComponent = buildScreenComponent();
    }
    return screenComponent;
  }

  public void resetScreenComponent() {
    // The next getScreenComponent call rebuilds from the current session component.
    screenComponent = null;
  }

  public CategoryComponent getCountryComponent() {
    return countryComponent;
  }

  public static void addAuthHeader(Request.Builder requestBuilder) {
    olx.com.delorean.settings.AppPreferences appConfig = getInstance().getAppConfig();
    // The header is added only outside production and only when an environment name is set. Its
    // name is the configured host name.
    if (!appConfig.isProduction() && appConfig.getEnvironmentName() != null) {
      requestBuilder.addHeader(appConfig.getHostName(), appConfig.getEnvironmentName());
    }
  }

  @Override public void logout(boolean loginPage) {
    // performLogout always receives true. The argument only decides the auto-login setting saved
    // afterwards.
    performLogout(true);
    onBoardingRepository.setAutoLogin(loginPage);
  }

  private void initChat() {
    ChatHelper.getOrCreate(getApplicationContext(), new XmppChatCallbacks(userSessionRepository, logService, trackingService, eventBus));
  }

  @Override public void initializeChat(boolean isFirstTimeLogin) {
    // Does nothing for logged-out users. ChatHelper must already have been created by initChat.
    if (userSessionRepository.isUserLogged()) {
      ChatHelper.getInstance().bindChatService(isFirstTimeLogin);
    }
  }

  @Override public void bindFCM() {
    FcmBinder.bind(this);
  }

  public boolean isAnalyticsEnabled() {
    return analyticsEnabled;
  }

  public void setAnalyticsEnabled(boolean analyticsEnabled) {
    this.analyticsEnabled = analyticsEnabled;
  }
}
