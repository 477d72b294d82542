package olx.com.delorean.injection;

import com.norravia.network.NetworkSettings;
import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.activities.PostingEditActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.inbox.fragments.InboxFragment;
import olx.com.delorean.chat.inbox.fragments.QuickFilterFragment;
import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.interactors.BindFCMTokenUseCase;
import olx.com.delorean.data.net.AdRecommendationContract;
import olx.com.delorean.data.net.BillingClient;
import olx.com.delorean.data.net.InvoicesClient;
import olx.com.delorean.data.net.MonetizationClient;
import olx.com.delorean.data.net.PhotoClient;
import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.data.posting.repository.PostingNetwork;
import olx.com.delorean.data.repository.ReportDataRepository;
import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork;
import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork;
import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.report.ReportNetwork;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat;
import olx.com.delorean.dialog.ReportDialog;
import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepTwoPresenter;
import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter;
import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter;
import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter;
import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter;
import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase;
import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase;
import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter;
import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter;
import olx.com.delorean.domain.chat.interactor.DelayUseCase;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetLocationUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase;
import olx.com.delorean.domain.interactor.ReportAdUseCase;
import olx.com.delorean.domain.interactor.ReportUserUseCase;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase;
import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter;
import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.profile.edit.EditProfilePresenter;
import olx.com.delorean.domain.repository.AccountRepository;
import olx.com.delorean.domain.repository.AdRecommendationService;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.service.MyAccountService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.fragments.details.BaseItemDetailFragment;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment;
import olx.com.delorean.fragments.details.MyItemDetailsFragment;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment;
import olx.com.delorean.gcm.BindTokenTask;
import olx.com.delorean.home.HomeCarouselViewHolder;
import olx.com.delorean.home.SearchExperienceAdapter;
import olx.com.delorean.notification.ChatPushNotification;
import olx.com.delorean.services.FollowIntentService;
import olx.com.delorean.services.PostingIntentService;
import olx.com.delorean.services.profile.ValidateAdsLocationService;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepTwoFragment;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.authentication.phone.PhonePasswordFragment;
import olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragment;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.billing.BillingInformationFragment;
import olx.com.delorean.view.billing.InvoicesDocumentsFragment;
import olx.com.delorean.view.billing.InvoicesOrdersFragment;
import olx.com.delorean.view.filter.FilterActivity;
import olx.com.delorean.view.follow.FollowContainerFragment;
import olx.com.delorean.view.landing.LandingActivity;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;
import olx.com.delorean.view.location.LocationActivity;
import olx.com.delorean.view.location.LocationFragment;
import olx.com.delorean.view.location.LocationPresenter;
import olx.com.delorean.view.location.PlaceFragment;
import olx.com.delorean.view.location.PlacePresenter;
import olx.com.delorean.view.posting.PostingActivity;
import olx.com.delorean.view.posting.PostingFlowManager;
import olx.com.delorean.view.posting.postingFlow.PostingLocationFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhotosFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPriceFragment;
import olx.com.delorean.view.profile.edit.EditProfileFragment;
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;
import olx.com.delorean.view.webview.WebViewPresenter;

/**
 * Top-level component. Its providers are held for as long as this instance lives. The inner
 * components reach them through their implicit reference to the enclosing instance, so an inner
 * component never outlives the AppComponent it was created from.
 */
public final class AppComponent implements ApplicationComponent {
    private Provider<DeloreanApplication> application2;
    private Provider<AppPreferences> appConfigProvider;
    private Provider<TopCategoriesLocalRepository> topCategoriesLocalRepository;
    private Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorage;
    private Provider<CustomHeadersRepository> customHeadersRepository;
    private Provider<UserService> userService;
    /**
     * A bare String binding: only the field says which string this is. FragmentComponent holds a
     * second Provider<String>, so wiring one in place of the other still compiles but hands
     * consumers the wrong value.
     */
    private Provider<String> stringValue;
    /**
     * This field supplies the concrete LinkAccountResourcesImpl type. Consumers asking for
     * LinkAccountResourcesRepository are served by the next field, so changing one does not change
     * what the other returns.
     */
    private Provider<LinkAccountResourcesImpl> linkAccountPresenter;
    private Provider<LinkAccountResourcesRepository> linkAccountResourcesRepository;
    private Provider<FollowResourcesRepository> followResourcesRepository;
    private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCache;
    private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;

