/*
 * Declares the widest injection level in the chain. A ViewComponent is built from a DataModule on
 * the builder that CategoryComponent.builder() returns, so a CategoryComponent, and before it an
 * ApplicationComponent, must exist first. Its inject overloads cover activities, fragments, a
 * dialog, views, services and tasks across posting, authentication, chat, item details, my ads,
 * billing, follow, location, profile and real-estate screens. Getters hand use cases, repositories
 * and helpers to code that has no overload. Two further builders open InboxComponent and
 * SearchComponent beneath it.
 */
package olx.com.delorean.injection;

import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.ImageGalleryNewActivity;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.inbox.fragments.InboxFragment;
import olx.com.delorean.chat.inbox.fragments.QuickFilterFragment;
import olx.com.delorean.chat.intervention.fragments.InterventionFragment;
import olx.com.delorean.chat.intervention.fragments.SuggestionFragment;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.dialog.ReportDialog;
import olx.com.delorean.di.providers.DataModule;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetHubTokenUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.LogoutUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.fragments.MarkAsSoldFragment;
import olx.com.delorean.fragments.ProfileAdListFragment;
import olx.com.delorean.fragments.details.BaseItemDetailFragment;
import olx.com.delorean.fragments.details.ItemDetailsFragment;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment;
import olx.com.delorean.fragments.details.MyItemDetailsFragment;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment;
import olx.com.delorean.fragments.limits.MyOrdersFragment;
import olx.com.delorean.fragments.limits.OrderStatusFragment;
import olx.com.delorean.fragments.limits.PackagePropositionFragment;
import olx.com.delorean.fragments.map.SelectLocationMapFragment;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment;
import olx.com.delorean.fragments.myads.MyAdsFragment;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment;
import olx.com.delorean.gcm.BindTokenTask;
import olx.com.delorean.home.HomeCarouselViewHolder;
import olx.com.delorean.home.SearchExperienceFragment;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.notification.ChatPushNotification;
import olx.com.delorean.services.FollowIntentService;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.services.PostingIntentService;
import olx.com.delorean.services.profile.ValidateAdsLocationService;
import olx.com.delorean.view.AbstractFieldView;
import olx.com.delorean.view.InputChatView;
import olx.com.delorean.view.auth.SmartLockAuthActivity;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment;
import olx.com.delorean.view.auth.password.CreatePasswordFragment;
import olx.com.delorean.view.auth.password.PasswordAuthFragment;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment;
import olx.com.delorean.view.auth.selection.GDPRFragment;
import olx.com.delorean.view.auth.social.FacebookAuthActivity;
import olx.com.delorean.view.auth.social.GoogleAuthActivity;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragment;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragment;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepTwoFragment;
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;
import olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivity;
import olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragment;
import olx.com.delorean.view.authentication.hub.TermsAndConditionsFragment;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.authentication.phone.PhonePasswordFragment;
import olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragment;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.billing.BillingInformationFragment;
import olx.com.delorean.view.billing.InvoicesDocumentsFragment;
import olx.com.delorean.view.billing.InvoicesOrdersFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity;
import olx.com.delorean.view.filter.AttributeValueFragment;
import olx.com.delorean.view.filter.FilterActivity;
import olx.com.delorean.view.filter.FilterFragment;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.follow.FollowContainerFragment;
import olx.com.delorean.view.follow.FollowersListFragment;
import olx.com.delorean.view.follow.FollowingListFragment;
import olx.com.delorean.view.follow.MutualFriendsFragment;
import olx.com.delorean.view.follow.UserBaseListFragment;
import olx.com.delorean.view.landing.LandingActivity;
import olx.com.delorean.view.landing.LandingFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.location.LocationActivity;
import olx.com.delorean.view.location.LocationFragment;
import olx.com.delorean.view.location.PlaceFragment;
import olx.com.delorean.view.migration.MigrationActivity;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;
import olx.com.delorean.view.posting.PostingActivity;
import olx.com.delorean.view.posting.postingFlow.PostingAttributesWithTitleFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragment;
import olx.com.delorean.view.posting.postingFlow.PostingLocationFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhotosFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPriceFragment;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryFragment;
import olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;
import olx.com.delorean.view.profile.MyProfileFragment;
import olx.com.delorean.view.profile.OtherProfileFragment;
import olx.com.delorean.view.profile.edit.EditProfileFragment;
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
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;
import olx.com.delorean.view.webview.WebViewFragment;

