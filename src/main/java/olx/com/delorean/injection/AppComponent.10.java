package olx.com.delorean.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkClient;
import com.norravia.network.NetworkSettings;
import com.syletia.core.ConfigClient;
import com.syletia.core.ConfigManager;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.activities.PackageListingActivityMembersInjector;
import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.home.TopCategoryMapper_Factory;
import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork_Factory;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork_Factory;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper_Factory;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper_Factory;
import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork_Factory;
import olx.com.delorean.di.providers.ApiClientFactory;
import olx.com.delorean.di.providers.BooleanStringFactory;
import olx.com.delorean.di.providers.DefaultClientFactory;
import olx.com.delorean.di.providers.ListingSubHeaderClientFactory;
import olx.com.delorean.di.providers.ListingSubHeaderRepositoryFactory;
import olx.com.delorean.di.providers.NotificationPreferencesClientFactory;
import olx.com.delorean.di.providers.NotificationPreferencesRepositoryFactory;
import olx.com.delorean.di.providers.RealEstateProjectClientFactory;
import olx.com.delorean.di.providers.RealEstateProjectRepositoryFactory;
import olx.com.delorean.di.providers.SearchExperienceApiFactory;
import olx.com.delorean.di.providers.SearchExperienceRepositoryFactory;
import olx.com.delorean.di.providers.SecondaryApiClientFactory;
import olx.com.delorean.di.providers.TopCategoryRepositoryFactory;
import olx.com.delorean.di.providers.UpdateCountryConfigurationServiceFactory;
import olx.com.delorean.dialog.DataSaverDialog;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter_Factory;
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierPresenter_Factory;
import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter_Factory;
import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter_Factory;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter_Factory;
import olx.com.delorean.domain.auth.selection.GDPRPresenter_Factory;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter_Factory;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter_Factory;
import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter_Factory;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter_Factory;
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase_Factory;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase_Factory;
import olx.com.delorean.domain.interactor.DeactivateAccountUseCase_Factory;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.LoginUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase_Factory;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter_Factory;
import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter_Factory;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter_Factory;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter_Factory;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter_Factory;
import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter_Factory;
import olx.com.delorean.domain.my.account.settings.SettingsPresenter_Factory;
import olx.com.delorean.domain.notificationpreferences.FetchNotificationPreferences_Factory;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter_Factory;
import olx.com.delorean.domain.notificationpreferences.UpdateNotificationPreferences_Factory;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.profile.edit.EditProfileContext_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter_Factory;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase_Factory;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment_MembersInjector;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment_MembersInjector;
import olx.com.delorean.fragments.limits.MyOrdersFragment_MembersInjector;
import olx.com.delorean.fragments.limits.OrderStatusFragment_MembersInjector;
import olx.com.delorean.fragments.limits.PackagePropositionFragment_MembersInjector;
import olx.com.delorean.home.SearchExperienceFragmentInjector;
import olx.com.delorean.home.SearchExperienceRepositoryImpl_Factory;
import olx.com.delorean.home.injection.HomePresenter_Factory;
import olx.com.delorean.i.loader.ImageLoaderImpl;
import olx.com.delorean.main.BottomNavActivity_MembersInjector;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.services.CountryConfigurationUpdaterFactory;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.view.auth.SmartLockAuthActivity_MembersInjector;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment_MembersInjector;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment_MembersInjector;
import olx.com.delorean.view.auth.password.CreatePasswordFragmentMembersInjector;
import olx.com.delorean.view.auth.password.PasswordAuthFragmentMembersInjector;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment_MembersInjector;
import olx.com.delorean.view.auth.selection.GDPRFragment_MembersInjector;
import olx.com.delorean.view.auth.social.FacebookAuthActivityMembersInjector;
import olx.com.delorean.view.auth.social.GoogleAuthActivityMembersInjector;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragmentMembersInjector;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragmentMembersInjector;
import olx.com.delorean.view.filter.AttributeValueFragmentInjector;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment_MembersInjector;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment_MembersInjector;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity_MembersInjector;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity_MembersInjector;
import olx.com.delorean.view.my.account.privacy.PrivacyActivityMembersInjector;
import olx.com.delorean.view.my.account.settings.SettingsActivityMembersInjector;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragmentInjector;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivityMembersInjector;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFragmentInjector;

/**
 * Top of the injection graph; it implements ApplicationComponent. Its fields hold the app-wide
 * providers. Country-level and view-level bindings live in the nested CountryComponentImpl and
 * ViewComponentImpl. Both are inner (non-static) classes, so they reach these fields through
 * AppComponent.this instead of copying them. A provider wrapped in DoubleCheck hands out one
 * instance for as long as the object owning its field is alive. A bare factory builds a new object
 * on every get().
 */
