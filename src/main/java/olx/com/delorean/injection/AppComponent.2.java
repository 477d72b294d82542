package olx.com.delorean.injection;

import android.app.Application;

import com.zenvovik.xmppchat.service.XmppChatService;
import com.norravia.network.NetworkConfigFactory;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.UiPostExecutionThreadProvider;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.ImageGalleryActivityMembersInjector;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.LoginActivityMembersInjector;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.activities.OnBoardingActivityMembersInjector;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.ValidatorFactory;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.application.DeloreanApplicationMembersInjector;
import olx.com.delorean.di.providers.AppConfigFactory;
import olx.com.delorean.di.providers.AppModule_ProvideAndroidApplicationFactory;
import olx.com.delorean.di.providers.AppModule_ProvideAppStringFactory;
import olx.com.delorean.di.providers.AppModule_ProvideAppVersionNameFactory;
import olx.com.delorean.di.providers.AppModule_ProvideRateUsServiceFactory;
import olx.com.delorean.di.providers.AppModule_ProvideSearchContextFactory;
import olx.com.delorean.di.providers.AppModule_ProvideSearchExperienceContextRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideThreadExecutorFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTrackingServiceFactory;
import olx.com.delorean.di.providers.AppModule_ProvideUserSessionRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideXmppChatServiceFactory;
import olx.com.delorean.di.providers.ApplicationLifecycleRepositoryFactory;
import olx.com.delorean.di.providers.BooleanFlagFactory;
import olx.com.delorean.di.providers.CategorizationRepositoryProvider;
import olx.com.delorean.di.providers.ConfigStringFactory;
import olx.com.delorean.di.providers.ContextProvider;
import olx.com.delorean.di.providers.ConversationRepositoryFactory;
import olx.com.delorean.di.providers.CountryCacheProvider;
import olx.com.delorean.di.providers.CountryClientProvider;
import olx.com.delorean.di.providers.CountryRepositoryProvider;
import olx.com.delorean.di.providers.DeloreanApplicationProvider;
import olx.com.delorean.di.providers.DevUserRepositoryFactory;
import olx.com.delorean.di.providers.EventBusFactory;
import olx.com.delorean.di.providers.ExtrasRepositoryProvider;
import olx.com.delorean.di.providers.FeatureFlagFactory;
import olx.com.delorean.di.providers.FeatureToggleServiceProvider;
import olx.com.delorean.di.providers.GsonFactory;
import olx.com.delorean.di.providers.InteractionsServiceProvider;
import olx.com.delorean.di.providers.LocationResourcesRepositoryFactory;
import olx.com.delorean.di.providers.LogServiceProvider;
import olx.com.delorean.di.providers.NetworkClientProvider;
import olx.com.delorean.di.providers.NetworkConfigProvider;
import olx.com.delorean.di.providers.NotificationHubServiceProvider;
import olx.com.delorean.di.providers.OnBoardingRepositoryProvider;
import olx.com.delorean.di.providers.PostExecutionThreadFactory;
import olx.com.delorean.di.providers.PushServiceProvider;
import olx.com.delorean.di.providers.SQLiteDaoProvider;
import olx.com.delorean.di.providers.SecondaryBooleanFlagFactory;
import olx.com.delorean.di.providers.SharedPreferencesFactory;
import olx.com.delorean.di.providers.TrackingContextRepositoryProvider;
import olx.com.delorean.data.PreferenceDevRepository_Factory;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.ConversationDbRepository_Factory;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository_Factory;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.MessageDbRepository_Factory;
import olx.com.delorean.data.executor.JobExecutor_Factory;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper_Factory;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryDataSource_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryNetwork_Factory;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl_Factory;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingSkipperRepository_Factory;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage_Factory;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage_Factory;
import olx.com.delorean.data.utils.DiskStorageDataSource_Factory;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCountryUseCase;
import olx.com.delorean.domain.interactor.GetCountryUseCase_Factory;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.domain.my.account.MyAccountPresenter_Factory;
import olx.com.delorean.domain.my.account.help.HelpPresenter;
import olx.com.delorean.domain.my.account.help.HelpPresenter_Factory;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter_Factory;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter_Factory;
import olx.com.delorean.domain.profile.ProfilePresenter;
import olx.com.delorean.domain.profile.ProfilePresenter_Factory;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter_Factory;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.gcm.PushServiceImpl;
import olx.com.delorean.gcm.PushServiceImpl_Factory;
import olx.com.delorean.services.LogcatLogServiceProvider;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.services.NotificationHubManagerFactory;
import olx.com.delorean.services.ReportingLogServiceProvider;
import olx.com.delorean.services.abtest.AbTestStorageFactory;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushDataStoreFactory;
import olx.com.delorean.services.abtest.PushRegistrar;
import olx.com.delorean.services.abtest.PushRegistrarFactory;
import olx.com.delorean.services.tracking.InteractionTrackerFactory;
import olx.com.delorean.tracking.ListingViewTracker;
import olx.com.delorean.tracking.ListingViewTracker_MembersInjector;
import olx.com.delorean.tracking.TrackingContextFactory;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.ad.MyAdsPublishedAdView_MembersInjector;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity_MembersInjector;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.location.LocationResourcesImpl_Factory;
import olx.com.delorean.view.my.account.MyAccountFragment;
import olx.com.delorean.view.my.account.MyAccountFragment_MembersInjector;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.help.HelpActivity_MembersInjector;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity_MembersInjector;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivityInjector;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity_MembersInjector;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragment;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragmentMembersInjector;
import olx.com.delorean.view.preferences.android.PreferenceAndroidPresenter;
import olx.com.delorean.view.preferences.android.PreferenceAndroidPresenterFactory;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment_MembersInjector;
import olx.com.delorean.view.preferences.debug.PreferenceDebugPresenter;
import olx.com.delorean.view.preferences.debug.PreferenceDebugPresenter_Factory;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment_MembersInjector;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentPresenter;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentPresenter_Factory;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment_MembersInjector;
import olx.com.delorean.view.preferences.log.PreferenceLogPresenter;
import olx.com.delorean.view.preferences.log.PreferenceLogPresenter_Factory;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.preference.PreferenceFragmentInjector;
import olx.com.delorean.view.preferences.preference.PreferencePresenter;
import olx.com.delorean.view.preferences.preference.PreferencePresenterFactory;
import olx.com.delorean.view.profile.ProfileActivity;
import olx.com.delorean.view.profile.ProfileActivity_MembersInjector;
import olx.com.delorean.view.sendReply.SendReplyActivity;
import olx.com.delorean.view.sendReply.SendReplyActivity_MembersInjector;
import olx.com.delorean.view.sendReply.SendReplyPresenter;
import olx.com.delorean.view.sendReply.SendReplyPresenter_Factory;
import olx.com.delorean.view.splash.SplashActivity;
import olx.com.delorean.view.splash.SplashActivityMembersInjector;
import olx.com.delorean.view.splash.SplashPresenter;
import olx.com.delorean.view.splash.SplashPresenterFactory;
import olx.com.delorean.view.splash.country.CountrySelectionFragment;
import olx.com.delorean.view.splash.country.CountrySelectionFragmentMembersInjector;
import olx.com.delorean.view.splash.country.CountrySelectionPresenter;
import olx.com.delorean.view.splash.country.CountrySelectionPresenterFactory;

