package olx.com.delorean.injection;

import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkSettings;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.activities.ImageGalleryNewActivity;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.di.providers.SearchServiceModule;
import olx.com.delorean.di.providers.SearchServiceImplFactory;
import olx.com.delorean.di.providers.SearchServiceFactory;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.presenter.B2CSellerInboxPresenter;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetHubTokenUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.LogoutUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase_Factory;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment;
import olx.com.delorean.fragments.limits.MyOrdersFragment;
import olx.com.delorean.fragments.limits.OrderStatusFragment;
import olx.com.delorean.fragments.limits.PackagePropositionFragment;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.services.savedsearch.SuggestionStorage;
import olx.com.delorean.services.savedsearch.SuggestionStorageFactory;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapper;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapperFactory;
import olx.com.delorean.mapping.search.SavedSearchMapper;
import olx.com.delorean.mapping.search.SavedSearchMapperFactory;
import olx.com.delorean.mapping.search.SearchCategoryMapper;
import olx.com.delorean.mapping.search.SearchCategoryMapperFactory;
import olx.com.delorean.mapping.search.SuggestionMapper;
import olx.com.delorean.mapping.search.SuggestionMapperFactory;
import olx.com.delorean.repository.search.SearchRepository;
import olx.com.delorean.view.AbstractFieldView;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity;
import olx.com.delorean.view.filter.AttributeValueFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragment;
import olx.com.delorean.view.profile.MyProfileFragment;
import olx.com.delorean.view.profile.OtherProfileFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutBuilderFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutProjectFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAmenitiesFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFloorPlanFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDisclaimerFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectFloorPlansListFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectImportantInformationFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectListingActivity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectListingFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectLocationFragment;
import olx.com.delorean.view.search.ACSearchFragment;
import olx.com.delorean.view.search.ACSearchFragment_MembersInjector;
import olx.com.delorean.view.search.SearchPresenter;
import olx.com.delorean.view.search.SearchPresenter_Factory;
import olx.com.delorean.view.webview.WebViewFragment;
import olx.com.delorean.view.webview.WebViewPresenter;

/**
 * This is the top of a nested graph. AppComponent holds app-wide providers. ScreenComponent and
 * FragmentComponent are inner classes that read those providers through AppComponent.this, and the
 * search and inbox subcomponents nest inside FragmentComponent. An inner instance keeps its
 * enclosing instances reachable, so any live subcomponent keeps the whole chain alive.
 */
public final class AppComponent implements ApplicationComponent {
  private Provider<LocationResourcesImpl> locationResourcesProvider;
  private Provider<TrackingContextImpl> followDataProvider;
  private Provider<TrackingParams> chatProfileProvider;
  private Provider<TrackingService> trackingService;
  private Provider<ExtrasRepository> extrasRepository;
  private Provider<ConversationDbRepository> conversationRepository;
  private Provider<TrackingUtil> trackingUtil;
  private Provider<PostingDraftRepository> postingDraftRepository;
  private Provider<AppPreferences> appPreferences;
  private Provider<DeloreanApplication> application;
  private Provider<Context> context;
  private Provider<SQLiteDeloreanBaseAbstractDAO> database;
  private Provider<CategorizationRepository> categorizationRepository;
  private Provider<String> stringProvider;
  private Provider<Gson> gson;

  /**
   * This is an inner, non-static class so it can reach AppComponent's providers directly. Its own
   * providers serve category screens and the ViewComponent builder.
   */
  private final class ScreenComponent implements CategoryComponent {
    private Provider<ViewComponent.Builder> viewComponentBuilderProvider;
    private Provider<Country> countryProvider;
    private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
    private Provider<ValuesMetadataMapper> valuesMetadataMapperProvider;
    private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider;
    private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;
    private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCaseProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;

