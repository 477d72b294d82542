package olx.com.delorean.injection;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkClientFactory;
import com.norravia.network.NetworkConfig;
import com.syletia.sdk.SdkClient;
import com.syletia.sdk.SdkConfig;
import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatManager;
import olx.com.delorean.chat.helper.ChatHelper;
import olx.com.delorean.chat.intervention.fragments.InterventionFragment;
import olx.com.delorean.chat.intervention.fragments.SuggestionFragment;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.favourites.FavouritesDataRepository;
import olx.com.delorean.data.favourites.FavouritesDeviceStorage;
import olx.com.delorean.data.favourites.FavouritesNetwork;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper_Factory;
import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper_Factory;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper_Factory;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.net.FavouritesClient;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.data.repository.PlaceDataRepository;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider_Factory;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache_Factory;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.dialog.DialogTracking;
import olx.com.delorean.dialog.DialogTrackingCallback_Factory;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase_Factory;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter;
import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.presenter.FollowersListPresenter;
import olx.com.delorean.domain.follow.presenter.FollowingListPresenter;
import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.mapper.filters.OptionModelMapper;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.filters.helpers.FilterHelper;
import olx.com.delorean.filters.helpers.FilterHelper_Factory;
import olx.com.delorean.fragments.map.SelectLocationMapFragment;
import olx.com.delorean.gcm.GcmPushService;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.home.CustomButtonCategory_MembersInjector;
import olx.com.delorean.injection.module.CountryModule_ProvideAdvertisingServiceFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideCategoryMetadataRepositoryFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideCountryFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideCustomButtonServiceFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideDateResourcesRepositoryFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideFilterRepositoryFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideSdkClientFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideSdkConfigFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideSortingDiskObjectFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideSortingRepositoryFactory;
import olx.com.delorean.injection.module.CountryModule_ProvideUploadServiceFactory;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.services.AdvertisingServiceImpl_Factory;
import olx.com.delorean.services.CustomButtonService;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.services.abtest.ABTestConfig;
import olx.com.delorean.services.abtest.ABTestServiceImpl;
import olx.com.delorean.services.upload.UploadServiceImpl;
import olx.com.delorean.services.upload.UploadServiceImpl_Factory;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingHelper;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.DateResourcesImpl;
import olx.com.delorean.util.DateResourcesImpl_Factory;
import olx.com.delorean.util.custombutton.CustomButtonServiceImpl;
import olx.com.delorean.util.custombutton.CustomButtonServiceImpl_Factory;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;
import olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivity;
import olx.com.delorean.view.filter.FilterFragment;
import olx.com.delorean.view.filter.FilterPresenter;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.follow.FollowerListFragment;
import olx.com.delorean.view.follow.FollowingListFragment;
import olx.com.delorean.view.follow.MutualFriendsListFragment;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenter;
import olx.com.delorean.view.sendReply.SendReplyActivity;
import olx.com.delorean.view.sendReply.SendReplyPresenter;

/**
 * Fields are not final because they are assigned during initialization, not at declaration.
 * Country components read them through AppComponent.this when they initialize, so they must be set
 * first.
 */