    // Component scoped to a selected country.
    private final class ScreenComponent implements CategoryComponent {
        /**
         * Supplies ViewComponent builders. FragmentComponent implements ViewComponent and is a
         * non-static inner class, so each instance is bound to the ScreenComponent around it.
         */
        private Provider<ViewComponent.Builder> bundleLoader;
        /**
         * A FragmentComponent reads this provider through its enclosing instance. It therefore
         * always sees the Country of the ScreenComponent it was created in, never that of another
         * ScreenComponent.
         */
        private Provider<Country> country;

        // Component holding the providers and member injectors for screens, services and presenters.
        private final class FragmentComponent implements ViewComponent {
            /**
             * Whether get() on a provider returns a shared or a fresh instance is set by how the
             * provider is built, not by this field. Callers that need a single shared object must
             * not assume either behaviour from the declaration alone.
             */
            private Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider;
            private Provider<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider;
            private Provider<PlacePathUseCase> placePathUseCaseProvider;
            private Provider<GetLocationUseCase> getLocationUseCaseProvider;
            private Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;
            private Provider<LocationPresenter> locationPresenterProvider;
            /**
             * Android creates activities, fragments and services itself, so these are filled
             * through members injectors rather than constructors. Injection must run on an
             * existing instance before any injected field on it is read, or those fields are still
             * null.
             */
            private MembersInjector<LocationFragment> locationFragmentMembersInjector;
            private MembersInjector<LoadingActivity> loadingActivityMembersInjector;
            private MembersInjector<LoadingItemDetailsFragment> loadingItemDetailsFragmentMembersInjector;
            private Provider<PlacePresenter> placePresenterProvider;
            private MembersInjector<PlaceFragment> placeFragmentMembersInjector;
            private MembersInjector<LocationActivity> locationActivityMembersInjector;
            private Provider<CreatePurchaseOrderUseCase> createPurchaseOrderUseCaseProvider;
            private Provider<PaymentPlutusCheckoutPresenter> paymentPlutusCheckoutPresenterProvider;
            private MembersInjector<PaymentPlutusCheckoutFragment> paymentPlutusCheckoutFragmentMembersInjector;
            private MembersInjector<FollowIntentService> followIntentServiceMembersInjector;
            private Provider<GetUserUseCase> getUserUseCaseProvider;
            private Provider<AuthenticationEmailStepOnePresenter> authenticationEmailStepOnePresenterProvider;
            private MembersInjector<AuthenticationEmailStepOneFragment> authenticationEmailStepOneFragmentMembersInjector;
            private Provider<EditProfileUseCase> editProfileUseCaseProvider;
            private Provider<PhotoClient> photoClientProvider;
            private Provider<PhotoNetwork> photoNetworkProvider;
            private Provider<PhotoRepository> photoRepositoryProvider;
            private Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;
            private Provider<DeleteProfileImageUseCase> deleteProfileImageUseCaseProvider;
            private Provider<UnlinkAccountUseCase> unlinkAccountUseCaseProvider;
            private Provider<EditProfilePresenter> editProfilePresenterProvider;
            private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
            private Provider<FollowContainerPresenter> followContainerPresenterProvider;
            private MembersInjector<FollowContainerFragment> followContainerFragmentMembersInjector;
            private Provider<LoginEmailUseCase> loginEmailUseCaseProvider;
            private Provider<PinCreationUseCase> pinCreationUseCaseProvider;
            private Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider;
            private Provider<PasswordManager> passwordManagerProvider;
            private Provider<AuthenticationEmailStepTwoPresenter> authenticationEmailStepTwoPresenterProvider;
            private MembersInjector<AuthenticationEmailStepTwoFragment> authenticationEmailStepTwoFragmentMembersInjector;
            private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;
            private Provider<RecoveryPassPresenter> recoveryPassPresenterProvider;
            /**
             * The network, data repository and domain repository types each have their own field
             * and key. A consumer asking for ReportRepository gets only what that field supplies,
             * whatever the other two return.
             */
            private Provider<ReportNetwork> reportNetworkProvider;
            private Provider<ReportDataRepository> reportDataRepositoryProvider;
            private Provider<ReportRepository> reportRepositoryProvider;
            private Provider<ReportUserUseCase> reportUserUseCaseProvider;
            private Provider<ReportAdUseCase> reportAdUseCaseProvider;
            private MembersInjector<ReportDialog> reportDialogMembersInjector;
            private Provider<BillingClient> billingClientProvider;
            private Provider<BillingNetwork> billingNetworkProvider;
            private Provider<BillingRepository> billingRepositoryProvider;
            private Provider<GetBillingInformationUseCase> getBillingInformationUseCaseProvider;
            private Provider<SaveBillingInformationUseCase> saveBillingInformationUseCaseProvider;
            private Provider<BillingInformationPresenter> billingInformationPresenterProvider;
            private MembersInjector<BillingInformationFragment> billingInformationFragmentMembersInjector;
            private Provider<InvoicesClient> invoicesClientProvider;
            private Provider<InvoicesNetwork> invoicesNetworkProvider;
            private Provider<InvoicesRepository> invoicesRepositoryProvider;
            private Provider<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseProvider;
            private Provider<InvoicesOrdersPresenter> invoicesOrdersPresenterProvider;
            private MembersInjector<InvoicesOrdersFragment> invoicesOrdersFragmentMembersInjector;
            private Provider<DownloadInvoiceUseCase> downloadInvoiceUseCaseProvider;
            private Provider<InvoicesDocumentsPresenter> invoicesDocumentsPresenterProvider;
            private MembersInjector<InvoicesDocumentsFragment> invoicesDocumentsFragmentMembersInjector;
            private Provider<SearchExperienceAdapter> searchExperienceAdapterProvider;
            private MembersInjector<HomeCarouselViewHolder> homeCarouselViewHolderMembersInjector;
            private Provider<MonetizationClient> monetizationClientProvider;
            private Provider<MonetizationRepository> monetizationRepositoryProvider;
            private Provider<SubViewComponent.Builder> subViewComponentBuilderProvider;
            private MembersInjector<BindTokenTask> bindTokenTaskMembersInjector;
            private MembersInjector<ItemDetailsActivity> itemDetailsActivityMembersInjector;
            private Provider<GetMutualFriendsUseCase> getMutualFriendsUseCaseProvider;
            private Provider<DeleteAdUseCase> deleteAdUseCaseProvider;
            /**
             * The second Provider<String> in the graph, distinct from the one on AppComponent. The
             * two are told apart only by which field is used, never by type.
             */
            private Provider<String> stringValueProvider;
            /**
             * Two NetworkSettings providers exist here, this one and the one for dynamic forms.
             * Both have the same type, so the compiler will not catch a consumer wired to the
             * wrong one.
             */
            private Provider<NetworkSettings> networkSettingsProvider;
            private Provider<AdRecommendationContract> adRecommendationContractProvider;
            private Provider<AdRecommendationService> adRecommendationServiceProvider;
            private Provider<AdRecommendationUseCase> adRecommendationUseCaseProvider;
            private Provider<GetProfileUseCase> getProfileUseCaseProvider;
            /**
             * The two listener providers differ only in their type argument.
             * DynamicFormGetUpdateEntity and DynamicFormPostUpdateEntity therefore form separate
             * keys, and a listener for one is never handed out for the other.
             */
            private Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGetUpdateListenerProvider;
            private Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPostUpdateListenerProvider;
            private Provider<NetworkSettings> dynamicFormNetworkSettingsProvider;
            private Provider<DynamicFormClient> dynamicFormClientProvider;
            private Provider<DynamicFormNetwork> dynamicFormNetworkProvider;
            private Provider<DynamicFormRepository> dynamicFormRepositoryProvider;
            private Provider<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseProvider;
            private Provider<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseProvider;
            /**
             * DynamicFormRequestsHelper is both handed out by a provider and filled in place by
             * this injector. A change to its injected fields affects both paths.
             */
            private MembersInjector<DynamicFormRequestsHelper> dynamicFormRequestsHelperMembersInjector;
            private Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider;
            /**
             * An injector for a base type fills only the fields that type and its supertypes
             * declare. A subclass instance passed here leaves its own injected fields unset, so a
             * subclass needs its own injector.
             */
            private MembersInjector<BaseItemDetailFragment> baseItemDetailFragmentMembersInjector;
            private Provider<Favourites> favourites;
            /**
             * The compat type and the AccountRepository interface are separate keys. Code asking
             * for AccountRepository reads the field below, not this one.
             */
            private Provider<AccountRepositoryCompat> accountRepositoryCompatProvider;
            private Provider<AccountRepository> accountRepository;
            private Provider<MyAccountService> myAccountServiceProvider;
            private Provider<ToggleFavourites> toggleFavourites;
            private MembersInjector<RecoveryPassFragment> recoveryPassFragmentMembersInjector;
            private Provider<AuthenticationPhonePresenter> authenticationPhonePresenterProvider;
            private MembersInjector<AuthenticationPhoneFragment> authenticationPhoneFragmentMembersInjector;
            private Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider;
            private Provider<PhonePasswordPresenter> phonePasswordPresenterProvider;
            private MembersInjector<PhonePasswordFragment> phonePasswordFragmentMembersInjector;
            private Provider<PinValidationUseCase> pinValidationUseCaseProvider;
            private Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;
            private Provider<CodeVerificationPresenter> codeVerificationPresenterProvider;
            private MembersInjector<CodeVerificationFragment> codeVerificationFragmentMembersInjector;
            private Provider<PostingFlowManager> postingFlowManagerProvider;
            /**
             * PostingActivity and PostingEditActivity each have their own injector. Injecting one
             * type through the other's injector would skip the fields that only it declares.
             */
            private MembersInjector<PostingActivity> postingActivityMembersInjector;
            private MembersInjector<PostingEditActivity> postingEditActivityMembersInjector;
            private Provider<PostingClient> postingClientProvider;
            private Provider<PostingNetwork> postingNetworkProvider;
            private Provider<PostingRepository> postingRepositoryProvider;
            private MembersInjector<PostingIntentService> postingIntentServiceMembersInjector;
            private Provider<PostingPricePresenter> postingPricePresenterProvider;
            private MembersInjector<PostingPriceFragment> postingPriceFragmentMembersInjector;
            private Provider<PostingGalleryPresenter> postingGalleryPresenterProvider;
            private MembersInjector<PostingPhotosFragment> postingPhotosFragmentMembersInjector;
            private Provider<PostingLocationPresenter> postingLocationPresenterProvider;
            private MembersInjector<PostingLocationFragment> postingLocationFragmentMembersInjector;
            private MembersInjector<PaymentActivity> paymentActivityMembersInjector;
            private MembersInjector<ValidateAdsLocationService> validateAdsLocationServiceMembersInjector;
            private Provider<BindFCMTokenUseCase> bindFCMTokenUseCaseProvider;
            private Provider<WebViewPresenter> webViewPresenterProvider;
            private MembersInjector<MyItemDetailsFragment> myItemDetailsFragmentMembersInjector;
            private MembersInjector<LandingActivity> landingActivityMembersInjector;
            private Provider<GetConversationsUseCase> getConversationsUseCaseProvider;
            private Provider<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseProvider;
            private Provider<DelayUseCase> delayUseCaseProvider;
            private Provider<ConversationPresenter> conversationPresenterProvider;
            private MembersInjector<ConversationFragment> conversationFragmentMembersInjector;
            private Provider<QuickFilterPresenter> quickFilterPresenterProvider;
            private MembersInjector<QuickFilterFragment> quickFilterFragmentMembersInjector;
            private MembersInjector<FilterActivity> filterActivityMembersInjector;
            private Provider<SearchConversationUseCase> searchConversationUseCaseProvider;
            private Provider<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseProvider;
            private Provider<InboxPresenter> inboxPresenterProvider;
            private MembersInjector<InboxFragment> inboxFragmentMembersInjector;
            private MembersInjector<ChatPushNotification> chatPushNotificationMembersInjector;
            private Provider<SmartLockSaveCredentialsPresenter> smartLockSaveCredentialsPresenterProvider;
            private MembersInjector<SmartLockSaveCredentialsActivity> smartLockSaveCredentialsActivityMembersInjector;
            private Provider<SmartLockAReadCredentialsPresenter> smartLockReadCredentialsPresenterProvider;
            private MembersInjector<SmartLockReadCredentialsActivity> smartLockReadCredentialsActivityMembersInjector;
            private Provider<LoginFacebookUseCase> loginFacebookUseCaseProvider;
            private Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;
        }
    }
}
