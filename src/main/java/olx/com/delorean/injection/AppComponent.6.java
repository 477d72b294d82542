package olx.com.delorean.injection;
import android.content.Context;

import com.norravia.network.NetworkSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.app.AppConfig;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.home.TopCategoryMapper;
import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;
import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.net.CategoriesClient;
import olx.com.delorean.data.net.CategoryMetadataClient;
import olx.com.delorean.data.net.GeneralConfigurationClient;
import olx.com.delorean.data.net.NotificationPreferencesClient;
import olx.com.delorean.data.net.SortingClient;
import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork;
import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork;
import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage;
import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper;
import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork;
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter;
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierPresenter;
import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter;
import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter;
import olx.com.delorean.domain.auth.selection.GDPRPresenter;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter;
import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter;
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter;
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter;
import olx.com.delorean.domain.categories.DbCategories;
import olx.com.delorean.domain.categories.DefaultCategoriesProvider;
import olx.com.delorean.domain.categories.FetchCategories;
import olx.com.delorean.domain.categories.UpdateCategories;
import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase;
import olx.com.delorean.domain.details.ContactUser;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormUserConfirmationEntity;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase;
import olx.com.delorean.domain.home.BottomNavPresenter;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.interactor.DeactivateAccountUseCase;
import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase;
import olx.com.delorean.domain.interactor.MigrateUserUseCase;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;
import olx.com.delorean.domain.monetization.LimitsValidatorManager;
import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter;
import olx.com.delorean.domain.my.account.settings.SettingsPresenter;
import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter;
import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter;
import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter;
import olx.com.delorean.domain.notificationpreferences.FetchNotificationPreferences;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter;
import olx.com.delorean.domain.notificationpreferences.UpdateNotificationPreferences;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.fragments.MarkAsSoldFragment;
import olx.com.delorean.fragments.ProfileAdListFragment;
import olx.com.delorean.fragments.details.ItemDetailsFragment;
import olx.com.delorean.fragments.details.ItemDetailsPresenter;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment;
import olx.com.delorean.fragments.myads.MyAdsFragment;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment;
import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter;
import olx.com.delorean.home.SearchExperienceFragment;
import olx.com.delorean.home.SearchExperienceRepositoryImpl;
import olx.com.delorean.home.injection.SearchExperiencePresenter;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.CountryConfigurationUpdater;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.view.AbstractFieldView.FocusChangeEvent;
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
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity;
import olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragment;
import olx.com.delorean.view.authentication.hub.TermsAndConditionsFragment;
import olx.com.delorean.view.landing.LandingFragment;
import olx.com.delorean.view.landing.LandingPresenter;
import olx.com.delorean.view.migration.MigrationActivity;
import olx.com.delorean.view.migration.MigrationPresenter;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkPresenter;
import olx.com.delorean.view.posting.postingFlow.PostingAttributesWithTitleFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragment;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryPresenter;
import olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment;
import olx.com.delorean.view.webview.WebViewFragment;