/**
 * No target class appears both here and in ApplicationComponent, so adding a new screen means
 * choosing one interface and calling inject on an instance of that level.
 */
public interface ViewComponent {

    /**
     * ImageGalleryNewActivity is injected at this level, while ImageGalleryActivity goes through
     * ApplicationComponent, so the two gallery classes draw from different levels.
     */
    void inject(AutocompleteSearchActivity autocompleteActivity);

    void inject(ImageGalleryNewActivity imageGalleryNewActivity);

    /**
     * The activity and the ItemDetailsFragment further down are separate overloads; each class
     * needs its own call.
     */
    void inject(ItemDetailsActivity itemDetailsActivity);

    void inject(LoadingActivity loadingActivity);

    void inject(MyAdsFilterActivity myAdsFilterActivity);

    void inject(MyAdsLearnMoreActivity myAdsLearnMoreActivity);

    void inject(PackageListingActivity packageListingActivity);

    void inject(PaymentActivity paymentActivity);

    /**
     * Three fragments of chat.inbox.fragments are filled here. B2CSellerInboxFragment and
     * InventoryFragment from the same package are filled by InboxComponent instead, which needs a
     * further ChatInboxModule.
     */
    void inject(ConversationFragment conversationFragment);

    void inject(InboxFragment inboxFragment);

    void inject(QuickFilterFragment quickFilterFragment);

    /**
     * The chat intervention and message fragments are filled at this level. ApplicationComponent
     * separately exposes InterventionHelper and MessageRepository as getters for code outside any
     * overload.
     */
    void inject(SuggestionFragment suggestionFragment);

    void inject(InterventionFragment interventionFragment);

    void inject(ChatFragment chatFragment);

    /**
     * Targets are not limited to activities and fragments: a dialog here, and further down views,
     * a task, a push notification class and intent services.
     */
    void inject(ReportDialog reportDialog);

    void inject(MarkAsSoldFragment markAsSoldFragment);

    void inject(ProfileAdListFragment profileAdListFragment);

    /**
     * Four item-detail fragment overloads sit side by side. Overload choice follows the argument's
     * static type, so a call typed as BaseItemDetailFragment reaches this overload whatever the
     * runtime class.
     */
    void inject(BaseItemDetailFragment baseItemDetailFragment);

    void inject(ItemDetailsFragment itemDetailsFragment);

    void inject(LoadingItemDetailsFragment loadingItemDetailsFragment);

    void inject(MyItemDetailsFragment myItemDetailsFragment);

    void inject(OtherItemDetailsFragment otherItemDetailsFragment);

    /**
     * Fragments from the fragments.limits package, each injected through its own overload.
     */
    void inject(ConsumptionPackageFragment consumptionPackageFragment);

    void inject(ConsumptionSuccessFragment consumptionSuccessFragment);

    void inject(MyOrdersFragment myOrdersFragment);

    void inject(OrderStatusFragment orderStatusFragment);

    void inject(PackagePropositionFragment packagePropositionFragment);

    void inject(SelectLocationMapFragment selectLocationMapFragment);

    /**
     * My-ads fragments are injected here, but MyAdsPublishedAdView from view.ad is filled by
     * ApplicationComponent instead.
     */
    void inject(MyAdsFilterFragment myAdsFilterFragment);

    void inject(MyAdsFragment myAdsFragment);

    void inject(MyAdsLearnMoreFragment myAdsLearnMoreFragment);

    /**
     * getFavouritesRepository below exposes the favourites store at this same level to code with
     * no overload here.
     */
    void inject(MyLikedAdsListFragment myLikedAdsListFragment);

