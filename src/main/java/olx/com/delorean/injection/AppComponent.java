package olx.com.delorean.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.gcm.PushServiceImpl;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushRegistrar;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.ListingViewTracker;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage;
import olx.com.delorean.data.repository.AndroidLocationRepository;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.country.CountryCache;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl;
import olx.com.delorean.data.repository.datasource.country.CountryDataSource;
import olx.com.delorean.data.repository.datasource.country.CountryNetwork;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCountryUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.domain.my.account.help.HelpPresenter;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.profile.ProfilePresenter;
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
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.my.account.MyAccountFragment;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragment;
import olx.com.delorean.view.preferences.android.PreferenceAndroidPresenter;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugPresenter;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentPresenter;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment;
import olx.com.delorean.view.preferences.log.PreferenceLogPresenter;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.preference.PreferencePresenter;
import olx.com.delorean.view.profile.ProfileActivity;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;
import olx.com.delorean.view.sendReply.SendReplyActivity;
import olx.com.delorean.view.sendReply.SendReplyPresenter;
import olx.com.delorean.view.splash.SplashActivity;
import olx.com.delorean.view.splash.SplashPresenter;
import olx.com.delorean.view.splash.country.CountrySelectionFragment;
import olx.com.delorean.view.splash.country.CountrySelectionPresenter;

