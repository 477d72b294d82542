/*
 * Lists the classes the view component can inject, with one void inject method per target type.
 * Each method takes an instance its caller already created, so the component works on that
 * instance instead of building one. Java picks among these overloads by the argument's
 * compile-time type, not by the object's runtime class. A subclass passed under a supertype's
 * static type therefore gets the supertype's method, and a class with no overload of its own or of
 * a supertype does not compile. Making a new class injectable means adding one more overload here.
 */
package olx.com.delorean.di.components;

import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.inbox.fragments.InboxFragment;
import olx.com.delorean.chat.inbox.fragments.QuickFilterFragment;
import olx.com.delorean.fragments.MarkAsSoldFragment;
import olx.com.delorean.fragments.ProfileAdListFragment;
import olx.com.delorean.fragments.details.BaseItemDetailFragment;
import olx.com.delorean.fragments.details.ItemDetailsFragment;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment;
import olx.com.delorean.fragments.details.MyItemDetailsFragment;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment;
import olx.com.delorean.fragments.map.SelectLocationMapFragment;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment;
import olx.com.delorean.fragments.myads.MyAdsFragment;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment;
import olx.com.delorean.home.HomeCarouselViewHolder;
import olx.com.delorean.home.SearchExperienceFragment;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.FollowIntentService;
import olx.com.delorean.services.PostingIntentService;
import olx.com.delorean.services.profile.ValidateAdsLocationService;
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
import olx.com.delorean.view.filter.FilterActivity;
import olx.com.delorean.view.filter.FilterFragment;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.follow.FollowContainerFragment;
import olx.com.delorean.view.landing.LandingActivity;
import olx.com.delorean.view.landing.LandingFragment;
import olx.com.delorean.view.location.LocationActivity;
import olx.com.delorean.view.location.LocationFragment;
import olx.com.delorean.view.location.PlaceFragment;
import olx.com.delorean.view.migration.MigrationActivity;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;
import olx.com.delorean.view.posting.PostingActivity;
import olx.com.delorean.view.posting.postingFlow.PostingAttributesWithTitleFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragment;
import olx.com.delorean.view.posting.postingFlow.PostingLocationFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhotosFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPriceFragment;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryFragment;
import olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;
import olx.com.delorean.view.profile.edit.EditProfileFragment;
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

/**
 * The view-level component of DaggerAppComponent: the screens and services it injects.
 */
public interface ViewComponent {

    /**
     * Named with its full package, like two other targets below, so no import is needed for them.
     */
    void inject(olx.com.delorean.view.follow.UserBaseListFragment fragment);

    /**
     * Location screens come as separate activity and fragment overloads, so each instance must be
     * passed on its own call.
     */
    void inject(LocationFragment fragment);

    void inject(LoadingActivity activity);

    void inject(LoadingItemDetailsFragment fragment);

    void inject(PlaceFragment fragment);

    void inject(LocationActivity activity);

    void inject(SelectLocationMapFragment fragment);

    /**
     * FilterFragment here and FilterActivity further down are also distinct overloads; one call
     * never covers the other instance.
     */
    void inject(FilterFragment fragment);

    void inject(GoogleVerificationActivity activity);

    void inject(GoogleLoginActivity activity);

    void inject(RelevanceHiddenFeatureFragment fragment);

    void inject(BillingInformationFragment fragment);

    void inject(InvoicesOrdersFragment fragment);

    void inject(InvoicesDocumentsFragment fragment);

    /**
     * A view holder goes through the same component as the screens, and its caller passes the
     * holder once it exists.
     */
    void inject(HomeCarouselViewHolder holder);

    void inject(PaymentPlutusCheckoutFragment fragment);

    /**
     * Services sit beside the screens: FollowIntentService here, then PostingIntentService,
     * ValidateAdsLocationService and the message service below.
     */
    void inject(FollowIntentService service);

