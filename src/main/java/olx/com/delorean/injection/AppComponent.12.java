package olx.com.delorean.injection;

import android.content.Context;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.norravia.network.NetworkSettings;
import olx.com.delorean.services.ImageLoader;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.di.providers.AppModule2;
import olx.com.delorean.di.providers.DataModule;
import olx.com.delorean.di.providers.DomainModule;
import olx.com.delorean.di.providers.ChatInboxModule;
import olx.com.delorean.di.providers.ConversationManipulationServiceFactory;
import olx.com.delorean.di.providers.NewInboxConversationRepositoryFactory;
import olx.com.delorean.di.providers.DeleteAdBasedConversationFactory;
import olx.com.delorean.di.providers.DeleteConversationFactory;
import olx.com.delorean.di.providers.DeleteUpdateConversationFactory;
import olx.com.delorean.di.providers.NewInboxExtraRepositoryFactory;
import olx.com.delorean.di.providers.GetAdBasedConversationServiceFactory;
import olx.com.delorean.di.providers.GetAdBasedConversationsFactory;
import olx.com.delorean.di.providers.GetAllB2CConversationFactory;
import olx.com.delorean.di.providers.GetAllLeadServiceFactory;
import olx.com.delorean.di.providers.GetConversationServiceFactory;
import olx.com.delorean.di.providers.GetHighOfferAdBasedConversationFactory;
import olx.com.delorean.di.providers.GetHighOfferConversationFactory;
import olx.com.delorean.di.providers.GetHighOfferLeadServiceFactory;
import olx.com.delorean.di.providers.ImportantAdBasedConversationFactory;
import olx.com.delorean.di.providers.ImportantConversationServiceFactory;
import olx.com.delorean.di.providers.ImportantConversationFactory;
import olx.com.delorean.di.providers.NewAdBasedConversationFactory;
import olx.com.delorean.di.providers.NewLeadConversationFactory;
import olx.com.delorean.di.providers.NewLeadServiceFactory;
import olx.com.delorean.di.providers.PostTagFactory;
import olx.com.delorean.di.providers.UnreadAdBasedConversationsFactory;
import olx.com.delorean.di.providers.UnreadCountConversationFactory;
import olx.com.delorean.di.providers.UnreadChatLeadServiceFactory;
import olx.com.delorean.di.providers.MarkAdReadFactory;
import olx.com.delorean.di.providers.MarkConversationReadFactory;
import olx.com.delorean.di.providers.NewInboxMessageRepositoryFactory;
import olx.com.delorean.di.providers.ObserveNewMessageFactory;
import olx.com.delorean.di.providers.TagUpdateConversationFactory;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment_MembersInjector;
import olx.com.delorean.chat.inbox.fragments.InventoryFragment;
import olx.com.delorean.chat.inbox.fragments.InventoryFragment_MembersInjector;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository_Factory;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository_Factory;
import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository;
import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository_Factory;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.favourites.FavouritesDeviceStorage;
import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.ListingFeedMapper;
import olx.com.delorean.data.mapper.PlaceDescriptionMapper;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadChatLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadCountConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkAdReadInAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkConversationRead;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ObserveNewMessage;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations_Factory;
import olx.com.delorean.domain.chat.b2cinbox.presenter.B2CSellerInboxPresenter;
import olx.com.delorean.domain.chat.b2cinbox.presenter.B2CSellerInboxPresenter_Factory;
import olx.com.delorean.domain.chat.b2cinbox.presenter.InventoryPresenter;
import olx.com.delorean.domain.chat.b2cinbox.presenter.InventoryPresenter_Factory;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.search.filter.FilterFieldFactory;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.services.DefaultColorsService;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushRegistrar;
import olx.com.delorean.services.upload.PhotoUploadService;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.webview.WebViewFragment;
import olx.com.delorean.view.webview.WebViewPresenter;