public final class AppComponent implements ApplicationComponent {
  private Provider<UserSessionRepository> userSessionRepositoryProvider;
  private Provider<LocationResourcesRepository> locationResourcesRepositoryProvider;
  private Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;
  private Provider<TrackingContextImpl> trackingContextImplProvider;
  private Provider<TrackingContextRepository> trackingContextRepositoryProvider;
  private Provider<TrackingService> trackingServiceProvider;
  private Provider<ABTestService> abTestServiceProvider;
  private Provider<RateUsService> rateUsServiceProvider;
  private Provider<InteractionsService> interactionsServiceProvider;
  private Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private Provider<FeatureToggleService> featureToggleServiceProvider;
  private Provider<NotificationHubService> notificationHubServiceProvider;
  private Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
  private Provider<CreditsAndBillingPresenter> creditsAndBillingPresenterProvider;
  private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityMembersInjector;
  private Provider<ExtrasRepository> extrasRepositoryProvider;
  private Provider<ConversationDbRepository> conversationDbRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
  private Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerUseCaseProvider;
  private Provider<DevUserRepository> devUserRepositoryProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<TopCategoriesLocalRepository> topCategoriesLocalRepositoryProvider;
  private Provider<UserService> userServiceProvider;
  /**
   * Two providers here have type String: this one and stringProvider. Nothing in the type tells
   * them apart, so call sites must pick the field by name. This one feeds the notification
   * preferences repository.
   */
  private Provider<String> preferencesStringProvider;
  private Provider<LinkAccountResourcesRepository> linkAccountResourcesRepositoryProvider;
  private Provider<AuthContext> authContextProvider;
  private Provider<EditProfileResourcesRepository> editProfileResourcesRepositoryProvider;
  private Provider<LinkAccountContext> linkAccountContextProvider;
  private Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;
  private Provider<PostingDraftRepository> postingDraftRepositoryProvider;
  private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider;
  private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepositoryProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<DeloreanApplication> deloreanApplicationProvider;
  private Provider<Context> contextProvider;
  private Provider<CategorizationRepository> categorizationRepositoryProvider;
  private Provider<String> stringProvider;
  private Provider<Gson> gsonProvider;
  /**
   * booleanProvider and flagProvider have the same type and always travel as a pair, in that
   * order, into the client factories. Swapping them still compiles, so a wrong order would only
   * show up in behaviour.
   */
  private Provider<Boolean> booleanProvider;
  private Provider<Boolean> flagProvider;
  private Provider<NetworkClient> networkClientProvider;
  private Provider<LogService> logServiceProvider;
  private Provider<NetworkSettings> networkSettingsProvider;
  private Provider<CountryClient> countryClientProvider;
  private Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Country-scoped level of the graph. Its own providers sit between the app-wide ones and the
   * view-level ones. ViewComponentImpl reads them through CountryComponentImpl.this, so every view
   * component built from one country component shares that country's memoized instances.
   */
  private final class CountryComponentImpl implements CountryComponent {
    private Provider<DateResourcesRepository> dateResourcesRepositoryProvider;
    private Provider<ViewComponent.Builder> viewComponentBuilderProvider;
    private Provider<Country> countryProvider;
    private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
    private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider;
    private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;
    private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCaseProvider;
    private Provider<AdvertisingServiceImpl> advertisingServiceImplProvider;
    private Provider<AdvertisingService> advertisingServiceProvider;
    private Provider<DataSaverDialog.Builder> dataSaverDialogBuilderProvider;
    private Provider<ConfigClient> configClientProvider;
    private Provider<ConfigManager> configManagerProvider;
    private Provider<ImageLoaderImpl> imageLoaderImplProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<SortingDiskObject> sortingDiskObjectProvider;
    private Provider<SortingRepository> sortingRepositoryProvider;

    /**
     * View-scoped level of the graph. Providers wrapped in DoubleCheck inside this class give one
     * instance per ViewComponentImpl. Plain factories give a fresh instance on each get().
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<AdsRepository> adsRepositoryProvider;
      /**
       * This field shadows AppComponent.networkSettingsProvider. Unqualified uses below, such as
       * in the top category repository and the search experience API, get this view-level
       * provider, not the app-wide one.
       */
      private Provider<NetworkSettings> networkSettingsProvider;
      private Provider<ProfileNetwork> profileNetworkProvider;
      private Provider<ProfileRepository> profileRepositoryProvider;
      private Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider;
      private Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider;
      private Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
      private Provider<MessagePresenter> messagePresenterProvider;
      private Provider<ChatPresenter> chatPresenterProvider;
      private MembersInjector<ChatFragment> chatFragmentMembersInjector;
      private Provider<InterventionPresenter> interventionPresenterProvider;
      private Provider<InterventionActionsAdapter> interventionActionsAdapterProvider;
      private Provider<SocialRepository> socialRepositoryProvider;
      private Provider<UserLoginRepository> userLoginRepositoryProvider;
      private Provider<LinkAccountUseCase> linkAccountUseCaseProvider;
      private Provider<FavouritesRepository> favouritesRepositoryProvider;
      private Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