    void inject(MyPublishedAdsListFragment myPublishedAdsListFragment);

    void inject(PaymentPlutusCheckoutFragment paymentPlutusCheckoutFragment);

    /**
     * Classes from the gcm, home, notification and main packages are listed explicitly. They do
     * not rely on the BaseActivity or BaseFragment overloads held on the other interface.
     */
    void inject(BindTokenTask bindTokenTask);

    void inject(HomeCarouselViewHolder homeCarouselViewHolder);

    void inject(SearchExperienceFragment searchExperienceFragment);

    void inject(ChatPushNotification chatPushNotification);

    void inject(BottomNavActivity bottomNavActivity);

    /**
     * Background services from services and services.profile are filled through the same interface
     * as screens, so they too depend on a built ViewComponent.
     */
    void inject(FollowIntentService getProfileIntentService);

    void inject(PostingIntentService postingIntentService);

    void inject(ValidateAdsLocationService validateAdsLocationService);

    /**
     * Custom views take injection directly. Any caller whose static type is AbstractFieldView, or
     * a subtype without its own overload, lands on the AbstractFieldView overload.
     */
    void inject(InputChatView inputChatView);

    void inject(AbstractFieldView abstractFieldView);

    /**
     * Both the view.auth tree and the view.authentication tree further down are injected here,
     * while LoginActivity goes through ApplicationComponent.
     */
    void inject(SmartLockAuthActivity smartLockAuthActivity);

    void inject(EmailLoginIdentifierFragment emailLoginIdentifierFragment);

    void inject(PhoneLoginIdentifierFragment phoneLoginIdentifierFragment);

    void inject(CreatePasswordFragment createPasswordFragment);

    void inject(PasswordAuthFragment passwordAuthFragment);

    void inject(AuthMethodSelectionFragment authMethodSelectionFragment);

    void inject(GDPRFragment gdprFragment);

    void inject(FacebookAuthActivity facebookAuthActivity);

    void inject(GoogleAuthActivity googleAuthActivity);

    void inject(EmailTwoFactorAuthFragment emailTwoFactorAuthFragment);

    void inject(PhoneTwoFactorAuthFragment phoneTwoFactorAuthFragment);

    /**
     * The Facebook and Google login and verification activities in this group are classes distinct
     * from FacebookAuthActivity and GoogleAuthActivity above, each needing its own overload.
     */
    void inject(AuthenticationEmailStepOneFragment authenticationEmailStepOneFragment);

    void inject(AuthenticationEmailStepTwoFragment authenticationEmailStepTwoFragment);

    void inject(FacebookLoginActivity facebookLoginActivity);

    void inject(FacebookVerificationActivity facebookVerificationActivity);

    void inject(GoogleLoginActivity googleLoginActivity);

    void inject(GoogleVerificationActivity googleVerificationActivity);

    void inject(AuthenticationMethodSelectionFragment authenticationMethodSelectionFragment);

    void inject(TermsAndConditionsFragment termsAndConditionsFragment);

    void inject(AuthenticationPhoneFragment authenticationPhoneFragment);

    void inject(PhonePasswordFragment phonePasswordFragment);

    void inject(RecoveryPassFragment recoveryPassFragment);

    void inject(CodeVerificationFragment codeVerificationFragment);

    /**
     * Billing fragments are injected here, while CreditsAndBillingActivity from
     * view.my.account.monetization is filled by ApplicationComponent.
     */
    void inject(BillingInformationFragment billingInformationFragment);

    void inject(InvoicesDocumentsFragment invoicesDocumentsFragment);

    void inject(InvoicesOrdersFragment invoicesOrdersFragment);

    /**
     * The dynamic form activity, fragment and success activity each have an overload; injecting
     * one does not stand in for the others.
     */
    void inject(DynamicFormActivity dynamicFormActivity);

    void inject(DynamicFormFragment dynamicFormFragment);

    void inject(DynamicFormSuccessActivity dynamicFormSuccessActivity);

