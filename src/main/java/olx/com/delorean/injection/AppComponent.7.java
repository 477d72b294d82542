package olx.com.delorean.injection;
import android.content.Context;

import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import com.syletia.sdk.SdkClient;
import com.syletia.sdk.SdkConfig;
import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.activities.ImageGalleryNewActivity;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.app.AppConfiguration;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.autocomplete.remote.AutocompleteDataSource;
import olx.com.delorean.autocomplete.remote.AutocompleteResponseMapper;
import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.ListingFeedMapper;
import olx.com.delorean.data.mapper.PlaceDescriptionMapper;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.data.net.AutocompleteContract;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectListingNetwork;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.dialog.AppDialog;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.ConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.DeleteConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetConversationFromAdIdUserIdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetMessagesForConversationUseCase;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase;
import olx.com.delorean.domain.chat.message.interactor.XMPPConnectedUseCase;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.dynamicForm.presenter.DynamicFormPresenter;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.FindVerifiedUserUseCase;
import olx.com.delorean.domain.interactor.GetCountersUseCase;
import olx.com.delorean.domain.interactor.GetHubTokenUseCase;
import olx.com.delorean.domain.interactor.LogoutUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter;
import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoPresenter;
import olx.com.delorean.domain.mergeaccount.MergeAccountPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter;
import olx.com.delorean.domain.presenter.ImageGalleryPresenter;
import olx.com.delorean.domain.profile.myprofile.MyProfilePresenter;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetBuilderInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetDisclaimerInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetFloorPlanDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetImageByIdUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetLocationInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectImportantInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingGetProjectIdsUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectLocationInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment;
import olx.com.delorean.fragments.limits.MyOrdersFragment;
import olx.com.delorean.fragments.limits.OrderStatusFragment;
import olx.com.delorean.fragments.limits.PackagePropositionFragment;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.search.filters.FilterManager;
import olx.com.delorean.services.CategoryService;
import olx.com.delorean.services.NativeAdService;
import olx.com.delorean.services.upload.ImageUploader;
import olx.com.delorean.utils.PostingHelper;
import olx.com.delorean.utils.common.PreferencesHelper;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity;
import olx.com.delorean.view.filter.AttributeValueFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragment;
import olx.com.delorean.view.profile.MyProfileFragment;
import olx.com.delorean.view.profile.OtherProfileFragment;
import olx.com.delorean.view.profile.OtherProfilePresenter;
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
import olx.com.delorean.view.webview.WebViewHelper;

public final class AppComponent implements ApplicationComponent {
    /**
     * Provider.get() may hand back a new or a shared instance, depending on how the binding is set
     * up. Callers should not infer either one from the field declaration alone.
     */
    private Provider<AppConfiguration> appConfigurationProvider;
    private Provider<DeloreanApplication> deloreanApplicationProvider;
    private Provider<Context> contextProvider;
    /**
     * baseUrlProvider, userAgentProvider and localeProvider all have the type Provider<String>, so
     * only the field name tells them apart. Passing one where another is expected still compiles,
     * and the mix-up shows only at runtime. The two Provider<Boolean> fields below carry the same
     * risk.
     */
    private Provider<String> baseUrlProvider;
    private Provider<String> userAgentProvider;
    private Provider<String> localeProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Boolean> debugProvider;
    private Provider<Boolean> loggingEnabledProvider;
    private Provider<NetworkConfig> networkConfigProvider;
    private Provider<LogService> logServiceProvider;
    /**
     * This is not the only NetworkSettings provider. Fragment components hold separate ones for
     * autocomplete and for ads, and each of those is paired with its own base URL provider.
     * Changing this field does not reach those two chains.
     */
    private Provider<NetworkSettings> networkSettingsProvider;
    private Provider<CountryClient> countryClientProvider;

