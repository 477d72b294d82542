/*
 * Wires the app's dependencies as nested Dagger components. Application-wide providers live on the
 * outer class, country-bound ones (the current Country and date resources) on
 * CountryComponentImpl, and view-level ones are assembled in ViewComponentImpl.initialize. Data
 * moves from the Country into URL providers, then into two rest adapters, per-feature clients,
 * network data sources, repositories, use cases and presenters, and finally into members injectors
 * for fragments and activities. URLs, clients and repositories are wrapped in DoubleCheck so their
 * consumers share one instance. initialize must run before any provider it assigns is read.
 */
package olx.com.delorean.injection.components;

import android.app.Application;
import android.content.Context;

import com.norravia.network.NetworkSettings;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.di.providers.AdsClientFactory;
import olx.com.delorean.di.providers.AdsRepositoryFactory;
import olx.com.delorean.di.providers.CountryStringFactory;
import olx.com.delorean.di.providers.AuthenticatedNetworkClientFactory;
import olx.com.delorean.di.providers.CountryNameFactory;
import olx.com.delorean.di.providers.ChatAdProfileFetcherFactory;
import olx.com.delorean.di.providers.FavouritesClientFactory;
import olx.com.delorean.di.providers.FavouritesRepositoryFactory;
import olx.com.delorean.di.providers.FollowRepositoryFactory;
import olx.com.delorean.di.providers.PlaceClientFactory;
import olx.com.delorean.di.providers.PlaceRepositoryFactory;
import olx.com.delorean.di.providers.ProfileClientFactory;
import olx.com.delorean.di.providers.ProfileRepositoryFactory;
import olx.com.delorean.di.providers.NetworkClientFactory2;
import olx.com.delorean.di.providers.SocialRepositoryFactory;
import olx.com.delorean.di.providers.UserLoginClientFactory;
import olx.com.delorean.di.providers.UserLoginRepositoryFactory;
import olx.com.delorean.di.providers.PhoneServiceFactory;
import olx.com.delorean.data.FollowPreferenceRepository_Factory;
import olx.com.delorean.data.SocialApplicationRepository_Factory;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl_Factory;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.favourites.FavouritesDataRepository_Factory;
import olx.com.delorean.data.favourites.FavouritesDeviceStorage_Factory;
import olx.com.delorean.data.favourites.FavouritesNetwork_Factory;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.BoughtItemListingMapper_Factory;
import olx.com.delorean.data.mapper.ListingFeedMapper_Factory;
import olx.com.delorean.data.mapper.PlaceDescriptionMapper_Factory;
import olx.com.delorean.data.mapper.PlaceMapper_Factory;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper_Factory;
import olx.com.delorean.data.mapper.PublishedItemListingMapper_Factory;
import olx.com.delorean.data.mapper.UserLoggedMapper_Factory;
import olx.com.delorean.data.mapper.UserStatusMapper_Factory;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.repository.PlaceDataRepository_Factory;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork_Factory;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork_Factory;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.place.PlaceMemCache_Factory;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork_Factory;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork_Factory;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase_Factory;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter_Factory;
import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter_Factory;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase_Factory;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase_Factory;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter_Factory;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.ConversationUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.DeleteConversationUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetConversationFromAdIdUserIdUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetImageMessageToImagePagerUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetMessagesForConversationUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetMultimediaBasedOnTypeUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.XMPPConnectedUseCase_Factory;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter_Factory;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.presenter.FollowersListPresenter_Factory;
import olx.com.delorean.domain.follow.presenter.FollowingListPresenter_Factory;
import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter_Factory;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetAdUseCase_Factory;
import olx.com.delorean.domain.interactor.GetLocationUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase_Factory;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase_Factory;
import olx.com.delorean.domain.interactor.PlacePathUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase_Factory;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase_Factory;
import olx.com.delorean.domain.mapper.filters.OptionModelMapper_Factory;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper_Factory;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.domain.my.account.help.HelpPresenter;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.profile.ProfilePresenter;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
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
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.map.SelectLocationMapFragment_MembersInjector;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.my.account.MyAccountFragment;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.profile.ProfileActivity;
import olx.com.delorean.view.sendReply.SendReplyActivity;

/**
 * Application-level component. Its nested classes read these fields through
 * DaggerApplicationComponent.this instead of holding their own copies, so the view graph uses the
 * same application-scoped providers as the rest of the app.
 */