/**
 * Top-level component holding the application-wide providers. No field here is final or
 * initialised at declaration, so each stays null until assigned. A provider built from another
 * must therefore be assigned after it, or it captures null.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * These four fields are shared by every nested component. The inner classes are non-static and
     * reach them through the enclosing AppComponent instance.
     */
    private Provider<AppConfig> appConfigProvider;
    private Provider<Context> contextProvider;
    private Provider<SQLiteDeloreanBaseAbstractDAO> sqLiteDeloreanBaseAbstractDAOProvider;
    private Provider<CategorizationRepository> categorizationRepositoryProvider;

    /**
     * Because this inner class is non-static, a CategoryComponentImpl can only exist inside an
     * AppComponent and keeps a reference to it for as long as it lives. On top of the application
     * fields it adds the metadata mappers and the builder for view-level components.
     */
    private final class CategoryComponentImpl implements CategoryComponent {
        /**
         * View-level components are reached through this builder rather than created directly from
         * here.
         */
        private Provider<ViewComponent.Builder> viewComponentBuilderProvider;
        private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
        private Provider<ValuesMetadataMapper> valuesMetadataMapperProvider;
        private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider;

        /**
         * Nested one level deeper, so it reads both the category-level fields and the
         * application-level ones through its enclosing instances. Fields are grouped roughly by
         * screen: the use cases and presenter a screen needs sit just above that screen's
         * MembersInjector.
         */
        private final class ViewComponentImpl implements ViewComponent {
            /**
             * Builder for the next, screen-level component. As with the view builder one level up,
             * this is how that level is reached from here.
             */
            private Provider<ScreenComponent.Builder> screenComponentBuilderProvider;
            /**
             * A MembersInjector fills the injected fields of an object that already exists.
             * Android creates activities, fragments and views itself, so they cannot take
             * dependencies through a constructor and are injected this way after creation.
             */
            private MembersInjector<FacebookLoginActivity> facebookLoginActivityMembersInjector;
            /**
             * Presenters are obtained through get(). Depending on the binding's scope, each call
             * may return a new instance or a shared one. A screen that needs one presenter for its
             * whole life should keep the first result rather than call get() again.
             */
            private Provider<FacebookVerificationPresenter> facebookVerificationPresenterProvider;
            private MembersInjector<FacebookVerificationActivity> facebookVerificationActivityMembersInjector;
            private Provider<PostingCategorySelectionPresenter> postingCategorySelectionPresenterProvider;
            private MembersInjector<PostingCategorySelectionFragment> postingCategorySelectionFragmentMembersInjector;
            private Provider<ItemDetailsPresenter> itemDetailsPresenterProvider;
            private MembersInjector<ItemDetailsFragment> itemDetailsFragmentMembersInjector;
            private Provider<ContactUser> contactUserProvider;
            private MembersInjector<OtherItemDetailsFragment> otherItemDetailsFragmentMembersInjector;
            private Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider;
            private Provider<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseProvider;
            private MembersInjector<ProfileAdListFragment> profileAdListFragmentMembersInjector;
            private Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider;
            private Provider<LimitsValidatorManager> limitsValidatorManagerProvider;
            /**
             * Listener providers for different event types differ only in their type argument.
             * Generics are erased at run time, so this declared type is the only check that keeps
             * a listener for one event away from code expecting another.
             */
            private Provider<EventListenerUseCase<PostingStatusUpdate>> postingStatusUpdateListenerProvider;
            private Provider<MyPublishedAdsListPresenter> myPublishedAdsListPresenterProvider;
            private MembersInjector<MyPublishedAdsListFragment> myPublishedAdsListFragmentMembersInjector;
            private Provider<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseProvider;
            private Provider<MyLikedAdsListPresenter> myLikedAdsListPresenterProvider;
            private MembersInjector<MyLikedAdsListFragment> myLikedAdsListFragmentMembersInjector;
            private Provider<PreferenceCountryPresenter> preferenceCountryPresenterProvider;
            private MembersInjector<PreferenceCountryFragment> preferenceCountryFragmentMembersInjector;
            private Provider<GetCustomHeadersUseCase> getCustomHeadersUseCaseProvider;
            private Provider<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseProvider;
            private Provider<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseProvider;
            private Provider<PreferenceCustomHeadersPresenter> preferenceCustomHeadersPresenterProvider;
            private MembersInjector<PreferenceCustomHeadersFragment> preferenceCustomHeadersFragmentMembersInjector;
            private Provider<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseProvider;
            private Provider<MarkAsSoldUseCase> markAsSoldUseCaseProvider;
            private MembersInjector<MarkAsSoldFragment> markAsSoldFragmentMembersInjector;
            private MembersInjector<AutocompleteSearchActivity> autocompleteSearchActivityMembersInjector;
            private Provider<PhoneService> phoneServiceProvider;
            private Provider<PostingDraftHandler> postingDraftHandlerProvider;
            private Provider<ChatUnreadCountUseCase> chatUnreadCountUseCaseProvider;
            private Provider<BottomNavPresenter> bottomNavPresenterProvider;
            private Provider<CategoryMetadataClient> categoryMetadataClientProvider;
            private Provider<CategoriesClient> categoriesClientProvider;
            private Provider<EtagDeviceStorage> etagDeviceStorageProvider;
            private Provider<ETagRepository> eTagRepositoryProvider;
            private Provider<FetchCategories> fetchCategoriesProvider;
            private Provider<DbCategories> dbCategoriesProvider;
            /**
             * The type is itself named DefaultCategoriesProvider, which is why the field name ends
             * in ProviderProvider. This outer Provider hands out that object, so calling get() on
             * this field does not return categories directly.
             */
            private Provider<DefaultCategoriesProvider> defaultCategoriesProviderProvider;
            private Provider<UpdateCategories> updateCategoriesProvider;
            private Provider<SortingClient> sortingClientProvider;
            private Provider<GeneralConfigurationClient> generalConfigurationClientProvider;
            private Provider<GeneralConfigurationNetwork> generalConfigurationNetworkProvider;
            private Provider<GeneralConfigurationRepository> generalConfigurationRepositoryProvider;
            private Provider<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseProvider;
            private Provider<DynamicFormGetConfigurationUseCase> dynamicFormGetConfigurationUseCaseProvider;
            private Provider<CountryConfigurationUpdater> countryConfigurationUpdaterProvider;
            private Provider<UpdateCountryConfigurationService> updateCountryConfigurationServiceProvider;
            private MembersInjector<BottomNavActivity> bottomNavActivityMembersInjector;
            private Provider<TopCategoryMapper> topCategoryMapperProvider;
            private Provider<TopCategoryRepository> topCategoryRepositoryProvider;
            private Provider<TopCategoriesUseCase> topCategoriesUseCaseProvider;
            private Provider<SearchExperienceApi> searchExperienceApiProvider;
            private Provider<SearchExperienceApiHomeQueryMapper> searchExperienceApiHomeQueryMapperProvider;
            private Provider<SearchExperienceApiSearchQueryMapper> searchExperienceApiSearchQueryMapperProvider;
            private Provider<PostingCategoryFirstPresenter> postingCategoryFirstPresenterProvider;
            private MembersInjector<PostingCategoryFirstFragment> postingCategoryFirstFragmentMembersInjector;
            private Provider<PostingTransitionPresenter> postingTransitionPresenterProvider;
            private MembersInjector<PostingTransitionFragment> postingTransitionFragmentMembersInjector;
            private Provider<PostingAttributesPresenter> postingAttributesPresenterProvider;
            private Provider<EventListenerUseCase<FocusChangeEvent>> focusChangeEventListenerProvider;
            private MembersInjector<PostingAttributesWithTitleFragment> postingAttributesWithTitleFragmentMembersInjector;
            private Provider<LandingPresenter> landingPresenterProvider;
            private MembersInjector<LandingFragment> landingFragmentMembersInjector;
            private MembersInjector<InputChatView> inputChatViewMembersInjector;
            private Provider<DeepLinkPresenter> deepLinkPresenterProvider;
            private MembersInjector<DeepLinkActivity> deepLinkActivityMembersInjector;
            private Provider<MigrateUserUseCase> migrateUserUseCaseProvider;
            private Provider<MigrationPresenter> migrationPresenterProvider;
            private MembersInjector<MigrationActivity> migrationActivityMembersInjector;
            private Provider<AuthenticationMethodSelectionPresenter> authenticationMethodSelectionPresenterProvider;
            private MembersInjector<AuthenticationMethodSelectionFragment> authenticationMethodSelectionFragmentMembersInjector;
            private MembersInjector<MyAdsFragment> myAdsFragmentMembersInjector;
            private MembersInjector<MyAdsFilterActivity> myAdsFilterActivityMembersInjector;
            private MembersInjector<MyAdsLearnMoreActivity> myAdsLearnMoreActivityMembersInjector;
            private Provider<MyAdsFilterPresenter> myAdsFilterPresenterProvider;
            private MembersInjector<MyAdsFilterFragment> myAdsFilterFragmentMembersInjector;
            private Provider<MyAdsLearnMorePresenter> myAdsLearnMorePresenterProvider;
            private MembersInjector<MyAdsLearnMoreFragment> myAdsLearnMoreFragmentMembersInjector;
            private Provider<TermsAndConditionsPresenter> termsAndConditionsPresenterProvider;
            private MembersInjector<TermsAndConditionsFragment> termsAndConditionsFragmentMembersInjector;
            private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;
            private MembersInjector<SmartLockAuthActivity> smartLockAuthActivityMembersInjector;
            private Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;
            private MembersInjector<FacebookAuthActivity> facebookAuthActivityMembersInjector;
            private Provider<GoogleAuthPresenter> googleAuthPresenterProvider;
            private MembersInjector<GoogleAuthActivity> googleAuthActivityMembersInjector;
            private Provider<PrivacyPresenter> privacyPresenterProvider;
            private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;
            private Provider<ResendCodeUseCase> resendCodeUseCaseProvider;
            private Provider<EmailTwoFactorAuthPresenter> emailTwoFactorAuthPresenterProvider;
            private MembersInjector<EmailTwoFactorAuthFragment> emailTwoFactorAuthFragmentMembersInjector;
            private Provider<PhoneTwoFactorAuthPresenter> phoneTwoFactorAuthPresenterProvider;
            private MembersInjector<PhoneTwoFactorAuthFragment> phoneTwoFactorAuthFragmentMembersInjector;
            private Provider<FindUserUseCase> findUserUseCaseProvider;
            private Provider<EmailLoginIdentifierPresenter> emailLoginIdentifierPresenterProvider;
            private MembersInjector<EmailLoginIdentifierFragment> emailLoginIdentifierFragmentMembersInjector;
            private Provider<PhoneLoginIdentifierPresenter> phoneLoginIdentifierPresenterProvider;
            private MembersInjector<PhoneLoginIdentifierFragment> phoneLoginIdentifierFragmentMembersInjector;
            private Provider<RecoveryPassUseCase> recoveryPassUseCaseProvider;
            private Provider<PasswordAuthPresenter> passwordAuthPresenterProvider;
            private MembersInjector<PasswordAuthFragment> passwordAuthFragmentMembersInjector;
            private Provider<CreatePasswordPresenter> createPasswordPresenterProvider;
            private MembersInjector<CreatePasswordFragment> createPasswordFragmentMembersInjector;
            private Provider<AuthMethodSelectionPresenter> authMethodSelectionPresenterProvider;
            private MembersInjector<AuthMethodSelectionFragment> authMethodSelectionFragmentMembersInjector;
            private Provider<GDPRPresenter> gdprPresenterProvider;
            private MembersInjector<GDPRFragment> gdprFragmentMembersInjector;
            private Provider<SearchExperienceNetwork> searchExperienceNetworkProvider;
            /**
             * The concrete class and the repository type each have their own provider. Whether
             * both return the same object depends on how each is bound, so code should not assume
             * they share state.
             */
            private Provider<SearchExperienceRepositoryImpl> searchExperienceRepositoryImplProvider;
            private Provider<SearchExperienceRepository> searchExperienceRepositoryProvider;
            private Provider<GetSearchExperienceFeedUseCase> getSearchExperienceFeedUseCaseProvider;
            private Provider<EventListenerUseCase<NotificationUpdate>> notificationUpdateListenerProvider;
            private Provider<NotificationHubUseCase> notificationHubUseCaseProvider;
            /**
             * This is one of three NetworkSettings providers in this class, next to the ones for
             * notification preferences and real-estate projects. All three have the same type, so
             * wiring a client to the wrong one compiles cleanly and quietly gives it another
             * client's settings.
             */
            private Provider<NetworkSettings> listingSubHeaderNetworkSettingsProvider;
            private Provider<ListingSubHeaderClient> listingSubHeaderClientProvider;
            private Provider<ListingSubHeaderNetwork> listingSubHeaderNetworkProvider;
            private Provider<ListingSubHeaderRepository> listingSubHeaderRepositoryProvider;
            private Provider<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCaseProvider;
            private Provider<SearchExperiencePresenter> searchExperiencePresenterProvider;
            private MembersInjector<SearchExperienceFragment> searchExperienceFragmentMembersInjector;
            private Provider<DeactivateAccountUseCase> deactivateAccountUseCaseProvider;
            private Provider<SettingsPresenter> settingsPresenterProvider;
            private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
            /**
             * The type does not say which string this supplies; only the binding that assigns it
             * does. Another String provider cannot stand in for it just because the types match.
             */
            private Provider<String> stringProvider;
            private Provider<NetworkSettings> notificationPreferencesNetworkSettingsProvider;
            private Provider<NotificationPreferencesClient> notificationPreferencesClientProvider;
            private Provider<NotificationPreferencesRepository> notificationPreferencesRepositoryProvider;
            private Provider<FetchNotificationPreferences> fetchNotificationPreferencesProvider;
            private Provider<UpdateNotificationPreferences> updateNotificationPreferencesProvider;
            private Provider<NotificationPreferencesPresenter> notificationPreferencesPresenterProvider;
            private MembersInjector<NotificationPreferencesActivity> notificationPreferencesActivityMembersInjector;
            private Provider<LoginUseCase> loginUseCaseProvider;
            private Provider<SmartLockAuthPresenter> smartLockAuthPresenterProvider;
            private Provider<BlockUserUseCase> blockUserUseCaseProvider;
            /**
             * Third NetworkSettings provider. Keep it separate from the listing sub-header and
             * notification-preferences ones, for the same reason given above.
             */
            private Provider<NetworkSettings> realEstateNetworkSettingsProvider;
            private Provider<RealEstateProjectClient> realEstateProjectClientProvider;
            private Provider<RealEstateProjectNetwork> realEstateProjectNetworkProvider;
            private Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;
            private Provider<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseProvider;
            private Provider<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseProvider;
            /**
             * Two further EventListenerUseCase providers, for dynamic-form login updates and user
             * confirmations. As with the other listeners, only the type argument tells them apart.
             */
            private Provider<EventListenerUseCase<DynamicFormLoginUpdateEntity>> dynamicFormLoginUpdateListenerProvider;
            private Provider<EventListenerUseCase<DynamicFormUserConfirmationEntity>> dynamicFormUserConfirmationListenerProvider;
        }
    }
}