    /**
     * ScreenComponent is a non-static inner class, so it cannot exist without an AppComponent and
     * reads that instance's providers directly. Fields declared at this level, such as the Country
     * provider, live on each ScreenComponent and not on the application-level object.
     */
    private final class ScreenComponent implements CategoryComponent {
        /**
         * Child ViewComponent objects are obtained from builders supplied by this provider, and
         * FragmentComponent is the ViewComponent implementation nested in this class.
         */
        private Provider<ViewComponent.Builder> viewComponentBuilder;
        /**
         * Country is held at screen level. Anything that needs a Country must therefore be
         * resolved through a ScreenComponent or one of its children.
         */
        private Provider<Country> countryProvider;
        private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
        private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProviderProvider;
        private Provider<CategoryMetadataMemCache> categoryMetadataMemCacheProvider;
        private Provider<CategoryMetadataRepository> categoryMetadataRepositoryProvider;
        private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCaseProvider;
        private Provider<NativeAdService> nativeAdServiceProvider;
        private Provider<AdvertisingService> advertisingServiceProvider;
        private Provider<AppDialog.Factory> appDialogFactoryProvider;
        private Provider<SdkConfig> sdkConfigProvider;
        private Provider<SdkClient> sdkClientProvider;
        private Provider<PreferencesHelper> preferencesHelperProvider;
        private Provider<CategoryService> categoryServiceProvider;
        /**
         * A MembersInjector fills the injectable fields of an object that was created elsewhere
         * and never constructs one itself. The activities and fragments handled at the fragment
         * level use the same approach, because the Android platform creates those instances.
         */
        private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;
        private Provider<FilterManager> filterManagerProvider;
        private Provider<FilterRepository> filterRepositoryProvider;
        private Provider<SortingDiskObject> sortingDiskObjectProvider;
        private Provider<SortingRepository> sortingRepositoryProvider;
        private Provider<ImageUploader> imageUploaderProvider;
        private Provider<UploadService> uploadServiceProvider;
        private Provider<PostingHelper> postingHelperProvider;