public final class DaggerApplicationComponent implements olx.com.delorean.injection.ApplicationComponent {
    /**
     * Among the most widely passed inputs in the view graph. Both rest adapters, the ads and login
     * data sources, favourites device storage, the chat fragment, the message, follow, location
     * and Google verification presenters, getUserLocationUseCase and updateLocalProfileUseCase all
     * receive this provider.
     */
    private javax.inject.Provider<UserSessionRepository> userSessionRepositoryProvider;
    private javax.inject.Provider<LocationResourcesImpl> locationResourcesImplProvider;
    /**
     * The interface-typed binding is the one the view graph consumes. LocationPresenterFactory and
     * PlacePresenterFactory both take it, so the location and place screens read resources from
     * one shared provider.
     */
    private javax.inject.Provider<LocationResourcesRepository> locationResourcesRepositoryProvider;
    private javax.inject.Provider<SearchExperienceContextDeviceStorage> searchExperienceContextDeviceStorageProvider;
    /**
     * In the view graph it goes only to the filter fragment's members injector, together with the
     * filter presenter and the country-level filter resources.
     */
    private javax.inject.Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;
    private javax.inject.Provider<TrackingContextImpl> trackingContextImplProvider;
    private javax.inject.Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private javax.inject.Provider<TrackingParams> trackingParamsProvider;
    private javax.inject.Provider<AnalyticsTrackingService> analyticsTrackingServiceProvider;
    /**
     * Shared tracking binding. SendMessageUseCase, the chat profile fetcher and the message, chat,
     * intervention, location, place, filter and Google login presenters all take this provider, as
     * does the filter fragment injector.
     */
    private javax.inject.Provider<TrackingService> trackingServiceProvider;
    private javax.inject.Provider<olx.com.delorean.services.abtest.ABTestClient> abTestClientProvider;
    private javax.inject.Provider<olx.com.delorean.services.abtest.ABTestServiceImpl> abTestServiceImplProvider;
    /**
     * Feeds both rest adapters, so requests on either adapter can depend on experiment state. It
     * also reaches the message presenter, the chat and filter fragment injectors and the relevance
     * feature presenter.
     */
    private javax.inject.Provider<ABTestService> abTestServiceProvider;
    private javax.inject.Provider<RateUsService> rateUsServiceProvider;
    /**
     * Passed to many use cases directly after the two executor providers. It also goes to the
     * loading, location and Google login and verification activity injectors.
     */
    private javax.inject.Provider<InteractionsService> interactionsServiceProvider;
    private javax.inject.Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImplProvider;
    /**
     * The login data source takes this provider, and so does each of the four activity injectors
     * built in initialize: loading, location, Google verification and Google login.
     */
    private javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private javax.inject.Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorageProvider;
    private javax.inject.Provider<FeatureToggleService> featureToggleServiceProvider;
    private javax.inject.Provider<NotificationHubManager> notificationHubManagerProvider;
    /**
     * Consumed in the view graph only by the login data source, next to the session repository and
     * the login mappers.
     */
    private javax.inject.Provider<NotificationHubService> notificationHubServiceProvider;
    private javax.inject.Provider<Application> applicationProvider;
    private javax.inject.Provider<olx.com.delorean.gcm.PushServiceImpl> pushServiceImplProvider;
    private javax.inject.Provider<PushService> pushServiceProvider;
    private javax.inject.Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
    private dagger.MembersInjector<DeloreanApplication> deloreanApplicationMembersInjector;
    private dagger.MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private dagger.MembersInjector<olx.com.delorean.tracking.ListingViewTracker> listingViewTrackerMembersInjector;
    private javax.inject.Provider<olx.com.delorean.view.sendReply.SendReplyPresenter> sendReplyPresenterProvider;
    private dagger.MembersInjector<SendReplyActivity> sendReplyActivityMembersInjector;
    private dagger.MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;
    private dagger.MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
    private javax.inject.Provider<SingleOptionSelectorPresenter> singleOptionSelectorPresenterProvider;
    private dagger.MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
    private javax.inject.Provider<MyAccountPresenter> myAccountPresenterProvider;
    private dagger.MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;
    private javax.inject.Provider<CreditsAndBillingPresenter> creditsAndBillingPresenterProvider;
    private dagger.MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityMembersInjector;
    private javax.inject.Provider<HelpPresenter> helpPresenterProvider;
    private dagger.MembersInjector<HelpActivity> helpActivityMembersInjector;
    private dagger.MembersInjector<MyAdsPublishedAdView> myAdsPublishedAdViewMembersInjector;
    private javax.inject.Provider<ProfilePresenter> profilePresenterProvider;
    private dagger.MembersInjector<ProfileActivity> profileActivityMembersInjector;
    private javax.inject.Provider<com.zenvovik.xmppchat.database.ChatDatabaseHelper> chatDatabaseHelperProvider;
    private javax.inject.Provider<ExtrasDbRepository> extrasDbRepositoryProvider;
    /**
     * Interface-typed extras binding. It is the repository most chat use cases here take, and it
     * also goes to the chat ad/profile fetcher.
     */
    private javax.inject.Provider<ExtrasRepository> extrasRepositoryProvider;
    private javax.inject.Provider<ConversationDbRepository> conversationDbRepositoryProvider;
    /**
     * Conversation-level storage. ConversationUpdate, DeleteConversationUpdate and
     * GetConversationFromAdIdUserId take it.
     */
    private javax.inject.Provider<ConversationRepository> conversationRepositoryProvider;
    private javax.inject.Provider<MessageDbRepository> messageDbRepositoryProvider;
    /**
     * Message-level storage. BlockUser, ChatStatusUpdate, GetMessagesForConversation and
     * SendMessage take it.
     */
    private javax.inject.Provider<MessageRepository> messageRepositoryProvider;
    /**
     * Every use case wired in initialize that takes arguments gets this provider and
     * postExecutionThreadProvider as its first two dependencies after the no-op injector. The two
     * message presenter helpers created inline take none.
     */
    private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
    private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Passed to all four activity injectors built in initialize, at the same position after the
     * log service in each.
     */
    private javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListenerProvider;
    /**
     * Reaches both rest adapters, favourites device storage and updateLocalProfileUseCase. Those
     * parts therefore share one bus binding for whatever they publish or observe.
     */
    private javax.inject.Provider<EventBus> eventBusProvider;
    private javax.inject.Provider<InterventionRepository> interventionRepositoryProvider;
    /**
     * Used by SendMessageUseCase and by both the message and intervention presenters.
     */
    private javax.inject.Provider<TrackingUtil> trackingUtilProvider;
    private javax.inject.Provider<XmppCommunicationService> xmppCommunicationServiceProvider;
    /**
     * Shared by the intervention action handler, GetInterventionUseCase, the intervention
     * presenter and the suggestion fragment injector.
     */
    private javax.inject.Provider<InterventionHelper> interventionHelperProvider;
    private javax.inject.Provider<olx.com.delorean.chat.VoicePlayer> voicePlayerProvider;
    private javax.inject.Provider<AdUserItemMapper> adUserItemMapperProvider;
    private javax.inject.Provider<ChatDefaultDataProvider> chatDefaultDataProviderProvider;
    /**
     * Passed only to ChatPresenterFactory. Several String providers sit on this class, and each is
     * referenced by its own field, never by type.
     */
    private javax.inject.Provider<String> chatStringProvider;
    private javax.inject.Provider<FollowResourcesRepository> followResourcesRepositoryProvider;
    private javax.inject.Provider<LocationRepository> locationRepositoryProvider;
    private javax.inject.Provider<AuthContext> authContextProvider;
    private javax.inject.Provider<olx.com.delorean.config.ApplicationSettings> applicationSettingsProvider;
    /**
     * Both rest adapter factories take the application instance through this typed provider. The
     * client factories take the plain Context through contextProvider.
     */
    private javax.inject.Provider<DeloreanApplication> deloreanApplicationProvider;
    /**
     * Context for the web view helper, each feature client factory, the chat fetcher, place device
     * storage and the map fragment injector.
     */
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<SQLiteDeloreanBaseAbstractDAO> sqliteDaoProvider;
    private javax.inject.Provider<CategorizationRepository> categorizationRepositoryProvider;
    private javax.inject.Provider<String> appNameProvider;
    /**
     * Feeds apiUrlProvider and, separately, the authenticated rest adapter. The plain adapter
     * built from NetworkClientFactory2 gets only the derived API URL, not the version itself.
     */
    private javax.inject.Provider<String> apiVersionProvider;
    private javax.inject.Provider<String> userAgentProvider;
    /**
     * One shared Gson binding. It goes to both rest adapters, place device storage, the two login
     * mappers, the location activity injector and the filter fragment injector.
     */
    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private javax.inject.Provider<Boolean> debugModeProvider;
    private javax.inject.Provider<Boolean> loggingEnabledProvider;
    /**
     * Passed to both rest adapters and to every client factory below (ads, profile, place, user
     * login, favourites).
     */
    private javax.inject.Provider<com.norravia.network.NetworkConfig> networkConfigProvider;
    private javax.inject.Provider<LogService> logServiceProvider;
    private javax.inject.Provider<NetworkSettings> networkSettingsProvider;
    private javax.inject.Provider<CountryClient> countryClientProvider;
    /**
     * Consumed in the view graph by getUserLocationUseCase, the place fragment injector and the
     * relevance feature presenter.
     */
    private javax.inject.Provider<CountryRepository> countryRepositoryProvider;