/**
 * Root graph of the app. Each binding is held as a Provider or MembersInjector field. Bindings
 * wrapped in DoubleCheck build their object on the first get() and return that same object for the
 * rest of this component's life.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * These fields are assigned only in initializeBindings. A field read before that runs is still
     * null.
     */
    private Provider<UserSessionRepository> userSessionRepositoryProvider;
    private Provider<LocationResourcesImpl> locationResourcesImplProvider;
    private Provider<LocationResourcesRepository> locationResourcesRepositoryProvider;
    private Provider<SearchExperienceContextDeviceStorage> searchExperienceContextDeviceStorageProvider;
    private Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;
    private Provider<TrackingContextImpl> trackingContextImplProvider;
    private Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private Provider<TrackingParams> trackingParamsProvider;
    private Provider<AnalyticsTrackingService> analyticsTrackingServiceProvider;
    private Provider<TrackingService> trackingServiceProvider;
    private Provider<PushDataStore> pushDataStoreProvider;
    private Provider<PushRegistrar> pushRegistrarProvider;
    private Provider<ABTestService> abTestServiceProvider;
    private Provider<RateUsService> rateUsServiceProvider;
    private Provider<InteractionsService> interactionsServiceProvider;
    private Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider;
    private Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorageProvider;
    private Provider<FeatureToggleService> featureToggleServiceProvider;
    private Provider<NotificationHubManager> notificationHubManagerProvider;
    private Provider<NotificationHubService> notificationHubServiceProvider;
    private Provider<Application> applicationProvider;
    private Provider<PushServiceImpl> pushServiceImplProvider;
    private Provider<PushService> pushServiceProvider;
    private Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
    private MembersInjector<DeloreanApplication> deloreanApplicationMembersInjector;
    private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private MembersInjector<ListingViewTracker> listingViewTrackerMembersInjector;
    private Provider<SendReplyPresenter> sendReplyPresenterProvider;
    private MembersInjector<SendReplyActivity> sendReplyActivityMembersInjector;
    private MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;
    private MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
    private Provider<SingleOptionSelectorPresenter> singleOptionSelectorPresenterProvider;
    private MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
    private Provider<MyAccountPresenter> myAccountPresenterProvider;
    private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;
    private Provider<CreditsAndBillingPresenter> creditsAndBillingPresenterProvider;
    private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityMembersInjector;
    private Provider<HelpPresenter> helpPresenterProvider;
    private MembersInjector<HelpActivity> helpActivityMembersInjector;
    private MembersInjector<MyAdsPublishedAdView> myAdsPublishedAdViewMembersInjector;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private MembersInjector<ProfileActivity> profileActivityMembersInjector;
    private Provider<XmppChatService> xmppChatServiceProvider;
    private Provider<ExtrasDbRepository> extrasDbRepositoryProvider;
    private Provider<ExtrasRepository> extrasRepositoryProvider;
    private Provider<ConversationDbRepository> conversationDbRepositoryProvider;
    private Provider<ConversationRepository> conversationRepositoryProvider;
    private Provider<MessageDbRepository> messageDbRepositoryProvider;
    /**
     * Hands out builders for the CategoryComponent subcomponent rather than a finished component,
     * so each caller configures and builds its own.
     */
    private Provider<CategoryComponent.Builder> categoryComponentBuilderProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
    private Provider<GetCountryUseCase> getCountryUseCaseProvider;
    /**
     * Boolean bindings are scoped below. The first value read stays fixed for the rest of this
     * component's life.
     */
    private Provider<Boolean> featureFlagProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private Provider<ReSkinningPresenter> reSkinningPresenterProvider;
    private MembersInjector<ReSkinningOnBoardingActivity> reSkinningOnBoardingActivityMembersInjector;
    private Provider<CountrySelectionPresenter> countrySelectionPresenterProvider;
    private MembersInjector<CountrySelectionFragment> countrySelectionFragmentMembersInjector;
    /**
     * The only EventListenerUseCase binding here is keyed to ForceUpdate. It is injected into
     * every BaseActivity-derived screen.
     */
    private Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListenerUseCaseProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<PreferenceAndroidPresenter> preferenceAndroidPresenterProvider;
    private MembersInjector<PreferenceAndroidFragment> preferenceAndroidFragmentMembersInjector;
    private Provider<DevUserRepository> devUserRepositoryProvider;
    private Provider<PreferenceDebugPresenter> preferenceDebugPresenterProvider;
    private MembersInjector<PreferenceDebugFragment> preferenceDebugFragmentMembersInjector;
    private Provider<PreferenceEnvironmentPresenter> preferenceEnvironmentPresenterProvider;
    private MembersInjector<PreferenceEnvironmentFragment> preferenceEnvironmentFragmentMembersInjector;
    private Provider<PreferenceLogPresenter> preferenceLogPresenterProvider;
    private MembersInjector<PreferenceLogFragment> preferenceLogFragmentMembersInjector;
    private Provider<PreferencePresenter> preferencePresenterProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<DeloreanApplication> deloreanApplicationProvider;

    // Wires the providers and members injectors of the application graph.
    private void initializeBindings(final Builder builder) {
        // Order matters throughout this method. Each factory captures the Provider reference it is
        // given at creation time. Passing a field that has not been assigned yet hands the factory
        // a null, and that fails on the first get(), not here. Add a new binding only after
        // everything it depends on.
        this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.deloreanModule));
        this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.deloreanModule));
        // Must come before the context, version-name, rate-us, lifecycle and splash bindings,
        // which all read this field.
        this.deloreanApplicationProvider = DoubleCheck.provider(DeloreanApplicationProvider.createDeloreanApplicationProvider(builder.deloreanModule));
        // The Context comes from the application binding above. SQLite, shared preferences, disk
        // storage and most device storages below depend on it.
        this.contextProvider = DoubleCheck.provider(ContextProvider.createContextProvider(builder.deloreanModule, this.deloreanApplicationProvider));
        this.sqliteDaoProvider = DoubleCheck.provider(SQLiteDaoProvider.createSQLiteDaoProvider(builder.deloreanModule, this.contextProvider));
        this.categorizationRepositoryProvider = DoubleCheck.provider(CategorizationRepositoryProvider.createCategorizationRepositoryProvider(builder.deloreanModule, this.sqliteDaoProvider));
        this.configStringProvider = DoubleCheck.provider(ConfigStringFactory.create(builder.deloreanModule));
        // The version name feeds appStringProvider on the next line, so the two must stay in this
        // order.
        this.appVersionNameProvider = DoubleCheck.provider(AppModule_ProvideAppVersionNameFactory.create(builder.deloreanModule, this.deloreanApplicationProvider));
        this.appStringProvider = DoubleCheck.provider(AppModule_ProvideAppStringFactory.create(builder.deloreanModule, this.appVersionNameProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.deloreanModule));
        this.booleanFlagProvider = DoubleCheck.provider(BooleanFlagFactory.create(builder.deloreanModule));
        this.secondaryBooleanFlagProvider = DoubleCheck.provider(SecondaryBooleanFlagFactory.create(builder.deloreanModule));
        // NetworkConfigFactory.create() is passed as the delegate directly instead of through a
        // field. No other binding can reach that inner factory except through
        // networkConfigProvider.
        this.networkConfigProvider = DoubleCheck.provider(NetworkConfigProvider.create(builder.deloreanModule, NetworkConfigFactory.create()));
        // Two log back ends, reporting and logcat, are combined by the module into one log
        // service. Many later bindings share it.
        this.logServiceProvider = DoubleCheck.provider(LogServiceProvider.createLogServiceProvider(builder.deloreanModule, ReportingLogServiceProvider.provider(), LogcatLogServiceProvider.provider()));
        // The network client takes eight inputs. Every one of them must already be assigned above.
        this.networkClientProvider = DoubleCheck.provider(NetworkClientProvider.createNetworkClientProvider(builder.deloreanModule, this.configStringProvider, this.appStringProvider, this.gsonProvider, this.booleanFlagProvider, this.secondaryBooleanFlagProvider, this.deloreanApplicationProvider, this.networkConfigProvider, this.logServiceProvider));
        this.countryClientProvider = DoubleCheck.provider(CountryClientProvider.createCountryClientProvider(builder.deloreanModule, this.networkClientProvider, this.contextProvider, this.networkConfigProvider));
        // This provider and the next two are not wrapped in DoubleCheck. Each get() goes straight
        // to the factory, so nothing is memoized at this level.
        this.diskStorageDataSourceProvider = DiskStorageDataSource_Factory.create(this.contextProvider);
        // noOp() means the built object has no members to inject after construction. The same noOp
        // argument on later factories means the same thing.
        this.countryCacheImplProvider = CountryCacheImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider, this.diskStorageDataSourceProvider);
        // The network source reads countryCacheImplProvider directly rather than the scoped
        // countryCacheProvider. It therefore does not go through that memoized instance.
        this.countryNetworkProvider = CountryNetwork_Factory.create(this.countryClientProvider, this.countryCacheImplProvider);
        // Scoped wrapper over the same CountryCacheImpl factory. The first get() builds one cache,
        // and everyone using countryCacheProvider shares it.
        this.countryCacheProvider = DoubleCheck.provider(CountryCacheProvider.createCountryCacheProvider(builder.deloreanModule, this.countryCacheImplProvider));
        this.countryDataSourceProvider = CountryDataSource_Factory.create(this.countryNetworkProvider, this.countryCacheProvider);
        // One country repository per component. The data source beneath is built once, on the
        // first get().
        this.countryRepositoryProvider = DoubleCheck.provider(CountryRepositoryProvider.createCountryRepositoryProvider(builder.deloreanModule, this.countryDataSourceProvider));
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.deloreanModule, this.contextProvider));
        // The mapper is unscoped and has no dependencies apart from the no-op injector.
        this.userMetadataEntityMapperProvider = UserMetadataEntityMapper_Factory.create(MembersInjectors.noOp());
        this.userSessionDeviceStorageProvider = UserSessionDeviceStorage_Factory.create(this.sharedPreferencesProvider, this.gsonProvider, this.userMetadataEntityMapperProvider, this.contextProvider, this.logServiceProvider);
        // Scoped over an unscoped storage factory. The storage's get() runs only once, through
        // DoubleCheck, and later callers reuse that repository.
        this.userSessionRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserSessionRepositoryFactory.create(builder.deloreanModule, this.userSessionDeviceStorageProvider));
        // Needs the country repository, so it has to follow the country bindings.
        this.locationResourcesImplProvider = LocationResourcesImpl_Factory.create(this.contextProvider, this.countryRepositoryProvider);
        this.locationResourcesRepositoryProvider = DoubleCheck.provider(LocationResourcesRepositoryFactory.create(builder.deloreanModule, this.locationResourcesImplProvider));
        // Depends on categorization, country, user session and location resources. All four are
        // assigned above.
        this.searchExperienceContextDeviceStorageProvider = SearchExperienceContextDeviceStorage_Factory.create(this.categorizationRepositoryProvider, this.countryRepositoryProvider, this.userSessionRepositoryProvider, this.locationResourcesRepositoryProvider);
        this.searchExperienceContextRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSearchExperienceContextRepositoryFactory.create(builder.deloreanModule, this.searchExperienceContextDeviceStorageProvider));
        // Unscoped. The scoped trackingContextRepositoryProvider on the next line is what makes it
        // shared.
        this.trackingContextImplProvider = TrackingContextFactory.create(this.searchExperienceContextRepositoryProvider, this.userSessionRepositoryProvider, this.categorizationRepositoryProvider);
        this.trackingContextRepositoryProvider = DoubleCheck.provider(TrackingContextRepositoryProvider.createTrackingContextRepositoryProvider(builder.deloreanModule, this.trackingContextImplProvider));
        // TrackingParams are derived from the country and search-experience repositories, so both
        // must exist first.
        this.trackingParamsProvider = DoubleCheck.provider(AppModule_ProvideSearchContextFactory.create(builder.deloreanModule, this.countryRepositoryProvider, this.searchExperienceContextRepositoryProvider));
        // Takes six inputs. The tracking-context and tracking-params bindings it uses are assigned
        // just above.
        this.analyticsTrackingServiceProvider = ValidatorFactory.create(this.contextProvider, this.trackingContextRepositoryProvider, this.gsonProvider, this.userSessionRepositoryProvider, this.searchExperienceContextRepositoryProvider, this.trackingParamsProvider);
        this.trackingServiceProvider = DoubleCheck.provider(AppModule_ProvideTrackingServiceFactory.create(builder.deloreanModule, this.analyticsTrackingServiceProvider));
        // Push data store and registrar are unscoped. The only cached instance is inside the
        // scoped ABTestService that consumes them.
        this.pushDataStoreProvider = PushDataStoreFactory.create(this.trackingContextRepositoryProvider);
        this.pushRegistrarProvider = PushRegistrarFactory.create(this.pushDataStoreProvider);
        // The A/B test service is scoped. Rate-us, onboarding, login, send-reply, image-gallery
        // and preference screens all share the instance built on the first get().
        this.abTestServiceProvider = DoubleCheck.provider(olx.com.delorean.di.providers.ABTestServiceFactory.provideABTestService(builder.deloreanModule, this.pushRegistrarProvider, AbTestStorageFactory.provider()));
        // Needs abTestServiceProvider, so it must stay after it.
        this.rateUsServiceProvider = DoubleCheck.provider(AppModule_ProvideRateUsServiceFactory.create(builder.deloreanModule, this.deloreanApplicationProvider, this.abTestServiceProvider));
        this.interactionsServiceProvider = DoubleCheck.provider(InteractionsServiceProvider.createInteractionsServiceProvider(builder.deloreanModule, InteractionTrackerFactory.factory()));
        this.onBoardingRepositoryImplProvider = OnBoardingRepositoryImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
        // Combines the persisted onboarding repository with a skipper. The skipper's factory takes
        // no dependencies.
        this.onBoardingRepositoryProvider = DoubleCheck.provider(OnBoardingRepositoryProvider.createOnBoardingRepositoryProvider(builder.deloreanModule, this.onBoardingRepositoryImplProvider, OnBoardingSkipperRepository_Factory.create()));
        this.featureToggleDeviceStorageProvider = FeatureToggleDeviceStorage_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
        this.featureToggleServiceProvider = DoubleCheck.provider(FeatureToggleServiceProvider.createFeatureToggleServiceProvider(builder.deloreanModule, this.featureToggleDeviceStorageProvider));
        // The notification hub manager depends on tracking and the event bus. It must follow
        // trackingServiceProvider, and eventBusProvider is assigned first of all for bindings like
        // this.
        this.notificationHubManagerProvider = NotificationHubManagerFactory.createFactory(this.contextProvider, this.userSessionRepositoryProvider, this.countryRepositoryProvider, this.trackingServiceProvider, this.booleanFlagProvider, this.eventBusProvider);
        this.notificationHubServiceProvider = DoubleCheck.provider(NotificationHubServiceProvider.createNotificationHubServiceProvider(builder.deloreanModule, this.notificationHubManagerProvider));
        // A separate Application binding from deloreanApplicationProvider. Push service uses this
        // one.
        this.applicationProvider = DoubleCheck.provider(AppModule_ProvideAndroidApplicationFactory.create(builder.deloreanModule));
        // Depends on appConfigProvider, assigned at the top of the method, and on the tracking and
        // user-session bindings above.
        this.pushServiceImplProvider = PushServiceImpl_Factory.create(this.applicationProvider, this.appConfigProvider, this.trackingServiceProvider, this.userSessionRepositoryProvider, this.logServiceProvider);
        this.pushServiceProvider = DoubleCheck.provider(PushServiceProvider.createPushServiceProvider(builder.deloreanModule, this.pushServiceImplProvider));
        this.applicationLifecycleRepositoryProvider = DoubleCheck.provider(ApplicationLifecycleRepositoryFactory.create(builder.deloreanModule, this.deloreanApplicationProvider, this.logServiceProvider));
        // The application injector takes sixteen providers. It can only be created once all of
        // them are assigned, which is why it sits after the push and lifecycle bindings.
        this.deloreanApplicationMembersInjector = DeloreanApplicationMembersInjector.create(this.eventBusProvider, this.appConfigProvider, this.trackingServiceProvider, this.rateUsServiceProvider, this.interactionsServiceProvider, this.userSessionRepositoryProvider, this.countryRepositoryProvider, this.onBoardingRepositoryProvider, this.logServiceProvider, this.featureToggleServiceProvider, this.booleanFlagProvider, this.secondaryBooleanFlagProvider, this.notificationHubServiceProvider, this.pushServiceProvider, this.applicationLifecycleRepositoryProvider, this.networkConfigProvider);
        // A plain Factory with no DoubleCheck. Every get() returns a new builder, so callers never
        // share builder state.
        this.categoryComponentBuilderProvider = new Factory<CategoryComponent.Builder>() {
            @Override
            public CategoryComponent.Builder get() {
                return newBuilder();
            }

            public CategoryComponent.Builder newBuilder() {
                // A new subcomponent builder on each call. It is created here inside this
                // component, which is where the subcomponent gets its parent bindings.
                return new DaggerDeloreanSubcomponentBuilder();
            }
        };
        // One thread executor for the whole component. All use cases below share it.
        this.threadExecutorProvider = DoubleCheck.provider(AppModule_ProvideThreadExecutorFactory.create(builder.deloreanModule, JobExecutor_Factory.create()));
        // Scoped like the executor, so every use case delivers results on the same post-execution
        // thread.
        this.postExecutionThreadProvider = DoubleCheck.provider(PostExecutionThreadFactory.create(builder.deloreanModule, UiPostExecutionThreadProvider.getInstance()));
        // Use cases are unscoped. Each get() goes to the factory, while the executor, thread,
        // interactions and country providers behind them are shared.
        this.getCountriesUseCaseProvider = GetCountriesUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.interactionsServiceProvider, this.countryRepositoryProvider);
        this.getCountryUseCaseProvider = GetCountryUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.interactionsServiceProvider, this.countryRepositoryProvider);
        // The feature flag is read once through DoubleCheck. A later change in the module's source
        // does not reach this component.
        this.featureFlagProvider = DoubleCheck.provider(FeatureFlagFactory.create(builder.deloreanModule));
        // Thirteen inputs, including both country use cases and the feature flag. All three are
        // assigned on the lines just above.
        this.splashPresenterProvider = SplashPresenterFactory.create(MembersInjectors.noOp(), this.userSessionRepositoryProvider, this.onBoardingRepositoryProvider, this.countryRepositoryProvider, this.getCountriesUseCaseProvider, this.getCountryUseCaseProvider, this.trackingServiceProvider, this.deloreanApplicationProvider, this.applicationLifecycleRepositoryProvider, this.searchExperienceContextRepositoryProvider, this.logServiceProvider, this.gsonProvider, this.featureFlagProvider);
        this.splashActivityMembersInjector = SplashActivityMembersInjector.create(this.splashPresenterProvider, this.logServiceProvider);
        this.reSkinningPresenterProvider = ReSkinningPresenter_Factory.create(MembersInjectors.noOp(), this.onBoardingRepositoryProvider, this.countryRepositoryProvider, this.trackingServiceProvider);
        this.reSkinningOnBoardingActivityMembersInjector = ReSkinningOnBoardingActivity_MembersInjector.create(this.reSkinningPresenterProvider);
        // Country selection only needs the countries use case, not the single-country one.
        this.countrySelectionPresenterProvider = CountrySelectionPresenterFactory.create(MembersInjectors.noOp(), this.getCountriesUseCaseProvider);
        this.countrySelectionFragmentMembersInjector = CountrySelectionFragmentMembersInjector.create(this.countrySelectionPresenterProvider, this.gsonProvider);
        // The ForceUpdate listener reads the shared event bus. Every screen gets it through
        // BaseActivity injection.
        this.forceUpdateEventListenerUseCaseProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.eventBusProvider);
        // The base injector fills four members: interactions, log, force-update listener and
        // onboarding. The subclass injectors below repeat these same four first, then add their
        // own.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider);
        // Onboarding adds tracking, feature toggles and A/B tests to the four base members.
        this.onBoardingActivityMembersInjector = OnBoardingActivityMembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.trackingServiceProvider, this.featureToggleServiceProvider, this.abTestServiceProvider);
        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.abTestServiceProvider);
        // This presenter and the two at 359 and 366 have no dependencies besides the no-op
        // injector.
        this.preferenceAndroidPresenterProvider = PreferenceAndroidPresenterFactory.create(MembersInjectors.noOp());
        this.preferenceAndroidFragmentMembersInjector = PreferenceAndroidFragmentMembersInjector.create(this.preferenceAndroidPresenterProvider);
        // The dev user repository is scoped. The debug, environment and log presenters and the
        // preference fragment all share one instance.
        this.devUserRepositoryProvider = DoubleCheck.provider(DevUserRepositoryFactory.create(builder.deloreanModule, PreferenceDevRepository_Factory.create()));
        this.preferenceDebugPresenterProvider = PreferenceDebugPresenter_Factory.create(MembersInjectors.noOp(), this.devUserRepositoryProvider);
        this.preferenceDebugFragmentMembersInjector = PreferenceDebugFragment_MembersInjector.create(this.preferenceDebugPresenterProvider);
        // The environment presenter also reads appConfigProvider, assigned at the top of the
        // method.
        this.preferenceEnvironmentPresenterProvider = PreferenceEnvironmentPresenter_Factory.create(MembersInjectors.noOp(), this.appConfigProvider, this.devUserRepositoryProvider);
        this.preferenceEnvironmentFragmentMembersInjector = PreferenceEnvironmentFragment_MembersInjector.create(this.preferenceEnvironmentPresenterProvider);
        this.preferenceLogPresenterProvider = PreferenceLogPresenter_Factory.create(MembersInjectors.noOp(), this.devUserRepositoryProvider);
        this.preferenceLogFragmentMembersInjector = PreferenceLogFragment_MembersInjector.create(this.preferenceLogPresenterProvider);
        this.preferencePresenterProvider = PreferencePresenterFactory.create(MembersInjectors.noOp());
        // Needs A/B test, dev user and feature toggle bindings, all assigned earlier.
        this.preferenceFragmentMembersInjector = PreferenceFragmentInjector.create(this.preferencePresenterProvider, this.abTestServiceProvider, this.devUserRepositoryProvider, this.featureToggleServiceProvider);
        // Listing view tracking gets tracking service, params and context as separate providers.
        // All three are scoped.
        this.listingViewTrackerMembersInjector = ListingViewTracker_MembersInjector.create(this.trackingServiceProvider, this.trackingParamsProvider, this.trackingContextRepositoryProvider);
        this.sendReplyPresenterProvider = SendReplyPresenter_Factory.create(MembersInjectors.noOp(), this.userSessionRepositoryProvider);
        // Send-reply adds its presenter, tracking context and A/B tests after the four base
        // members.
        this.sendReplyActivityMembersInjector = SendReplyActivity_MembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.sendReplyPresenterProvider, this.trackingContextRepositoryProvider, this.abTestServiceProvider);
        // Notification center adds the scoped notification hub service after the four base
        // members.
        this.notificationCenterActivityMembersInjector = NotificationCenterActivityInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.notificationHubServiceProvider);
        this.imageGalleryActivityMembersInjector = ImageGalleryActivityMembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.abTestServiceProvider);
        this.singleOptionSelectorPresenterProvider = SingleOptionSelectorPresenter_Factory.create(MembersInjectors.noOp());
        this.singleOptionSelectorActivityMembersInjector = SingleOptionSelectorActivity_MembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.singleOptionSelectorPresenterProvider);
        this.myAccountPresenterProvider = MyAccountPresenter_Factory.create(MembersInjectors.noOp(), this.trackingServiceProvider, this.featureToggleServiceProvider, this.trackingContextRepositoryProvider, this.userSessionRepositoryProvider);
        this.myAccountFragmentMembersInjector = MyAccountFragment_MembersInjector.create(this.myAccountPresenterProvider);
        this.creditsAndBillingPresenterProvider = CreditsAndBillingPresenter_Factory.create(MembersInjectors.noOp(), this.trackingServiceProvider, this.trackingContextRepositoryProvider);
        // The activity gets the feature toggle service directly as well as through its presenter.
        this.creditsAndBillingActivityMembersInjector = CreditsAndBillingActivity_MembersInjector.create(this.creditsAndBillingPresenterProvider, this.featureToggleServiceProvider);
        // The help presenter depends on rate-us, so it follows rateUsServiceProvider, and it also
        // reads the boolean flag.
        this.helpPresenterProvider = HelpPresenter_Factory.create(MembersInjectors.noOp(), this.countryRepositoryProvider, this.rateUsServiceProvider, this.trackingServiceProvider, this.trackingContextRepositoryProvider, this.userSessionRepositoryProvider, this.booleanFlagProvider);
        this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(this.helpPresenterProvider);
        // This view only receives the feature toggle service.
        this.myAdsPublishedAdViewMembersInjector = MyAdsPublishedAdView_MembersInjector.create(this.featureToggleServiceProvider);
        this.profilePresenterProvider = ProfilePresenter_Factory.create(MembersInjectors.noOp(), this.userSessionRepositoryProvider);
        this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(this.interactionsServiceProvider, this.logServiceProvider, this.forceUpdateEventListenerUseCaseProvider, this.onBoardingRepositoryProvider, this.profilePresenterProvider);
        // The chat service binding is not wrapped in DoubleCheck. Each get() goes to the module
        // factory.
        this.xmppChatServiceProvider = AppModule_ProvideXmppChatServiceFactory.create(builder.deloreanModule);
        this.extrasDbRepositoryProvider = ExtrasDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider);
        // Neither the extras nor the conversation repository binding is scoped.
        this.extrasRepositoryProvider = ExtrasRepositoryProvider.createExtrasRepositoryProvider(builder.deloreanModule, this.extrasDbRepositoryProvider);
        // The conversation repository takes the module-bound ExtrasRepository. Extras must
        // therefore be assigned first.
        this.conversationDbRepositoryProvider = ConversationDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider, this.extrasRepositoryProvider);
        this.conversationRepositoryProvider = ConversationRepositoryFactory.create(builder.deloreanModule, this.conversationDbRepositoryProvider);
        // The message repository takes the concrete ExtrasDbRepository provider, not
        // extrasRepositoryProvider as the conversation repository does.
        this.messageDbRepositoryProvider = MessageDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider, this.extrasDbRepositoryProvider);
    }
}
