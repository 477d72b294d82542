/*
 * Gathers the objects the app's dependency graph hands out: fixed strings, the application under
 * several types, storage and network setup, and thin bind methods that return an implementation as
 * its interface. The AppModule_*Factory classes in this package each hold one module instance and
 * call its methods on get(), passing in values taken from their providers. The only state kept
 * here is the application given to the constructor; isLoggedOut and isLoggedOutFlagged read the
 * stored environment through helpers.AppPreferences on every call. provideNetworkSettings
 * assembles settings and finishes with configureHttpClient, and provideCountryClient builds a
 * client from such settings.
 */
package olx.com.delorean.di.providers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkConfigImpl;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

import dagger.Lazy;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.presenter.ChatDefaultDataProviderImpl;
import olx.com.delorean.chat.presenter.ChatTrackingUtilImpl;
import olx.com.delorean.data.Constants;
import olx.com.delorean.data.PreferenceDevRepository;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.database.SQLiteDeloreanBaseMultiLevelDAO;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.data.executor.JobExecutor;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.net.RequestRetryInterceptor;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage;
import olx.com.delorean.data.repository.AndroidLocationRepository;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.country.CountryCache;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl;
import olx.com.delorean.data.repository.datasource.country.CountryDataSource;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingSkipperRepository;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.domain.Constants.Environments;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LocationRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.gcm.PushServiceImpl;
import olx.com.delorean.services.ReportingLogService;
import olx.com.delorean.services.LogcatLogService;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushRegistrar;
import olx.com.delorean.services.rateus.RateUsServiceImpl;
import olx.com.delorean.services.tracking.InteractionTracker;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.settings.AppPreferencesFactory;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.AppLifecycleTracker;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.UiPostExecutionThread;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;

public class AppModule2 {

    /**
     * Set once by the constructor and returned as DeloreanApplication, Application and
     * UserService, so all three methods hand out the same object.
     */
    private final DeloreanApplication application;

    public AppModule2(DeloreanApplication application) {
        this.application = application;
    }

    /**
     * Delegates to GsonFactory.getGson(), so every consumer gets whatever instance that factory
     * returns.
     */
    Gson provideGson() {
        return GsonFactory.getGson();
    }