    /**
     * Screens of the authentication package. The auth package screens near the end form a second
     * set, each with its own overload.
     */
    void inject(AuthenticationEmailStepOneFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(FollowContainerFragment fragment);

    void inject(AuthenticationEmailStepTwoFragment fragment);

    void inject(RecoveryPassFragment fragment);

    void inject(AuthenticationPhoneFragment fragment);

    void inject(PhonePasswordFragment fragment);

    void inject(CodeVerificationFragment fragment);

    /**
     * The posting activity and the posting service share this component, and the posting flow
     * fragments are declared further down.
     */
    void inject(PostingActivity activity);

    void inject(PostingIntentService service);

    void inject(PostingPriceFragment fragment);

    void inject(PostingPhotosFragment fragment);

    void inject(PostingLocationFragment fragment);

    void inject(PaymentActivity activity);

    void inject(ValidateAdsLocationService service);

    void inject(olx.com.delorean.gcm.GcmMessageService service);

    void inject(ItemDetailsActivity activity);

    /**
     * BaseItemDetailFragment has its own overload beside ItemDetailsFragment,
     * OtherItemDetailsFragment and MyItemDetailsFragment. If those extend it, a reference typed as
     * the base reaches this overload and not theirs.
     */
    void inject(BaseItemDetailFragment fragment);

    void inject(ItemDetailsFragment fragment);

    void inject(OtherItemDetailsFragment fragment);

    void inject(ProfileAdListFragment fragment);

    void inject(MyPublishedAdsListFragment fragment);

    void inject(MyLikedAdsListFragment fragment);

    /**
     * Preference screens for country and custom headers; the relevance screen is declared near the
     * top.
     */
    void inject(PreferenceCountryFragment fragment);

    void inject(PreferenceCustomHeadersFragment fragment);

    void inject(olx.com.delorean.view.follow.FollowActionView view);

    void inject(MarkAsSoldFragment fragment);

    void inject(AutocompleteSearchActivity activity);

    void inject(MyItemDetailsFragment fragment);

    void inject(LandingActivity activity);

    /**
     * Chat targets are spread out: this fragment, the quick filter, the inbox and InputChatView
     * each need their own call.
     */
    void inject(ConversationFragment fragment);

    void inject(QuickFilterFragment fragment);

    void inject(FilterActivity activity);

    void inject(InboxFragment fragment);

    void inject(SmartLockSaveCredentialsActivity activity);

    void inject(SmartLockReadCredentialsActivity activity);

    void inject(FacebookLoginActivity activity);

    void inject(FacebookVerificationActivity activity);

    void inject(PostingCategorySelectionFragment fragment);

    void inject(PostingCategoryFirstFragment fragment);

    void inject(PostingTransitionFragment fragment);

    void inject(PostingAttributesWithTitleFragment fragment);

    void inject(LandingFragment fragment);

    void inject(InputChatView view);

    void inject(DeepLinkActivity activity);

    void inject(MigrationActivity activity);

    void inject(SingleOptionSelectorActivity activity);

    void inject(AuthenticationMethodSelectionFragment fragment);

    /**
     * The my-ads screens are injected one by one: this fragment, the filter and learn-more
     * activity and fragment pairs, and the published and liked list fragments above.
     */
    void inject(MyAdsFragment fragment);

    void inject(MyAdsFilterActivity activity);

    void inject(MyAdsLearnMoreActivity activity);

    void inject(MyAdsFilterFragment fragment);

    void inject(MyAdsLearnMoreFragment fragment);

    void inject(TermsAndConditionsFragment fragment);

    /**
     * Declaration order plays no part in overload choice, so moving methods around changes nothing
     * for callers.
     */
    void inject(BottomNavActivity activity);

    void inject(SearchExperienceFragment fragment);

    void inject(SettingsActivity activity);

    void inject(NotificationPreferencesActivity activity);

    /**
     * Two-factor and login-identifier screens come in email and phone variants, and each variant
     * is its own overload.
     */
    void inject(SmartLockAuthActivity activity);

    void inject(FacebookAuthActivity activity);

    void inject(GoogleAuthActivity activity);

    void inject(PrivacyActivity activity);

    void inject(EmailTwoFactorAuthFragment fragment);

    void inject(PhoneTwoFactorAuthFragment fragment);

    void inject(EmailLoginIdentifierFragment fragment);

    void inject(PhoneLoginIdentifierFragment fragment);

    void inject(PasswordAuthFragment fragment);

    void inject(CreatePasswordFragment fragment);

    void inject(AuthMethodSelectionFragment fragment);

    void inject(GDPRFragment fragment);

    /**
     * Declares no members: this nested builder type has no setters and no build method of its own.
     */
    interface Builder {
    }
}