    /**
     * This is inner to ScreenComponent. Most getters return values from its own providers. A few
     * forward to AppComponent providers, so those values come from the application level rather
     * than from this component.
     */
    private final class FragmentComponent implements ViewComponent {
      private Provider<GetAdUseCase> getAdUseCaseProvider;
      private Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;
      private Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider;
      private Provider<FavouritesRepository> favouritesRepositoryProvider;
      private Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
      private Provider<PlaceRepository> placeRepositoryProvider;
      private Provider<PlaceTreeUseCase> placeTreeUseCaseProvider;
      private Provider<PlacePathUseCase> placePathUseCaseProvider;
      private Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;
      private Provider<InboxComponent.Builder> inboxComponentBuilderProvider;
      private Provider<GetProfileUseCase> getProfileUseCaseProvider;
      private Provider<WebViewPresenter> webViewPresenterProvider;
      private Provider<PhoneService> phoneServiceProvider;
      private Provider<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseProvider;
      private Provider<UpdateCountryConfigurationService> updateCountryConfigurationServiceProvider;
      private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;
      private Provider<BlockUserUseCase> blockUserUseCaseProvider;
      private MembersInjector<RealEstateProjectDetailFragment> realEstateProjectDetailFragmentMembersInjector;
      private MembersInjector<RealEstateProjectDetailFloorPlanFragment> realEstateProjectDetailFloorPlanFragmentMembersInjector;
      private MembersInjector<RealEstateProjectFloorPlansListFragment> realEstateProjectFloorPlansListFragmentMembersInjector;
      private MembersInjector<RealEstateProjectAmenitiesFragment> realEstateProjectAmenitiesFragmentMembersInjector;
      private MembersInjector<RealEstateProjectLocationFragment> realEstateProjectLocationFragmentMembersInjector;
      private MembersInjector<RealEstateProjectImportantInformationFragment> realEstateProjectImportantInformationFragmentMembersInjector;
      private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;
      private MembersInjector<AttributeValueFragment> attributeValueFragmentMembersInjector;
      private MembersInjector<PhoneVerificationStepOneFragment> phoneVerificationStepOneFragmentMembersInjector;
      private MembersInjector<PhoneVerificationStepTwoFragment> phoneVerificationStepTwoFragmentMembersInjector;
      private MembersInjector<ConsumptionPackageFragment> consumptionPackageFragmentMembersInjector;
      private MembersInjector<ConsumptionSuccessFragment> consumptionSuccessFragmentMembersInjector;
      private MembersInjector<PackagePropositionFragment> packagePropositionFragmentMembersInjector;
      private MembersInjector<OrderStatusFragment> orderStatusFragmentMembersInjector;
      private MembersInjector<MyOrdersFragment> myOrdersFragmentMembersInjector;
      private MembersInjector<PackageListingActivity> packageListingActivityMembersInjector;
      private MembersInjector<PostingPhoneVerificationStepOneFragment> postingPhoneVerificationStepOneFragmentMembersInjector;
      private MembersInjector<RealEstateProjectDetailActivity> realEstateProjectDetailActivityMembersInjector;
      private Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider;
      private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;
      private MembersInjector<OtherProfileFragment> otherProfileFragmentMembersInjector;
      private MembersInjector<AbstractFieldView> abstractFieldViewMembersInjector;
      private MembersInjector<MergeAccountFragment> mergeAccountFragmentMembersInjector;
      private Provider<SearchComponent.Builder> searchComponentBuilderProvider;
      private Provider<LogoutUseCase> logoutUseCaseProvider;
      private Provider<GetHubTokenUseCase> getHubTokenUseCaseProvider;
      private MembersInjector<RealEstateProjectAboutBuilderFragment> realEstateProjectAboutBuilderFragmentMembersInjector;
      private MembersInjector<RealEstateProjectAboutProjectFragment> realEstateProjectAboutProjectFragmentMembersInjector;
      private MembersInjector<ImageGalleryNewActivity> imageGalleryNewActivityMembersInjector;
      private MembersInjector<RealEstateProjectDisclaimerFragment> realEstateProjectDisclaimerFragmentMembersInjector;
      private MembersInjector<RealEstateProjectListingActivity> realEstateProjectListingActivityMembersInjector;
      private MembersInjector<RealEstateProjectListingFragment> realEstateProjectListingFragmentMembersInjector;
      private MembersInjector<PostingPhoneVerificationStepTwoFragment> postingPhoneVerificationStepTwoFragmentMembersInjector;
      private MembersInjector<DynamicFormActivity> dynamicFormActivityMembersInjector;
      private MembersInjector<DynamicFormFragment> dynamicFormFragmentMembersInjector;
      private MembersInjector<DynamicFormSuccessActivity> dynamicFormSuccessActivityMembersInjector;
      private Provider<String> nameProvider;
      private Provider<NetworkSettings> networkSettingsProvider;