      /**
       * Wires one block of view-level providers and members injectors from the builder's
       * viewModule. A null builder makes the first builder.viewModule access throw
       * NullPointerException. Each create() call gets the current value of every field passed to
       * it. A field that is still null at that point stays null inside that factory, even if it is
       * assigned later. So the order of statements is a dependency order. Fields read here but not
       * assigned here must already be set when this method runs.
       */
      private void initialize4(CountryComponentImpl.ViewComponentBuilder builder) {
        // Assigned first because the country configuration updater just below takes it as its last
        // argument. Most use cases in this method follow the same shape: no-op members injector,
        // thread executor, post-execution thread, interactions service, then the repository. The
        // executors come from AppComponent, so every use case here reads the same executor
        // providers.
        dynamicFormGetConfigurationUseCaseProvider = DynamicFormGetConfigurationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, dynamicFormRepositoryProvider);
        // Left unwrapped, but it is read only by the memoized service below. The updater is
        // therefore built once per view component, when the service is first requested. It mixes
        // app-level (context, country repository, countries use case), country-level (category
        // metadata disk, sorting disk object) and view-level providers.
        countryConfigurationUpdaterProvider = CountryConfigurationUpdaterFactory.create(AppComponent.this.contextProvider,
            categoryMetadataClientProvider, CountryComponentImpl.this.categoryMetadataDiskProvider, updateCategoriesProvider,
            eTagRepositoryProvider, AppComponent.this.countryRepositoryProvider, sortingClientProvider,
            CountryComponentImpl.this.sortingDiskObjectProvider, AppComponent.this.getCountriesUseCaseProvider,
            getGeneralConfigurationUseCaseProvider, dynamicFormGetConfigurationUseCaseProvider);
        // Memoized, so every consumer in this view component gets the same update service. It must
        // be assigned before the BottomNavActivity injector, which takes it as an argument.
        updateCountryConfigurationServiceProvider = DoubleCheck.provider(UpdateCountryConfigurationServiceFactory.create(
            builder.viewModule, countryConfigurationUpdaterProvider));
        // Activity injectors here start with the same four services: interactions, log,
        // force-update listener and onboarding repository. For this activity, navigation,
        // bottom-nav events, tracking, rate-us, the update service above and the tracking context
        // repository follow them.
        bottomNavActivityMembersInjector = BottomNavActivity_MembersInjector.create(AppComponent.this.interactionsServiceProvider,
            AppComponent.this.logServiceProvider, AppComponent.this.forceUpdateListenerUseCaseProvider,
            AppComponent.this.onBoardingRepositoryProvider, navigationEventUseCaseProvider, bottomNavEventUseCaseProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.rateUsServiceProvider,
            updateCountryConfigurationServiceProvider, AppComponent.this.trackingContextRepositoryProvider);
        // The mapper has no dependencies besides a no-op members injector. It must exist before
        // the repository below receives it.
        topCategoryMapperProvider = TopCategoryMapper_Factory.create(MembersInjectors.noOp());
        // The top category repository is memoized per view component. It combines the app-level
        // network and local category repositories with this view's networkSettingsProvider. The
        // mapper above and the app-level categorization and country repositories also go in.
        topCategoryRepositoryProvider = DoubleCheck.provider(TopCategoryRepositoryFactory.create(builder.viewModule,
            AppComponent.this.topCategoriesNetworkRepositoryProvider, AppComponent.this.topCategoriesLocalRepositoryProvider,
            AppComponent.this.categorizationRepositoryProvider, topCategoryMapperProvider, networkSettingsProvider,
            AppComponent.this.countryRepositoryProvider));
        // Reads the memoized repository above, so every TopCategoriesUseCase from this provider
        // talks to the same repository instance.
        topCategoriesUseCaseProvider = TopCategoriesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, topCategoryRepositoryProvider);
        // The search experience API is built once per view component. It takes this view's network
        // settings and the app-wide NetworkClient.
        searchExperienceApiProvider = DoubleCheck.provider(SearchExperienceApiFactory.create(builder.viewModule,
            AppComponent.this.contextProvider, networkSettingsProvider, AppComponent.this.networkClientProvider));
        // The home and search query mappers are unscoped. They both read the dev user and A/B test
        // services, and the search mapper also reads tracking. Both must be assigned before the
        // network provider below.
        searchExperienceApiHomeQueryMapperProvider = SearchExperienceApiHomeQueryMapper_Factory.create(
            AppComponent.this.devUserRepositoryProvider, AppComponent.this.abTestServiceProvider);
        searchExperienceApiSearchQueryMapperProvider = SearchExperienceApiSearchQueryMapper_Factory.create(
            AppComponent.this.devUserRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.abTestServiceProvider);
        // The argument order follows this factory's create signature: the API, the home mapper,
        // the search mapper, tracking, favourites, the search context repository, country-level
        // date resources, the tracking context repository and A/B test. Several arguments are
        // app-level providers with different types. A misplaced one fails to compile; a provider
        // of a repeated type would not.
        searchExperienceNetworkProvider = SearchExperienceNetwork_Factory.create(searchExperienceApiProvider,
            searchExperienceApiHomeQueryMapperProvider, searchExperienceApiSearchQueryMapperProvider,
            AppComponent.this.trackingServiceProvider, favouritesRepositoryProvider,
            AppComponent.this.searchExperienceContextRepositoryProvider, CountryComponentImpl.this.dateResourcesRepositoryProvider,
            AppComponent.this.trackingContextRepositoryProvider, AppComponent.this.abTestServiceProvider);
        // The repository implementation also takes the country-level advertising service. Only the
        // factory built from it next is memoized, so the whole search chain is shared through that
        // one instance.
        searchExperienceRepositoryImplProvider = SearchExperienceRepositoryImpl_Factory.create(searchExperienceNetworkProvider,
            AppComponent.this.searchExperienceContextRepositoryProvider, CountryComponentImpl.this.advertisingServiceProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.abTestServiceProvider);
        // Memoized per view component. The feed use case below and anything else taking this
        // provider see one repository.
        searchExperienceRepositoryProvider = DoubleCheck.provider(SearchExperienceRepositoryFactory.create(builder.viewModule,
            searchExperienceRepositoryImplProvider));
        getSearchExperienceFeedUseCaseProvider = GetSearchExperienceFeedUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, searchExperienceRepositoryProvider);
        // EventListenerUseCase_Factory with the same three arguments is used here and again for
        // the dynamic-form and image-gallery listeners. Each field is a separate unscoped
        // provider, so each listener gets its own instance. All of them read from the same
        // app-level event bus provider.
        homeEventListenerUseCaseProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        notificationHubUseCaseProvider = NotificationHubUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, AppComponent.this.notificationHubServiceProvider);
        // The default client is memoized per view component. Its argument list matches the
        // secondary API client further down exactly, but a different factory builds it, so the two
        // are distinct objects. booleanProvider must come before flagProvider.
        defaultClientProvider = DoubleCheck.provider(DefaultClientFactory.create(builder.viewModule, baseUrlProvider,
            httpClientProvider, AppComponent.this.booleanProvider, AppComponent.this.flagProvider,
            AppComponent.this.gsonProvider, AppComponent.this.deloreanApplicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The listing subheader client wraps the default client above. It has to be assigned after
        // it, or the factory would capture null.
        listingSubHeaderClientProvider = DoubleCheck.provider(ListingSubHeaderClientFactory.create(builder.viewModule,
            defaultClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        listingSubHeaderNetworkProvider = ListingSubHeaderNetwork_Factory.create(listingSubHeaderClientProvider);
        // The network layer is unscoped, but the repository over it is memoized. The load-data use
        // case below therefore reads one repository per view component.
        listingSubHeaderRepositoryProvider = DoubleCheck.provider(ListingSubHeaderRepositoryFactory.create(builder.viewModule,
            listingSubHeaderNetworkProvider));
        listingSubHeaderLoadDataUseCaseProvider = ListingSubHeaderLoadDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, listingSubHeaderRepositoryProvider);
        // Left unwrapped, so each get() builds a new HomePresenter. It pulls three view-level use
        // cases assigned above (top categories, search feed, listing subheader). It also takes the
        // country-level sorting repository and advertising service, plus many app-level services.
        // All view-level inputs must already be assigned, which is why this sits after them.
        homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), topCategoriesUseCaseProvider,
            getUserLocationUseCaseProvider, getSearchExperienceFeedUseCaseProvider,
            AppComponent.this.searchExperienceContextRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.categorizationRepositoryProvider, CountryComponentImpl.this.sortingRepositoryProvider,
            AppComponent.this.userSessionRepositoryProvider, AppComponent.this.abTestServiceProvider,
            AppComponent.this.trackingContextRepositoryProvider, AppComponent.this.interactionsServiceProvider,
            CountryComponentImpl.this.advertisingServiceProvider, AppComponent.this.logServiceProvider,
            homeEventListenerUseCaseProvider, notificationHubUseCaseProvider, listingSubHeaderLoadDataUseCaseProvider,
            homeCarouselPresenterProvider);
        // Must follow homePresenterProvider, which it receives. Each fragment injected here gets a
        // fresh presenter from that unscoped provider.
        searchExperienceFragmentMembersInjector = SearchExperienceFragmentInjector.create(
            AppComponent.this.countryRepositoryProvider, categoriesServiceProvider, AppComponent.this.interactionsServiceProvider,
            homePresenterProvider, AppComponent.this.onBoardingRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.trackingContextRepositoryProvider, AppComponent.this.abTestServiceProvider,
            AppComponent.this.gsonProvider, navigationEventUseCaseProvider);
        // Deactivate account runs against the view-level profile repository. It is consumed only
        // by the settings presenter just below.
        deactivateAccountUseCaseProvider = DeactivateAccountUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, profileRepositoryProvider);
        settingsPresenterProvider = SettingsPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, AppComponent.this.userSessionRepositoryProvider,
            AppComponent.this.userServiceProvider, deactivateAccountUseCaseProvider, AppComponent.this.abTestServiceProvider);
        // The settings activity injector takes the presenter plus the country-level ConfigManager,
        // not a view-level one.
        settingsActivityMembersInjector = SettingsActivityMembersInjector.create(settingsPresenterProvider,
            CountryComponentImpl.this.configManagerProvider);
        // The notification preferences base URL is memoized and derived only from AppComponent's
        // booleanProvider. It takes the place of baseUrlProvider in the API client below.
        notificationPreferencesBaseUrlProvider = DoubleCheck.provider(BooleanStringFactory.create(builder.viewModule,
            AppComponent.this.booleanProvider));
        // Same argument list as the default and secondary clients, except for the first argument,
        // the base URL provider. Memoized per view component.
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(builder.viewModule,
            notificationPreferencesBaseUrlProvider, httpClientProvider, AppComponent.this.booleanProvider,
            AppComponent.this.flagProvider, AppComponent.this.gsonProvider, AppComponent.this.deloreanApplicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The chain must be assigned in this order: base URL, API client, client, repository,
        // fetch/update, presenter, activity injector. Each step captures the one before it.
        notificationPreferencesClientProvider = DoubleCheck.provider(NotificationPreferencesClientFactory.create(
            builder.viewModule, apiClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        // The repository is memoized and also takes the app-level preferences string and country
        // repository. Fetch and update below share this one instance and the same cache provider.
        notificationPreferencesRepositoryProvider = DoubleCheck.provider(NotificationPreferencesRepositoryFactory.create(
            builder.viewModule, notificationPreferencesClientProvider, AppComponent.this.preferencesStringProvider,
            AppComponent.this.countryRepositoryProvider));
        fetchNotificationPreferencesProvider = FetchNotificationPreferences_Factory.create(
            notificationPreferencesRepositoryProvider, notificationPreferencesCacheProvider);
        updateNotificationPreferencesProvider = UpdateNotificationPreferences_Factory.create(
            notificationPreferencesRepositoryProvider, notificationPreferencesCacheProvider);
        // Unscoped presenter. Each injected NotificationPreferencesActivity gets its own. The
        // activity injector takes the four shared base services before it.
        notificationPreferencesPresenterProvider = NotificationPreferencesPresenter_Factory.create(MembersInjectors.noOp(),
            fetchNotificationPreferencesProvider, updateNotificationPreferencesProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.trackingServiceProvider);
        notificationPreferencesActivityMembersInjector = NotificationPreferencesActivity_MembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider,
            notificationPreferencesPresenterProvider);
        // LoginUseCase is unscoped and passed to the SmartLock, Facebook, Google, two-factor and
        // password presenters. Each presenter instance gets its own use case, all over the same
        // login repository provider.
        loginUseCaseProvider = LoginUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsServiceProvider,
            userLoginRepositoryProvider);
        // The auth presenters share a leading argument order: login use case, auth session, user
        // service, auth context, tracking, login resources. Extras follow in factory-specific
        // positions, such as the onboarding repository here or the social repository for Facebook.
        // Gson is the last argument except in the two-factor presenters, where the resend-code use
        // case follows it.
        smartLockAuthPresenterProvider = SmartLockAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            authSessionProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.onBoardingRepositoryProvider, AppComponent.this.gsonProvider);
        smartLockAuthActivityMembersInjector = SmartLockAuthActivity_MembersInjector.create(smartLockAuthPresenterProvider);
        facebookAuthPresenterProvider = FacebookAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            authSessionProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.loginResourcesRepositoryProvider,
            socialRepositoryProvider, AppComponent.this.gsonProvider);
        facebookAuthActivityMembersInjector = FacebookAuthActivityMembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider,
            facebookAuthPresenterProvider);
        googleAuthPresenterProvider = GoogleAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            authSessionProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.gsonProvider);
        googleAuthActivityMembersInjector = GoogleAuthActivityMembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider,
            googleAuthPresenterProvider);
        privacyPresenterProvider = PrivacyPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepositoryProvider, editProfileUseCaseProvider,
            AppComponent.this.trackingContextRepositoryProvider);
        privacyActivityMembersInjector = PrivacyActivityMembersInjector.create(privacyPresenterProvider);
        // The resend-code use case must be assigned before the email and phone two-factor
        // presenters, which both receive it.
        resendCodeUseCaseProvider = ResendCodeUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, userLoginRepositoryProvider);
        emailTwoFactorAuthPresenterProvider = EmailTwoFactorAuthPresenter_Factory.create(MembersInjectors.noOp(),
            loginUseCaseProvider, authSessionProvider, AppComponent.this.userServiceProvider,
            AppComponent.this.authContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.gsonProvider, resendCodeUseCaseProvider);
        emailTwoFactorAuthFragmentMembersInjector = EmailTwoFactorAuthFragmentMembersInjector.create(
            emailTwoFactorAuthPresenterProvider);
        // Unlike the email variant, the phone two-factor presenter takes abTestServiceProvider
        // before gsonProvider.
        phoneTwoFactorAuthPresenterProvider = PhoneTwoFactorAuthPresenter_Factory.create(MembersInjectors.noOp(),
            loginUseCaseProvider, authSessionProvider, AppComponent.this.userServiceProvider,
            AppComponent.this.authContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.abTestServiceProvider,
            AppComponent.this.gsonProvider, resendCodeUseCaseProvider);
        phoneTwoFactorAuthFragmentMembersInjector = PhoneTwoFactorAuthFragmentMembersInjector.create(
            phoneTwoFactorAuthPresenterProvider);
        // The find-user use case feeds both login identifier presenters below.
        findUserUseCaseProvider = FindUserUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, userLoginRepositoryProvider);
        emailLoginIdentifierPresenterProvider = EmailLoginIdentifierPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.countryRepositoryProvider,
            findUserUseCaseProvider, AppComponent.this.gsonProvider);
        emailLoginIdentifierFragmentMembersInjector = EmailLoginIdentifierFragment_MembersInjector.create(
            emailLoginIdentifierPresenterProvider);
        // The argument order differs from the email identifier presenter just above. Here
        // findUserUseCaseProvider comes before countryRepositoryProvider, and the user session
        // repository is added. Each call matches its own factory, not a shared layout.
        phoneLoginIdentifierPresenterProvider = PhoneLoginIdentifierPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.loginResourcesRepositoryProvider, findUserUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.userSessionRepositoryProvider,
            AppComponent.this.gsonProvider);
        phoneLoginIdentifierFragmentMembersInjector = PhoneLoginIdentifierFragment_MembersInjector.create(
            phoneLoginIdentifierPresenterProvider);
        // The recovery use case is only read by the password auth presenter below.
        recoveryPassUseCaseProvider = RecoveryPassUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, userLoginRepositoryProvider);
        passwordAuthPresenterProvider = PasswordAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            authSessionProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.gsonProvider, recoveryPassUseCaseProvider);
        passwordAuthFragmentMembersInjector = PasswordAuthFragmentMembersInjector.create(passwordAuthPresenterProvider);
        // The create-password and change-password presenters both take
        // changePasswordUseCaseProvider, which this method reads but does not assign.
        createPasswordPresenterProvider = CreatePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.loginResourcesRepositoryProvider, changePasswordUseCaseProvider, passwordManagerProvider);
        createPasswordFragmentMembersInjector = CreatePasswordFragmentMembersInjector.create(createPasswordPresenterProvider);
        authMethodSelectionPresenterProvider = AuthMethodSelectionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.userSessionRepositoryProvider,
            AppComponent.this.featureToggleServiceProvider, AppComponent.this.trackingServiceProvider);
        authMethodSelectionFragmentMembersInjector = AuthMethodSelectionFragment_MembersInjector.create(
            authMethodSelectionPresenterProvider);
        gdprPresenterProvider = GDPRPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.authContextProvider,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.userSessionRepositoryProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.countryRepositoryProvider);
        gdprFragmentMembersInjector = GDPRFragment_MembersInjector.create(gdprPresenterProvider);
        changePasswordPresenterProvider = ChangePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, AppComponent.this.userSessionRepositoryProvider,
            changePasswordUseCaseProvider, editProfileUseCaseProvider);
        changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider,
            changePasswordPresenterProvider);
        attributeValueFragmentMembersInjector = AttributeValueFragmentInjector.create(AppComponent.this.trackingServiceProvider);
        // The phone verification step one presenter and the posting verification presenter share
        // phoneVerificationUseCaseProvider and editProfileUseCaseProvider. Both are read here, not
        // assigned.
        phoneVerificationStepOnePresenterProvider = PhoneVerificationStepOnePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.linkAccountContextProvider, phoneVerificationUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.linkAccountResourcesRepositoryProvider, AppComponent.this.userSessionRepositoryProvider,
            editProfileUseCaseProvider);
        phoneVerificationStepOneFragmentMembersInjector = PhoneVerificationStepOneFragment_MembersInjector.create(
            phoneVerificationStepOnePresenterProvider);
        // Step two also takes phoneVerificationUseCaseProvider, so both steps use providers of the
        // same use case. The link account use case comes from the view-level field.
        phoneVerificationStepTwoPresenterProvider = PhoneVerificationStepTwoPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.linkAccountContextProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.linkAccountResourcesRepositoryProvider, AppComponent.this.userSessionRepositoryProvider,
            validateCodeUseCaseProvider, linkAccountUseCaseProvider, phoneVerificationUseCaseProvider,
            AppComponent.this.abTestServiceProvider);
        phoneVerificationStepTwoFragmentMembersInjector = PhoneVerificationStepTwoFragment_MembersInjector.create(
            phoneVerificationStepTwoPresenterProvider);
        // The listing confirmation and listing packages use cases run against the same
        // monetization repository provider.
        listingConfirmationUseCaseProvider = ListingConfirmationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, monetizationRepositoryProvider);
        listingPackagesUseCaseProvider = ListingPackagesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, monetizationRepositoryProvider);
        // The listing packages use case goes to both this presenter and the consumption success
        // presenter. Being unscoped, each presenter gets its own instance.
        consumptionPackagePresenterProvider = ConsumptionPackagePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, listingConfirmationUseCaseProvider,
            AppComponent.this.userSessionRepositoryProvider, listingPackagesUseCaseProvider,
            AppComponent.this.trackingContextRepositoryProvider);
        consumptionPackageFragmentMembersInjector = ConsumptionPackageFragment_MembersInjector.create(
            consumptionPackagePresenterProvider);
        // Must be assigned before the consumption success and package proposition presenters,
        // which both take it.
        getListingPackageUseCaseProvider = GetListingPackageUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, monetizationRepositoryProvider);
        consumptionSuccessPresenterProvider = ConsumptionSuccessPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, listingPackagesUseCaseProvider,
            AppComponent.this.userSessionRepositoryProvider, getListingPackageUseCaseProvider,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.trackingContextRepositoryProvider);
        consumptionSuccessFragmentMembersInjector = ConsumptionSuccessFragment_MembersInjector.create(
            consumptionSuccessPresenterProvider);
        packagePropositionPresenterProvider = PackagePropositionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, getListingPackageUseCaseProvider,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.trackingContextRepositoryProvider,
            AppComponent.this.countryRepositoryProvider);
        packagePropositionFragmentMembersInjector = PackagePropositionFragment_MembersInjector.create(
            packagePropositionPresenterProvider);
        // Only the order status presenter below reads the user orders use case.
        getUserOrdersUseCaseProvider = GetUserOrdersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, monetizationRepositoryProvider);
        orderStatusPresenterProvider = OrderStatusPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepositoryProvider, getUserOrdersUseCaseProvider,
            AppComponent.this.trackingServiceProvider, AppComponent.this.categorizationRepositoryProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingContextRepositoryProvider);
        orderStatusFragmentMembersInjector = OrderStatusFragment_MembersInjector.create(orderStatusPresenterProvider);
        myOrdersPresenterProvider = MyOrdersPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingServiceProvider, AppComponent.this.trackingContextRepositoryProvider);
        myOrdersFragmentMembersInjector = MyOrdersFragment_MembersInjector.create(myOrdersPresenterProvider);
        packageListingActivityPresenterProvider = PackageListingActivityPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingContextRepositoryProvider);
        // Base activity injector with the four shared services, followed by the package listing
        // presenter.
        packageListingActivityMembersInjector = PackageListingActivityMembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider,
            packageListingActivityPresenterProvider);
        // This presenter takes the most arguments here. EditProfileContext_Factory.create() is
        // built inline and not kept in a field, so no other binding in this method reuses that
        // provider. The posting draft repository and the edit profile resources come from
        // AppComponent.
        postingVerificationStepOnePresenterProvider = PostingVerificationStepOnePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.linkAccountContextProvider, phoneVerificationUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.linkAccountResourcesRepositoryProvider, AppComponent.this.userSessionRepositoryProvider,
            profileUpdateUseCaseProvider, editProfileUseCaseProvider, AppComponent.this.editProfileResourcesRepositoryProvider,
            AppComponent.this.abTestServiceProvider, EditProfileContext_Factory.create(), postingFlowUseCaseProvider,
            AppComponent.this.postingDraftRepositoryProvider);
        postingPhoneVerificationStepOneFragmentMembersInjector = PostingPhoneVerificationStepOneFragmentInjector.create(
            postingVerificationStepOnePresenterProvider);
        // Takes only the four shared base services and no presenter. Its argument list is the base
        // list used by the other activity injectors, without a trailing presenter.
        realEstateProjectDetailActivityMembersInjector = RealEstateProjectDetailActivityMembersInjector.create(
            AppComponent.this.interactionsServiceProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateListenerUseCaseProvider, AppComponent.this.onBoardingRepositoryProvider);
        // Same inputs as the default client, including baseUrlProvider, but built by
        // SecondaryApiClientFactory. It is memoized separately, so real estate calls go through
        // their own client instance.
        secondaryApiClientProvider = DoubleCheck.provider(SecondaryApiClientFactory.create(builder.viewModule, baseUrlProvider,
            httpClientProvider, AppComponent.this.booleanProvider, AppComponent.this.flagProvider,
            AppComponent.this.gsonProvider, AppComponent.this.deloreanApplicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The real estate chain must be assigned in order: client, network, repository, then the
        // use cases.
        realEstateProjectClientProvider = DoubleCheck.provider(RealEstateProjectClientFactory.create(builder.viewModule,
            secondaryApiClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        realEstateProjectNetworkProvider = RealEstateProjectNetwork_Factory.create(realEstateProjectClientProvider);
        // The repository is memoized, so the detail, amenities and floor plan use cases all read
        // the same instance within one view component.
        realEstateProjectRepositoryProvider = DoubleCheck.provider(RealEstateProjectRepositoryFactory.create(
            builder.viewModule, realEstateProjectNetworkProvider));
        realEstateProjectDetailLoadDataUseCaseProvider = RealEstateProjectDetailLoadDataUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, realEstateProjectRepositoryProvider);
        realEstateProjectGetAmenitiesUseCaseProvider = RealEstateProjectGetAmenitiesUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, realEstateProjectRepositoryProvider);
        // The two dynamic-form listeners and the image gallery listener have identical wiring.
        // Keeping them in separate fields gives the detail presenter three independent listeners
        // over one event bus provider.
        dynamicFormLoginUpdateListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        dynamicFormUserConfirmationListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        imageGalleryUpdateUseCaseProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        // Unscoped. Each real estate detail fragment gets a new presenter. The load-data and
        // amenities use cases and the three listeners above must already be assigned. Favourites
        // and user location come from fields not assigned in this method.
        realEstateProjectDetailPresenterProvider = RealEstateProjectDetailPresenter_Factory.create(MembersInjectors.noOp(),
            realEstateProjectDetailLoadDataUseCaseProvider, realEstateProjectGetAmenitiesUseCaseProvider,
            AppComponent.this.userSessionRepositoryProvider, AppComponent.this.trackingServiceProvider,
            AppComponent.this.dynamicFormConfigurationCacheProvider, favouritesUseCaseProvider, userLocationUseCaseProvider,
            dynamicFormLoginUpdateListenerProvider, dynamicFormUserConfirmationListenerProvider,
            imageGalleryUpdateUseCaseProvider);
        realEstateProjectDetailFragmentMembersInjector = RealEstateProjectDetailFragmentInjector.create(
            realEstateProjectDetailPresenterProvider);
        // The floor plan use case reads the same memoized real estate repository as the detail and
        // amenities use cases. The detail presenter does not take it, so its position after the
        // presenter does not matter.
        realEstateProjectDetailFloorPlanLoadDataUseCaseProvider = RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsServiceProvider, realEstateProjectRepositoryProvider);
      }
    }
  }
}