/**
 * Root component of the object graph. Each nested component is a non-static inner class, so it
 * reads the Provider fields of the instance that encloses it. The chain runs AppComponent to
 * ScreenComponent to FragmentComponent to DaggerB2CInboxSubcomponent.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * Builder for CategoryComponent. It has no default for DomainModule, so a caller that never
   * binds one fails in build() rather than getting an empty module.
   */
  private final class DaggerDeloreanSubcomponentBuilder implements CategoryComponent.Builder {
    private DomainModule listingModule;

    /**
     * This delegates to bindModule so both entry points share the same null check.
     */
    @Override
    public CategoryComponent.Builder module(DomainModule module) {
      return bindModule(module);
    }

    /**
     * Returns a new fully-configured {@link CategoryComponent}.
     */
    @Override
    public CategoryComponent build() {
      // DomainModule is mandatory here, unlike DataModule and ChatInboxModule, which are created
      // on demand further down.
      if (listingModule == null) {
        throw new IllegalStateException(DomainModule.class.getCanonicalName() + " must be set");
      }
      // listingModule is known to be non-null at this point, so ScreenComponent can read it
      // without a check of its own.
      return new ScreenComponent(this);
    }

    public DaggerDeloreanSubcomponentBuilder bindModule(DomainModule module) {
      // A null module throws NullPointerException at bind time, so build() never has to tell
      // "unset" apart from "set to null".
      this.listingModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
  /**
   * These root-level providers are shared by every nested component. For example,
   * DaggerB2CInboxSubcomponent reads context, chatDatabaseHelper, logService, postExecutionThread
   * and xmppCommunicationService directly. They must already be assigned before any nested
   * component initializes, or the factories there capture a null Provider.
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
  private Provider<ChatDatabase2> chatDatabaseHelper;
  private Provider<PostExecutionThread> postExecutionThread;
  private Provider<EventBus> eventBus;
  private Provider<XmppCommunicationService> xmppCommunicationService;
  private Provider<FollowResourcesRepository> followResourcesRepository;
  private Provider<AppPreferences> appConfigProvider;
  private Provider<DeloreanApplication> application2;
  private Provider<Context> context;
  private Provider<SQLiteDeloreanBaseAbstractDAO> database;
  private Provider<CategorizationRepository> categorizationRepository;
  private Provider<String> baseUrlProvider;
  private Provider<Boolean> booleanFlagB;
  private Provider<LogService> logService;

  /**
   * Builder for the root component. Its constructor is private, so instances can only be created
   * from inside AppComponent.
   */
  public static final class Builder {
    private AppModule2 deloreanModule;

    private Builder() {}

    /**
     * Returns a new fully-configured {@link ApplicationComponent}.
     */
    public ApplicationComponent build() {
      // AppModule2 has no default instance. Leaving it unset makes build() throw instead of
      // returning a partly wired graph.
      if (deloreanModule == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    public Builder setModule(AppModule2 module) {
      // Rejects null immediately with NullPointerException, so the check in build() only ever
      // catches a missing call.
      this.deloreanModule = Preconditions.checkNotNull(module);
      return this;
    }
  }


  /**
   * Child component created per DaggerDeloreanSubcomponentBuilder. Its providers live as long as
   * this instance, and it is the parent of the ViewComponent built below.
   */
  private final class ScreenComponent implements CategoryComponent {
    private Provider<ViewComponent.Builder> adsChatSubcomponentDBuilderProvider;
    private Provider<DateResourcesRepository> dateResourcesRepository;
    private Provider<SliderMetadataMapper> sliderMetadataMapper;
    private Provider<ValuesMetadataMapper> valuesMetadataMapper;
    private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapper;

    private Provider<Country> country;
    private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;
    private Provider<DateFormatter> dateFormatterProvider;
    private Provider<AdvertisingService> advertisingService;
    private Provider<ImageLoader> provideImageLoader$appProductionModule;
    private Provider<DefaultColorsService> defaultColorsProvider;
    private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;
    private Provider<FilterFieldFactory> dataProvider;
    private Provider<FilterRepository> filterRepository;
    private Provider<SortingDiskObject> sortingDiskObject;
    private Provider<SortingRepository> sortingRepository;
    private Provider<UploadService> provideUploadService$appProductionModule;
    private Provider<PhotoUploadService> providePhotoUploadService$appProductionModule;
    /**
     * Builder for ViewComponent. A DataModule is optional, because build() supplies a fresh one
     * when none was bound.
     */
    private final class DaggerAdsChatSubcomponentBuilder implements ViewComponent.Builder {
      private DataModule adsChatModule;

      @Override
      public ViewComponent.Builder module(DataModule module) {
        return bindModule(module);
      }

      /**
       * Returns a new fully-configured {@link ViewComponent}.
       */
      @Override
      public ViewComponent build() {
        if (adsChatModule == null) {
          // A caller that never binds a DataModule gets a new default instance rather than an
          // error.
          this.adsChatModule = new DataModule();
        }
        return new FragmentComponent(this);
      }

      public DaggerAdsChatSubcomponentBuilder bindModule(DataModule module) {
        this.adsChatModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Grandchild component. Besides its own providers, it exposes getMAMStatusUpdatesUseCase and
     * getFeaturesUseCase, which the inbox subcomponent reads directly.
     */
    private final class FragmentComponent implements ViewComponent {
      private Provider<AdsRepository> adsRepository;
      private Provider<GetAdUseCase> getAdUseCase;
      private Provider<NetworkSettings> httpClient;
      private Provider<ProfileClient> profileClient;
      private Provider<ProfileNetwork> profileNetwork;
      private Provider<ProfileRepository> profileRepository;
      private Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider;
      private Provider<ChatAdProfileFetcher> providesIChatAdProfileFetcher$app_prodlightRelease;
      private Provider<GetChatAdUseCase> getChatAdUseCase;
      private Provider<GetChatProfileUseCase> getChatProfileUseCase;
      private Provider<GetUserPreferencesUseCase> getUserPreferencesUseCase;
      private Provider<SetUserPreferencesUseCase> setUserPreferencesUseCase;

      private Provider<GetFeaturesUseCase> getFeaturesUseCase;
      private Provider<FavouritesDeviceStorage> favouritesDeviceStorageProvider;

      private Provider<InboxComponent.Builder> b2CSellerInboxComponentProvider;

      private Provider<WebViewPresenter> webViewPresenterProvider;
      private Provider<PhoneService> phoneServiceProvider;
      private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;
      private Provider<BlockUserUseCase> blockUserUseCase;
      private Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCase;
      private Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCase;
      private Provider<UserBlockStatusUseCase> userBlockStatusUseCase;
      private Provider<String> apiUrlProvider;
      private Provider<NetworkSettings> httpClientProvider;
      private Provider<AdsClient> adsClientProvider;
      private Provider<PublishedItemListingMapper> publishedItemListingMapper;
      private Provider<ListingFeedMapper> listingFeedMapper;
      private Provider<BoughtItemListingMapper> boughtItemListingMapper;
      private Provider<PlaceDescriptionMapper> placeDescriptionMapper;
      private Provider<PlaceMapper> placeMapper;
      private Provider<AdsNetwork> adsNetworkProvider;

      /**
       * Inbox-level component that injects B2CSellerInboxFragment and InventoryFragment. Every
       * provider wrapped in DoubleCheck yields one instance per DaggerB2CInboxSubcomponent. Both
       * fragments injected through the same instance therefore share repositories, services and
       * use cases. Separately built inbox components share none of them.
       */
      private final class DaggerB2CInboxSubcomponent implements InboxComponent {
        private Provider<B2CSellerInboxPresenter> b2CSellerInboxPresenterProvider;
        private MembersInjector<B2CSellerInboxFragment> b2CSellerInboxFragmentMembersInjector;
        private Provider<GetAdBasedConversationService> getAdBasedConversationServiceProvider;
        private Provider<GetAdBasedConversations> getAdBasedConversationsProvider;
        private Provider<MarkAdReadInAdBasedConversation> markAdReadInAdBasedConversationProvider;
        private Provider<DeleteAdBasedConversation> deleteAdBasedConversationProvider;
        private Provider<GetUnreadAdBasedConversations> getUnreadAdBasedConversationsProvider;
        private Provider<InventoryPresenter> inventoryPresenterProvider;
        private MembersInjector<InventoryFragment> inventoryFragmentMembersInjector;
        private Provider<NewInboxConversationDbRepository> newInboxConversationDbRepositoryProvider;
        private Provider<NewInboxConversationRepository> newInboxConversationRepositoryProvider;
        private Provider<NewInboxExtraDbRepository> newInboxExtraDbRepositoryProvider;
        private Provider<NewInboxExtraRepository> newInboxExtraRepositoryProvider;
        private Provider<GetConversationService> getConversationServiceProvider;
        private Provider<NewInboxMessageDbRespository> newInboxMessageDbRespositoryProvider;
        private Provider<NewInboxMessageRepository> newInboxMessageRepositoryProvider;
        private Provider<GetAllLeadService> getAllLeadServiceProvider;
        private Provider<GetAllB2CConversation> getAllB2CConversationProvider;
        private Provider<ConversationManipulationService> conversationManipulationServiceProvider;
        private Provider<DeleteUpdateConversation> deleteUpdateConversationProvider;
        private Provider<GetNewLeadService> getNewLeadServiceProvider;
        private Provider<GetNewLeadConversation> getNewLeadConversationProvider;
        private Provider<GetUnreadChatLeadService> getUnreadChatLeadServiceProvider;
        private Provider<GetUnreadCountConversation> getUnreadCountConversationProvider;
        private Provider<GetHighOfferLeadService> getHighOfferLeadServiceProvider;
        private Provider<GetHighOfferConversation> getHighOfferConversationProvider;

        private Provider<MarkConversationRead> markConversationReadProvider;
        private Provider<DeleteConversation> deleteConversationProvider;
        private Provider<ObserveNewMessage> observeNewMessageProvider;
        private Provider<PostTag> postTagProvider;
        private Provider<UpdateCachedConversations> updateCachedConversationsProvider;
        private Provider<GetImportantConverationService> getImportantConverationServiceProvider;
        private Provider<GetImportantConversation> getImportantConversationProvider;
        private Provider<TagUpdateConversation> tagUpdateConversationProvider;

        /**
         * This constructor is reached only from DaggerB2CInboxSubcomponentBuilder.build(), which
         * guarantees inboxModule is set. The assert runs only when JVM assertions are enabled.
         * Without them, a null builder fails inside initialize on builder.inboxModule.
         */
        private DaggerB2CInboxSubcomponent(DaggerB2CInboxSubcomponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        /**
         * Assignment order is a dependency order. Each create(...) captures the Provider
         * references it receives at that moment. A provider used as an argument must therefore be
         * assigned on an earlier line, or the factory holds null and fails on first get(). For
         * example, getAdBasedConversationServiceProvider has to precede every ad-based factory
         * that takes it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(DaggerB2CInboxSubcomponentBuilder builder) {

          // This provider is not memoized and would build a new database repository on each get().
          // It is only consumed through the memoized repository provider on the next line.
          this.newInboxConversationDbRepositoryProvider = NewInboxConversationDbRepository_Factory.create(context, chatDatabaseHelper);
          // Memoized, so all services in this subcomponent work against one conversation
          // repository instance.
          this.newInboxConversationRepositoryProvider = DoubleCheck.provider(NewInboxConversationRepositoryFactory.create(builder.inboxModule,newInboxConversationDbRepositoryProvider));
          // The conversation, extra and message database repositories all use the same
          // chatDatabaseHelper provider from the root component.
          this.newInboxExtraDbRepositoryProvider = NewInboxExtraDbRepository_Factory.create(chatDatabaseHelper);
          this.newInboxExtraRepositoryProvider = DoubleCheck.provider(NewInboxExtraRepositoryFactory.create(builder.inboxModule,newInboxExtraDbRepositoryProvider));
          // The conversation service is memoized and shared by every list variant below: all, new
          // lead, unread, high offer, important and the ad-based versions.
          this.getConversationServiceProvider = DoubleCheck.provider(GetConversationServiceFactory.create(builder.inboxModule,newInboxConversationRepositoryProvider,newInboxExtraRepositoryProvider, logService));
          this.newInboxMessageDbRespositoryProvider = NewInboxMessageDbRespository_Factory.create(chatDatabaseHelper);
          this.newInboxMessageRepositoryProvider = DoubleCheck.provider(NewInboxMessageRepositoryFactory.create(builder.inboxModule,newInboxMessageDbRespositoryProvider));
          // The lead service must be built before the conversation use cases and the manipulation
          // service, which all take it as an argument.
          this.getAllLeadServiceProvider = DoubleCheck.provider(GetAllLeadServiceFactory.create(builder.inboxModule,newInboxMessageRepositoryProvider));
          this.getAllB2CConversationProvider = DoubleCheck.provider(GetAllB2CConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getAllLeadServiceProvider));
          // A single memoized manipulation service backs every mutating use case: delete-update,
          // mark read, delete, post tag, tag update, mark ad read and ad-based delete. All those
          // changes therefore go through one instance.
          this.conversationManipulationServiceProvider = DoubleCheck.provider(ConversationManipulationServiceFactory.create(builder.inboxModule,newInboxConversationRepositoryProvider,newInboxMessageRepositoryProvider,getAllLeadServiceProvider, logService));
          this.deleteUpdateConversationProvider = DoubleCheck.provider(DeleteUpdateConversationFactory.create(builder.inboxModule,conversationManipulationServiceProvider));
          // The lead-filter services below take only the module, so they depend on nothing else in
          // this graph.
          this.getNewLeadServiceProvider = DoubleCheck.provider(NewLeadServiceFactory.create(builder.inboxModule));
          this.getNewLeadConversationProvider = DoubleCheck.provider(NewLeadConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getNewLeadServiceProvider,getAllLeadServiceProvider));
          this.getUnreadChatLeadServiceProvider = DoubleCheck.provider(UnreadChatLeadServiceFactory.create(builder.inboxModule));
          this.getUnreadCountConversationProvider = DoubleCheck.provider(UnreadCountConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getUnreadChatLeadServiceProvider,getAllLeadServiceProvider));
          this.getHighOfferLeadServiceProvider = DoubleCheck.provider(GetHighOfferLeadServiceFactory.create(builder.inboxModule));
          this.getHighOfferConversationProvider = DoubleCheck.provider(GetHighOfferConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getAllLeadServiceProvider,getHighOfferLeadServiceProvider));
          this.markConversationReadProvider = DoubleCheck.provider(MarkConversationReadFactory.create(builder.inboxModule,conversationManipulationServiceProvider));
          this.deleteConversationProvider = DoubleCheck.provider(DeleteConversationFactory.create(builder.inboxModule,conversationManipulationServiceProvider));
          this.observeNewMessageProvider = DoubleCheck.provider(ObserveNewMessageFactory.create(builder.inboxModule, getConversationServiceProvider));
          this.postTagProvider = DoubleCheck.provider(PostTagFactory.create(builder.inboxModule, conversationManipulationServiceProvider));
          // Not wrapped in DoubleCheck, so each get() creates a new UpdateCachedConversations. The
          // two presenters each receive their own, both backed by the same memoized conversation
          // service.
          this.updateCachedConversationsProvider = UpdateCachedConversations_Factory.create(getConversationServiceProvider);
          this.getImportantConverationServiceProvider = DoubleCheck.provider(ImportantConversationServiceFactory.create(builder.inboxModule));
          this.getImportantConversationProvider = DoubleCheck.provider(ImportantConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getImportantConverationServiceProvider,getAllLeadServiceProvider));
          this.tagUpdateConversationProvider = DoubleCheck.provider(TagUpdateConversationFactory.create(builder.inboxModule, conversationManipulationServiceProvider));
          // The presenter provider is not memoized, so each fragment injection receives a new
          // presenter while the use cases it holds stay shared. MembersInjectors.noOp() means
          // nothing is injected into the presenter after construction. The arguments must follow
          // the factory's parameter order.
          this.b2CSellerInboxPresenterProvider = B2CSellerInboxPresenter_Factory.create(MembersInjectors.noOp(),
              getAllB2CConversationProvider, getMAMStatusUpdatesUseCase,deleteUpdateConversationProvider, getFeaturesUseCase, xmppCommunicationService,
              getNewLeadConversationProvider, getUnreadCountConversationProvider, getHighOfferConversationProvider, markConversationReadProvider,
              deleteConversationProvider, observeNewMessageProvider, postTagProvider, updateCachedConversationsProvider, getImportantConversationProvider,
              tagUpdateConversationProvider, postExecutionThread,  logService);
          // This is built after the presenter provider because the injector captures that provider
          // when created.
          this.b2CSellerInboxFragmentMembersInjector = B2CSellerInboxFragment_MembersInjector.create(b2CSellerInboxPresenterProvider);
          // Every ad-based use case below depends on this service, so it must be assigned first.
          this.getAdBasedConversationServiceProvider =
              DoubleCheck.provider(
                  GetAdBasedConversationServiceFactory.create(
                      builder.inboxModule, getConversationServiceProvider  ));
          this.getAdBasedConversationsProvider =
              DoubleCheck.provider(GetAdBasedConversationsFactory.create(
                  builder.inboxModule, getAdBasedConversationServiceProvider));
          // This depends on the new-lead and all-lead services assigned earlier.
          getNewConversationBasedOnAdProvider =
              DoubleCheck.provider(
                  NewAdBasedConversationFactory.create(
                      builder.inboxModule,
                      getAdBasedConversationServiceProvider,
                      getNewLeadServiceProvider, getAllLeadServiceProvider));
          getHighOfferAdBasedConversationProvider =
              DoubleCheck.provider(GetHighOfferAdBasedConversationFactory.create(builder.inboxModule,getAdBasedConversationServiceProvider,getHighOfferLeadServiceProvider));
          getImportantAdBasedConversationProvider =
              DoubleCheck.provider(ImportantAdBasedConversationFactory.create(builder.inboxModule,getAdBasedConversationServiceProvider,getImportantConverationServiceProvider));
          // Marking ads read and deleting ad-based conversations reuse the same manipulation
          // service as the non-ad use cases.
          this.markAdReadInAdBasedConversationProvider =
              DoubleCheck.provider(MarkAdReadFactory.create(
                  builder.inboxModule, conversationManipulationServiceProvider));
          this.deleteAdBasedConversationProvider =
              DoubleCheck.provider(
                  DeleteAdBasedConversationFactory.create(
                      builder.inboxModule, conversationManipulationServiceProvider));
          this.getUnreadAdBasedConversationsProvider =
              DoubleCheck.provider(
                  UnreadAdBasedConversationsFactory.create(
                      builder.inboxModule,
                      getAdBasedConversationServiceProvider, getUnreadChatLeadServiceProvider
                      ));
          // Like the seller inbox presenter, this one is not memoized and gets a no-op members
          // injector. It shares postTagProvider, deleteUpdateConversationProvider,
          // tagUpdateConversationProvider and updateCachedConversationsProvider with the seller
          // inbox presenter. The argument order must match InventoryPresenter_Factory.
          this.inventoryPresenterProvider =
              InventoryPresenter_Factory.create(MembersInjectors.noOp(),
                  postExecutionThread, logService, getAdBasedConversationsProvider, getNewConversationBasedOnAdProvider, getHighOfferAdBasedConversationProvider,
                      getImportantAdBasedConversationProvider, markAdReadInAdBasedConversationProvider, deleteAdBasedConversationProvider, postTagProvider,
                      getUnreadAdBasedConversationsProvider, deleteUpdateConversationProvider,
                      tagUpdateConversationProvider, updateCachedConversationsProvider  );
          // This must come after inventoryPresenterProvider is assigned, since the injector
          // captures it.
          this.inventoryFragmentMembersInjector =
              InventoryFragment_MembersInjector.create(inventoryPresenterProvider);
        }

        @Override
        public void inject(B2CSellerInboxFragment fragment) {
          b2CSellerInboxFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(InventoryFragment fragment) {
          inventoryFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * Builder for the inbox subcomponent. Its inboxModule field is read directly by
       * DaggerB2CInboxSubcomponent.initialize as the module argument for every factory there.
       */
      private final class DaggerB2CInboxSubcomponentBuilder implements InboxComponent.Builder {
        private ChatInboxModule inboxModule;

        @Override
        public InboxComponent.Builder module(ChatInboxModule module) {
          return bindModule(module);
        }

        @Override
        public InboxComponent build() {
          if (inboxModule == null) {
            // A ChatInboxModule is optional. Leaving it unbound yields a fresh default instance,
            // so build() never fails for a missing module.
            this.inboxModule = new ChatInboxModule();
          }
          return new DaggerB2CInboxSubcomponent(this);
        }

        public DaggerB2CInboxSubcomponentBuilder bindModule(ChatInboxModule module) {
          // A null argument throws NullPointerException here. A null can therefore never reach
          // build(), whose null check only ever sees "never bound".
          this.inboxModule = Preconditions.checkNotNull(module);
          return this;
        }
      }
    }
  }
}