      /**
       * Every inject overload delegates to a per-type MembersInjector field. That field must be
       * assigned before the matching inject() runs, or the call throws a NullPointerException.
       * Java picks the overload by the argument's static type, so a subclass passed as its base
       * type only gets the base type's members injected.
       */
      @Override
      public void inject(ChangePasswordActivity activity) {
        changePasswordActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AttributeValueFragment fragment) {
        attributeValueFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PhoneVerificationStepOneFragment fragment) {
        phoneVerificationStepOneFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PhoneVerificationStepTwoFragment fragment) {
        phoneVerificationStepTwoFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ConsumptionPackageFragment fragment) {
        consumptionPackageFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ConsumptionSuccessFragment fragment) {
        consumptionSuccessFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PackagePropositionFragment fragment) {
        packagePropositionFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(OrderStatusFragment fragment) {
        orderStatusFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(MyOrdersFragment fragment) {
        myOrdersFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PackageListingActivity activity) {
        packageListingActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(PostingPhoneVerificationStepOneFragment fragment) {
        postingPhoneVerificationStepOneFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectDetailActivity activity) {
        realEstateProjectDetailActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RealEstateProjectDetailFragment fragment) {
        realEstateProjectDetailFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectDetailFloorPlanFragment fragment) {
        realEstateProjectDetailFloorPlanFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectFloorPlansListFragment fragment) {
        realEstateProjectFloorPlansListFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectAmenitiesFragment fragment) {
        realEstateProjectAmenitiesFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectLocationFragment fragment) {
        realEstateProjectLocationFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectImportantInformationFragment fragment) {
        realEstateProjectImportantInformationFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectAboutBuilderFragment fragment) {
        realEstateProjectAboutBuilderFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectAboutProjectFragment fragment) {
        realEstateProjectAboutProjectFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ImageGalleryNewActivity activity) {
        imageGalleryNewActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RealEstateProjectDisclaimerFragment fragment) {
        realEstateProjectDisclaimerFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(RealEstateProjectListingActivity activity) {
        realEstateProjectListingActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RealEstateProjectListingFragment fragment) {
        realEstateProjectListingFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(PostingPhoneVerificationStepTwoFragment fragment) {
        postingPhoneVerificationStepTwoFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DynamicFormActivity activity) {
        dynamicFormActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(DynamicFormFragment fragment) {
        dynamicFormFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(DynamicFormSuccessActivity activity) {
        dynamicFormSuccessActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(MyProfileFragment fragment) {
        myProfileFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(OtherProfileFragment fragment) {
        otherProfileFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(AbstractFieldView view) {
        abstractFieldViewMembersInjector.injectMembers(view);
      }

      @Override
      public void inject(MergeAccountFragment fragment) {
        mergeAccountFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public String getName() {
        // Returns whatever nameProvider yields on each call; this component caches nothing.
        return nameProvider.get();
      }

      @Override
      public SearchComponent.Builder searchBuilder() {
        return searchComponentBuilderProvider.get();
      }

      @Override
      public PlacePathUseCase getPlacePathUseCase() {
        return placePathUseCaseProvider.get();
      }

      @Override
      public PlaceRepository getPlaceRepository() {
        return placeRepositoryProvider.get();
      }

      @Override
      public PlaceTreeUseCase getPlaceTreeUseCase() {
        return placeTreeUseCaseProvider.get();
      }

      @Override
      public GetProfileUseCase getProfileUseCase() {
        return getProfileUseCaseProvider.get();
      }

      @Override
      public GetAdUseCase getAdUseCase() {
        return getAdUseCaseProvider.get();
      }

      @Override
      public FavouritesRepository getFavouritesRepository() {
        return favouritesRepositoryProvider.get();
      }

      @Override
      public UpdateLocalProfileUseCase getUpdateLocalProfileUseCase() {
        return updateLocalProfileUseCaseProvider.get();
      }

      @Override
      public LogoutUseCase getLogoutUseCase() {
        return logoutUseCaseProvider.get();
      }

      /**
       * Forwards to the AppComponent provider instead of holding one here, so every
       * FragmentComponent shares that provider.
       */
      @Override
      public PostingDraftRepository getPostingDraftRepository() {
        return AppComponent.this.postingDraftRepository.get();
      }

      /**
       * Nothing is cached here. Every call constructs a new PostingDraftHandler and reads the
       * repository and tracking service from the application-level providers at call time. A
       * caller that needs one handler across a flow must keep its own reference.
       */
      @Override
      public PostingDraftHandler getPostingDraftHandler() {
        return new PostingDraftHandler(AppComponent.this.postingDraftRepository.get(),
            AppComponent.this.trackingService.get());
      }

      @Override
      public GetHubTokenUseCase getHubTokenUseCase() {
        return getHubTokenUseCaseProvider.get();
      }

      @Override
      public GetGeneralConfigurationUseCase getGeneralConfigurationUseCase() {
        return getGeneralConfigurationUseCaseProvider.get();
      }

      @Override
      public GetUserLocationUseCase getUserLocationUseCase() {
        return getUserLocationUseCaseProvider.get();
      }

      @Override
      public TrackingUtil getTrackingUtil() {
        // Also forwards to the application-level provider.
        return AppComponent.this.trackingUtil.get();
      }

      @Override
      public ChatAdProfileFetcher getChatAdProfileFetcher() {
        return chatAdProfileFetcherProvider.get();
      }

      @Override
      public UpdateCountryConfigurationService getUpdateCountryConfigurationService() {
        return updateCountryConfigurationServiceProvider.get();
      }

      /**
       * This is created only through SearchComponentBuilder.build(), which guarantees the module
       * is non-null before initialize reads it.
       */
      private final class SearchSubcomponent implements SearchComponent {
        private Provider<AutocompleteSuggestionMapper> autocompleteSuggestionMapperProvider;
        private Provider<SuggestionMapper> suggestionMapperProvider;
        private Provider<SavedSearchMapper> savedSearchMapperProvider;
        private Provider<SearchCategoryMapper> searchCategoryMapperProvider;
        private Provider<SuggestionStorage> suggestionStorageProvider;
        private Provider<SearchRepository> searchRepositoryProvider;
        private Provider<SearchService> searchServiceProvider;
        private Provider<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseProvider;
        private Provider<DeleteSuggestionUseCase> deleteSuggestionUseCaseProvider;
        private Provider<SaveSavedSearchUseCase> saveSavedSearchUseCaseProvider;
        private Provider<SaveSuggestionUseCase> saveSuggestionUseCaseProvider;
        private Provider<AutocompleteLocationSuggestionUseCase> autocompleteLocationSuggestionUseCaseProvider;
        private Provider<SearchPresenter> searchPresenterProvider;
        private MembersInjector<ACSearchFragment> aCSearchFragmentMembersInjector;

        /**
         * The assert is only checked when assertions are enabled. Otherwise a null builder shows
         * up as a NullPointerException in initialize when builder.searchServiceModule is read. All
         * providers are set here, in the constructor, so inject() never sees an unassigned field.
         */
        private SearchSubcomponent(SearchComponentBuilder builder) {
          assert builder != null;
          initialize(builder);
        }

        /**
         * Order matters here. Each factory receives a provider field as it stands when create()
         * runs. A provider must therefore be assigned before any line that passes it on. If the
         * searchServiceProvider line moved below the use cases, they would be handed null and fail
         * on their first get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(SearchComponentBuilder builder) {
          // Mappers are not memoized, so each get() makes a new one. MembersInjectors.noOp() means
          // no field injection runs on the mapper after it is constructed.
          this.autocompleteSuggestionMapperProvider = AutocompleteSuggestionMapperFactory.create(MembersInjectors.noOp());
          this.suggestionMapperProvider = SuggestionMapperFactory.create(MembersInjectors.noOp());
          this.savedSearchMapperProvider = SavedSearchMapperFactory.create(MembersInjectors.noOp());
          this.searchCategoryMapperProvider = SearchCategoryMapperFactory.create(MembersInjectors.noOp());
          // Storage is built from the app-wide Context provider and is not memoized, so each get()
          // yields a new storage.
          this.suggestionStorageProvider = SuggestionStorageFactory.create(AppComponent.this.context);
          // DoubleCheck.provider memoizes. The first get() builds the repository and later calls
          // return that same instance. It locks, so concurrent first calls still build only one.
          // The cache belongs to this SearchSubcomponent, so each build() of the builder gets a
          // separate repository.
          this.searchRepositoryProvider = DoubleCheck.provider(SearchServiceImplFactory.create(builder.searchServiceModule,
              FragmentComponent.this.autocompleteService, autocompleteSuggestionMapperProvider, suggestionMapperProvider,
              savedSearchMapperProvider, searchCategoryMapperProvider, suggestionStorageProvider,
              AppComponent.this.searchExperienceContextRepository, AppComponent.this.categorizationRepository,
              AppComponent.this.context, FragmentComponent.this.placeDeviceStorage));
          // This is also memoized and is built on the memoized repository. Every use case below
          // therefore shares one SearchService within this subcomponent.
          this.searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(builder.searchServiceModule, searchRepositoryProvider));
          // This provider is not wrapped in DoubleCheck, so every get() creates a new use case,
          // all backed by the same SearchService. The same holds for the next four use-case
          // providers.
          this.autocompleteSuggestionUseCaseProvider = AutocompleteSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
              AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, searchServiceProvider);
          this.deleteSuggestionUseCaseProvider = DeleteSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
              AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, searchServiceProvider);
          this.saveSavedSearchUseCaseProvider = SaveSavedSearchUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
              AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, searchServiceProvider);
          this.saveSuggestionUseCaseProvider = SaveSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutor,
              AppComponent.this.postExecutionThread, AppComponent.this.interactionsService, searchServiceProvider);
          this.autocompleteLocationSuggestionUseCaseProvider = AutocompleteLocationSuggestionUseCase_Factory.create(MembersInjectors.noOp(),
              AppComponent.this.threadExecutor, AppComponent.this.postExecutionThread, AppComponent.this.interactionsService,
              searchServiceProvider);
          // The presenter is unscoped, so each fragment injected here gets its own presenter,
          // while the search service beneath it stays shared within this subcomponent. It draws on
          // all three levels: the use cases built above, the place and location providers of
          // FragmentComponent, and the tracking, category and country providers of AppComponent.
          this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.noOp(), autocompleteSuggestionUseCaseProvider,
              deleteSuggestionUseCaseProvider, saveSavedSearchUseCaseProvider, saveSuggestionUseCaseProvider,
              autocompleteLocationSuggestionUseCaseProvider, AppComponent.this.getFeaturesUseCaseProvider,
              AppComponent.this.trackingService, AppComponent.this.categorizationRepository,
              FragmentComponent.this.placePathUseCaseProvider, FragmentComponent.this.placePathByIdUseCase,
              AppComponent.this.followDataProvider, AppComponent.this.countryRepository,
              FragmentComponent.this.getUserLocationUseCaseProvider);
          // The injector keeps the presenter provider rather than a presenter, so a presenter is
          // only created when inject() runs.
          this.aCSearchFragmentMembersInjector = ACSearchFragment_MembersInjector.create(searchPresenterProvider);
        }

        @Override
        public void inject(ACSearchFragment fragment) {
          aCSearchFragmentMembersInjector.injectMembers(fragment);
        }
      }

      /**
       * The builder is inner to FragmentComponent, so every subcomponent it builds reads the
       * providers of that particular FragmentComponent instance.
       */
      private final class SearchComponentBuilder implements SearchComponent.Builder {
        private SearchServiceModule searchServiceModule;

        /**
         * Each call creates a new SearchSubcomponent with its own cached repository and service. A
         * default module assigned below stays stored in the builder, so later build() calls reuse
         * that same module object.
         */
        @Override
        public SearchComponent build() {
          // Falls back to a default module when none was supplied
          if (searchServiceModule == null) {
            searchServiceModule = new SearchServiceModule();
          }
          return new SearchSubcomponent(this);
        }

        @Override
        public SearchComponentBuilder module(SearchServiceModule searchServiceModule) {
          this.searchServiceModule = Preconditions.checkNotNull(searchServiceModule);
          return this;
        }
      }

      private final class B2CInboxSubcomponent implements InboxComponent {
        private Provider<TagUpdateConversation> tagUpdateConversation;
        private Provider<B2CSellerInboxPresenter> b2CSellerInboxPresenterProvider;
        private MembersInjector<B2CSellerInboxFragment> b2CSellerInboxFragmentMembersInjector;
        private Provider<GetAdBasedConversationService> getAdBasedConversationService;
        private Provider<GetAdBasedConversations> getAdBasedConversations;
        private Provider<GetNewConversationBasedOnAd> getNewConversationBasedOnAd;
        private Provider<GetHighOfferAdBasedConversation> getHighOfferAdBasedConversation;
        private Provider<GetImportantAdBasedConversation> getImportantAdBasedConversation;
      }
    }
  }
}
