package olx.com.delorean.injection;
import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import com.syletia.apollo.ApolloSettings;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork_Factory;
import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat_Factory;
import olx.com.delorean.di.providers.AccountRepositoryFactory;
import olx.com.delorean.di.providers.CategoriesClientFactory;
import olx.com.delorean.di.providers.CategoryMetadataClientFactory;
import olx.com.delorean.di.providers.ContactUserFactory;
import olx.com.delorean.di.providers.DbCategoriesFactory;
import olx.com.delorean.di.providers.DefaultCategoriesProviderFactory;
import olx.com.delorean.di.providers.ETagRepositoryFactory;
import olx.com.delorean.di.providers.FavouritesFactory;
import olx.com.delorean.di.providers.FetchCategoriesFactory;
import olx.com.delorean.di.providers.GeneralConfigurationClientFactory;
import olx.com.delorean.di.providers.GeneralConfigurationRepositoryFactory;
import olx.com.delorean.di.providers.MyAccountServiceFactory;
import olx.com.delorean.di.providers.SortingClientFactory;
import olx.com.delorean.di.providers.ToggleFavouritesFactory;
import olx.com.delorean.dialog.DataSaverPromptListener;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase_Factory;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter_Factory;
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter_Factory;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter_Factory;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter_Factory;
import olx.com.delorean.domain.categories.UpdateCategories_Factory;
import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter_Factory;
import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter_Factory;
import olx.com.delorean.domain.chat.interactor.DelayUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.home.BottomNavPresenter_Factory;
import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase_Factory;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase_Factory;
import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase_Factory;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase_Factory;
import olx.com.delorean.domain.interactor.MigrateUserUseCase_Factory;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase_Factory;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase_Factory;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase_Factory;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.monetization.LimitsValidatorManager_Factory;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter_Factory;
import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter_Factory;
import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter_Factory;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter_Factory;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.fragments.MarkAsSoldFragment_MembersInjector;
import olx.com.delorean.fragments.ProfileAdListFragment_MembersInjector;
import olx.com.delorean.fragments.details.BaseItemDetailFragment_MembersInjector;
import olx.com.delorean.fragments.details.ItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.details.ItemDetailsPresenter_Factory;
import olx.com.delorean.fragments.details.MyItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment_MembersInjector;
import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter_Factory;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenter;
import olx.com.delorean.view.sendReply.SendReplyActivity;

/**
 * Root of the dependency graph, holding one Provider per application-wide binding. ScreenComponent
 * and FragmentComponent are inner classes and read these fields through AppComponent.this. Each
 * factory create call copies the field's current reference, so a field still null when a nested
 * component wires itself stays null inside that factory even if it is assigned later.
 */