    /**
     * In view.filter the activity and its fragments are injected separately, with the sorting
     * selector activity alongside.
     */
    void inject(AttributeValueFragment attributeValueFragment);

    void inject(FilterActivity filterActivity);

    void inject(FilterFragment filterFragment);

    void inject(SingleOptionSelectorActivity singleOptionSelectorActivity);

    /**
     * UserBaseListFragment has its own overload next to the follower, following and mutual-friends
     * fragments. A call typed as UserBaseListFragment goes to that overload rather than to any of
     * the others.
     */
    void inject(FollowContainerFragment followContainerFragment);

    void inject(FollowersListFragment followersListFragment);

    void inject(FollowingListFragment followingListFragment);

    void inject(MutualFriendsFragment followContainerFragment);

    void inject(UserBaseListFragment userBaseListFragment);

    void inject(LandingActivity landingActivity);

    void inject(LandingFragment landingFragment);

    /**
     * These view.linkaccount fragments are separate from the PostingPhoneVerificationStepOne and
     * StepTwo fragments below, which have their own overloads.
     */
    void inject(PhoneVerificationStepOneFragment phoneVerificationStepOneFragment);

    void inject(PhoneVerificationStepTwoFragment phoneVerificationStepTwoFragment);

    void inject(MergeAccountFragment mergeAccountFragment);

    /**
     * The location screens share this level with getPlaceRepository, getPlacePathUseCase and
     * getPlaceTreeUseCase below, which expose place objects to callers without an overload.
     */
    void inject(LocationActivity locationActivity);

    void inject(LocationFragment locationFragment);

    void inject(PlaceFragment placeFragment);

    void inject(MigrationActivity migrationActivity);

    /**
     * Account screens from view.my.account subpackages are injected here, while MyAccountFragment
     * and HelpActivity from the same tree are filled by ApplicationComponent.
     */
    void inject(NotificationPreferencesActivity notificationPreferencesActivity);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(PrivacyActivity privacyActivity);

    void inject(SettingsActivity settingsActivity);

    /**
     * DeepLinkActivity lives under view.notificationCenter yet is injected here, whereas
     * NotificationCenterActivity goes through ApplicationComponent.
     */
    void inject(DeepLinkActivity deepLinkActivity);

    /**
     * PostingActivity and each postingFlow fragment below are injected separately. The draft
     * getters further down reach the same posting objects from code outside this list.
     */
    void inject(PostingActivity postingActivity);

    void inject(PostingAttributesWithTitleFragment postingAttributesWithTitleFragment);

    void inject(PostingCategoryFirstFragment postingCategoryFirstFragment);

    void inject(PostingCategorySelectionFragment postingCategorySelectionFragment);

    void inject(PostingLocationFragment postingLocationFragment);

    void inject(PostingPhoneVerificationStepOneFragment postingPhoneVerificationStepOneFragment);

    void inject(PostingPhoneVerificationStepTwoFragment postingPhoneVerificationStepTwoFragment);

    void inject(PostingPhotosFragment postingPhotosFragment);

    void inject(PostingPriceFragment postingPriceFragment);

    void inject(PostingTransitionFragment postingTransitionFragment);

    /**
     * These three preference screens are filled at this level. PreferenceFragment and the android,
     * debug, environment and log preference fragments are filled by ApplicationComponent.
     */
    void inject(PreferenceCountryFragment preferenceCountryFragment);

    void inject(PreferenceCustomHeadersFragment preferenceCustomHeadersFragment);

    void inject(RelevanceHiddenFeatureFragment relevanceHiddenFeatureFragment);

    /**
     * Profile fragments are injected here, while ProfileActivity goes through
     * ApplicationComponent.
     */
    void inject(MyProfileFragment myProfileFragment);

    void inject(OtherProfileFragment otherProfileFragment);

    void inject(EditProfileFragment editProfileFragment);

    /**
     * Twelve real-estate project targets follow, two activities and ten fragments, each with its
     * own overload.
     */
    void inject(RealEstateProjectAboutBuilderFragment realEstateProjectAboutBuilderFragment);