        /**
         * FragmentComponent is an inner class nested inside another inner class. Each instance
         * holds a reference to its ScreenComponent and, through it, to the AppComponent, so it
         * reads providers from both levels without copying them. While a FragmentComponent is
         * reachable, both enclosing objects stay reachable too.
         */
        private final class FragmentComponent implements ViewComponent {
            /**
             * Presentation-level components are built one step further down from here, through
             * this builder provider. The account component builder below follows the same pattern.
             */
            private Provider<PresentationComponent.Builder> presentationComponentBuilderProvider;
            private Provider<WebViewHelper> webViewHelperProvider;
            private Provider<PhoneService> phoneServiceProvider;
            private Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> rebootUseCase;
            private Provider<RealEstateProjectDetailPresenter> realEstateProjectDetailPresenterProvider;
            private MembersInjector<RealEstateProjectDetailFragment> realEstateProjectDetailFragmentMembersInjector;
            private Provider<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseProvider;
            private Provider<RealEstateProjectDetailFloorPlanPresenter> realEstateProjectDetailFloorPlanPresenterProvider;
            private MembersInjector<RealEstateProjectDetailFloorPlanFragment> realEstateProjectDetailFloorPlanFragmentMembersInjector;
            private Provider<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseProvider;
            private Provider<RealEstateProjectGetImageByIdUseCase> realEstateProjectGetImageByIdUseCaseProvider;
            private Provider<RealEstateProjectFloorPlanListPresenter> realEstateProjectFloorPlanListPresenterProvider;
            private MembersInjector<RealEstateProjectFloorPlansListFragment> realEstateProjectFloorPlansListFragmentMembersInjector;
            private Provider<RealEstateProjectAmenitiesPresenter> realEstateProjectAmenitiesPresenterProvider;
            private MembersInjector<RealEstateProjectAmenitiesFragment> realEstateProjectAmenitiesFragmentMembersInjector;
            private Provider<RealEstateProjectGetLocationInfoUseCase> realEstateProjectGetLocationInfoUseCaseProvider;
            private Provider<RealEstateProjectLocationInfoPresenter> realEstateProjectLocationInfoPresenterProvider;
            private MembersInjector<RealEstateProjectLocationFragment> realEstateProjectLocationFragmentMembersInjector;
            private Provider<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseProvider;
            private Provider<RealEstateProjectImportantInfoPresenter> realEstateProjectImportantInfoPresenterProvider;
            private MembersInjector<RealEstateProjectImportantInformationFragment> realEstateProjectImportantInformationFragmentMembersInjector;
            private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
            private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;
            private MembersInjector<AttributeValueFragment> attributeValueFragmentMembersInjector;
            private Provider<PhoneVerificationStepOnePresenter> phoneVerificationStepOnePresenterProvider;
            private MembersInjector<PhoneVerificationStepOneFragment> phoneVerificationStepOneFragmentMembersInjector;
            private Provider<PhoneVerificationStepTwoPresenter> phoneVerificationStepTwoPresenterProvider;
            private MembersInjector<PhoneVerificationStepTwoFragment> phoneVerificationStepTwoFragmentMembersInjector;
            private Provider<ListingConfirmationUseCase> listingConfirmationUseCaseProvider;
            private Provider<ListingPackagesUseCase> listingPackagesUseCaseProvider;
            private Provider<ConsumptionPackagePresenter> consumptionPackagePresenterProvider;
            private MembersInjector<ConsumptionPackageFragment> consumptionPackageFragmentMembersInjector;
            private Provider<GetListingPackageUseCase> getListingPackageUseCaseProvider;
            private Provider<ConsumptionSuccessPresenter> consumptionSuccessPresenterProvider;
            private MembersInjector<ConsumptionSuccessFragment> consumptionSuccessFragmentMembersInjector;
            private Provider<PackagePropositionPresenter> packagePropositionPresenterProvider;
            private MembersInjector<PackagePropositionFragment> packagePropositionFragmentMembersInjector;
            private Provider<GetUserOrdersUseCase> getUserOrdersUseCaseProvider;
            private Provider<OrderStatusPresenter> orderStatusPresenterProvider;
            private MembersInjector<OrderStatusFragment> orderStatusFragmentMembersInjector;
            private Provider<MyOrdersPresenter> myOrdersPresenterProvider;
            private MembersInjector<MyOrdersFragment> myOrdersFragmentMembersInjector;
            private Provider<PackageListingActivityPresenter> packageListingActivityPresenterProvider;
            private MembersInjector<PackageListingActivity> packageListingActivityMembersInjector;
            private Provider<PostingVerificationStepOnePresenter> postingVerificationStepOnePresenterProvider;
            private MembersInjector<PostingPhoneVerificationStepOneFragment> postingPhoneVerificationStepOneFragmentMembersInjector;
            private MembersInjector<RealEstateProjectDetailActivity> realEstateProjectDetailActivityMembersInjector;
            private Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider;
            private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;
            private Provider<GetCountersUseCase> getCountersUseCaseProvider;
            private Provider<OtherProfilePresenter> otherProfilePresenterProvider;
            private MembersInjector<OtherProfileFragment> otherProfileFragmentMembersInjector;
            /**
             * Injecting through the BaseFragment injector fills only the members declared for
             * BaseFragment. A subclass needs its own injector for any members it adds.
             */
            private MembersInjector<BaseFragment> baseFragmentMembersInjector;
            private Provider<FindVerifiedUserUseCase> findVerifiedUserUseCaseProvider;
            private Provider<MergeAccountPresenter> mergeAccountPresenterProvider;
            private MembersInjector<MergeAccountFragment> mergeAccountFragmentMembersInjector;
            private Provider<AccountComponent.Builder> accountComponentBuilderProvider;
            private Provider<LogoutUseCase> logoutUseCaseProvider;
            private Provider<GetHubTokenUseCase> getHubTokenUseCaseProvider;
            /**
             * These autocomplete fields form one chain, running from base URL and network settings
             * through contract, response mapper and data source up to the service. They sit on
             * each FragmentComponent, apart from the application-level baseUrlProvider and
             * networkSettingsProvider.
             */
            private Provider<String> autocompleteBaseUrlProvider;
            private Provider<NetworkSettings> autocompleteNetworkSettingsProvider;
            private Provider<AutocompleteContract> autocompleteContractProvider;
            private Provider<AutocompleteResponseMapper> autocompleteResponseMapperProvider;
            private Provider<AutocompleteDataSource> autocompleteDataSourceProvider;
            private Provider<AutocompleteService> autocompleteServiceProvider;
            private Provider<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseProvider;
            private Provider<RealEstateProjectBuilderInfoPresenter> realEstateProjectBuilderInfoPresenterProvider;
            private MembersInjector<RealEstateProjectAboutBuilderFragment> realEstateProjectAboutBuilderFragmentMembersInjector;
            private Provider<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseProvider;
            private Provider<RealEstateProjectInfoPresenter> realEstateProjectInfoPresenterProvider;
            private MembersInjector<RealEstateProjectAboutProjectFragment> realEstateProjectAboutProjectFragmentMembersInjector;
            private Provider<ImageGalleryPresenter> imageGalleryPresenterProvider;
            private MembersInjector<ImageGalleryNewActivity> imageGalleryNewActivityMembersInjector;
            private Provider<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseProvider;
            private Provider<RealEstateProjectDisclaimerPresenter> realEstateProjectDisclaimerPresenterProvider;
            private MembersInjector<RealEstateProjectDisclaimerFragment> realEstateProjectDisclaimerFragmentMembersInjector;
            private MembersInjector<RealEstateProjectListingActivity> realEstateProjectListingActivityMembersInjector;
            private Provider<RealEstateProjectListingNetwork> realEstateProjectListingNetworkProvider;
            private Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider;
            private Provider<RealEstateProjectListingLoadDataUseCase> realEstateProjectListingLoadDataUseCaseProvider;
            private Provider<RealEstateProjectListingGetProjectIdsUseCase> realEstateProjectListingGetProjectIdsUseCaseProvider;
            private Provider<RealEstateProjectListingPresenter> realEstateProjectListingPresenterProvider;
            private MembersInjector<RealEstateProjectListingFragment> realEstateProjectListingFragmentMembersInjector;
            private Provider<PostingVerificationStepTwoPresenter> postingVerificationStepTwoPresenterProvider;
            private MembersInjector<PostingPhoneVerificationStepTwoFragment> postingPhoneVerificationStepTwoFragmentMembersInjector;
            private MembersInjector<DynamicFormActivity> dynamicFormActivityMembersInjector;
            /**
             * DynamicFormPresenter has both a members injector and a provider. The injector fills
             * fields on an instance that already exists, while the provider yields instances. Both
             * must stay wired when the presenter's injectable members change.
             */
            private MembersInjector<DynamicFormPresenter> dynamicFormPresenterMembersInjector;
            private Provider<DynamicFormPresenter> dynamicFormPresenterProvider;
            private MembersInjector<DynamicFormFragment> dynamicFormFragmentMembersInjector;
            private MembersInjector<DynamicFormSuccessActivity> dynamicFormSuccessActivityMembersInjector;
            private Provider<MyProfilePresenter> myProfilePresenterProvider;
            private Provider<ConversationUpdateUseCase> conversationUpdateUseCaseProvider;
            private Provider<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseProvider;
            private Provider<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseProvider;
            private Provider<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseProvider;
            private Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider;
            private Provider<SendMessageUseCase> sendMessageUseCaseProvider;
            private Provider<UserBlockStatusUseCase> userBlockStatusUseCaseProvider;
            private Provider<XMPPConnectedUseCase> xmppConnectedUseCaseProvider;
            /**
             * The ads chain mirrors the autocomplete one. It has its own base URL, API version and
             * network settings feeding the ads client, and its mappers feed the ads network
             * source. Both version and URL are plain String providers, so only the field names
             * keep them apart.
             */
            private Provider<String> adsBaseUrlProvider;
            private Provider<String> adsApiVersionProvider;
            private Provider<NetworkSettings> adsNetworkSettingsProvider;
            private Provider<AdsClient> adsClientProvider;
            private Provider<PublishedItemListingMapper> publishedItemListingMapperProvider;
            private Provider<ListingFeedMapper> listingFeedMapperProvider;
            private Provider<BoughtItemListingMapper> boughtItemListingMapperProvider;
            private Provider<PlaceDescriptionMapper> placeDescriptionMapperProvider;
            private Provider<PlaceMapper> placeMapperProvider;
            private Provider<AdsNetwork> adsNetworkProvider;

            /**
             * The constructor is private, yet ScreenComponent can still call it because Java lets
             * an enclosing class reach the private members of its nested classes. Every provider
             * and injector field below starts out null and gets its value only inside one of the
             * initialize passes, so the object is not ready for use until this constructor
             * returns.
             */
            private FragmentComponent(ScreenComponent.FragmentComponentBuilder builder) {
                // Java assertions run only when they are enabled. With them off, a null builder is
                // not rejected here and goes straight on into initialize.
                assert builder != null;
                // Providers are set up in several passes, in this order.
                initialize(builder);
                // A field stays null until the pass that assigns it has run. A pass that reads a
                // provider assigned in another pass must therefore run after that pass. Moving a
                // call ahead of the one that fills its inputs would leave a dependency null at the
                // moment it is read.
                initializeSecondPart(builder);
                initializeThirdPart(builder);
                initializeFourthPart(builder);
                initializeFifthPart(builder);
            }
        }
    }
}