    /**
     * Opens the preferences file named here with MODE_PRIVATE, so only this app can read it;
     * Android returns the same SharedPreferences object for the same name within a process, so
     * repeated calls share one in-memory copy.
     */
    SharedPreferences provideSharedPreferences(Context applicationContext) {
        return applicationContext.getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE);
    }

    DeloreanApplication provideDeloreanApplication() {
        return application;
    }

    Application provideApplication() {
        return application;
    }

    /**
     * This return type compiles only because DeloreanApplication implements UserService; callers
     * get the application itself, not a separate service object.
     */
    UserService provideUserService() {
        return application;
    }

    /**
     * Uses the parameter rather than the field, so the context comes from whatever application the
     * caller passes in.
     */
    Context provideApplicationContext(DeloreanApplication application) {
        return application.getApplicationContext();
    }

    /**
     * Each call creates a new EventBus, so parties that must see each other's events need to be
     * given the same instance.
     */
    EventBus provideEventBus(){
        return new EventBus();
    }

    /**
     * Delegates to the DAO's getInstance with the given context; this DAO type is also what
     * bindCategorizationRepository accepts and exposes as CategorizationRepository.
     */
    SQLiteDeloreanBaseAbstractDAO provideDatabase(Context context) {
        return SQLiteDeloreanBaseMultiLevelDAO.getInstance(context);
    }

    /**
     * Looks up the app's own package with flags 0 and reads versionName. On NameNotFoundException
     * the trace is printed and null comes back, which AppModule_ProvideAppVersionNameFactory then
     * rejects with a NullPointerException.
     */
    String provideAppVersionName(DeloreanApplication application) {
        String versionName = null;
        try {
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The A/B test service arrives as a Lazy, so it is built only when RateUsServiceImpl first
     * calls get() on it; the factory supplies that Lazy through DoubleCheck.lazy.
     */
    RateUsService provideRateUsService(DeloreanApplication application, Lazy<ABTestService> abTestService) {
        return new RateUsServiceImpl(application, abTestService);
    }

    String provideBrandName() {
        return "letgo";
    }

    public boolean isTestMode() {
        return false;
    }

    String provideContentAuthority() {
        return "com.letgo.ar.provider";
    }

    /**
     * The fully qualified helpers.AppPreferences is required because the simple name
     * AppPreferences is imported from olx.com.delorean.settings. The literal URL is passed to
     * getLocationUrl, and whatever that helper returns becomes the base URL.
     */
    String provideLocationBaseUrl() {
        return olx.com.delorean.helpers.AppPreferences.getLocationUrl("https://location.example/");
    }

    ApplicationLifecycleRepository provideApplicationLifecycleRepository(DeloreanApplication application, LogService logService) {
        return new AppLifecycleTracker(application, logService);
    }

    /**
     * True whenever isLoggedIn is false, that is, for any stored environment other than
     * Environments.PRODUCTION.
     */
    public boolean isLoggedOut() {
        return !isLoggedIn();
    }

    /**
     * Hands the current logged-out result to helpers.AppPreferences.isRetrofitEnabled and returns
     * that helper's answer, so it is recomputed on every call.
     */
    public boolean isLoggedOutFlagged() {
        return olx.com.delorean.helpers.AppPreferences.isRetrofitEnabled(isLoggedOut());
    }

    /**
     * Compares the stored environment with Environments.PRODUCTION, and any other value counts as
     * logged out.
     */
    private boolean isLoggedIn() {
        return olx.com.delorean.helpers.AppPreferences.getEnvironment() == Environments.PRODUCTION;
    }

    TopCategoriesNetworkRepository provideTopCategoriesNetworkRepository() {
        return new TopCategoriesNetworkRepository();
    }

    TopCategoriesLocalRepository provideTopCategoriesLocalRepository(DeloreanApplication application, Gson gson, CountryRepository countryRepository) {
        return new TopCategoriesLocalRepository(application, gson, countryRepository);
    }

    AppPreferences provideAnalytics() {
        return AppPreferencesFactory.create();
    }

    // No extra client configuration is applied.
    private void configureHttpClient(NetworkSettings settings) {
    }

    /**
     * Prefixes the app string with "android " including the space; an app string of "7.1" gives
     * "android 7.1", and a null one gives "android null" because string concatenation never yields
     * null.
     */
    String provideUserAgent(String appString) {
        return "android " + appString;
    }

    /**
     * Builds the settings in a fixed order: create them from user agent, base URL, Gson and the
     * two flags, attach the retry interceptor, add the app-config header for API settings only,
     * and let configureHttpClient adjust the result last so it sees everything added before it.
     */
    NetworkSettings provideNetworkSettings(
            String userAgent, String baseUrl,
            Gson gson, boolean isApi, boolean isJsonService, DeloreanApplication application,
            NetworkConfig networkConfig, LogService logService) {

        NetworkSettings networkSettings = new NetworkSettings(userAgent, baseUrl, gson, isApi, isJsonService);
        // The retry interceptor is created with Constants.DEFAULT_RETRIES_WAIT plus the network
        // config and log service, and each settings object built here gets one, API or not.
        networkSettings.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT,
                networkConfig, logService));

        // With isApi false no header is added; with true, one header is added from the app
        // config's host name and environment name as read when these settings are built.
        if (isApi) {
            networkSettings.addHeader(application.getAppConfig().getHostName(),
                    application.getAppConfig().getEnvironmentName());
        }
        configureHttpClient(networkSettings);
        return networkSettings;
    }

    /**
     * Creates the CountryClient through ServiceFactory from the given settings, context and
     * network config, plus the protected-URL whitelist regexes and debug custom headers read from
     * helpers.AppPreferences when this method runs.
     */
    CountryClient provideCountryClient(NetworkSettings networkSettings, Context context, NetworkConfig networkConfig) {
        return ServiceFactory.createService(CountryClient.class, networkSettings, context,
                olx.com.delorean.helpers.AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig,
                olx.com.delorean.helpers.AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Returns what ChatHelper.getInstance().getXmppDao() gives, typed as ChatDatabase2;
     * AppModule_ProvideXmppChatServiceFactory null-checks it.
     */
    ChatDatabase2 provideXmppChatManager() {
        return ChatHelper.getInstance().getXmppDao();
    }

    /**
     * Creates a new AuthContext on each call, as provideLinkAccountContext does for
     * LinkAccountContext; sharing one instance is left to whoever calls these.
     */
    AuthContext provideAuthContext() {
        return new AuthContext();
    }

    /**
     * Builds a new TrackingParams from the country and search experience context repositories;
     * AppModule_ProvideSearchContextFactory resolves both from providers before calling it.
     */
    TrackingParams provideSearchContext(CountryRepository countryRepository, SearchExperienceContextRepository searchContextRepository) {
        return new TrackingParams(
                countryRepository,
                searchContextRepository
        );
    }

    LinkAccountContext provideLinkAccountContext() {
        return new LinkAccountContext();
    }

    ChatDefaultDataProvider provideChatDefaultDataProvider(Context context) {
        return new ChatDefaultDataProviderImpl(context);
    }

    /**
     * This and every later bind method adds no logic: each returns one of its arguments unchanged,
     * typed as the interface, so callers asking for NetworkConfig receive the NetworkConfigImpl
     * they passed in.
     */
    NetworkConfig bindNetworkConfig(NetworkConfigImpl networkConfig) {
        return networkConfig;
    }

    CountryCache bindCountryCache(CountryCacheImpl impl) {
        return impl;
    }

    LoginResourcesRepository bindLoginResources(LoginResourcesImpl resources) {
        return resources;
    }

    ConversationRepository bindConversationRepository(ConversationDbRepository repository) {
        return repository;
    }

    EventRepository bindEventRepository(XmppEventRepository repository) {
        return repository;
    }

    ExtrasRepository bindExtrasRepository(ExtrasDbRepository repository) {
        return repository;
    }

    InterventionRepository bindInterventionRepository(InterventionDbRepository repository) {
        return repository;
    }

    MessageRepository bindMessageRepository(MessageDbRepository repository) {
        return repository;
    }

    TrackingUtil bindTrackingUtil(ChatTrackingUtilImpl trackingUtil) {
        return trackingUtil;
    }

    DynamicFormConfigurationCache bindDynamicFormConfigurationCache(DynamicFormConfigurationCacheImpl impl) {
        return impl;
    }

    PostExecutionThread bindPostExecutionThread(UiPostExecutionThread thread) {
        return thread;
    }

    /**
     * AppModule_ProvideThreadExecutorFactory calls this with the JobExecutor from its provider and
     * null-checks the result.
     */
    ThreadExecutor bindThreadExecutor(JobExecutor executor) {
        return executor;
    }

    FollowResourcesRepository bindFollowResources(AndroidFollowResourcesRepository resources) {
        return resources;
    }

    LinkAccountResourcesRepository bindLinkAccountResources(LinkAccountResourcesImpl resources) {
        return resources;
    }

    PostingDraftRepository bindPostingDraftRepository(PostingDraftDeviceStorage storage) {
        return storage;
    }

    /**
     * The categorization interface is served by a DAO of the type provideDatabase returns.
     */
    CategorizationRepository bindCategorizationRepository(SQLiteDeloreanBaseAbstractDAO dao) {
        return dao;
    }

    CountryRepository bindCountryRepository(CountryDataSource source) {
        return source;
    }

    CustomHeadersRepository bindCustomHeadersRepository(CustomHeadersDeviceStorage storage) {
        return storage;
    }

    DevUserRepository bindDevUserRepository(PreferenceDevRepository repository) {
        return repository;
    }

    EditProfileResourcesRepository bindEditProfileResources(EditProfileResourcesImpl resources) {
        return resources;
    }

    FeatureToggleService bindFeatureToggleService(FeatureToggleDeviceStorage storage) {
        return storage;
    }

    LocationRepository bindLocationRepository(AndroidLocationRepository repository) {
        return repository;
    }

    LocationResourcesRepository bindLocationResources(LocationResourcesImpl resources) {
        return resources;
    }

    LogService bindLogService(ReportingLogService reportingLogService, LogcatLogService logcatLogService) {
        return reportingLogService;
    }

    NotificationHubService bindNotificationHubService(NotificationHubManager manager) {
        return manager;
    }

    OnBoardingRepository bindOnBoardingRepository(OnBoardingRepositoryImpl impl, OnBoardingSkipperRepository repository) {
        return impl;
    }

    PushService bindPushService(PushServiceImpl pushService) {
        return pushService;
    }

    TrackingContextRepository bindTrackingContextRepository(TrackingContextImpl trackingContext) {
        return trackingContext;
    }

    TrackingService bindTrackingService(AnalyticsTrackingService trackingService) {
        return trackingService;
    }

    /**
     * AppModule_ProvideUserSessionRepositoryFactory calls this with the storage taken from its
     * provider.
     */
    UserSessionRepository bindUserSessionRepository(UserSessionDeviceStorage storage) {
        return storage;
    }

    SearchExperienceContextRepository bindSearchExperienceContextRepository(SearchExperienceContextDeviceStorage storage) {
        return storage;
    }

    ABTestService bindABTestService(PushRegistrar registrar, PushDataStore config) {
        return registrar;
    }

    InteractionsService bindInteractionsService(InteractionTracker tracker) {
        return tracker;
    }

}