/**
 * Holds the application-wide graph as two kinds of field: Provider fields, whose get() hands out
 * an instance of the declared type, and MembersInjector fields, which fill in members on objects
 * that already exist. The class is final and its constructor private, so code outside this class
 * obtains an instance only through a Builder.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * None of these fields is final or initialised where it is declared. Each holds null until it is
   * assigned, so code that reads one before the constructor's setup has run gets null rather than
   * a provider.
   */
  private Provider<UserSessionRepository> userSessionRepository;
  private Provider<LocationResourcesImpl> locationHelper;
  private Provider<LocationResourcesRepository> locationResourcesRepository;
  private Provider<SearchExperienceContextDeviceStorage> searchExperienceContextStorage;
  private Provider<SearchExperienceContextRepository> searchExperienceContextRepository;
  private Provider<TrackingContextImpl> followDataProvider;

  private Provider<TrackingContextRepository> trackingContextRepository;
  private Provider<TrackingParams> chatProfileProvider;
  private Provider<AnalyticsTrackingService> analyticsHelper;
  private Provider<TrackingService> trackingService;
  private Provider<PushDataStore> adTrackingClient;
  private Provider<PushRegistrar> pushRegistrar;
  private Provider<ABTestService> abTestService;
  private Provider<RateUsService> rateUsService;
  private Provider<InteractionsService> interactionsService;


  private Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImpl;
  private Provider<OnBoardingRepository> onBoardingRepository;

  private Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorage;
  private Provider<FeatureToggleService> featureToggleService;
  private Provider<NotificationHubManager> applicationStorage;
  private Provider<NotificationHubService> notificationHubService;
  private Provider<Application> application;
  private Provider<PushServiceImpl> gcmProvider;

  private Provider<PushService> pushService;
  private Provider<ApplicationLifecycleRepository> applicationLifecycleRepository;
  /**
   * injectMembers works on an instance that someone else has already created. Android itself
   * creates the application, activities and fragments, so those types get their dependencies
   * filled in this way rather than through a constructor.
   */
  private MembersInjector<DeloreanApplication> deloreanApplicationMembersInjector;
  private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;

  private MembersInjector<ListingViewTracker> appStartupHelperMembersInjector;
  private Provider<SendReplyPresenter> sendReplyPresenter;

  private MembersInjector<SendReplyActivity> sendReplyActivityMembersInjector;
  private MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;
  private MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
  private Provider<SingleOptionSelectorPresenter> singleOptionSelectorPresenter;
  private MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
  private Provider<MyAccountPresenter> myAccountPresenter;
  private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;
  private Provider<CreditsAndBillingPresenter> creditsAndBillingPresenter;
  private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityMembersInjector;
  private Provider<HelpPresenter> helpPresenter;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<MyAdsPublishedAdView> myAdsPublishedAdViewMembersInjector;

  private Provider<ProfilePresenter> profilePresenter;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private Provider<SQLiteDeloreanBaseAbstractDAO> database;
  private Provider<ChatDatabase2> chatDatabaseHelper;
  private Provider<ExtrasDbRepository> extrasDbRepository;
  private Provider<ExtrasRepository> extrasRepository;
  private Provider<ConversationDbRepository> conversationDbRepository;
  private Provider<ConversationRepository> conversationRepository;
  private Provider<MessageDbRepository> messageDbRepository;
  private Provider<MessageRepository> messageRepository;
  private Provider<XmppEventRepository> xmppEventRepository;
  private Provider<EventRepository> eventRepository;
  /**
   * This provider is typed to CategoryComponent.Builder, not to CategoryComponent. Each caller
   * gets a builder and must finish building from it before it has a component.
   */
  private Provider<CategoryComponent.Builder> categoryComponentBuilderProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
  private Provider<GetCountryUseCase> getCountryUseCaseProvider;
  /**
   * booleanFlagCProvider has the same type as booleanFlagAProvider and booleanFlagBProvider. Only
   * the field tells them apart, so assigning one where another belongs still compiles and passes
   * the wrong flag without any error.
   */
  private Provider<Boolean> booleanFlagCProvider;

  private Provider<SplashPresenter> splashPresenter;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ReSkinningPresenter> reSkinningPresenter;
  private MembersInjector<ReSkinningOnBoardingActivity> reSkinningOnBoardingActivityMembersInjector;

  private Provider<CountrySelectionPresenter> countrySelectionPresenter;
  private MembersInjector<CountrySelectionFragment> countrySelectionFragmentMembersInjector;
  private Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListenerProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<PreferenceAndroidPresenter> preferenceAndroidPresenter;
  private MembersInjector<PreferenceAndroidFragment> preferenceAndroidFragmentMembersInjector;
  private Provider<DevUserRepository> devUserRepository;
  private Provider<PreferenceDebugPresenter> preferenceDebugPresenter;
  private MembersInjector<PreferenceDebugFragment> preferenceDebugFragmentMembersInjector;
  private Provider<PreferenceEnvironmentPresenter> preferenceEnvironmentPresenter;
  private MembersInjector<PreferenceEnvironmentFragment> preferenceEnvironmentFragmentMembersInjector;
  private Provider<PreferenceLogPresenter> preferenceLogPresenter;
  private MembersInjector<PreferenceLogFragment> preferenceLogFragmentMembersInjector;
  private Provider<PreferencePresenter> preferencePresenter;
  private Provider<EventBus> eventBusProvider;
  private Provider<TopCategoriesLocalRepository> topCategoriesLocalRepository;
  private Provider<UserService> userServiceProvider;
  /**
   * This is one of five Provider<String> fields, together with chatStringProvider,
   * baseUrlProvider, apiKeyProvider and apiVersionProvider. The compiler cannot tell them apart,
   * so any wiring change must match each one by field name.
   */
  private Provider<String> stringValueProvider;
  private Provider<LinkAccountResourcesImpl> linkAccountPresenter;
  private Provider<LinkAccountResourcesRepository> linkAccountResourcesRepository;
  private Provider<InterventionDbRepository> interventionDbRepository;
  private Provider<InterventionRepository> interventionRepository;
  private Provider<TrackingUtil> trackingUtil;
  private Provider<XmppCommunicationService> xmppCommunicationService;
  private Provider<InterventionHelper> interventionHelperProvider;
  private Provider<VoicePlayer> chatFragmentProvider;
  private Provider<AdUserItemMapper> adUserItemMapperProvider;
  private Provider<ChatDefaultDataProvider> chatDefaultDataProvider;
  /**
   * chatStringProvider has the same type as the other String providers. If it is handed to a
   * consumer that expects a different String, nothing fails at compile time or at startup.
   */
  private Provider<String> chatStringProvider;
  private Provider<AndroidFollowResourcesRepository> followPresenter;
  private Provider<FollowResourcesRepository> followResourcesRepository;
  private Provider<AndroidLocationRepository> androidLocationRepositoryProvider;
  private Provider<LocationRepository> locationRepositoryProvider;
  private Provider<AuthContext> authContextProvider;
  private Provider<EditProfileResourcesImpl> editProfilePresenter;
  private Provider<EditProfileResourcesRepository> editProfileResourcesRepository;
  private Provider<LinkAccountContext> linkAccountContextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<UserMetadataEntityMapper> userMetadataEntityMapperProvider;
  private Provider<UserSessionDeviceStorage> userSessionDeviceStorageProvider;
  private Provider<LoginResourcesImpl> authenticationPresenterProvider;
  private Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  private Provider<PostingDraftDeviceStorage> postingDraftDeviceStorageProvider;
  private Provider<PostingDraftRepository> postingDraftRepositoryProvider;
  private Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheProvider;
  private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider2;
  private Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider;
  private Provider<CustomHeadersRepository> customHeadersRepositoryProvider;
  private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;
  private Provider<AppPreferences> appConfigProvider;
  private Provider<DeloreanApplication> applicationProvider;
  private Provider<Context> contextProvider;

  private Provider<CategorizationRepository> categorizationRepositoryProvider;
  /**
   * These three String providers sit next to each other and share a type. If two of their
   * assignments are swapped, every consumer still gets a String, just the wrong one, and only a
   * run against a live service would show it.
   */
  private Provider<String> baseUrlProvider;
  private Provider<String> apiKeyProvider;
  private Provider<String> apiVersionProvider;
  private Provider<Gson> gsonProvider;
  /**
   * booleanFlagAProvider and booleanFlagBProvider can be swapped for each other without any
   * compile-time error. Both, along with booleanFlagCProvider, must be checked by name whenever
   * wiring changes.
   */
  private Provider<Boolean> booleanFlagAProvider;
  private Provider<Boolean> booleanFlagBProvider;
  private Provider<NetworkConfig> networkClientProvider;
  private Provider<LogService> logServiceProvider;
  private Provider<NetworkSettings> networkServiceProvider;
  private Provider<CountryClient> countryClientProvider;
  private Provider<DiskStorageDataSource> diskStorageDataSourceProvider;
  private Provider<CountryCacheImpl> countryCacheImplProvider;
  private Provider<CountryNetwork> countryNetworkProvider;
  private Provider<CountryCache> countryCacheProvider;
  private Provider<CountryDataSource> countryDataSourceProvider;
  private Provider<CountryRepository> countryRepositoryProvider;

  /**
   * All wiring happens inside the constructor, before the instance is returned. A caller therefore
   * never holds an AppComponent whose setup steps have not both run.
   */
  private AppComponent(final Builder builder) {
    // This check only runs when the JVM has assertions enabled. When they are off, a null builder
    // passes this line and is handed on to the setup calls unchanged.
    assert builder != null;
    // Provider setup is split in two steps
    initialize(builder);
    // This step runs after initialize. Any field that initializeRemaining reads from the first
    // step is already assigned by then. If the two calls were swapped, such a read would see the
    // field's default of null.
    initializeRemaining(builder);
  }

  /**
   * Each call returns a new Builder, and each component built from one gets its own set of
   * provider and injector fields. Two components built this way do not share those fields.
   */
  public static Builder builder2() {
    return new Builder();
  }

}