public final class AppComponent implements ApplicationComponent {
    private Provider<UserSessionRepository> userSessionRepository;
    private Provider<LocationResourcesImpl> locationHelper;
    private Provider<LocationResourcesRepository> locationResourcesRepository;
    private Provider<SearchExperienceContextRepository> searchExperienceContextRepository;
    private Provider<TrackingContextImpl> trackingContextImpl;
    private Provider<TrackingContextRepository> trackingContextRepository;
    private Provider<TrackingParams> trackingParams;
    private Provider<TrackingService> trackingService;
    private Provider<ABTestService> abTestService;
    private Provider<RateUsService> rateUsService;
    private Provider<InteractionsService> interactionsService;
    private Provider<OnBoardingRepository> onBoardingRepository;
    private Provider<FeatureToggleService> featureToggleService;
    private Provider<ApplicationLifecycleRepository> applicationLifecycleRepository;
    private MembersInjector<SendReplyActivity> sendReplyActivityInjector;
    private Provider<CreditsAndBillingPresenter> creditsAndBillingPresenter;
    private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityInjector;
    private Provider<ExtrasRepository> extrasRepository;
    private Provider<ConversationDbRepository> conversationDbRepository;
    private Provider<ConversationRepository> conversationRepository;
    private Provider<MessageRepository> messageRepository;
    private Provider<ThreadExecutor> threadExecutor;
    private Provider<PostExecutionThread> postExecutionThread;
    private Provider<GetCountriesUseCase> getCountriesUseCase;
    /**
     * The same provider is handed to every activity members injector in initialize3 and to
     * BottomNavPresenter, so they all listen for ForceUpdate events through one binding.
     */
    private Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListener;
    private Provider<EventBus> eventBus;
    private Provider<InterventionRepository> interventionRepository;
    private Provider<TrackingUtil> trackingUtil;
    private Provider<XmppCommunicationService> xmppCommunicationService;
    private Provider<InterventionHelper> interventionHelper;
    private Provider<AuthContext> authContext;
    private Provider<LinkAccountContext> linkAccountContext;
    private Provider<LoginResourcesRepository> loginResourcesRepository;
    private Provider<PostingDraftRepository> postingDraftRepository;
    private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCache;
    private Provider<CustomHeadersRepository> customHeadersRepository;
    private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;
    private Provider<AppPreferences> appPreferences;
    private Provider<DeloreanApplication> application2;
    private Provider<Context> context;
    /**
     * Besides its other uses, this provider backs EtagDeviceStorage_Factory in initialize3, so
     * category ETags go through the same DAO.
     */
    private Provider<SQLiteDeloreanBaseAbstractDAO> database;
    private Provider<CategorizationRepository> categorizationRepository;
    private Provider<Gson> gson;
    private Provider<Boolean> booleanFlagB;
    /**
     * Passed with httpClient and context to every network client built in initialize3 (category
     * metadata, categories, sorting, general configuration).
     */
    private Provider<NetworkConfig> networkClientProvider;
    private Provider<LogService> logService;
    private Provider<CountryRepository> countryRepository;

    /**
     * Per-screen scope. It is inner (non-static), so it reaches the application providers
     * directly, and FragmentComponent reads its advertisingService and filterRepository through
     * ScreenComponent.this.
     */
    private final class ScreenComponent implements CategoryComponent {
        private Provider<DateResourcesRepository> dateResourcesRepository;
        /**
         * Holds the builder for the next level down. FragmentComponent is the ViewComponent
         * implementation.
         */
        private Provider<ViewComponent.Builder> bundleLoader;
        private Provider<Country> country;
        private Provider<SliderMetadataMapper> sliderMetadataMapper;
        private Provider<ValuesMetadataMapper> valuesMetadataMapper;
        private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapper;
        private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCase;
        private Provider<AdvertisingService> advertisingService;
        private Provider<DataSaverPromptListener> dialogProvider;
        private Provider<ApolloSettings> analyticsTracker;
        private Provider<FilterRepository> filterRepository;

        /**
         * Innermost scope. Fields such as favouritesRepository, adsRepository, httpClient,
         * profileRepository, socialRepository, userLoginRepository, updateLocalProfileUseCase,
         * getAdUseCase and optionsModelMapper are read but never assigned by initialize3. They
         * must hold their providers before it runs, or the factories capture null.
         */
        private final class FragmentComponent implements ViewComponent {
            private Provider<AdsRepository> adsRepository;
            private Provider<GetAdUseCase> getAdUseCase;
            private Provider<NetworkSettings> httpClient;
            private Provider<ProfileNetwork> profileNetwork;
            private Provider<ProfileRepository> profileRepository;
            /**
             * There are two fields for the chat ad profile fetcher, one typed to the
             * implementation and one to the ChatAdProfileFetcher interface. The inbox use cases in
             * initialize3 take the interface-typed chatAdProfileFetcher2.
             */
            private Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcher;
            private Provider<ChatAdProfileFetcher> chatAdProfileFetcher2;
            private Provider<GetChatProfileUseCase> getChatProfileUseCase;
            private Provider<GetFeaturesUseCase> getFeaturesUseCase;
            private Provider<MessagePresenter> messagePresenter;
            private Provider<ChatPresenter> chatInteractor;
            private MembersInjector<ChatFragment> chatFragmentMembersInjector;
            private Provider<InterventionPresenter> interventionPresenter;
            private Provider<SocialRepository> socialRepository;
            private Provider<OptionsModelMapper> optionsModelMapper;
            private Provider<UserLoginRepository> userLoginRepository;
            private Provider<LinkAccountUseCase> linkAccountUseCase;
            private Provider<FavouritesRepository> favouritesRepository;
            private Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCase;
            private Provider<GoogleLoginPresenter> googleLoginPresenter;
            private Provider<RelevanceHiddenFeaturePresenter> relevancePresenter;