public final class AppComponent implements ApplicationComponent {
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
    private Provider<ABTestConfig> abTestConfigProvider;
    private Provider<ABTestServiceImpl> abTestServiceImplProvider;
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
    private Provider<GcmPushService> gcmPushServiceProvider;
    private Provider<PushService> pushServiceProvider;
    private Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
    private MembersInjector<DeloreanApplication> deloreanApplicationMembersInjector;
    private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private MembersInjector<TrackingHelper> trackingHelperMembersInjector;
    private Provider<SendReplyPresenter> sendReplyPresenterProvider;
    private MembersInjector<SendReplyActivity> sendReplyActivityMembersInjector;
    private MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;
    private MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
    private Provider<SingleOptionSelectorPresenter> singleOptionSelectorPresenterProvider;
    private MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
    private Provider<MyAccountPresenter> myAccountPresenterProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<DeloreanApplication> deloreanApplicationProvider;
    private Provider<Context> contextProvider;
    private Provider<SQLiteDeloreanBaseAbstractDAO> deloreanDaoProvider;
    private Provider<CategorizationRepository> categorizationRepositoryProvider;
    /**
     * The three String providers and the two Boolean providers share a type and differ only by
     * field. Passing the wrong one compiles but gives a dependency the wrong value.
     */
    private Provider<String> configStringProvider;
    private Provider<String> secondConfigStringProvider;
    private Provider<String> thirdConfigStringProvider;
    private Provider<Gson> gsonProvider;
    /**
     * This flag is the Boolean passed to the SdkConfig factory in each country component.
     */
    private Provider<Boolean> configFlagProvider;
    private Provider<Boolean> secondConfigFlagProvider;
    private Provider<NetworkConfig> networkConfigProvider;
    private Provider<LogService> logServiceProvider;
    private Provider<NetworkClientFactory> networkClientFactoryProvider;
    private Provider<CountryClient> countryClientProvider;
    private Provider<DiskStorageDataSource> diskStorageDataSourceProvider;
    private Provider<CountryRepository> countryRepositoryProvider;

    /**
     * Dagger scope here lasts as long as one CountryComponentImpl instance. Every DoubleCheck
     * provider in it keeps a single object per instance. A new country component starts with a
     * fresh Country, repositories, SDK client and services.
     */
    private final class CountryComponentImpl implements CountryComponent {
        private Provider<DateResourcesRepository> dateResourcesRepositoryProvider;
        private Provider<PresentationComponent.Builder> presentationComponentBuilderProvider;
        private Provider<Country> countryProvider;
        private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
        private Provider<ValuesMetadataMapper> valuesMetadataMapperProvider;
        private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider;
        private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProviderProvider;
        private Provider<CategoryMetadataMemCache> categoryMetadataMemCacheProvider;
        private Provider<CategoryMetadataRepository> categoryMetadataRepositoryProvider;
        private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCaseProvider;
        private Provider<AdvertisingServiceImpl> advertisingServiceImplProvider;
        private Provider<AdvertisingService> advertisingServiceProvider;
        private Provider<DialogTracking.Callback> dialogTrackingCallbackProvider;
        private Provider<SdkConfig> sdkConfigProvider;
        private Provider<SdkClient> sdkClientProvider;
        private Provider<CustomButtonServiceImpl> customButtonServiceImplProvider;
        private Provider<CustomButtonService> customButtonServiceProvider;
        private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;
        private Provider<FilterHelper> filterHelperProvider;
        private Provider<FilterRepository> filterRepositoryProvider;
        private Provider<SortingDiskObject> sortingDiskObjectProvider;
        private Provider<SortingRepository> sortingRepositoryProvider;
        private Provider<UploadServiceImpl> uploadServiceImplProvider;
        private Provider<UploadService> uploadServiceProvider;
        private Provider<DateResourcesImpl> dateResourcesImplProvider;