    void inject(RealEstateProjectAboutProjectFragment realEstateProjectAboutProjectFragment);

    void inject(RealEstateProjectAmenitiesFragment realEstateProjectAmenitiesFragment);

    void inject(RealEstateProjectDetailActivity realEstateProjectDetailActivity);

    void inject(RealEstateProjectDetailFloorPlanFragment realEstateProjectDetailFloorPlanFragment);

    void inject(RealEstateProjectDetailFragment realEstateProjectDetailFragment);

    void inject(RealEstateProjectDisclaimerFragment realEstateProjectDisclaimerFragment);

    void inject(RealEstateProjectFloorPlansListFragment realEstateProjectFloorPlansListFragment);

    void inject(RealEstateProjectImportantInformationFragment realEstateProjectImportantInformationFragment);

    void inject(RealEstateProjectListingActivity realEstateProjectListingActivity);

    void inject(RealEstateProjectListingFragment realEstateProjectListingFragment);

    void inject(RealEstateProjectLocationFragment realEstateProjectLocationFragment);

    /**
     * The SmartLock read and save activities from view.smartlock are distinct from
     * SmartLockAuthActivity in view.auth and need their own overloads.
     */
    void inject(SmartLockReadCredentialsActivity smartLockReadCredentialsActivity);

    void inject(SmartLockSaveCredentialsActivity smartLockSaveCredentialsActivity);

    void inject(WebViewFragment webViewFragment);

    /**
     * The getters from here on let an object with no inject overload, or one built by hand, take a
     * single collaborator from a built ViewComponent.
     */
    PlacePathUseCase getPlacePathUseCase();

    PlaceRepository getPlaceRepository();

    PlaceTreeUseCase getPlaceTreeUseCase();

    GetProfileUseCase getProfileUseCase();

    GetAdUseCase getAdUseCase();

    FavouritesRepository getFavouritesRepository();

    UpdateLocalProfileUseCase getUpdateLocalProfileUseCase();

    LogoutUseCase getLogoutUseCase();

    /**
     * Opens InboxComponent one level down. It must be given a ChatInboxModule before build(), and
     * only the resulting component fills B2CSellerInboxFragment and InventoryFragment.
     */
    InboxComponent.Builder inboxComponentBuilder();

    /**
     * Opens SearchComponent, which takes a SearchServiceModule and fills ACSearchFragment, whereas
     * AutocompleteSearchActivity above is filled at this level.
     */
    SearchComponent.Builder searchBuilder();

    String getName();

    /**
     * Both draft objects, the repository and the handler from the services package, come from this
     * level. Code without an overload can still reach posting drafts once a ViewComponent is
     * built.
     */
    PostingDraftRepository getPostingDraftRepository();

    /**
     * Not to be confused with CategoryComponent.getService, which returns a different type.
     */
    PostingDraftHandler getPostingDraftHandler();

    /**
     * These three use-case getters, with the place, profile, ad, logout and local-profile ones
     * above, expose domain.interactor classes to callers without an inject overload.
     */
    GetHubTokenUseCase getHubTokenUseCase();

    GetGeneralConfigurationUseCase getGeneralConfigurationUseCase();

    GetUserLocationUseCase getUserLocationUseCase();

    /**
     * TrackingUtil and ChatAdProfileFetcher come from this level, while InterventionHelper,
     * MessageRepository and XmppCommunicationService are exposed by ApplicationComponent.
     */
    TrackingUtil getTrackingUtil();

    ChatAdProfileFetcher getChatAdProfileFetcher();

    /**
     * ABTestService from the same domain.service package is exposed by ApplicationComponent
     * instead.
     */
    UpdateCountryConfigurationService getUpdateCountryConfigurationService();

    /**
     * This builder is handed out by CategoryComponent.builder(). module(DataModule) returns a
     * Builder, so the call chains straight into build(), which produces the ViewComponent.
     */
    interface Builder {
        Builder module(DataModule dataModule);

        ViewComponent build();
    }
}