            // Wires item details, my ads, preferences, chat inbox, authentication, posting and categories bindings.
            private void initialize3(ScreenComponent.FragmentComponentBuilder builder) {
                // The four item-details injectors (base, plain, other, my) take the same first 19
                // providers in the same order. The plain injector adds itemDetailsPresenter as the
                // 20th. The other injector adds the presenter and contactUser (21). The my
                // injector adds the presenter, featureToggleService and
                // activateAdWithFreeLimitUseCase (22). The arguments are positional, so change the
                // shared prefix in all four at once. The base injector gets no presenter.
                baseItemDetailFragmentMembersInjector = BaseItemDetailFragment_MembersInjector.create(favouritesRepository, itemDetailsHelper,
                        AppComponent.this.userSessionRepository, adResourcesRepository, AppComponent.this.rateUsService,
                        AppComponent.this.abTestService, itemDetailsNavigation, adNavigation, AppComponent.this.countryRepository,
                        AppComponent.this.onBoardingRepository, ScreenComponent.this.advertisingService,
                        AppComponent.this.categorizationRepository, AppComponent.this.logService, AppComponent.this.trackingService,
                        AppComponent.this.dynamicFormConfigurationCache, AppComponent.this.trackingContextRepository,
                        itemDetailsExtras, itemDetailsSettings, itemDetailsServices);
                // This is the first read of builder, so a null builder fails here. Every
                // di.providers factory below takes the same builder.repositoriesModule instance.
                favourites = FavouritesFactory.create(builder.repositoriesModule, favouritesRepository);
                // This starts a chain: accountRepositoryCompat, then accountRepository, then
                // myAccountService, then toggleFavourites, then itemDetailsPresenter. Each step
                // passes the previous field, so the lines cannot be reordered without handing null
                // to the next factory.
                accountRepositoryCompat = AccountRepositoryCompat_Factory.create(AppComponent.this.userSessionRepository);
                accountRepository = b.a.b_2.a(AccountRepositoryFactory.create(builder.repositoriesModule, accountRepositoryCompat));
                myAccountService = MyAccountServiceFactory.create(builder.repositoriesModule, accountRepository);
                toggleFavourites = ToggleFavouritesFactory.create(builder.repositoriesModule, favourites, myAccountService);
                // MembersInjectors.noOp() injects nothing after construction. This presenter, like
                // every factory given noOp below, gets all its graph dependencies as constructor
                // arguments.
                itemDetailsPresenter = ItemDetailsPresenter_Factory.create(MembersInjectors.noOp(), toggleFavourites);
                itemDetailsFragmentMembersInjector = ItemDetailsFragment_MembersInjector.create(favouritesRepository, itemDetailsHelper,
                        AppComponent.this.userSessionRepository, adResourcesRepository, AppComponent.this.rateUsService,
                        AppComponent.this.abTestService, itemDetailsNavigation, adNavigation, AppComponent.this.countryRepository,
                        AppComponent.this.onBoardingRepository, ScreenComponent.this.advertisingService,
                        AppComponent.this.categorizationRepository, AppComponent.this.logService, AppComponent.this.trackingService,
                        AppComponent.this.dynamicFormConfigurationCache, AppComponent.this.trackingContextRepository,
                        itemDetailsExtras, itemDetailsSettings, itemDetailsServices, itemDetailsPresenter);
                // contactUser is used only by the other-item details injector just below.
                contactUser = ContactUserFactory.create(builder.repositoriesModule, contactInfoRepository, profileRepository);
                otherItemDetailsFragmentMembersInjector = OtherItemDetailsFragment_MembersInjector.create(favouritesRepository,
                        itemDetailsHelper, AppComponent.this.userSessionRepository, adResourcesRepository,
                        AppComponent.this.rateUsService, AppComponent.this.abTestService, itemDetailsNavigation, adNavigation,
                        AppComponent.this.countryRepository, AppComponent.this.onBoardingRepository,
                        ScreenComponent.this.advertisingService, AppComponent.this.categorizationRepository,
                        AppComponent.this.logService, AppComponent.this.trackingService,
                        AppComponent.this.dynamicFormConfigurationCache, AppComponent.this.trackingContextRepository,
                        itemDetailsExtras, itemDetailsSettings, itemDetailsServices, itemDetailsPresenter, contactUser);
                // getPublishedAdsUseCase is shared by the profile ad list injector and
                // myPublishedAdsListPresenter. It must be assigned before both.
                getPublishedAdsUseCase = GetPublishedAdsUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, adsRepository);
                // This is a different toggling path from toggleFavourites. The profile ad list
                // gets this use case, while item details and liked ads get toggleFavourites.
                toggleFavouriteAdUseCase = ToggleFavouriteAdUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, favouritesRepository, AppComponent.this.userSessionRepository);
                profileAdListFragmentMembersInjector = ProfileAdListFragment_MembersInjector.create(getPublishedAdsUseCase,
                        AppComponent.this.featureToggleService, AppComponent.this.trackingService, toggleFavouriteAdUseCase);
                // It feeds limitsValidatorManager and is also passed directly to the my-item
                // details injector, so it must come before both.
                activateAdWithFreeLimitUseCase = ActivateAdWithFreeLimitUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, adLimitsRepository);
                limitsValidatorManager = LimitsValidatorManager_Factory.create(activateAdWithFreeLimitUseCase);
                // Shared by myPublishedAdsListPresenter and the posting transition activity
                // injector. Posting attributes get their own attributesEventListenerUseCase, built
                // from the same four providers.
                eventListenerUseCase = EventListenerUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.eventBus);
                myPublishedAdsListPresenter = MyPublishedAdsListPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.userSessionRepository, adResourcesRepository, getPublishedAdsUseCase,
                        limitsValidatorManager, AppComponent.this.trackingContextRepository, AppComponent.this.trackingService,
                        eventListenerUseCase);
                // Built after its presenter, which needs every field from getPublishedAdsUseCase
                // through eventListenerUseCase already set.
                myPublishedAdsListFragmentMembersInjector = MyPublishedAdsListFragment_MembersInjector.create(myPublishedAdsListPresenter);
                getFavouriteAdsUseCase = GetFavouriteAdsUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, favouritesRepository);
                // Reuses toggleFavourites from the account chain above, so that chain must run
                // first.
                myLikedAdsListPresenter = MyLikedAdsListPresenter_Factory.create(MembersInjectors.noOp(), getFavouriteAdsUseCase,
                        toggleFavourites, AppComponent.this.userSessionRepository, AppComponent.this.trackingService);
                myLikedAdsListFragmentMembersInjector = MyLikedAdsListFragment_MembersInjector.create(myLikedAdsListPresenter);
                // The presenter factory gets only the noOp injector. The repositories and
                // getCountriesUseCase go to the fragment injector instead.
                countryPresenter = olx.com.delorean.view.preferences.country.CountryPresenterFactory.create(MembersInjectors.noOp());
                countryFragmentMembersInjector = olx.com.delorean.view.preferences.country.CountryFragmentMembersInjector.create(
                        countryPresenter, AppComponent.this.countryRepository, AppComponent.this.getCountriesUseCase,
                        AppComponent.this.onBoardingRepository);
                // All three custom header use cases wrap the one customHeadersRepository. The
                // presenter takes them in get, save, delete order.
                getCustomHeadersUseCase = GetCustomHeadersUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, AppComponent.this.customHeadersRepository);
                saveCustomHeaderUseCase = SaveCustomHeaderUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, AppComponent.this.customHeadersRepository);
                deleteCustomHeaderUseCase = DeleteCustomHeaderUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, AppComponent.this.customHeadersRepository);
                preferenceCustomHeadersPresenter = PreferenceCustomHeadersPresenter_Factory.create(MembersInjectors.noOp(),
                        getCustomHeadersUseCase, saveCustomHeaderUseCase, deleteCustomHeaderUseCase);
                customHeadersFragmentMembersInjector = olx.com.delorean.view.preferences.customHeaders.CustomHeadersFragmentMembersInjector
                        .create(preferenceCustomHeadersPresenter);
                // getPossibleBuyersUseCase and markAsSoldUseCase use the same adsRepository as
                // getPublishedAdsUseCase.
                getPossibleBuyersUseCase = GetPossibleBuyersUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, adsRepository);
                markAsSoldUseCase = MarkAsSoldUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, adsRepository);
                markAsSoldFragmentMembersInjector = MarkAsSoldFragment_MembersInjector.create(getPossibleBuyersUseCase,
                        markAsSoldUseCase, AppComponent.this.trackingService);
                // Activity injectors begin with the same four providers: interactionsService,
                // logService, forceUpdateEventListener and onBoardingRepository. The extras follow
                // in each injector's own order. Gson is fifth here and in the filter injector but
                // last in the landing one.
                searchExperienceActivityMembersInjector = olx.com.delorean.activities.SearchExperienceActivityMembersInjector.create(
                        AppComponent.this.interactionsService, AppComponent.this.logService,
                        AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository, AppComponent.this.gson,
                        AppComponent.this.searchExperienceContextRepository, searchExperienceHelper);
                // Needs both itemDetailsPresenter and activateAdWithFreeLimitUseCase, so it has to
                // stay after both are assigned.
                myItemDetailsFragmentMembersInjector = MyItemDetailsFragment_MembersInjector.create(favouritesRepository,
                        itemDetailsHelper, AppComponent.this.userSessionRepository, adResourcesRepository,
                        AppComponent.this.rateUsService, AppComponent.this.abTestService, itemDetailsNavigation, adNavigation,
                        AppComponent.this.countryRepository, AppComponent.this.onBoardingRepository,
                        ScreenComponent.this.advertisingService, AppComponent.this.categorizationRepository,
                        AppComponent.this.logService, AppComponent.this.trackingService,
                        AppComponent.this.dynamicFormConfigurationCache, AppComponent.this.trackingContextRepository,
                        itemDetailsExtras, itemDetailsSettings, itemDetailsServices, itemDetailsPresenter,
                        AppComponent.this.featureToggleService, activateAdWithFreeLimitUseCase);
                landingActivityMembersInjector = olx.com.delorean.view.landing.LandingActivityMembersInjector.create(
                        AppComponent.this.interactionsService, AppComponent.this.logService,
                        AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
                        ScreenComponent.this.filterRepository, AppComponent.this.searchExperienceContextRepository,
                        AppComponent.this.gson);
                // Takes the interface-typed chatAdProfileFetcher2, not the implementation-typed
                // field.
                getConversationsUseCase = GetConversationsUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, AppComponent.this.conversationRepository,
                        AppComponent.this.interventionRepository, AppComponent.this.extrasRepository, chatAdProfileFetcher2,
                        AppComponent.this.interventionHelper);
                getChatStatusUpdatesUseCase = GetChatStatusUpdatesUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.messageRepository);
                delayUseCase = DelayUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService);
                // conversationSyncUseCase and getFeaturesUseCase come from fields this method does
                // not assign. They have to be set beforehand.
                conversationPresenter = ConversationPresenter_Factory.create(MembersInjectors.noOp(), getConversationsUseCase,
                        conversationSyncUseCase, getChatStatusUpdatesUseCase, getFeaturesUseCase, delayUseCase,
                        AppComponent.this.xmppCommunicationService, AppComponent.this.trackingService, AppComponent.this.logService);
                conversationsFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.ConversationsFragmentMembersInjector.create(
                        AppComponent.this.abTestService, conversationPresenter, AppComponent.this.trackingUtil);
                quickFilterPresenter = QuickFilterPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.postExecutionThread,
                        AppComponent.this.logService);
                quickFilterFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.QuickFilterFragmentMembersInjector.create(
                        quickFilterPresenter);
                filterActivityMembersInjector = olx.com.delorean.view.filter.FilterActivityMembersInjector.create(
                        AppComponent.this.interactionsService, AppComponent.this.logService,
                        AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository, AppComponent.this.gson,
                        AppComponent.this.searchExperienceContextRepository);
                // Takes the same repositories as getConversationsUseCase but without the profile
                // fetcher and interventionHelper.
                searchConversationUseCase = SearchConversationUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, AppComponent.this.conversationRepository,
                        AppComponent.this.interventionRepository, AppComponent.this.extrasRepository);
                getConfigApiUpdatesUseCase = GetConfigApiUpdatesUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.extrasRepository);
                // Built after searchConversationUseCase and getConfigApiUpdatesUseCase, which it
                // takes as arguments.
                inboxPresenter = InboxPresenter_Factory.create(MembersInjectors.noOp(), searchConversationUseCase,
                        AppComponent.this.interventionHelper, AppComponent.this.trackingService, getConfigApiUpdatesUseCase,
                        AppComponent.this.logService);
                inboxFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.InboxFragmentMembersInjector.create(
                        AppComponent.this.abTestService, inboxPresenter, AppComponent.this.trackingUtil);
                trackedViewMembersInjector = olx.com.delorean.ui.views.TrackedViewMembersInjector.create(
                        AppComponent.this.abTestService, AppComponent.this.trackingService);
                smartLockSaveCredentialsPresenter = SmartLockSaveCredentialsPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.trackingService);
                smartLockSaveCredentialsMembersInjector = olx.com.delorean.view.smartlock.SmartLockSaveCredentialsMembersInjector.create(
                        smartLockSaveCredentialsPresenter);
                // smartLockCredentialsRepository and smartLockLoginUseCase are read here but not
                // assigned in this method.
                smartLockReadCredentialsPresenter = SmartLockAReadCredentialsPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.trackingService, smartLockCredentialsRepository, smartLockLoginUseCase,
                        updateLocalProfileUseCase, AppComponent.this.onBoardingRepository, AppComponent.this.authContext);
                smartLockReadCredentialsMembersInjector = olx.com.delorean.view.smartlock.SmartLockReadCredentialsMembersInjector.create(
                        smartLockReadCredentialsPresenter);
                // loginFacebookUseCase and migrateUserUseCase both go through userLoginRepository.
                loginFacebookUseCase = LoginFacebookUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, userLoginRepository);
                facebookLoginPresenter = FacebookLoginPresenter_Factory.create(MembersInjectors.noOp(), socialRepository,
                        loginFacebookUseCase, updateLocalProfileUseCase, AppComponent.this.trackingService);
                facebookLoginActivityMembersInjector = olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivityMembersInjector
                        .create(AppComponent.this.interactionsService, AppComponent.this.logService,
                                AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
                                facebookLoginPresenter);
                // linkAccountUseCase and socialRepository come from fields set before this method,
                // and linkAccountContext comes from the application scope.
                facebookVerificationPresenter = FacebookVerificationPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.userSessionRepository, socialRepository, linkAccountUseCase,
                        AppComponent.this.linkAccountContext);
                facebookVerificationActivityMembersInjector = olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivityMembersInjector
                        .create(AppComponent.this.interactionsService, AppComponent.this.logService,
                                AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository,
                                facebookVerificationPresenter);
                postingCategorySelectionPresenter = PostingCategorySelectionPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.trackingService, AppComponent.this.categorizationRepository, AppComponent.this.abTestService);
                // This injector takes countryRepository first. The category-first injector below
                // takes it second. Their create signatures differ, so keep each order as it is.
                postingCategorySelectionFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragmentMembersInjector
                        .create(AppComponent.this.countryRepository, postingCategorySelectionPresenter);
                postingCategoryFirstPresenter = PostingCategoryFirstPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.trackingService, AppComponent.this.categorizationRepository, AppComponent.this.abTestService);
                postingCategoryFirstFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragmentMembersInjector
                        .create(postingCategoryFirstPresenter, AppComponent.this.countryRepository);
                postingTransitionPresenter = PostingTransitionPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.categorizationRepository, AppComponent.this.trackingContextRepository,
                        AppComponent.this.postingDraftRepository, AppComponent.this.trackingService);
                // Reuses eventListenerUseCase from the my-ads section, so that line must stay
                // earlier.
                postingTransitionActivityMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingTransitionActivityMembersInjector
                        .create(eventListenerUseCase, AppComponent.this.userSessionRepository, AppComponent.this.logService,
                                AppComponent.this.abTestService, postingTransitionPresenter);
                postingAttributesPresenter = PostingAttributesPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.categorizationRepository);
                // Same arguments as eventListenerUseCase, but kept as a separate provider field
                // for the attributes fragment.
                attributesEventListenerUseCase = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.eventBus);
                postingAttributesFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingAttributesFragmentMembersInjector
                        .create(postingAttributesPresenter, AppComponent.this.trackingService, attributesEventListenerUseCase);
                // filtersConfiguration and optionsModelMapper are read here without being assigned
                // in this method. filterRepository comes from the screen scope.
                landingFiltersPresenter = olx.com.delorean.view.landing.LandingFiltersPresenterFactory.create(MembersInjectors.noOp(),
                        AppComponent.this.searchExperienceContextRepository, optionsModelMapper,
                        ScreenComponent.this.filterRepository, AppComponent.this.trackingService,
                        AppComponent.this.countryRepository, filtersConfiguration);
                landingFiltersFragmentMembersInjector = olx.com.delorean.view.landing.LandingFiltersFragmentMembersInjector.create(
                        landingFiltersPresenter, AppComponent.this.gson, AppComponent.this.trackingService);
                abTestViewMembersInjector = olx.com.delorean.view.AbTestViewMembersInjector.create(AppComponent.this.abTestService);
                // The parser factory is created inline and not stored, so no other binding here
                // shares that provider.
                deepLinkPresenter = olx.com.delorean.view.notificationCenter.deeplink.DeepLinkPresenterFactory.create(
                        MembersInjectors.noOp(),
                        olx.com.delorean.view.notificationCenter.deeplink.DeepLinkParserFactory.create(),
                        AppComponent.this.userSessionRepository, getAdUseCase, adNavigation,
                        AppComponent.this.searchExperienceContextRepository);
                deepLinkActivityMembersInjector = olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivityMembersInjector
                        .create(deepLinkPresenter);
                migrateUserUseCase = MigrateUserUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, userLoginRepository);
                migrationPresenter = olx.com.delorean.view.migration.MigrationPresenterFactory.create(MembersInjectors.noOp(),
                        AppComponent.this.onBoardingRepository, AppComponent.this.userSessionRepository, migrateUserUseCase,
                        updateLocalProfileUseCase, AppComponent.this.logService);
                migrationActivityMembersInjector = olx.com.delorean.view.migration.MigrationActivityMembersInjector.create(
                        migrationPresenter);
                authenticationMethodSelectionPresenter = AuthenticationMethodSelectionPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.userSessionRepository, AppComponent.this.featureToggleService,
                        AppComponent.this.trackingService, AppComponent.this.abTestService);
                authenticationMethodSelectionMembersInjector = olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionMembersInjector
                        .create(authenticationMethodSelectionPresenter);
                myAdsFragmentMembersInjector = MyAdsFragment_MembersInjector.create(AppComponent.this.userSessionRepository,
                        AppComponent.this.trackingService);
                baseActivityMembersInjector = olx.com.delorean.activities.BaseActivityMembersInjector.create(
                        AppComponent.this.interactionsService, AppComponent.this.logService,
                        AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository);
                defaultActivityMembersInjector = olx.com.delorean.activities.DefaultActivityMembersInjector.create(
                        AppComponent.this.interactionsService, AppComponent.this.logService,
                        AppComponent.this.forceUpdateEventListener, AppComponent.this.onBoardingRepository);
                myAdsFilterPresenter = MyAdsFilterPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.trackingService);
                myAdsFilterFragmentMembersInjector = MyAdsFilterFragment_MembersInjector.create(myAdsFilterPresenter);
                myAdsLearnMorePresenter = MyAdsLearnMorePresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.userSessionRepository);
                myAdsLearnMoreFragmentMembersInjector = MyAdsLearnMoreFragment_MembersInjector.create(myAdsLearnMorePresenter);
                termsAndConditionsPresenter = TermsAndConditionsPresenter_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.loginResourcesRepository, AppComponent.this.userSessionRepository,
                        AppComponent.this.trackingService, AppComponent.this.countryRepository);
                termsAndConditionsMembersInjector = olx.com.delorean.view.authentication.hub.TermsAndConditionsMembersInjector.create(
                        termsAndConditionsPresenter);
                postingServiceMembersInjector = olx.com.delorean.services.PostingServiceMembersInjector.create(
                        AppComponent.this.postingDraftRepository, AppComponent.this.trackingService);
                // chatUnreadCountUseCase exists only to feed bottomNavPresenter, so it must come
                // first.
                chatUnreadCountUseCase = ChatUnreadCountUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
                        AppComponent.this.postExecutionThread, AppComponent.this.interactionsService,
                        AppComponent.this.messageRepository, AppComponent.this.extrasRepository);
                bottomNavPresenter = BottomNavPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.userSessionRepository,
                        AppComponent.this.trackingContextRepository, chatUnreadCountUseCase, AppComponent.this.rateUsService,
                        AppComponent.this.forceUpdateEventListener);
                // The four network clients take httpClient, context and networkClientProvider.
                // Only the sorting client takes context before httpClient.
                categoryMetadataClient = b.a.b_2.a(CategoryMetadataClientFactory.create(builder.repositoriesModule, httpClient,
                        AppComponent.this.context, AppComponent.this.networkClientProvider));
                categoriesClient = b.a.b_2.a(CategoriesClientFactory.create(builder.repositoriesModule, httpClient,
                        AppComponent.this.context, AppComponent.this.networkClientProvider));
                // ETag chain: database, then etagDeviceStorage, then eTagRepository, then
                // fetchCategories, then updateCategories. Each step needs the one before it.
                etagDeviceStorage = EtagDeviceStorage_Factory.create(AppComponent.this.database);
                eTagRepository = b.a.b_2.a(ETagRepositoryFactory.create(builder.repositoriesModule, etagDeviceStorage));
                fetchCategories = FetchCategoriesFactory.create(builder.repositoriesModule, categoriesClient, eTagRepository,
                        AppComponent.this.logService);
                // dbCategories and defaultCategoriesProvider need only context (and gson).
                // updateCategories combines them with fetchCategories and logService.
                dbCategories = DbCategoriesFactory.create(builder.repositoriesModule, AppComponent.this.context);
                defaultCategoriesProvider = DefaultCategoriesProviderFactory.create(builder.repositoriesModule,
                        AppComponent.this.context, AppComponent.this.gson);
                updateCategories = UpdateCategories_Factory.create(fetchCategories, dbCategories, defaultCategoriesProvider,
                        AppComponent.this.logService);
                sortingClient = b.a.b_2.a(SortingClientFactory.create(builder.repositoriesModule, AppComponent.this.context,
                        httpClient, AppComponent.this.networkClientProvider));
                generalConfigurationClient = b.a.b_2.a(GeneralConfigurationClientFactory.create(builder.repositoriesModule,
                        httpClient, AppComponent.this.context, AppComponent.this.networkClientProvider));
                // General configuration chain: client, then network, then repository, then use
                // case. This is the last assignment, and the network step also reads
                // featureToggleService and countryRepository from the application scope.
                generalConfigurationNetwork = GeneralConfigurationNetwork_Factory.create(MembersInjectors.noOp(),
                        generalConfigurationClient, AppComponent.this.context, AppComponent.this.gson,
                        AppComponent.this.featureToggleService, AppComponent.this.countryRepository, AppComponent.this.logService);
                generalConfigurationRepository = b.a.b_2.a(GeneralConfigurationRepositoryFactory.create(builder.repositoriesModule,
                        generalConfigurationNetwork));
                getGeneralConfigurationUseCase = GetGeneralConfigurationUseCase_Factory.create(MembersInjectors.noOp(),
                        AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread,
                        AppComponent.this.interactionsService, generalConfigurationRepository);
            }
        }
    }
}
