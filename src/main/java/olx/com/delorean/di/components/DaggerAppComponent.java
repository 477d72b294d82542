/*
 * Fills the injectable members of objects handed to it, using a tree of three components: an outer
 * app component, a session component nested in it, and a view component nested in that. Each
 * inject overload of the view component passes its argument to the MembersInjector kept in a
 * matching field. That injector sets the object's injected fields and methods in place, and the
 * overload returns nothing. Because the nested classes are non-static, a view component can read
 * state held higher up, as the SingleOptionSelectorActivity overload does. Any injector field an
 * overload reads must be assigned before that overload runs.
 */
package olx.com.delorean.di.components;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.inbox.fragments.InboxFragment;
import olx.com.delorean.chat.inbox.fragments.QuickFilterFragment;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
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
import olx.com.delorean.view.my.account.help.HelpActivity;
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
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;
import olx.com.delorean.view.profile.edit.EditProfileFragment;
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

/**
 * Final, so subclassing cannot change its behavior. As the outermost instance, it is the enclosing
 * object that every SessionComponentImpl refers back to, and through that every ViewComponentImpl.
 * The fields declared at this level are therefore shared by all sessions and views built under one
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Injectors held at this level last as long as this component object. That is longer than any
     * session or view component built beneath it, since those are inner instances that keep a
     * reference back here.
     */
    private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
    /**
     * Read by ViewComponentImpl.inject(SingleOptionSelectorActivity) through the enclosing
     * instance, not from a view-level field. It must be assigned before any view component calls
     * that overload.
     */
    private MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
    private MembersInjector<HelpActivity> helpActivityMembersInjector;
    private Provider<MessageDbRepository> messageDbRepositoryProvider;
    private Provider<XmppEventRepository> xmppEventRepositoryProvider;
    private Provider<String> stringProvider;
    private Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider;

    /**
     * Private, so only code inside DaggerAppComponent can create it. Non-static, so each instance
     * keeps an implicit reference to the DaggerAppComponent that created it and can read that
     * component's fields directly.
     */
    private final class SessionComponentImpl implements SessionComponent {
        private Provider<ViewComponent.Builder> viewComponentBuilderProvider;

        /**
         * Each overload here passes its argument to one stored MembersInjector, which fills the
         * object in place and returns nothing. As an inner class of SessionComponentImpl, every
         * instance also reaches the session component that created it and, through that, the app
         * component.
         */
        private final class ViewComponentImpl implements ViewComponent {
            /**
             * Each field's type argument ties it to one class, so the compiler rejects handing an
             * object of another type to that injector. In this class, each field is read by the
             * single overload that takes its class.
             */
            private MembersInjector<SelectLocationMapFragment> selectLocationMapFragmentMembersInjector;
            private MembersInjector<FilterFragment> filterFragmentMembersInjector;
            private Provider<UserStatusMapper> userStatusMapperProvider;
            private MembersInjector<GoogleVerificationActivity> googleVerificationActivityMembersInjector;
            private MembersInjector<TermsAndConditionsFragment> termsAndConditionsFragmentMembersInjector;
            private MembersInjector<SmartLockAuthActivity> smartLockAuthActivityMembersInjector;
            private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
            private MembersInjector<SearchExperienceFragment> searchExperienceFragmentMembersInjector;
            private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;
            private MembersInjector<PhoneTwoFactorAuthFragment> phoneTwoFactorAuthFragmentMembersInjector;
            private MembersInjector<PhoneLoginIdentifierFragment> phoneLoginIdentifierFragmentMembersInjector;
            private MembersInjector<PasswordAuthFragment> passwordAuthFragmentMembersInjector;
            private MembersInjector<NotificationPreferencesActivity> notificationPreferencesActivityMembersInjector;
            private MembersInjector<MyAdsLearnMoreFragment> myAdsLearnMoreFragmentMembersInjector;
            private MembersInjector<MyAdsLearnMoreActivity> myAdsLearnMoreActivityMembersInjector;
            private MembersInjector<MyAdsFilterFragment> myAdsFilterFragmentMembersInjector;
            private MembersInjector<GoogleAuthActivity> googleAuthActivityMembersInjector;
            private MembersInjector<GDPRFragment> gdprFragmentMembersInjector;
            private MembersInjector<FacebookAuthActivity> facebookAuthActivityMembersInjector;
            private MembersInjector<EmailTwoFactorAuthFragment> emailTwoFactorAuthFragmentMembersInjector;
            private MembersInjector<EmailLoginIdentifierFragment> emailLoginIdentifierFragmentMembersInjector;
            private MembersInjector<CreatePasswordFragment> createPasswordFragmentMembersInjector;
            private MembersInjector<BottomNavActivity> bottomNavActivityMembersInjector;
            private MembersInjector<AuthMethodSelectionFragment> authMethodSelectionFragmentMembersInjector;
            private MembersInjector<GoogleLoginActivity> googleLoginActivityMembersInjector;
            private MembersInjector<RelevanceHiddenFeatureFragment> relevanceHiddenFeatureFragmentMembersInjector;
            /**
             * The field name speaks of a follow list, but the type argument is
             * UserBaseListFragment. inject(UserBaseListFragment) is the overload that reads it.
             */
            private MembersInjector<olx.com.delorean.view.follow.UserBaseListFragment> followListFragmentMembersInjector;
            private MembersInjector<LocationFragment> locationFragmentMembersInjector;
            private MembersInjector<LoadingActivity> loadingActivityMembersInjector;
            /**
             * Kept separate from the BaseItemDetailFragment injector below. The declared type at
             * the call site decides which of the two runs.
             */
            private MembersInjector<LoadingItemDetailsFragment> loadingItemDetailsFragmentMembersInjector;
            private MembersInjector<PlaceFragment> placeFragmentMembersInjector;
            private MembersInjector<LocationActivity> locationActivityMembersInjector;
            private MembersInjector<PaymentPlutusCheckoutFragment> paymentPlutusCheckoutFragmentMembersInjector;
            private MembersInjector<FollowIntentService> followIntentServiceMembersInjector;
            private MembersInjector<AuthenticationEmailStepOneFragment> authenticationEmailStepOneFragmentMembersInjector;
            private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
            private MembersInjector<FollowContainerFragment> followContainerFragmentMembersInjector;
            private MembersInjector<AuthenticationEmailStepTwoFragment> authenticationEmailStepTwoFragmentMembersInjector;
            private MembersInjector<BillingInformationFragment> billingInformationFragmentMembersInjector;
            private MembersInjector<InvoicesOrdersFragment> invoicesOrdersFragmentMembersInjector;
            private MembersInjector<InvoicesDocumentsFragment> invoicesDocumentsFragmentMembersInjector;
            private MembersInjector<HomeCarouselViewHolder> homeCarouselViewHolderMembersInjector;
            private Provider<FeatureComponent.Builder> featureComponentBuilderProvider;
            /**
             * The type is written with its full package name because it is not in the import list,
             * the same as UserBaseListFragment above.
             */
            private MembersInjector<olx.com.delorean.gcm.GcmMessageService> gcmMessageServiceMembersInjector;
            private MembersInjector<ItemDetailsActivity> itemDetailsActivityMembersInjector;
            /**
             * Separate from the injectors for ItemDetailsFragment, OtherItemDetailsFragment and
             * MyItemDetailsFragment. Which one runs is fixed by the overload the caller's declared
             * type selects.
             */
            private MembersInjector<BaseItemDetailFragment> baseItemDetailFragmentMembersInjector;
            private MembersInjector<RecoveryPassFragment> recoveryPassFragmentMembersInjector;
            private MembersInjector<AuthenticationPhoneFragment> authenticationPhoneFragmentMembersInjector;
            private MembersInjector<PhonePasswordFragment> phonePasswordFragmentMembersInjector;
            private MembersInjector<CodeVerificationFragment> codeVerificationFragmentMembersInjector;
            private MembersInjector<PostingActivity> postingActivityMembersInjector;
            private MembersInjector<PostingIntentService> postingIntentServiceMembersInjector;
            private MembersInjector<PostingPriceFragment> postingPriceFragmentMembersInjector;
            private MembersInjector<PostingPhotosFragment> postingPhotosFragmentMembersInjector;
            private MembersInjector<PostingLocationFragment> postingLocationFragmentMembersInjector;
            private MembersInjector<PaymentActivity> paymentActivityMembersInjector;
            private MembersInjector<ValidateAdsLocationService> validateAdsLocationServiceMembersInjector;
            private MembersInjector<MyItemDetailsFragment> myItemDetailsFragmentMembersInjector;
            private MembersInjector<LandingActivity> landingActivityMembersInjector;
            private MembersInjector<ConversationFragment> conversationFragmentMembersInjector;
            private MembersInjector<QuickFilterFragment> quickFilterFragmentMembersInjector;
            /**
             * FilterActivity and FilterFragment each have their own injector and overload.
             * Injecting the activity does not fill any fragment it hosts, and the reverse also
             * holds.
             */
            private MembersInjector<FilterActivity> filterActivityMembersInjector;
            private MembersInjector<InboxFragment> inboxFragmentMembersInjector;
            private MembersInjector<SmartLockSaveCredentialsActivity> smartLockSaveCredentialsActivityMembersInjector;
            private MembersInjector<SmartLockReadCredentialsActivity> smartLockReadCredentialsActivityMembersInjector;
            private MembersInjector<FacebookLoginActivity> facebookLoginActivityMembersInjector;
            private MembersInjector<FacebookVerificationActivity> facebookVerificationActivityMembersInjector;
            private MembersInjector<PostingCategorySelectionFragment> postingCategorySelectionFragmentMembersInjector;
            private MembersInjector<ItemDetailsFragment> itemDetailsFragmentMembersInjector;
            private MembersInjector<OtherItemDetailsFragment> otherItemDetailsFragmentMembersInjector;
            private MembersInjector<ProfileAdListFragment> profileAdListFragmentMembersInjector;
            private MembersInjector<MyPublishedAdsListFragment> myPublishedAdsListFragmentMembersInjector;
            private MembersInjector<MyLikedAdsListFragment> myLikedAdsListFragmentMembersInjector;
            private MembersInjector<PreferenceCountryFragment> preferenceCountryFragmentMembersInjector;
            private MembersInjector<PreferenceCustomHeadersFragment> preferenceCustomHeadersFragmentMembersInjector;
            private MembersInjector<MarkAsSoldFragment> markAsSoldFragmentMembersInjector;
            private MembersInjector<AutocompleteSearchActivity> autocompleteSearchActivityMembersInjector;
            private MembersInjector<PostingCategoryFirstFragment> postingCategoryFirstFragmentMembersInjector;
            private MembersInjector<PostingTransitionFragment> postingTransitionFragmentMembersInjector;
            private MembersInjector<PostingAttributesWithTitleFragment> postingAttributesWithTitleFragmentMembersInjector;
            private MembersInjector<LandingFragment> landingFragmentMembersInjector;
            private MembersInjector<InputChatView> inputChatViewMembersInjector;
            private MembersInjector<DeepLinkActivity> deepLinkActivityMembersInjector;
            private MembersInjector<MigrationActivity> migrationActivityMembersInjector;
            private MembersInjector<AuthenticationMethodSelectionFragment> authenticationMethodSelectionFragmentMembersInjector;
            private MembersInjector<MyAdsFragment> myAdsFragmentMembersInjector;
            private MembersInjector<MyAdsFilterActivity> myAdsFilterActivityMembersInjector;

            /**
             * Java picks among these overloads at compile time from the argument's declared type.
             * This one serves references declared as UserBaseListFragment, even though its
             * injector field carries a different name.
             */
            @Override
            public void inject(olx.com.delorean.view.follow.UserBaseListFragment fragment) {
                followListFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The fragment is filled in place. Its injected members should not be read before this
             * call returns, because nothing sets them earlier in this class.
             */
            @Override
            public void inject(LocationFragment fragment) {
                locationFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Nothing here guards against repeat calls. Calling it again on the same activity
             * simply runs the injector on it once more.
             */
            @Override
            public void inject(LoadingActivity activity) {
                loadingActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Separate from the BaseItemDetailFragment overload. A reference declared as
             * BaseItemDetailFragment reaches that overload instead of this one, whatever its
             * runtime class.
             */
            @Override
            public void inject(LoadingItemDetailsFragment fragment) {
                loadingItemDetailsFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The argument is passed straight through without a check. Handling a null fragment is
             * left entirely to the injector.
             */
            @Override
            public void inject(PlaceFragment fragment) {
                placeFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * If locationActivityMembersInjector is still unassigned when this runs, the call
             * throws NullPointerException before the activity is touched.
             */
            @Override
            public void inject(LocationActivity activity) {
                locationActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Uses the first injector field declared in this class. The order of the overloads
             * does not follow the order of the fields, so find fields by type rather than by
             * position.
             */
            @Override
            public void inject(SelectLocationMapFragment fragment) {
                selectLocationMapFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Only the fragment is filled here. The activity that shows it needs its own call to
             * the FilterActivity overload.
             */
            @Override
            public void inject(FilterFragment fragment) {
                filterFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Kept separate from the GoogleLoginActivity and GoogleAuthActivity overloads. Each of
             * the three activity classes reaches only its own injector.
             */
            @Override
            public void inject(GoogleVerificationActivity activity) {
                googleVerificationActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(GoogleLoginActivity activity) {
                googleLoginActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Runs with no precondition beyond the field being set. The component adds no check of
             * its own before delegating.
             */
            @Override
            public void inject(RelevanceHiddenFeatureFragment fragment) {
                relevanceHiddenFeatureFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The three billing-related fragments each have their own injector. Filling one does
             * not touch the other two even when they appear together.
             */
            @Override
            public void inject(BillingInformationFragment fragment) {
                billingInformationFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(InvoicesOrdersFragment fragment) {
                invoicesOrdersFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * A null invoicesDocumentsFragmentMembersInjector makes this throw
             * NullPointerException at the call, leaving the fragment unfilled.
             */
            @Override
            public void inject(InvoicesDocumentsFragment fragment) {
                invoicesDocumentsFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The argument is a holder object rather than a screen. This shows that any object
             * with a matching overload can be filled the same way.
             */
            @Override
            public void inject(HomeCarouselViewHolder holder) {
                homeCarouselViewHolderMembersInjector.injectMembers(holder);
            }

            /**
             * Delegates directly. No state is kept here, so the same component can fill any number
             * of these fragments one after another.
             */
            @Override
            public void inject(PaymentPlutusCheckoutFragment fragment) {
                paymentPlutusCheckoutFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * A service is filled in place just like a screen. The injection happens only when
             * this method is called, not when the service object is created.
             */
            @Override
            public void inject(FollowIntentService service) {
                followIntentServiceMembersInjector.injectMembers(service);
            }

            @Override
            public void inject(AuthenticationEmailStepOneFragment fragment) {
                authenticationEmailStepOneFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The profile-editing fragment gets its own injector, so its members can differ from
             * those of other fragments filled by this component.
             */
            @Override
            public void inject(EditProfileFragment fragment) {
                editProfileFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(FollowContainerFragment fragment) {
                followContainerFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The step one and step two email fragments use separate injectors. Each step must be
             * injected on its own, and injecting one does not prepare the other.
             */
            @Override
            public void inject(AuthenticationEmailStepTwoFragment fragment) {
                authenticationEmailStepTwoFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(RecoveryPassFragment fragment) {
                recoveryPassFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(AuthenticationPhoneFragment fragment) {
                authenticationPhoneFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Distinct from AuthenticationPhoneFragment's overload. Each phone-related fragment is
             * matched by its own declared type.
             */
            @Override
            public void inject(PhonePasswordFragment fragment) {
                phonePasswordFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(CodeVerificationFragment fragment) {
                codeVerificationFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Only the activity is filled. The posting fragments each go through their own
             * overload below.
             */
            @Override
            public void inject(PostingActivity activity) {
                postingActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Shares no injector with PostingActivity. The service and the activity are filled
             * independently, even though both belong to posting.
             */
            @Override
            public void inject(PostingIntentService service) {
                postingIntentServiceMembersInjector.injectMembers(service);
            }

            @Override
            public void inject(PostingPriceFragment fragment) {
                postingPriceFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PostingPhotosFragment fragment) {
                postingPhotosFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The PostingLocationFragment and LocationFragment overloads are separate. Picking the
             * right one depends on the declared type at the call.
             */
            @Override
            public void inject(PostingLocationFragment fragment) {
                postingLocationFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PaymentActivity activity) {
                paymentActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Returns nothing, and this method does not catch an exception thrown by the injector,
             * so any such exception reaches the caller.
             */
            @Override
            public void inject(ValidateAdsLocationService service) {
                validateAdsLocationServiceMembersInjector.injectMembers(service);
            }

            /**
             * The parameter type is written by full name. The overload matches only that exact
             * class from its package, not a same-named class elsewhere.
             */
            @Override
            public void inject(olx.com.delorean.gcm.GcmMessageService service) {
                gcmMessageServiceMembersInjector.injectMembers(service);
            }

            @Override
            public void inject(ItemDetailsActivity activity) {
                itemDetailsActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Base and subclass overloads coexist. A caller holding a reference typed as
             * BaseItemDetailFragment always lands here, so the subclass-specific injector is not
             * run for it.
             */
            @Override
            public void inject(BaseItemDetailFragment fragment) {
                baseItemDetailFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(ItemDetailsFragment fragment) {
                itemDetailsFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Selected only when the argument is declared as OtherItemDetailsFragment. A reference
             * typed as its base type reaches the base overload instead.
             */
            @Override
            public void inject(OtherItemDetailsFragment fragment) {
                otherItemDetailsFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(ProfileAdListFragment fragment) {
                profileAdListFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(MyPublishedAdsListFragment fragment) {
                myPublishedAdsListFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The liked-ads and published-ads list fragments are filled by separate injectors, so
             * each can receive its own set of members.
             */
            @Override
            public void inject(MyLikedAdsListFragment fragment) {
                myLikedAdsListFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PreferenceCountryFragment fragment) {
                preferenceCountryFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Has its own injector, separate from PreferenceCountryFragment's, even though both
             * fragments show preferences.
             */
            @Override
            public void inject(PreferenceCustomHeadersFragment fragment) {
                preferenceCustomHeadersFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Uses the library's shared no-op injector rather than a field. So no assignment is
             * needed before this overload can run, and the view's members are left as they were.
             */
            @Override
            public void inject(olx.com.delorean.view.follow.FollowActionView view) {
                // Nothing to inject into this type.
                MembersInjectors.noOp().injectMembers(view);
            }

            /**
             * A plain delegation. The sold-marking fragment is filled from its dedicated field
             * only.
             */
            @Override
            public void inject(MarkAsSoldFragment fragment) {
                markAsSoldFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(AutocompleteSearchActivity activity) {
                autocompleteSearchActivityMembersInjector.injectMembers(activity);
            }

            /**
             * The overload for the user's own item details, kept apart from
             * OtherItemDetailsFragment's. The two are never swapped here.
             */
            @Override
            public void inject(MyItemDetailsFragment fragment) {
                myItemDetailsFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(LandingActivity activity) {
                landingActivityMembersInjector.injectMembers(activity);
            }

            /**
             * The conversation fragment and the inbox fragment below each have their own injector.
             * A screen that shows both needs two calls.
             */
            @Override
            public void inject(ConversationFragment fragment) {
                conversationFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(QuickFilterFragment fragment) {
                quickFilterFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(FilterActivity activity) {
                filterActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Delegates without checks. If inboxFragmentMembersInjector is unassigned, the call
             * fails with NullPointerException.
             */
            @Override
            public void inject(InboxFragment fragment) {
                inboxFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The save-credentials activity and the read-credentials activity are injected
             * separately. Each call fills only its own activity.
             */
            @Override
            public void inject(SmartLockSaveCredentialsActivity activity) {
                smartLockSaveCredentialsActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(SmartLockReadCredentialsActivity activity) {
                smartLockReadCredentialsActivityMembersInjector.injectMembers(activity);
            }

            /**
             * The login activity and the verification activity below are distinct classes with
             * distinct injectors. Neither call fills the other.
             */
            @Override
            public void inject(FacebookLoginActivity activity) {
                facebookLoginActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(FacebookVerificationActivity activity) {
                facebookVerificationActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(PostingCategorySelectionFragment fragment) {
                postingCategorySelectionFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * One of the posting flow fragments. Like the others in that group, it is matched
             * purely by its declared type.
             */
            @Override
            public void inject(PostingCategoryFirstFragment fragment) {
                postingCategoryFirstFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PostingTransitionFragment fragment) {
                postingTransitionFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PostingAttributesWithTitleFragment fragment) {
                postingAttributesWithTitleFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(LandingFragment fragment) {
                landingFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * A view is filled like any screen. This works only when the caller invokes it, for
             * example after the view has been created.
             */
            @Override
            public void inject(InputChatView view) {
                inputChatViewMembersInjector.injectMembers(view);
            }

            @Override
            public void inject(DeepLinkActivity activity) {
                deepLinkActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Delegates to its own field, and no other overload here reads that field.
             */
            @Override
            public void inject(MigrationActivity activity) {
                migrationActivityMembersInjector.injectMembers(activity);
            }

            /**
             * The injector lives on the outermost component, so the qualified
             * DaggerAppComponent.this is used to reach it. Every view component under the same app
             * component shares this one injector.
             */
            @Override
            public void inject(SingleOptionSelectorActivity activity) {
                DaggerAppComponent.this.singleOptionSelectorActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Has its own overload, separate from AuthMethodSelectionFragment further down. The
             * two classes are injected independently.
             */
            @Override
            public void inject(AuthenticationMethodSelectionFragment fragment) {
                authenticationMethodSelectionFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(MyAdsFragment fragment) {
                myAdsFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * The filter activity and MyAdsFilterFragment each have a dedicated field. Filling the
             * activity leaves the fragment untouched.
             */
            @Override
            public void inject(MyAdsFilterActivity activity) {
                myAdsFilterActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(MyAdsLearnMoreActivity activity) {
                myAdsLearnMoreActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(MyAdsFilterFragment fragment) {
                myAdsFilterFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(MyAdsLearnMoreFragment fragment) {
                myAdsLearnMoreFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(TermsAndConditionsFragment fragment) {
                termsAndConditionsFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * This activity is filled only by this call. Whatever it hosts is injected through its
             * own overload.
             */
            @Override
            public void inject(BottomNavActivity activity) {
                bottomNavActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(SearchExperienceFragment fragment) {
                searchExperienceFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Nothing is cached per activity. Each call looks up settingsActivityMembersInjector
             * afresh and runs it.
             */
            @Override
            public void inject(SettingsActivity activity) {
                settingsActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(NotificationPreferencesActivity activity) {
                notificationPreferencesActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(SmartLockAuthActivity activity) {
                smartLockAuthActivityMembersInjector.injectMembers(activity);
            }

            /**
             * Separate from FacebookLoginActivity's overload above. The auth and login activities
             * do not share an injector.
             */
            @Override
            public void inject(FacebookAuthActivity activity) {
                facebookAuthActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(GoogleAuthActivity activity) {
                googleAuthActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(PrivacyActivity activity) {
                privacyActivityMembersInjector.injectMembers(activity);
            }

            /**
             * The email and phone two-factor fragments are separate classes. Each is filled from
             * its own field.
             */
            @Override
            public void inject(EmailTwoFactorAuthFragment fragment) {
                emailTwoFactorAuthFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PhoneTwoFactorAuthFragment fragment) {
                phoneTwoFactorAuthFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(EmailLoginIdentifierFragment fragment) {
                emailLoginIdentifierFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(PhoneLoginIdentifierFragment fragment) {
                phoneLoginIdentifierFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Distinct from CreatePasswordFragment and PhonePasswordFragment. Each
             * password-related fragment reaches only its own injector.
             */
            @Override
            public void inject(PasswordAuthFragment fragment) {
                passwordAuthFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(CreatePasswordFragment fragment) {
                createPasswordFragmentMembersInjector.injectMembers(fragment);
            }

            @Override
            public void inject(AuthMethodSelectionFragment fragment) {
                authMethodSelectionFragmentMembersInjector.injectMembers(fragment);
            }

            /**
             * Runs the last injector of this class. Like every other overload that uses a field,
             * it needs gdprFragmentMembersInjector assigned beforehand, or it throws
             * NullPointerException.
             */
            @Override
            public void inject(GDPRFragment fragment) {
                gdprFragmentMembersInjector.injectMembers(fragment);
            }
        }
    }
}