        /**
         * Order matters throughout. Each create call copies the Provider references it is given at
         * that moment, so a field read before it is assigned is passed as null. Every
         * AppComponent.this provider is read here too, so the outer component's fields must
         * already be set when a CountryComponentImpl is built.
         */
        private void initialize(AppComponent.CountryComponentBuilder builder) {
            // Not cached. Each call returns a new builder, so each presentation component it
            // builds is separate from the others.
            presentationComponentBuilderProvider = new Factory<PresentationComponent.Builder>() {
                @Override
                public PresentationComponent.Builder get() {
                    // PresentationComponentBuilder is an inner class of this CountryComponentImpl,
                    // so components it builds are tied to this country component's providers.
                    return new CountryComponentImpl.PresentationComponentBuilder();
                }
            };
            // DoubleCheck makes this one Country per CountryComponentImpl. The category disk
            // provider and the sorting disk object both take this same provider, so they agree on
            // the country.
            countryProvider = DoubleCheck.provider(CountryModule_ProvideCountryFactory.create(builder.countryModule));
            // MembersInjectors.noOp() means no field injection runs on the mapper. Only its
            // constructor is used, and each get() returns a new mapper. The same holds for the
            // next two lines.
            sliderMetadataMapperProvider = SliderMetadataMapper_Factory.create(MembersInjectors.noOp());
            valuesMetadataMapperProvider = ValuesMetadataMapper_Factory.create(MembersInjectors.noOp());
            valueGroupMetadataMapperProvider = ValueGroupMetadataMapper_Factory.create(MembersInjectors.noOp());
            // Unscoped, and it takes the three mapper providers rather than instances. Each disk
            // provider built here gets its own mappers when the factory resolves them.
            categoryMetadataDiskProviderProvider = CategoryMetadataDiskProvider_Factory.create(countryProvider, AppComponent.this.diskStorageDataSourceProvider, AppComponent.this.gsonProvider, sliderMetadataMapperProvider, valuesMetadataMapperProvider, valueGroupMetadataMapperProvider);
            // Unscoped on its own. A new memory cache and disk provider are built each time this
            // provider's get() is called. The scoped repository above calls it once.
            categoryMetadataMemCacheProvider = CategoryMetadataMemCache_Factory.create(categoryMetadataDiskProviderProvider);
            // Scoped, so the module method and the memory cache behind it run only on the first
            // get(). Every later caller, including the filter helper, shares that one repository
            // for the life of this country component.
            categoryMetadataRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideCategoryMetadataRepositoryFactory.create(builder.countryModule, categoryMetadataMemCacheProvider));
            // The ad preloader and the advertising service depend on each other, so a delegate stands in until the service exists
            this.advertisingServiceProvider = new DelegateFactory<>();
            // The preloader gets the placeholder, not the final service. A get() on it before the
            // delegate is set fails.
            preloadNativeAdUseCaseProvider = PreloadNativeAdUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsServiceProvider, this.advertisingServiceProvider);
            // Unscoped. Every get() builds a new AdvertisingServiceImpl, and with it a new preload
            // use case. Only the scoped wrapper below limits this to one per component.
            advertisingServiceImplProvider = AdvertisingServiceImpl_Factory.create(AppComponent.this.contextProvider, AppComponent.this.countryRepositoryProvider, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.userSessionRepositoryProvider, preloadNativeAdUseCaseProvider, AppComponent.this.abTestServiceProvider);
            // Keep a typed handle on the placeholder before the field is overwritten on the next
            // line. The preloader factory already holds this same placeholder, so it is the one
            // that must be pointed at the real service.
            DelegateFactory<AdvertisingService> advertisingServiceDelegate = (DelegateFactory) this.advertisingServiceProvider;
            // From here on the field holds the scoped provider. Later readers get the service
            // directly, while the preloader reaches the same single instance through the
            // placeholder.
            this.advertisingServiceProvider = DoubleCheck.provider(CountryModule_ProvideAdvertisingServiceFactory.create(builder.countryModule, advertisingServiceImplProvider));
            // This must run before anything calls get() on the preloader chain. Dagger's
            // DelegateFactory throws IllegalStateException if get() is called while no delegate is
            // set, and it rejects a second set.
            advertisingServiceDelegate.setDelegatedProvider(this.advertisingServiceProvider);
            // Unscoped. A new callback is built each time the SdkConfig factory asks for one.
            dialogTrackingCallbackProvider = DialogTrackingCallback_Factory.create(AppComponent.this.trackingServiceProvider);
            // One SdkConfig per country component. It is built from the app-wide context, flag,
            // country repository and network client factory on first get().
            sdkConfigProvider = DoubleCheck.provider(CountryModule_ProvideSdkConfigFactory.create(builder.countryModule, AppComponent.this.contextProvider, AppComponent.this.configFlagProvider, AppComponent.this.countryRepositoryProvider, AppComponent.this.networkClientFactoryProvider, dialogTrackingCallbackProvider));
            // Built once from the single scoped SdkConfig. The custom button and upload
            // implementations below both take this provider, so they share one SdkClient.
            sdkClientProvider = DoubleCheck.provider(CountryModule_ProvideSdkClientFactory.create(builder.countryModule, sdkConfigProvider));
            customButtonServiceImplProvider = CustomButtonServiceImpl_Factory.create(AppComponent.this.interactionsServiceProvider, sdkClientProvider, AppComponent.this.abTestServiceProvider, AppComponent.this.logServiceProvider);
            // Scoped wrapper. customButtonService() returns the same instance on every call within
            // this component.
            customButtonServiceProvider = DoubleCheck.provider(CountryModule_ProvideCustomButtonServiceFactory.create(builder.countryModule, customButtonServiceImplProvider));
            // This injector takes the unscoped implementation provider, not the scoped
            // customButtonServiceProvider.
            customButtonCategoryMembersInjector = CustomButtonCategory_MembersInjector.create(customButtonServiceImplProvider);
            // Unscoped. Each get() builds a new FilterHelper, but all of them share the scoped
            // category metadata repository.
            filterHelperProvider = FilterHelper_Factory.create(categoryMetadataRepositoryProvider, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.contextProvider);
            // Scoped, so the module is asked for the filter repository once per country component.
            filterRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideFilterRepositoryFactory.create(builder.countryModule, AppComponent.this.contextProvider, AppComponent.this.categorizationRepositoryProvider, filterHelperProvider));
            // Uses the same scoped Country as the category disk provider, so sorting data and
            // category data are stored for the same country.
            sortingDiskObjectProvider = DoubleCheck.provider(CountryModule_ProvideSortingDiskObjectFactory.create(builder.countryModule, AppComponent.this.diskStorageDataSourceProvider, countryProvider, AppComponent.this.gsonProvider));
            // Scoped. The search experience context repository comes from the app component and is
            // shared across country components.
            sortingRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideSortingRepositoryFactory.create(builder.countryModule, sortingDiskObjectProvider, AppComponent.this.searchExperienceContextRepositoryProvider));
            // Unscoped. Each get() builds a new UploadServiceImpl on top of the shared SdkClient.
            // The scoped provider on the next line keeps one per component.
            uploadServiceImplProvider = UploadServiceImpl_Factory.create(sdkClientProvider, AppComponent.this.trackingServiceProvider);
            uploadServiceProvider = DoubleCheck.provider(CountryModule_ProvideUploadServiceFactory.create(builder.countryModule, uploadServiceImplProvider));
            dateResourcesImplProvider = DateResourcesImpl_Factory.create(AppComponent.this.contextProvider);
            // DateResourcesImpl needs only the context, but the scoped provider still gives one
            // instance per country component.
            dateResourcesRepositoryProvider = DoubleCheck.provider(CountryModule_ProvideDateResourcesRepositoryFactory.create(builder.countryModule, dateResourcesImplProvider));
        }

        @Override
        public PresentationComponent.Builder presentationComponentBuilder() {
            // Returns a new builder on each call because the provider behind it is not scoped.
            return presentationComponentBuilderProvider.get();
        }

        @Override
        public CategoryMetadataRepository categoryMetadataRepository() {
            // Returns the same scoped repository on every call within this country component.
            return categoryMetadataRepositoryProvider.get();
        }

        @Override
        public CustomButtonService customButtonService() {
            return customButtonServiceProvider.get();
        }

        /**
         * Nested inside CountryComponentImpl, so it can reach both the country providers and the
         * app ones. Its own networkClientFactoryProvider field hides AppComponent's field of the
         * same name. Inside this class, the bare name refers to the inner field, and the outer one
         * needs AppComponent.this.
         */
        private final class PresentationComponentImpl implements PresentationComponent {
            private Provider<ScreenComponent.Builder> screenComponentBuilderProvider;
            private Provider<AdsRepository> adsRepositoryProvider;
            private Provider<GetAdUseCase> getAdUseCaseProvider;
            private Provider<NetworkClientFactory> networkClientFactoryProvider;
            private Provider<ProfileClient> profileClientProvider;
            private Provider<ProfileNetwork> profileNetworkProvider;
            private Provider<ProfileRepository> profileRepositoryProvider;
            private Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider;
            private Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;
            private Provider<GetChatAdUseCase> getChatAdUseCaseProvider;
            private Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider;
            private Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
            private Provider<SetUserPreferencesUseCase> setUserPreferencesUseCaseProvider;
            private Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
            private Provider<MessagePresenter> messagePresenterProvider;
            private Provider<ChatHelper> chatHelperProvider;
            private Provider<ChatManager> chatManagerProvider;
            private MembersInjector<ChatFragment> chatFragmentMembersInjector;
            private Provider<GetInterventionUseCase> getInterventionUseCaseProvider;
            private Provider<InterventionPresenter> interventionPresenterProvider;
            private MembersInjector<InterventionFragment> interventionFragmentMembersInjector;
            private Provider<InterventionActionsAdapter> interventionActionsAdapterProvider;
            private MembersInjector<SuggestionFragment> suggestionFragmentMembersInjector;
            private Provider<GetUserFollowingsUseCase> getUserFollowingsUseCaseProvider;
            private Provider<FollowRepository> followRepositoryProvider;
            private Provider<SocialRepository> socialRepositoryProvider;
            private Provider<FollowingListPresenter> followingListPresenterProvider;
            private MembersInjector<SelectLocationMapFragment> selectLocationMapFragmentMembersInjector;
            private Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider;
            private Provider<OptionModelMapper> optionModelMapperProvider;
            private Provider<OptionsModelMapper> optionsModelMapperProvider;
            private Provider<FilterPresenter> filterPresenterProvider;
            private MembersInjector<FilterFragment> filterFragmentMembersInjector;
            private Provider<UserLoginClient> userLoginClientProvider;
            private Provider<UserStatusMapper> userStatusMapperProvider;
            private Provider<UserLoggedMapper> userLoggedMapperProvider;
            private Provider<UserLoginNetwork> userLoginNetworkProvider;
            private Provider<UserLoginRepository> userLoginRepositoryProvider;
            private Provider<LinkAccountUseCase> linkAccountUseCaseProvider;
            private Provider<GoogleVerificationPresenter> googleVerificationPresenterProvider;
            private MembersInjector<GoogleVerificationActivity> googleVerificationActivityMembersInjector;
            private Provider<LoginGoogleUseCase> loginGoogleUseCaseProvider;
            private Provider<FavouritesClient> favouritesClientProvider;
            private Provider<FavouritesNetwork> favouritesNetworkProvider;
            private Provider<FavouritesDeviceStorage> favouritesDeviceStorageProvider;
            private Provider<FavouritesDataRepository> favouritesDataRepositoryProvider;
            private Provider<FavouritesRepository> favouritesRepositoryProvider;
            private Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
            private Provider<GoogleLoginPresenter> googleLoginPresenterProvider;
            private MembersInjector<GoogleLoginActivity> googleLoginActivityMembersInjector;
            private Provider<RelevanceHiddenFeaturePresenter> relevanceHiddenFeaturePresenterProvider;
            private MembersInjector<RelevanceHiddenFeatureFragment> relevanceHiddenFeatureFragmentMembersInjector;
            private Provider<ReportClient> reportClientProvider;
            private MembersInjector<FollowingListFragment> followingListFragmentMembersInjector;
            private Provider<GetUserFollowersUseCase> getUserFollowersUseCaseProvider;
            private Provider<FollowersListPresenter> followersListPresenterProvider;
            private MembersInjector<FollowerListFragment> followerListFragmentMembersInjector;
            private Provider<MutualFriendsListPresenter> mutualFriendsListPresenterProvider;
            private MembersInjector<MutualFriendsListFragment> mutualFriendsListFragmentMembersInjector;
            private Provider<PlaceSuggestionMapper> placeSuggestionMapperProvider;
            private Provider<PlaceClient> placeClientProvider;
            private Provider<PlaceNetwork> placeNetworkProvider;
            private Provider<PlaceDeviceStorage> placeDeviceStorageProvider;
            private Provider<PlaceDataRepository> placeDataRepositoryProvider;
            private Provider<PlaceRepository> placeRepositoryProvider;
            private Provider<PlaceTreeUseCase> placeTreeUseCaseProvider;
            private Provider<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider;
        }
    }
}