    /**
     * Country-bound component. It is an inner class, so it keeps the outer instance and reads
     * application providers directly. Its own countryProvider is what turns the generic
     * application graph into a per-country one.
     */
    private final class CountryComponentImpl implements olx.com.delorean.injection.components.CountryComponent {
        private javax.inject.Provider<DateResourcesRepository> dateResourcesRepositoryProvider;
        /**
         * The web view presenter and both URL providers read this Country. Every client built on
         * the two rest adapters therefore derives its endpoints from this single binding.
         */
        private javax.inject.Provider<Country> countryProvider;

        /**
         * Inner class of CountryComponentImpl, so initialize can reach three levels of providers:
         * its own fields, CountryComponentImpl.this and DaggerApplicationComponent.this.
         */
        private final class ViewComponentImpl implements olx.com.delorean.injection.ViewComponent {

            /**
             * Each Factory.create call receives the current value of the fields passed to it, so a
             * provider must be assigned above the first line that passes it along. Moving
             * authenticatedRestAdapterProvider above baseUrlProvider, for example, would pass
             * null, because unassigned fields start as null. Nothing here calls get(), so no
             * dependency object is built until a consumer asks for one.
             */
            private void initialize(CountryComponentImpl.ViewComponentBuilder builder) {
                // A plain anonymous Factory with no caching: each get() returns a new
                // FragmentComponentBuilder, so fragment components built from it do not share
                // builder state.
                fragmentComponentBuilderProvider = new dagger.internal.Factory<FragmentComponent.Builder>() {
                    @Override
                    public FragmentComponent.Builder get() {
                        return new ViewComponentImpl.FragmentComponentBuilder();
                    }
                };
                // MembersInjectors.noOp() is the injector for classes with nothing to field-inject
                // after construction. Here it is paired with the country provider, so the web view
                // presenter depends on the current Country.
                webViewPresenterProvider = olx.com.delorean.view.webview.WebViewPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), CountryComponentImpl.this.countryProvider);
                // Built from the view module with the application context and not wrapped in
                // DoubleCheck, so this provider keeps no instance of its own between injections.
                webViewHelperProvider = PhoneServiceFactory.create(builder.viewModule,
                        DaggerApplicationComponent.this.contextProvider);
                // Combines the two providers above, which is why they are assigned first.
                // Injecting a web view fragment pulls one presenter and one helper from them.
                webViewFragmentMembersInjector = olx.com.delorean.view.webview.WebViewFragmentMembersInjector.create(
                        webViewPresenterProvider, webViewHelperProvider);
                // BlockUser takes both the message and the extras repositories, while the status
                // and message-list use cases below take only the message repository.
                blockUserUseCaseProvider = BlockUserUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.messageRepositoryProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                chatStatusUpdateUseCaseProvider = ChatStatusUpdateUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.messageRepositoryProvider);
                // Like GetConversationFromAdIdUserId, this reads both the conversation and extras
                // repositories. DeleteConversationUpdate takes only the conversation repository.
                conversationUpdateUseCaseProvider = ConversationUpdateUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.conversationRepositoryProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                deleteConversationUpdateUseCaseProvider = DeleteConversationUpdateUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.conversationRepositoryProvider);
                getConversationFromAdIdUserIdUseCaseProvider = GetConversationFromAdIdUserIdUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.conversationRepositoryProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                getMessagesForConversationUseCaseProvider = GetMessagesForConversationUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.messageRepositoryProvider);
                // Skips the interactions service, unlike most chat use cases here, and reads only
                // the extras repository.
                getMAMStatusUpdatesUseCaseProvider = GetMAMStatusUpdatesUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                // The only use case in initialize that takes the tracking service. It also takes
                // trackingUtil, so message sends can be reported without the presenter doing it.
                sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider,
                        DaggerApplicationComponent.this.messageRepositoryProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider,
                        DaggerApplicationComponent.this.trackingUtilProvider);
                // UserBlockStatus and XMPPConnected below have the same dependency shape: both
                // executors, the interactions service and the extras repository.
                userBlockStatusUseCaseProvider = UserBlockStatusUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                xmppConnectedUseCaseProvider = XMPPConnectedUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                // DoubleCheck memoizes the first get(): the Country-derived value is computed
                // once, and later calls return the same object. Both rest adapters therefore see
                // one consistent base URL.
                baseUrlProvider = dagger.internal.DoubleCheck.provider(
                        CountryNameFactory.create(builder.viewModule, CountryComponentImpl.this.countryProvider));
                // Derived from the API version plus the Country and cached the same way, so
                // changing either input affects every client created after the first get().
                apiUrlProvider = dagger.internal.DoubleCheck.provider(CountryStringFactory.create(builder.viewModule,
                        DaggerApplicationComponent.this.apiVersionProvider, CountryComponentImpl.this.countryProvider));
                // The authenticated adapter takes apiVersionProvider in addition to the two URL
                // providers, which the plain adapter below does not. In initialize only
                // adsClientProvider is built on it.
                authenticatedRestAdapterProvider = dagger.internal.DoubleCheck.provider(
                        AuthenticatedNetworkClientFactory.create(builder.viewModule, baseUrlProvider,
                                DaggerApplicationComponent.this.apiVersionProvider, apiUrlProvider,
                                DaggerApplicationComponent.this.debugModeProvider,
                                DaggerApplicationComponent.this.loggingEnabledProvider,
                                DaggerApplicationComponent.this.gsonProvider,
                                DaggerApplicationComponent.this.userSessionRepositoryProvider,
                                DaggerApplicationComponent.this.logServiceProvider,
                                DaggerApplicationComponent.this.deloreanApplicationProvider,
                                DaggerApplicationComponent.this.networkConfigProvider,
                                DaggerApplicationComponent.this.abTestServiceProvider,
                                DaggerApplicationComponent.this.eventBusProvider));
                // Ad requests go through the authenticated adapter, while the profile, place,
                // login and favourites clients below are built on restAdapterProvider.
                adsClientProvider = dagger.internal.DoubleCheck.provider(AdsClientFactory.create(builder.viewModule,
                        authenticatedRestAdapterProvider, DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.networkConfigProvider));
                publishedItemListingMapperProvider = PublishedItemListingMapper_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
                // Among the listing mappers, only the feed mapper has a dependency: the
                // application-level ad user item mapper. The published and bought mappers take
                // just the no-op injector.
                listingFeedMapperProvider = ListingFeedMapper_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.adUserItemMapperProvider);
                boughtItemListingMapperProvider = BoughtItemListingMapper_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
                placeDescriptionMapperProvider = PlaceDescriptionMapper_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
                // placeMapperProvider is passed to both the ads data source and the place data
                // source. It is not wrapped in DoubleCheck, so sharing the provider does not by
                // itself mean sharing one mapper instance.
                placeMapperProvider = PlaceMapper_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        placeDescriptionMapperProvider);
                // Not cached itself. The only consumer here is adsRepositoryProvider, whose
                // DoubleCheck ensures the data source is requested once, on that repository's
                // first get().
                adsNetworkProvider = AdsNetwork_Factory.create(adsClientProvider, publishedItemListingMapperProvider,
                        listingFeedMapperProvider, boughtItemListingMapperProvider,
                        DaggerApplicationComponent.this.categorizationRepositoryProvider, placeMapperProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider);
                // Cached repository. Two calls to getAdUseCaseProvider.get() build two use cases,
                // yet both receive the single ads repository, which the chat profile fetcher also
                // gets.
                adsRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        AdsRepositoryFactory.create(builder.viewModule, adsNetworkProvider));
                // Used by the message presenter and by the item details fragment injector, so chat
                // and item details load ads through the same repository.
                getAdUseCaseProvider = GetAdUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, adsRepositoryProvider);
                // Plain rest adapter. Its arguments match the authenticated one's except that
                // apiVersionProvider is left out. Four client factories below are built on it.
                restAdapterProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory2.create(builder.viewModule,
                        baseUrlProvider, apiUrlProvider, DaggerApplicationComponent.this.debugModeProvider,
                        DaggerApplicationComponent.this.loggingEnabledProvider,
                        DaggerApplicationComponent.this.gsonProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.logServiceProvider,
                        DaggerApplicationComponent.this.deloreanApplicationProvider,
                        DaggerApplicationComponent.this.networkConfigProvider,
                        DaggerApplicationComponent.this.abTestServiceProvider,
                        DaggerApplicationComponent.this.eventBusProvider));
                profileClientProvider = dagger.internal.DoubleCheck.provider(ProfileClientFactory.create(
                        builder.viewModule, restAdapterProvider, DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.networkConfigProvider));
                // The profile data source is not cached; profileRepositoryProvider wraps it, so
                // one data source lives behind the shared repository.
                profileNetworkProvider = ProfileNetwork_Factory.create(profileClientProvider);
                // One profile repository serves the chat profile fetcher, both follow-list use
                // cases and updateLocalProfileUseCase.
                profileRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        ProfileRepositoryFactory.create(builder.viewModule, profileNetworkProvider));
                // Joins the ads and profile repositories with extras storage and tracking. That
                // requires both repositories to be assigned above this line.
                chatAdProfileFetcherImplProvider = ChatAdProfileFetcherImpl_Factory.create(
                        DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.logServiceProvider,
                        DaggerApplicationComponent.this.chatDefaultDataProviderProvider, adsRepositoryProvider,
                        profileRepositoryProvider, DaggerApplicationComponent.this.extrasRepositoryProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider);
                // The DoubleCheck wrapper makes getChatAd and getChatProfile below share one
                // fetcher, even though the implementation provider it wraps is uncached.
                chatAdProfileFetcherProvider = dagger.internal.DoubleCheck.provider(
                        ChatAdProfileFetcherFactory.create(builder.viewModule, chatAdProfileFetcherImplProvider));
                getChatAdUseCaseProvider = GetChatAdUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, chatAdProfileFetcherProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                // Takes the extras repository before the fetcher and has no interactions service,
                // so its argument order differs from GetChatAd's.
                getChatProfileUseCaseProvider = GetChatProfileUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider, chatAdProfileFetcherProvider);
                // The get and set user preference use cases have identical dependencies and differ
                // only in the factory used.
                getUserPreferencesUseCaseProvider = GetUserPreferencesUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                setUserPreferencesUseCaseProvider = SetUserPreferencesUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                getFeaturesUseCaseProvider = GetFeaturesUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.extrasRepositoryProvider);
                // Collects all the chat use cases plus getAdUseCaseProvider, so it has to come
                // after every one of them. The last two factories are created inline and stored in
                // no field, so nothing else here reuses them.
                messagePresenterProvider = MessagePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        blockUserUseCaseProvider, chatStatusUpdateUseCaseProvider, conversationUpdateUseCaseProvider,
                        deleteConversationUpdateUseCaseProvider, getConversationFromAdIdUserIdUseCaseProvider,
                        getMessagesForConversationUseCaseProvider, getMAMStatusUpdatesUseCaseProvider,
                        sendMessageUseCaseProvider, userBlockStatusUseCaseProvider, xmppConnectedUseCaseProvider,
                        getAdUseCaseProvider, getChatAdUseCaseProvider, getChatProfileUseCaseProvider,
                        getUserPreferencesUseCaseProvider, setUserPreferencesUseCaseProvider,
                        getFeaturesUseCaseProvider, DaggerApplicationComponent.this.trackingServiceProvider,
                        DaggerApplicationComponent.this.trackingUtilProvider,
                        DaggerApplicationComponent.this.xmppCommunicationServiceProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.abTestServiceProvider,
                        DaggerApplicationComponent.this.logServiceProvider,
                        GetMultimediaBasedOnTypeUseCase_Factory.create(),
                        GetImageMessageToImagePagerUseCase_Factory.create());
                // Unlike most presenters here, it takes no members injector. Its inputs are only
                // tracking, the chat string provider and the log service.
                chatPresenterProvider = olx.com.delorean.chat.presenter.ChatPresenterFactory.create(
                        DaggerApplicationComponent.this.trackingServiceProvider,
                        DaggerApplicationComponent.this.chatStringProvider,
                        DaggerApplicationComponent.this.logServiceProvider);
                // One handler provider goes to both the chat fragment and the intervention
                // fragment injectors, so both screens resolve intervention actions through the
                // same helper.
                interventionActionHandlerProvider = olx.com.delorean.chat.InterventionActionHandlerFactory.create(
                        DaggerApplicationComponent.this.interventionHelperProvider);
                // The chat fragment gets the message presenter, the chat presenter and the
                // intervention handler, plus application-level session, experiment and voice
                // player providers.
                chatFragmentMembersInjector = olx.com.delorean.chat.message.fragments.ChatFragmentMembersInjector.create(
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.abTestServiceProvider,
                        DaggerApplicationComponent.this.voicePlayerProvider, messagePresenterProvider,
                        chatPresenterProvider, interventionActionHandlerProvider);
                // The only use case here that reads the intervention repository. It also takes the
                // helper the presenter uses.
                getInterventionUseCaseProvider = GetInterventionUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interventionRepositoryProvider,
                        DaggerApplicationComponent.this.interventionHelperProvider);
                // Combines the intervention use case with the messaging service, helper and both
                // tracking providers, and must follow getInterventionUseCaseProvider.
                interventionPresenterProvider = InterventionPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), getInterventionUseCaseProvider,
                        DaggerApplicationComponent.this.xmppCommunicationServiceProvider,
                        DaggerApplicationComponent.this.interventionHelperProvider,
                        DaggerApplicationComponent.this.trackingUtilProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider);
                interventionFragmentMembersInjector =
                        olx.com.delorean.chat.intervention.fragments.InterventionFragmentMembersInjector.create(
                                interventionPresenterProvider, interventionActionHandlerProvider);
                // The adapter has nothing to inject beyond construction. The suggestion fragment
                // injector below receives it together with the intervention helper.
                interventionActionsAdapterProvider = olx.com.delorean.adapters.chat.InterventionActionsAdapterFactory
                        .create(dagger.internal.MembersInjectors.noOp());
                suggestionFragmentMembersInjector =
                        olx.com.delorean.chat.intervention.fragments.SuggestionFragmentMembersInjector.create(
                                DaggerApplicationComponent.this.interventionHelperProvider,
                                interventionActionsAdapterProvider);
                // The followings and followers use cases both read the shared profile repository
                // and differ only in their factory.
                getUserFollowingsUseCaseProvider = GetUserFollowingsUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, profileRepositoryProvider);
                // The preference repository is created through an inline argument-free factory,
                // wrapped by the module and cached. All three follow presenters share this one
                // instance.
                followPreferenceRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        FollowRepositoryFactory.create(builder.viewModule, FollowPreferenceRepository_Factory.create()));
                // Cached the same way. The followings and followers presenters take it, but the
                // mutual friends presenter does not.
                socialApplicationRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        SocialRepositoryFactory.create(builder.viewModule,
                                SocialApplicationRepository_Factory.create()));
                // The followings presenter pairs its use case with session, follow resources, the
                // shared follow preference and the social repositories. The followers presenter
                // below mirrors it exactly.
                followingListPresenterProvider = FollowingListPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), getUserFollowingsUseCaseProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.followResourcesRepositoryProvider,
                        followPreferenceRepositoryProvider, socialApplicationRepositoryProvider);
                followingListFragmentMembersInjector =
                        olx.com.delorean.view.follow.FollowingListFragment_MembersInjector.create(
                                followingListPresenterProvider);
                getUserFollowersUseCaseProvider = GetUserFollowersUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, profileRepositoryProvider);
                followersListPresenterProvider = FollowersListPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), getUserFollowersUseCaseProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.followResourcesRepositoryProvider,
                        followPreferenceRepositoryProvider, socialApplicationRepositoryProvider);
                followersListFragmentMembersInjector =
                        olx.com.delorean.view.follow.FollowersListFragment_MembersInjector.create(
                                followersListPresenterProvider);
                // The mutual friends presenter has no use case and no social repository. It works
                // only from session, follow resources and follow preferences.
                mutualFriendsListPresenterProvider = MutualFriendsListPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.followResourcesRepositoryProvider,
                        followPreferenceRepositoryProvider);
                mutualFriendsFragmentMembersInjector =
                        olx.com.delorean.view.follow.MutualFriendsFragment_MembersInjector.create(
                                mutualFriendsListPresenterProvider);
                placeSuggestionMapperProvider = PlaceSuggestionMapper_Factory.create(
                        dagger.internal.MembersInjectors.noOp());
                // The place client is built on the plain rest adapter, like profile, login and
                // favourites.
                placeClientProvider = dagger.internal.DoubleCheck.provider(PlaceClientFactory.create(builder.viewModule,
                        restAdapterProvider, DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.networkConfigProvider));
                // Reuses placeMapperProvider from the ads wiring, adds suggestion mapping, and
                // calls the cached place client.
                placeNetworkProvider = PlaceNetwork_Factory.create(placeMapperProvider, placeSuggestionMapperProvider,
                        placeClientProvider);
                // Device-side place storage needs the Context and the shared Gson, so it can
                // persist place data on the device.
                placeDeviceStorageProvider = PlaceDeviceStorage_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.contextProvider, DaggerApplicationComponent.this.gsonProvider);
                // Combines three sources (network, an in-memory cache made by an inline factory,
                // and device storage) behind one data repository.
                placeDataRepositoryProvider = PlaceDataRepository_Factory.create(placeNetworkProvider,
                        PlaceMemCache_Factory.create(), placeDeviceStorageProvider);
                // Cached place repository. The six place use cases and getUserLocationUseCase all
                // share it.
                placeRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        PlaceRepositoryFactory.create(builder.viewModule, placeDataRepositoryProvider));
                // The place tree, store-select, selected, suggestions and path use cases below
                // share the same shape: both executors, interactions, and the cached place
                // repository.
                placeTreeUseCaseProvider = PlaceTreeUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                placeStoreSelectUseCaseProvider = PlaceStoreSelectUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                placeSelectedUseCaseProvider = PlaceSelectedUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                placeSuggestionsUseCaseProvider = PlaceSuggestionsUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                placePathUseCaseProvider = PlacePathUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                // Reads the application-level location repository instead of the place repository,
                // and takes no interactions service.
                getLocationUseCaseProvider = GetLocationUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.locationRepositoryProvider);
                // Composes the place repository, placePathUseCase, getLocationUseCase and the
                // country repository. All of them must be assigned first, and this provider in
                // turn feeds the location and filter presenters.
                getUserLocationUseCaseProvider = GetUserLocationUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider, placeRepositoryProvider,
                        placePathUseCaseProvider, getLocationUseCaseProvider,
                        DaggerApplicationComponent.this.countryRepositoryProvider,
                        DaggerApplicationComponent.this.logServiceProvider);
                // The location presenter takes four place use cases plus getUserLocationUseCase.
                // The place presenter below takes three of the same four, in a different order,
                // without the user location use case.
                locationPresenterProvider = olx.com.delorean.view.location.LocationPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), placeTreeUseCaseProvider,
                        placeStoreSelectUseCaseProvider, placeSelectedUseCaseProvider, placeSuggestionsUseCaseProvider,
                        DaggerApplicationComponent.this.locationResourcesRepositoryProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider, getUserLocationUseCaseProvider);
                locationFragmentMembersInjector = olx.com.delorean.view.location.LocationFragmentMembersInjector.create(
                        locationPresenterProvider);
                // The loading activity injector uses only application-level providers. The same
                // first four arguments recur in the location and Google activity injectors below.
                loadingActivityMembersInjector = olx.com.delorean.activities.LoadingActivityMembersInjector.create(
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.logServiceProvider,
                        DaggerApplicationComponent.this.forceUpdateEventListenerProvider,
                        DaggerApplicationComponent.this.onBoardingRepositoryProvider);
                // The item details fragment gets the shared GetAd use case plus country-level item
                // details resources from the enclosing component.
                loadingItemDetailsFragmentMembersInjector = LoadingItemDetailsFragment_MembersInjector.create(
                        getAdUseCaseProvider, CountryComponentImpl.this.itemDetailsResourcesProvider);
                placePresenterProvider = olx.com.delorean.view.location.PlacePresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.trackingServiceProvider,
                        placeStoreSelectUseCaseProvider, placeTreeUseCaseProvider, placeSuggestionsUseCaseProvider,
                        DaggerApplicationComponent.this.locationResourcesRepositoryProvider);
                // The place fragment also takes the application country repository, besides its
                // presenter.
                placeFragmentMembersInjector = olx.com.delorean.view.location.PlaceFragmentMembersInjector.create(
                        placePresenterProvider, DaggerApplicationComponent.this.countryRepositoryProvider);
                // Same base arguments as the loading activity injector, plus Gson.
                locationActivityMembersInjector = olx.com.delorean.view.location.LocationActivityMembersInjector.create(
                        DaggerApplicationComponent.this.interactionsServiceProvider,
                        DaggerApplicationComponent.this.logServiceProvider,
                        DaggerApplicationComponent.this.forceUpdateEventListenerProvider,
                        DaggerApplicationComponent.this.onBoardingRepositoryProvider,
                        DaggerApplicationComponent.this.gsonProvider);
                // The map fragment gets the device-location use case, the country-level search
                // context and the application Context.
                selectLocationMapFragmentMembersInjector = SelectLocationMapFragment_MembersInjector.create(
                        getLocationUseCaseProvider, CountryComponentImpl.this.searchContextProvider,
                        DaggerApplicationComponent.this.contextProvider);
                // Has the same dependencies as placePathUseCase. The filter presenter takes both
                // path use cases.
                placePathByIdUseCaseProvider = PlacePathByIdUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, placeRepositoryProvider);
                optionModelMapperProvider = OptionModelMapper_Factory.create(dagger.internal.MembersInjectors.noOp());
                // The options mapper wraps the single-option mapper above, which must therefore be
                // assigned first.
                optionsModelMapperProvider = OptionsModelMapper_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        optionModelMapperProvider);
                // The filter presenter reuses placePathUseCase and getUserLocationUseCase, already
                // wired for the location screen, and adds the by-id path lookup and options
                // mapping.
                filterPresenterProvider = olx.com.delorean.view.filter.FilterPresenterFactory.create(
                        dagger.internal.MembersInjectors.noOp(), CountryComponentImpl.this.searchContextProvider,
                        placePathUseCaseProvider, placePathByIdUseCaseProvider, optionsModelMapperProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider, getUserLocationUseCaseProvider);
                // FilterFragmentInjector receives both view-level and country-level providers: the
                // presenter, filter resources and the search experience repository.
                filterFragmentMembersInjector = olx.com.delorean.view.filter.FilterFragmentInjector.create(
                        filterPresenterProvider, DaggerApplicationComponent.this.gsonProvider,
                        CountryComponentImpl.this.filterResourcesProvider,
                        DaggerApplicationComponent.this.abTestServiceProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider,
                        DaggerApplicationComponent.this.searchExperienceContextRepositoryProvider);
                // The login client is built on the plain adapter and cached like the other feature
                // clients.
                userLoginClientProvider = dagger.internal.DoubleCheck.provider(UserLoginClientFactory.create(
                        builder.viewModule, restAdapterProvider, DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.networkConfigProvider));
                // The user status and user logged mappers both depend only on Gson.
                userStatusMapperProvider = UserStatusMapper_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.gsonProvider);
                userLoggedMapperProvider = UserLoggedMapper_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.gsonProvider);
                // The login data source combines the client, session, notification hub, both login
                // mappers and onboarding state. It is not cached itself;
                // userLoginRepositoryProvider wraps it.
                userLoginNetworkProvider = UserLoginNetwork_Factory.create(userLoginClientProvider,
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.notificationHubServiceProvider, userStatusMapperProvider,
                        userLoggedMapperProvider, DaggerApplicationComponent.this.onBoardingRepositoryProvider);
                // One cached login repository is shared by the link-account and Google login use
                // cases.
                userLoginRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        UserLoginRepositoryFactory.create(builder.viewModule, userLoginNetworkProvider));
                linkAccountUseCaseProvider = LinkAccountUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, userLoginRepositoryProvider);
                // The Google verification presenter needs only the session and the link-account
                // use case.
                googleVerificationPresenterProvider = GoogleVerificationPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.userSessionRepositoryProvider, linkAccountUseCaseProvider);
                googleVerificationActivityMembersInjector =
                        olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivityMembersInjector
                                .create(DaggerApplicationComponent.this.interactionsServiceProvider,
                                        DaggerApplicationComponent.this.logServiceProvider,
                                        DaggerApplicationComponent.this.forceUpdateEventListenerProvider,
                                        DaggerApplicationComponent.this.onBoardingRepositoryProvider,
                                        googleVerificationPresenterProvider);
                // Reads the login repository directly and takes no interactions service.
                loginGoogleUseCaseProvider = LoginGoogleUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(),
                        DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider, userLoginRepositoryProvider);
                // The favourites client is built on the plain adapter. Its data source, storage
                // and repository follow in that order, since each one consumes the previous
                // provider.
                favouritesClientProvider = dagger.internal.DoubleCheck.provider(FavouritesClientFactory.create(
                        builder.viewModule, restAdapterProvider, DaggerApplicationComponent.this.contextProvider,
                        DaggerApplicationComponent.this.networkConfigProvider));
                favouritesNetworkProvider = FavouritesNetwork_Factory.create(favouritesClientProvider);
                // Device storage for favourites depends on the session and the event bus, not on
                // the Context.
                favouritesDeviceStorageProvider = FavouritesDeviceStorage_Factory.create(
                        DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.eventBusProvider);
                favouritesDataRepositoryProvider = FavouritesDataRepository_Factory.create(favouritesNetworkProvider,
                        favouritesDeviceStorageProvider);
                // updateLocalProfileUseCase is the only consumer of this cached repository in
                // initialize.
                favouritesRepositoryProvider = dagger.internal.DoubleCheck.provider(
                        FavouritesRepositoryFactory.create(builder.viewModule, favouritesDataRepositoryProvider));
                // Updates profile data using both the profile and favourites repositories. It must
                // follow both, and the Google login presenter below consumes it.
                updateLocalProfileUseCaseProvider = UpdateLocalProfileUseCase_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.threadExecutorProvider,
                        DaggerApplicationComponent.this.postExecutionThreadProvider,
                        DaggerApplicationComponent.this.interactionsServiceProvider, profileRepositoryProvider,
                        favouritesRepositoryProvider, DaggerApplicationComponent.this.userSessionRepositoryProvider,
                        DaggerApplicationComponent.this.eventBusProvider);
                // Login goes through the Google login use case, and then the local profile update
                // runs through the use case above. The presenter also uses the auth context and
                // tracking.
                googleLoginPresenterProvider = GoogleLoginPresenter_Factory.create(
                        dagger.internal.MembersInjectors.noOp(), DaggerApplicationComponent.this.authContextProvider,
                        loginGoogleUseCaseProvider, updateLocalProfileUseCaseProvider,
                        DaggerApplicationComponent.this.trackingServiceProvider);
                googleLoginActivityMembersInjector =
                        olx.com.delorean.view.authentication.google.login.GoogleLoginActivityMembersInjector.create(
                                DaggerApplicationComponent.this.interactionsServiceProvider,
                                DaggerApplicationComponent.this.logServiceProvider,
                                DaggerApplicationComponent.this.forceUpdateEventListenerProvider,
                                DaggerApplicationComponent.this.onBoardingRepositoryProvider,
                                googleLoginPresenterProvider);
                // The relevance presenter depends on experiment state and the country repository,
                // both application-level.
                relevanceHiddenFeaturePresenterProvider =
                        olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenterFactory.create(
                                dagger.internal.MembersInjectors.noOp(),
                                DaggerApplicationComponent.this.abTestServiceProvider,
                                DaggerApplicationComponent.this.countryRepositoryProvider);
            }
        }
    }
}
