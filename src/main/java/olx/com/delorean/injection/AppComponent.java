package olx.com.delorean.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkConfigFactory;
import com.norravia.network.NetworkSettings;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.UiPostExecutionThreadProvider;
import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.ImageGalleryActivity;
import olx.com.delorean.activities.ImageGalleryActivityMembersInjector;
import olx.com.delorean.activities.ImageGalleryNewActivity;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.LoginActivityMembersInjector;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.activities.OnBoardingActivityMembersInjector;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.activities.PackageListingActivityMembersInjector;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.activities.PostingEditActivity;
import olx.com.delorean.adapters.chat.InterventionActionsAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.application.DeloreanApplicationMembersInjector;
import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.chat.VoicePlayerFactory;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment_MembersInjector;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.inbox.fragments.InboxFragment;
import olx.com.delorean.chat.inbox.fragments.InventoryFragment;
import olx.com.delorean.chat.inbox.fragments.InventoryFragment_MembersInjector;
import olx.com.delorean.chat.inbox.fragments.QuickFilterFragment;
import olx.com.delorean.chat.intervention.fragments.InterventionFragment;
import olx.com.delorean.chat.intervention.fragments.SuggestionFragment;
import olx.com.delorean.chat.message.fragments.ChatFragment;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.chat.presenter.ChatTrackingUtilFactory;
import olx.com.delorean.data.FollowPreferenceRepository_Factory;
import olx.com.delorean.data.PreferenceDevRepository_Factory;
import olx.com.delorean.data.SocialApplicationRepository_Factory;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl_Factory;
import olx.com.delorean.data.chat.repository.ConversationDbRepository;
import olx.com.delorean.data.chat.repository.ConversationDbRepository_Factory;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository;
import olx.com.delorean.data.chat.repository.ExtrasDbRepository_Factory;
import olx.com.delorean.data.chat.repository.InterventionDbRepository;
import olx.com.delorean.data.chat.repository.InterventionDbRepository_Factory;
import olx.com.delorean.data.chat.repository.MessageDbRepository;
import olx.com.delorean.data.chat.repository.MessageDbRepository_Factory;
import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxConversationDbRepository_Factory;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository;
import olx.com.delorean.data.chat.repository.NewInboxExtraDbRepository_Factory;
import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository;
import olx.com.delorean.data.chat.repository.NewInboxMessageDbRespository_Factory;
import olx.com.delorean.data.chat.repository.XmppEventRepository;
import olx.com.delorean.data.chat.repository.XmppEventRepository_Factory;
import olx.com.delorean.data.database.SQLiteDeloreanBaseAbstractDAO;
import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormConfigurationCacheImpl_Factory;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork_Factory;
import olx.com.delorean.data.executor.JobExecutor_Factory;
import olx.com.delorean.data.favourites.FavouritesDataRepository;
import olx.com.delorean.data.favourites.FavouritesDataRepository_Factory;
import olx.com.delorean.data.favourites.FavouritesDeviceStorage;
import olx.com.delorean.data.favourites.FavouritesDeviceStorage_Factory;
import olx.com.delorean.data.favourites.FavouritesNetwork;
import olx.com.delorean.data.favourites.FavouritesNetwork_Factory;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.home.TopCategoryMapper;
import olx.com.delorean.data.home.TopCategoryMapper_Factory;
import olx.com.delorean.data.interactors.BindFCMTokenUseCase;
import olx.com.delorean.data.interactors.BindFCMTokenUseCase_Factory;
import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;
import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork;
import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork_Factory;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.AdUserItemMapper_Factory;
import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.BoughtItemListingMapper_Factory;
import olx.com.delorean.data.mapper.ListingFeedMapper;
import olx.com.delorean.data.mapper.ListingFeedMapper_Factory;
import olx.com.delorean.data.mapper.PlaceDescriptionMapper;
import olx.com.delorean.data.mapper.PlaceDescriptionMapper_Factory;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PlaceMapper_Factory;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper_Factory;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper_Factory;
import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.SliderMetadataMapper_Factory;
import olx.com.delorean.data.mapper.UserLoggedMapper;
import olx.com.delorean.data.mapper.UserLoggedMapper_Factory;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper;
import olx.com.delorean.data.mapper.UserMetadataEntityMapper_Factory;
import olx.com.delorean.data.mapper.UserStatusMapper;
import olx.com.delorean.data.mapper.UserStatusMapper_Factory;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper_Factory;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper_Factory;
import olx.com.delorean.data.net.AdRecommendationContract;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.data.net.AutocompleteContract;
import olx.com.delorean.data.net.BillingClient;
import olx.com.delorean.data.net.CategoriesClient;
import olx.com.delorean.data.net.CategoryMetadataClient;
import olx.com.delorean.data.net.CountryClient;
import olx.com.delorean.data.net.FavouritesClient;
import olx.com.delorean.data.net.GeneralConfigurationClient;
import olx.com.delorean.data.net.InvoicesClient;
import olx.com.delorean.data.net.MonetizationClient;
import olx.com.delorean.data.net.NotificationPreferencesClient;
import olx.com.delorean.data.net.PhotoClient;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.data.net.SortingClient;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage;
import olx.com.delorean.data.posting.repository.PostingDraftDeviceStorage_Factory;
import olx.com.delorean.data.posting.repository.PostingNetwork;
import olx.com.delorean.data.posting.repository.PostingNetwork_Factory;
import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectListingNetwork;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectListingNetwork_Factory;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork_Factory;
import olx.com.delorean.data.repository.AndroidLocationRepository;
import olx.com.delorean.data.repository.AndroidLocationRepository_Factory;
import olx.com.delorean.data.repository.PlaceDataRepository;
import olx.com.delorean.data.repository.PlaceDataRepository_Factory;
import olx.com.delorean.data.repository.ReportDataRepository;
import olx.com.delorean.data.repository.ReportDataRepository_Factory;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork;
import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork_Factory;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork_Factory;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider_Factory;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryCache;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryDataSource;
import olx.com.delorean.data.repository.datasource.country.CountryDataSource_Factory;
import olx.com.delorean.data.repository.datasource.country.CountryNetwork;
import olx.com.delorean.data.repository.datasource.country.CountryNetwork_Factory;
import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage;
import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork_Factory;
import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork;
import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork_Factory;
import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork;
import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork_Factory;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingRepositoryImpl_Factory;
import olx.com.delorean.data.repository.datasource.onboarding.OnBoardingSkipperRepository_Factory;
import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork;
import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork_Factory;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.place.PlaceMemCache_Factory;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork_Factory;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage_Factory;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork_Factory;
import olx.com.delorean.data.repository.datasource.report.ReportNetwork;
import olx.com.delorean.data.repository.datasource.report.ReportNetwork_Factory;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat_Factory;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage_Factory;
import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper_Factory;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper_Factory;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage_Factory;
import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork;
import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork_Factory;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.data.utils.DiskStorageDataSource_Factory;
import olx.com.delorean.di.providers.AccountRepositoryFactory;
import olx.com.delorean.di.providers.AdRecommendationContractFactory;
import olx.com.delorean.di.providers.AdRecommendationServiceFactory;
import olx.com.delorean.di.providers.AdsClientFactory;
import olx.com.delorean.di.providers.AdsRepositoryFactory;
import olx.com.delorean.di.providers.AdvertisingServiceFactory;
import olx.com.delorean.di.providers.ApiClientFactory;
import olx.com.delorean.di.providers.AppConfigFactory;
import olx.com.delorean.di.providers.AppModule2;
import olx.com.delorean.di.providers.AppModule_ProvideAndroidApplicationFactory;
import olx.com.delorean.di.providers.AppModule_ProvideAppStringFactory;
import olx.com.delorean.di.providers.AppModule_ProvideAppVersionNameFactory;
import olx.com.delorean.di.providers.AppModule_ProvideBrandNameFactory;
import olx.com.delorean.di.providers.AppModule_ProvideRateUsServiceFactory;
import olx.com.delorean.di.providers.AppModule_ProvideSearchContextFactory;
import olx.com.delorean.di.providers.AppModule_ProvideSearchExperienceContextRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideThreadExecutorFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTopCategoriesLocalRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTopCategoriesNetworkRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTrackingServiceFactory;
import olx.com.delorean.di.providers.AppModule_ProvideTrackingUtilFactory;
import olx.com.delorean.di.providers.AppModule_ProvideUserSessionRepositoryFactory;
import olx.com.delorean.di.providers.AppModule_ProvideXmppChatServiceFactory;
import olx.com.delorean.di.providers.ApplicationLifecycleRepositoryFactory;
import olx.com.delorean.di.providers.AuthContextFactory;
import olx.com.delorean.di.providers.AuthenticatedClientFactory;
import olx.com.delorean.di.providers.AuthenticatedNetworkClientFactory;
import olx.com.delorean.di.providers.AutocompleteContractFactory;
import olx.com.delorean.di.providers.AutocompleteServiceFactory;
import olx.com.delorean.di.providers.BillingClientFactory;
import olx.com.delorean.di.providers.BillingRepositoryFactory;
import olx.com.delorean.di.providers.BooleanFlagFactory2;
import olx.com.delorean.di.providers.BooleanFlagFactory;
import olx.com.delorean.di.providers.BooleanStringFactory;
import olx.com.delorean.di.providers.CategoriesClientFactory;
import olx.com.delorean.di.providers.CategorizationRepositoryProvider;
import olx.com.delorean.di.providers.CategoryMetadataClientFactory;
import olx.com.delorean.di.providers.CategoryMetadataRepositoryFactory;
import olx.com.delorean.di.providers.ChatAdProfileFetcherFactory;
import olx.com.delorean.di.providers.ChatDefaultDataProviderFactory;
import olx.com.delorean.di.providers.ChatInboxModule;
import olx.com.delorean.di.providers.ClientInfoFactory;
import olx.com.delorean.di.providers.ConfigStringFactory;
import olx.com.delorean.di.providers.ContactUserFactory;
import olx.com.delorean.di.providers.ContextProvider;
import olx.com.delorean.di.providers.ConversationManipulationServiceFactory;
import olx.com.delorean.di.providers.ConversationRepositoryFactory;
import olx.com.delorean.di.providers.CountryCacheProvider;
import olx.com.delorean.di.providers.CountryClientProvider;
import olx.com.delorean.di.providers.CountryFactory;
import olx.com.delorean.di.providers.CountryNameFactory;
import olx.com.delorean.di.providers.CountryRepositoryProvider;
import olx.com.delorean.di.providers.CountryStringFactory;
import olx.com.delorean.di.providers.CustomHeadersRepositoryProvider;
import olx.com.delorean.di.providers.DataModule;
import olx.com.delorean.di.providers.DateResourcesRepositoryFactory;
import olx.com.delorean.di.providers.DbCategoriesFactory;
import olx.com.delorean.di.providers.DefaultCategoriesProviderFactory;
import olx.com.delorean.di.providers.DefaultClientFactory;
import olx.com.delorean.di.providers.DeleteAdBasedConversationFactory;
import olx.com.delorean.di.providers.DeleteConversationFactory;
import olx.com.delorean.di.providers.DeleteUpdateConversationFactory;
import olx.com.delorean.di.providers.DeloreanApplicationProvider;
import olx.com.delorean.di.providers.DevUserRepositoryFactory;
import olx.com.delorean.di.providers.DomainModule;
import olx.com.delorean.di.providers.DynamicFormClientFactory;
import olx.com.delorean.di.providers.DynamicFormConfigurationCacheProvider;
import olx.com.delorean.di.providers.DynamicFormRepositoryFactory;
import olx.com.delorean.di.providers.ETagRepositoryFactory;
import olx.com.delorean.di.providers.EditProfileResourcesRepositoryFactory;
import olx.com.delorean.di.providers.EventBusFactory;
import olx.com.delorean.di.providers.EventRepositoryProvider;
import olx.com.delorean.di.providers.ExtrasRepositoryProvider;
import olx.com.delorean.di.providers.FavouritesClientFactory;
import olx.com.delorean.di.providers.FavouritesFactory;
import olx.com.delorean.di.providers.FavouritesRepositoryFactory;
import olx.com.delorean.di.providers.FeatureFlagFactory;
import olx.com.delorean.di.providers.FeatureToggleServiceProvider;
import olx.com.delorean.di.providers.FetchCategoriesFactory;
import olx.com.delorean.di.providers.FilterRepositoryFactory;
import olx.com.delorean.di.providers.FollowRepositoryFactory;
import olx.com.delorean.di.providers.FollowResourcesRepositoryFactory;
import olx.com.delorean.di.providers.GeneralConfigurationClientFactory;
import olx.com.delorean.di.providers.GeneralConfigurationRepositoryFactory;
import olx.com.delorean.di.providers.GetAdBasedConversationServiceFactory;
import olx.com.delorean.di.providers.GetAdBasedConversationsFactory;
import olx.com.delorean.di.providers.GetAllB2CConversationFactory;
import olx.com.delorean.di.providers.GetAllLeadServiceFactory;
import olx.com.delorean.di.providers.GetConversationServiceFactory;
import olx.com.delorean.di.providers.GetHighOfferAdBasedConversationFactory;
import olx.com.delorean.di.providers.GetHighOfferConversationFactory;
import olx.com.delorean.di.providers.GetHighOfferLeadServiceFactory;
import olx.com.delorean.di.providers.GsonFactory;
import olx.com.delorean.di.providers.ImportantAdBasedConversationFactory;
import olx.com.delorean.di.providers.ImportantConversationFactory;
import olx.com.delorean.di.providers.ImportantConversationServiceFactory;
import olx.com.delorean.di.providers.InteractionsServiceProvider;
import olx.com.delorean.di.providers.InterventionRepositoryFactory;
import olx.com.delorean.di.providers.InvoicesClientFactory;
import olx.com.delorean.di.providers.InvoicesRepositoryFactory;
import olx.com.delorean.di.providers.LinkAccountContextFactory;
import olx.com.delorean.di.providers.LinkAccountResourcesRepositoryFactory;
import olx.com.delorean.di.providers.ListingSubHeaderClientFactory;
import olx.com.delorean.di.providers.ListingSubHeaderRepositoryFactory;
import olx.com.delorean.di.providers.LocationRepositoryProvider;
import olx.com.delorean.di.providers.LocationResourcesRepositoryFactory;
import olx.com.delorean.di.providers.LogServiceProvider;
import olx.com.delorean.di.providers.LoggingNetworkClientFactory;
import olx.com.delorean.di.providers.LoginResourcesRepositoryFactory;
import olx.com.delorean.di.providers.MarkAdReadFactory;
import olx.com.delorean.di.providers.MarkConversationReadFactory;
import olx.com.delorean.di.providers.MessageRepositoryProvider;
import olx.com.delorean.di.providers.MonetizationClientFactory;
import olx.com.delorean.di.providers.MonetizationRepositoryFactory;
import olx.com.delorean.di.providers.MyAccountServiceFactory;
import olx.com.delorean.di.providers.NetworkClientFactory2;
import olx.com.delorean.di.providers.NetworkClientFactory3;
import olx.com.delorean.di.providers.NetworkClientFactory;
import olx.com.delorean.di.providers.NetworkClientProvider;
import olx.com.delorean.di.providers.NewAdBasedConversationFactory;
import olx.com.delorean.di.providers.NewInboxConversationRepositoryFactory;
import olx.com.delorean.di.providers.NewInboxExtraRepositoryFactory;
import olx.com.delorean.di.providers.NewInboxMessageRepositoryFactory;
import olx.com.delorean.di.providers.NewLeadConversationFactory;
import olx.com.delorean.di.providers.NewLeadServiceFactory;
import olx.com.delorean.di.providers.NotificationHubServiceProvider;
import olx.com.delorean.di.providers.NotificationPreferencesClientFactory;
import olx.com.delorean.di.providers.NotificationPreferencesRepositoryFactory;
import olx.com.delorean.di.providers.ObserveNewMessageFactory;
import olx.com.delorean.di.providers.OnBoardingRepositoryProvider;
import olx.com.delorean.di.providers.PhoneServiceFactory;
import olx.com.delorean.di.providers.PhotoClientFactory;
import olx.com.delorean.di.providers.PhotoRepositoryFactory;
import olx.com.delorean.di.providers.PlaceClientFactory;
import olx.com.delorean.di.providers.PlaceRepositoryFactory;
import olx.com.delorean.di.providers.PostExecutionThreadFactory;
import olx.com.delorean.di.providers.PostTagFactory;
import olx.com.delorean.di.providers.PostingClientFactory;
import olx.com.delorean.di.providers.PostingDraftRepositoryFactory;
import olx.com.delorean.di.providers.PostingRepositoryFactory;
import olx.com.delorean.di.providers.ProfileClientFactory;
import olx.com.delorean.di.providers.ProfileRepositoryFactory;
import olx.com.delorean.di.providers.PushServiceProvider;
import olx.com.delorean.di.providers.RealEstateProjectClientFactory;
import olx.com.delorean.di.providers.RealEstateProjectListingRepositoryFactory;
import olx.com.delorean.di.providers.RealEstateProjectRepositoryFactory;
import olx.com.delorean.di.providers.RelevanceUrlFactory;
import olx.com.delorean.di.providers.ReportClientFactory;
import olx.com.delorean.di.providers.ReportRepositoryFactory;
import olx.com.delorean.di.providers.SQLiteDaoProvider;
import olx.com.delorean.di.providers.SearchExperienceApiFactory;
import olx.com.delorean.di.providers.SearchExperienceRepositoryFactory;
import olx.com.delorean.di.providers.SearchServiceFactory;
import olx.com.delorean.di.providers.SearchServiceImplFactory;
import olx.com.delorean.di.providers.SearchServiceModule;
import olx.com.delorean.di.providers.SecondaryApiClientFactory;
import olx.com.delorean.di.providers.ServiceHandleFactory;
import olx.com.delorean.di.providers.SharedPreferencesFactory;
import olx.com.delorean.di.providers.SocialRepositoryFactory;
import olx.com.delorean.di.providers.SortingClientFactory;
import olx.com.delorean.di.providers.SortingDiskObjectFactory;
import olx.com.delorean.di.providers.SortingRepositoryFactory;
import olx.com.delorean.di.providers.StringProvider;
import olx.com.delorean.di.providers.TagUpdateConversationFactory;
import olx.com.delorean.di.providers.ToggleFavouritesFactory;
import olx.com.delorean.di.providers.TopCategoryRepositoryFactory;
import olx.com.delorean.di.providers.TrackerConfigFactory;
import olx.com.delorean.di.providers.TrackerFacadeFactory;
import olx.com.delorean.di.providers.TrackingContextRepositoryProvider;
import olx.com.delorean.di.providers.UnreadAdBasedConversationsFactory;
import olx.com.delorean.di.providers.UnreadChatLeadServiceFactory;
import olx.com.delorean.di.providers.UnreadCountConversationFactory;
import olx.com.delorean.di.providers.UpdateCountryConfigurationServiceFactory;
import olx.com.delorean.di.providers.UploadServiceFactory;
import olx.com.delorean.di.providers.UserLoginClientFactory;
import olx.com.delorean.di.providers.UserLoginRepositoryFactory;
import olx.com.delorean.di.providers.UserServiceProvider;
import olx.com.delorean.dialog.DataSaverDialog.DataSaverPromptListener;
import olx.com.delorean.dialog.DataSaverPromptListenerFactory;
import olx.com.delorean.dialog.ReportDialog;
import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase_Factory;
import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter;
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter_Factory;
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierPresenter;
import olx.com.delorean.domain.auth.loginidentifier.phone.PhoneLoginIdentifierPresenter_Factory;
import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter;
import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter_Factory;
import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter;
import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter_Factory;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter;
import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter_Factory;
import olx.com.delorean.domain.auth.selection.GDPRPresenter;
import olx.com.delorean.domain.auth.selection.GDPRPresenter_Factory;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter_Factory;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter_Factory;
import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter;
import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter_Factory;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter;
import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter_Factory;
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter;
import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter_Factory;
import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.PasswordManager_Factory;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase_Factory;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter_Factory;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepTwoPresenter;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepTwoPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase;
import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase_Factory;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter_Factory;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase_Factory;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter_Factory;
import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter;
import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter_Factory;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter;
import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter_Factory;
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter;
import olx.com.delorean.domain.authentication.hub.TermsAndConditionsPresenter_Factory;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase_Factory;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter;
import olx.com.delorean.domain.authentication.phone.presenter.AuthenticationPhonePresenter_Factory;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter_Factory;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter_Factory;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter;
import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter_Factory;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter_Factory;
import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter;
import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter_Factory;
import olx.com.delorean.domain.categories.DbCategories;
import olx.com.delorean.domain.categories.DefaultCategoriesProvider;
import olx.com.delorean.domain.categories.FetchCategories;
import olx.com.delorean.domain.categories.UpdateCategories;
import olx.com.delorean.domain.categories.UpdateCategories_Factory;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ConversationManipulationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetConversationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferLeadService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConverationService;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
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
import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter;
import olx.com.delorean.domain.chat.b2cinbox.presenter.QuickFilterPresenter_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase;
import olx.com.delorean.domain.chat.conversation.interactor.ChatUnreadCountUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase;
import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase;
import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase_Factory;
import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter;
import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter_Factory;
import olx.com.delorean.domain.chat.entity.ChatDefaultDataProvider;
import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter;
import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter_Factory;
import olx.com.delorean.domain.chat.interactor.DelayUseCase;
import olx.com.delorean.domain.chat.interactor.DelayUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase_Factory;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase_Factory;
import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase;
import olx.com.delorean.domain.chat.intervention.interactor.GetInterventionUseCase_Factory;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter;
import olx.com.delorean.domain.chat.intervention.presenter.InterventionPresenter_Factory;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.ConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.ConversationUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.DeleteConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.DeleteConversationUpdateUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetConversationFromAdIdUserIdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetConversationFromAdIdUserIdUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetImageMessageToImagePagerUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetMessagesForConversationUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetMessagesForConversationUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetMultimediaBasedOnTypeUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase_Factory;
import olx.com.delorean.domain.chat.message.interactor.XMPPConnectedUseCase;
import olx.com.delorean.domain.chat.message.interactor.XMPPConnectedUseCase_Factory;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter_Factory;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.chat.utils.InterventionHelper_Factory;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService_Factory;
import olx.com.delorean.domain.details.ContactUser;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormUserConfirmationEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper_Factory;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper_MembersInjector;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetDataUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormPostDataUseCase_Factory;
import olx.com.delorean.domain.dynamicForm.presenter.DynamicFormPresenter;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter;
import olx.com.delorean.domain.follow.presenter.FollowContainerPresenter_Factory;
import olx.com.delorean.domain.follow.presenter.FollowersListPresenter;
import olx.com.delorean.domain.follow.presenter.FollowersListPresenter_Factory;
import olx.com.delorean.domain.follow.presenter.FollowingListPresenter;
import olx.com.delorean.domain.follow.presenter.FollowingListPresenter_Factory;
import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter;
import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter_Factory;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.home.BottomNavPresenter;
import olx.com.delorean.domain.home.BottomNavPresenter_Factory;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase_Factory;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase_Factory;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase_Factory;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteLocationSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.AutocompleteSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.DeactivateAccountUseCase;
import olx.com.delorean.domain.interactor.DeactivateAccountUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.DeleteAdUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.DeleteCustomHeaderUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase;
import olx.com.delorean.domain.interactor.DeleteProfileImageUseCase_Factory;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase;
import olx.com.delorean.domain.interactor.DeleteSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.EditProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase_Factory;
import olx.com.delorean.domain.interactor.FindVerifiedUserUseCase;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetAdUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCountersUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCountryUseCase;
import olx.com.delorean.domain.interactor.GetCountryUseCase_Factory;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase;
import olx.com.delorean.domain.interactor.GetCustomHeadersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase_Factory;
import olx.com.delorean.domain.interactor.GetHubTokenUseCase;
import olx.com.delorean.domain.interactor.GetLocationUseCase;
import olx.com.delorean.domain.interactor.GetLocationUseCase_Factory;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase;
import olx.com.delorean.domain.interactor.GetPossibleBuyersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase_Factory;
import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.interactor.GetUserUseCase_Factory;
import olx.com.delorean.domain.interactor.LogoutUseCase;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase;
import olx.com.delorean.domain.interactor.MarkAsSoldUseCase_Factory;
import olx.com.delorean.domain.interactor.MigrateUserUseCase;
import olx.com.delorean.domain.interactor.MigrateUserUseCase_Factory;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.interactor.PinValidationUseCase_Factory;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase_Factory;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase_Factory;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase_Factory;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase_Factory;
import olx.com.delorean.domain.interactor.ReportAdUseCase;
import olx.com.delorean.domain.interactor.ReportAdUseCase_Factory;
import olx.com.delorean.domain.interactor.ReportUserUseCase;
import olx.com.delorean.domain.interactor.ReportUserUseCase_Factory;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase;
import olx.com.delorean.domain.interactor.SaveCustomHeaderUseCase_Factory;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase;
import olx.com.delorean.domain.interactor.SaveSavedSearchUseCase_Factory;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase;
import olx.com.delorean.domain.interactor.SaveSuggestionUseCase_Factory;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase_Factory;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase;
import olx.com.delorean.domain.interactor.UnlinkAccountUseCase_Factory;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase_Factory;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase;
import olx.com.delorean.domain.interactor.UploadPhotoUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase_Factory;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase;
import olx.com.delorean.domain.interactor.monetizaton.CreatePurchaseOrderUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase;
import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetBillingInformationUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase;
import olx.com.delorean.domain.interactor.monetizaton.GetUserOrdersUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase_Factory;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.SaveBillingInformationUseCase_Factory;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter;
import olx.com.delorean.domain.linkaccount.phone.stepone.PhoneVerificationStepOnePresenter_Factory;
import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter;
import olx.com.delorean.domain.linkaccount.phone.steptwo.PhoneVerificationStepTwoPresenter_Factory;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepOnePresenter_Factory;
import olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoPresenter;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase_Factory;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;
import olx.com.delorean.domain.mapper.filters.OptionModelMapper;
import olx.com.delorean.domain.mapper.filters.OptionModelMapper_Factory;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper_Factory;
import olx.com.delorean.domain.mergeaccount.MergeAccountPresenter;
import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.monetization.LimitsValidatorManager;
import olx.com.delorean.domain.monetization.LimitsValidatorManager_Factory;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter;
import olx.com.delorean.domain.monetization.billing.presenter.BillingInformationPresenter_Factory;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter_Factory;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesOrdersPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.MyOrdersPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.OrderStatusPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter_Factory;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter_Factory;
import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter;
import olx.com.delorean.domain.monetization.payment.presenter.PaymentPlutusCheckoutPresenter_Factory;
import olx.com.delorean.domain.my.account.MyAccountPresenter;
import olx.com.delorean.domain.my.account.MyAccountPresenter_Factory;
import olx.com.delorean.domain.my.account.help.HelpPresenter;
import olx.com.delorean.domain.my.account.help.HelpPresenter_Factory;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter;
import olx.com.delorean.domain.my.account.monetization.CreditsAndBillingPresenter_Factory;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter_Factory;
import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter;
import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter_Factory;
import olx.com.delorean.domain.my.account.settings.SettingsPresenter;
import olx.com.delorean.domain.my.account.settings.SettingsPresenter_Factory;
import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter;
import olx.com.delorean.domain.myads.presenter.MyAdsFilterPresenter_Factory;
import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter;
import olx.com.delorean.domain.myads.presenter.MyAdsLearnMorePresenter_Factory;
import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter;
import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter_Factory;
import olx.com.delorean.domain.notificationpreferences.FetchNotificationPreferences;
import olx.com.delorean.domain.notificationpreferences.FetchNotificationPreferences_Factory;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter_Factory;
import olx.com.delorean.domain.notificationpreferences.UpdateNotificationPreferences;
import olx.com.delorean.domain.notificationpreferences.UpdateNotificationPreferences_Factory;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter;
import olx.com.delorean.domain.onboarding.ReSkinningPresenter_Factory;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter;
import olx.com.delorean.domain.posting.presenter.PostingAttributesPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter;
import olx.com.delorean.domain.posting.presenter.PostingGalleryPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter;
import olx.com.delorean.domain.posting.presenter.PostingPricePresenter_Factory;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter_Factory;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter;
import olx.com.delorean.domain.preferences.PreferenceCustomHeadersPresenter_Factory;
import olx.com.delorean.domain.presenter.ImageGalleryPresenter;
import olx.com.delorean.domain.profile.ProfilePresenter;
import olx.com.delorean.domain.profile.ProfilePresenter_Factory;
import olx.com.delorean.domain.profile.edit.EditProfileContext_Factory;
import olx.com.delorean.domain.profile.edit.EditProfilePresenter;
import olx.com.delorean.domain.profile.edit.EditProfilePresenter_Factory;
import olx.com.delorean.domain.profile.edit.EditProfileValidationManager_Factory;
import olx.com.delorean.domain.profile.myprofile.MyProfilePresenter;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectDetailLoadDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetAmenitiesUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetBuilderInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetBuilderInfoUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetDisclaimerInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetDisclaimerInfoUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetFloorPlanDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetFloorPlanDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetLocationInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetLocationInfoUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectImportantInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectImportantInfoUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectInfoUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetProjectInfoUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingGetProjectIdsUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingGetProjectIdsUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingLoadDataUseCase;
import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectListingLoadDataUseCase_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectLocationInfoPresenter;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectLocationInfoPresenter_Factory;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.repository.AccountRepository;
import olx.com.delorean.domain.repository.AdRecommendationService;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.repository.LocationRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase_Factory;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.MyAccountService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.domain.service.UploadService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter_Factory;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.fragments.MarkAsSoldFragment;
import olx.com.delorean.fragments.MarkAsSoldFragment_MembersInjector;
import olx.com.delorean.fragments.ProfileAdListFragment;
import olx.com.delorean.fragments.ProfileAdListFragment_MembersInjector;
import olx.com.delorean.fragments.details.BaseItemDetailFragment;
import olx.com.delorean.fragments.details.BaseItemDetailFragment_MembersInjector;
import olx.com.delorean.fragments.details.ItemDetailsFragment;
import olx.com.delorean.fragments.details.ItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.details.ItemDetailsPresenter;
import olx.com.delorean.fragments.details.ItemDetailsPresenter_Factory;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.details.MyItemDetailsFragment;
import olx.com.delorean.fragments.details.MyItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment_MembersInjector;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment_MembersInjector;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment_MembersInjector;
import olx.com.delorean.fragments.limits.MyOrdersFragment;
import olx.com.delorean.fragments.limits.MyOrdersFragment_MembersInjector;
import olx.com.delorean.fragments.limits.OrderStatusFragment;
import olx.com.delorean.fragments.limits.OrderStatusFragment_MembersInjector;
import olx.com.delorean.fragments.limits.PackagePropositionFragment;
import olx.com.delorean.fragments.limits.PackagePropositionFragment_MembersInjector;
import olx.com.delorean.fragments.map.SelectLocationMapFragment;
import olx.com.delorean.fragments.map.SelectLocationMapFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment;
import olx.com.delorean.fragments.myads.MyAdsFilterFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsFragment;
import olx.com.delorean.fragments.myads.MyAdsFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment;
import olx.com.delorean.fragments.myads.MyAdsLearnMoreFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment;
import olx.com.delorean.fragments.myads.MyLikedAdsListFragment_MembersInjector;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment;
import olx.com.delorean.fragments.myads.MyPublishedAdsListFragment_MembersInjector;
import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter;
import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter_Factory;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment_MembersInjector;
import olx.com.delorean.gcm.BindTokenTask;
import olx.com.delorean.gcm.PushServiceImpl;
import olx.com.delorean.gcm.PushServiceImpl_Factory;
import olx.com.delorean.home.CustomButtonCategory;
import olx.com.delorean.home.CustomButtonCategoryInjector;
import olx.com.delorean.home.HomeCarouselViewHolder;
import olx.com.delorean.home.SearchExperienceAdapter;
import olx.com.delorean.home.SearchExperienceFragment;
import olx.com.delorean.home.SearchExperienceFragmentInjector;
import olx.com.delorean.home.SearchExperienceRepositoryImpl;
import olx.com.delorean.home.SearchExperienceRepositoryImpl_Factory;
import olx.com.delorean.home.injection.HomePresenter_Factory;
import olx.com.delorean.home.injection.SearchExperiencePresenter;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.image.loader.ImageLoaderImplFactory;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.main.BottomNavActivity_MembersInjector;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapper;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapperFactory;
import olx.com.delorean.mapping.search.SavedSearchMapper;
import olx.com.delorean.mapping.search.SavedSearchMapperFactory;
import olx.com.delorean.mapping.search.SearchCategoryMapper;
import olx.com.delorean.mapping.search.SearchCategoryMapperFactory;
import olx.com.delorean.mapping.search.SuggestionMapper;
import olx.com.delorean.mapping.search.SuggestionMapperFactory;
import olx.com.delorean.notification.ChatPushNotification;
import olx.com.delorean.repository.search.SearchRepository;
import olx.com.delorean.search.filter.FilterFieldFactory;
import olx.com.delorean.search.filter.FilterFieldFactory_Factory;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.services.CountryConfigurationUpdater;
import olx.com.delorean.services.CountryConfigurationUpdaterFactory;
import olx.com.delorean.services.FollowIntentService;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.services.LogcatLogServiceProvider;
import olx.com.delorean.services.NativeAdvertisingServiceFactory;
import olx.com.delorean.services.NotificationHubManager;
import olx.com.delorean.services.NotificationHubManagerFactory;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.services.PostingDraftHandlerFactory;
import olx.com.delorean.services.PostingIntentService;
import olx.com.delorean.services.ReportingLogServiceProvider;
import olx.com.delorean.services.abtest.PushDataStore;
import olx.com.delorean.services.abtest.PushDataStoreFactory;
import olx.com.delorean.services.abtest.PushRegistrar;
import olx.com.delorean.services.abtest.PushRegistrarFactory;
import olx.com.delorean.services.profile.ValidateAdsLocationService;
import olx.com.delorean.services.savedsearch.SavedSearchDatabaseStorageFactory;
import olx.com.delorean.services.savedsearch.SavedSearchStorage;
import olx.com.delorean.services.tracking.InteractionTrackerFactory;
import olx.com.delorean.services.upload.PhotoUploadService;
import olx.com.delorean.services.upload.PhotoUploadServiceFactory;
import olx.com.delorean.settings.AppPreferences;
import olx.com.delorean.tracking.ListingViewTracker;
import olx.com.delorean.tracking.ListingViewTracker_MembersInjector;
import olx.com.delorean.tracking.TrackingContextFactory;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DateFormatterFactory;
import olx.com.delorean.util.ValidatorFactory;
import olx.com.delorean.view.AbstractFieldView.FocusChangeEvent;
import olx.com.delorean.view.AbstractFieldView;
import olx.com.delorean.view.InputChatView;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;
import olx.com.delorean.view.ad.MyAdsPublishedAdView_MembersInjector;
import olx.com.delorean.view.auth.SmartLockAuthActivity;
import olx.com.delorean.view.auth.SmartLockAuthActivity_MembersInjector;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment;
import olx.com.delorean.view.auth.loginidentifier.EmailLoginIdentifierFragment_MembersInjector;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment;
import olx.com.delorean.view.auth.loginidentifier.PhoneLoginIdentifierFragment_MembersInjector;
import olx.com.delorean.view.auth.password.CreatePasswordFragment;
import olx.com.delorean.view.auth.password.CreatePasswordFragmentMembersInjector;
import olx.com.delorean.view.auth.password.PasswordAuthFragment;
import olx.com.delorean.view.auth.password.PasswordAuthFragmentMembersInjector;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment_MembersInjector;
import olx.com.delorean.view.auth.selection.GDPRFragment;
import olx.com.delorean.view.auth.selection.GDPRFragment_MembersInjector;
import olx.com.delorean.view.auth.social.FacebookAuthActivity;
import olx.com.delorean.view.auth.social.FacebookAuthActivityMembersInjector;
import olx.com.delorean.view.auth.social.GoogleAuthActivity;
import olx.com.delorean.view.auth.social.GoogleAuthActivityMembersInjector;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragment;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragmentMembersInjector;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragment;
import olx.com.delorean.view.auth.twofactor.PhoneTwoFactorAuthFragmentMembersInjector;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment;
import olx.com.delorean.view.authentication.email.AuthenticationEmailStepTwoFragment;
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;
import olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivity;
import olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragment;
import olx.com.delorean.view.authentication.hub.TermsAndConditionsFragment;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl;
import olx.com.delorean.view.authentication.login.LoginResourcesImpl_Factory;
import olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragment;
import olx.com.delorean.view.authentication.phone.PhonePasswordFragment;
import olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragment;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.billing.BillingInformationFragment;
import olx.com.delorean.view.billing.InvoicesDocumentsFragment;
import olx.com.delorean.view.billing.InvoicesOrdersFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormFragment;
import olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity;
import olx.com.delorean.view.filter.AttributeValueFragment;
import olx.com.delorean.view.filter.AttributeValueFragmentInjector;
import olx.com.delorean.view.filter.FilterActivity;
import olx.com.delorean.view.filter.FilterFragment;
import olx.com.delorean.view.filter.FilterPresenter;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity_MembersInjector;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository_Factory;
import olx.com.delorean.view.follow.FollowContainerFragment;
import olx.com.delorean.view.follow.FollowersListFragment;
import olx.com.delorean.view.follow.FollowingListFragment;
import olx.com.delorean.view.follow.MutualFriendsFragment;
import olx.com.delorean.view.follow.UserBaseListFragment;
import olx.com.delorean.view.landing.LandingActivity;
import olx.com.delorean.view.landing.LandingFragment;
import olx.com.delorean.view.landing.LandingPresenter;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesFactory;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepOneFragment_MembersInjector;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment;
import olx.com.delorean.view.linkaccount.PhoneVerificationStepTwoFragment_MembersInjector;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.location.LocationActivity;
import olx.com.delorean.view.location.LocationFragment;
import olx.com.delorean.view.location.LocationPresenter;
import olx.com.delorean.view.location.LocationResourcesImpl;
import olx.com.delorean.view.location.LocationResourcesImpl_Factory;
import olx.com.delorean.view.location.PlaceFragment;
import olx.com.delorean.view.location.PlacePresenter;
import olx.com.delorean.view.migration.MigrationActivity;
import olx.com.delorean.view.migration.MigrationPresenter;
import olx.com.delorean.view.my.account.MyAccountFragment;
import olx.com.delorean.view.my.account.MyAccountFragment_MembersInjector;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity;
import olx.com.delorean.view.my.account.NotificationPreferencesActivity_MembersInjector;
import olx.com.delorean.view.my.account.help.HelpActivity;
import olx.com.delorean.view.my.account.help.HelpActivity_MembersInjector;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity;
import olx.com.delorean.view.my.account.monetization.CreditsAndBillingActivity_MembersInjector;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity_MembersInjector;
import olx.com.delorean.view.my.account.privacy.PrivacyActivity;
import olx.com.delorean.view.my.account.privacy.PrivacyActivityMembersInjector;
import olx.com.delorean.view.my.account.settings.SettingsActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivityMembersInjector;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivityInjector;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkPresenter;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity_MembersInjector;
import olx.com.delorean.view.posting.PostingActivity;
import olx.com.delorean.view.posting.PostingFlowManager;
import olx.com.delorean.view.posting.postingFlow.PostingAttributesWithTitleFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragment;
import olx.com.delorean.view.posting.postingFlow.PostingLocationFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragmentInjector;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhotosFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPriceFragment;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragment;
import olx.com.delorean.view.preferences.android.PreferenceAndroidFragmentMembersInjector;
import olx.com.delorean.view.preferences.android.PreferenceAndroidPresenter;
import olx.com.delorean.view.preferences.android.PreferenceAndroidPresenterFactory;
import olx.com.delorean.view.preferences.country.PreferenceCountryFragment;
import olx.com.delorean.view.preferences.country.PreferenceCountryPresenter;
import olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment;
import olx.com.delorean.view.preferences.debug.PreferenceDebugFragment_MembersInjector;
import olx.com.delorean.view.preferences.debug.PreferenceDebugPresenter;
import olx.com.delorean.view.preferences.debug.PreferenceDebugPresenter_Factory;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentFragment_MembersInjector;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentPresenter;
import olx.com.delorean.view.preferences.environment.PreferenceEnvironmentPresenter_Factory;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment;
import olx.com.delorean.view.preferences.log.PreferenceLogFragment_MembersInjector;
import olx.com.delorean.view.preferences.log.PreferenceLogPresenter;
import olx.com.delorean.view.preferences.log.PreferenceLogPresenter_Factory;
import olx.com.delorean.view.preferences.preference.PreferenceFragment;
import olx.com.delorean.view.preferences.preference.PreferenceFragmentInjector;
import olx.com.delorean.view.preferences.preference.PreferencePresenter;
import olx.com.delorean.view.preferences.preference.PreferencePresenterFactory;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragment;
import olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenter;
import olx.com.delorean.view.profile.MyProfileFragment;
import olx.com.delorean.view.profile.OtherProfileFragment;
import olx.com.delorean.view.profile.OtherProfilePresenter;
import olx.com.delorean.view.profile.ProfileActivity;
import olx.com.delorean.view.profile.ProfileActivity_MembersInjector;
import olx.com.delorean.view.profile.edit.EditProfileFragment;
import olx.com.delorean.view.profile.edit.EditProfileResourcesFactory;
import olx.com.delorean.view.profile.edit.EditProfileResourcesImpl;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutBuilderFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutProjectFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectAmenitiesFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivityMembersInjector;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFloorPlanFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFragment;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFragmentInjector;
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
import olx.com.delorean.view.sendReply.SendReplyActivity;
import olx.com.delorean.view.sendReply.SendReplyActivity_MembersInjector;
import olx.com.delorean.view.sendReply.SendReplyPresenter;
import olx.com.delorean.view.sendReply.SendReplyPresenter_Factory;
import olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;
import olx.com.delorean.view.splash.SplashActivity;
import olx.com.delorean.view.splash.SplashActivityMembersInjector;
import olx.com.delorean.view.splash.SplashPresenter;
import olx.com.delorean.view.splash.SplashPresenterFactory;
import olx.com.delorean.view.splash.country.CountrySelectionFragment;
import olx.com.delorean.view.splash.country.CountrySelectionFragmentMembersInjector;
import olx.com.delorean.view.splash.country.CountrySelectionPresenter;
import olx.com.delorean.view.splash.country.CountrySelectionPresenterFactory;
import olx.com.delorean.view.webview.WebViewFragment;
import olx.com.delorean.view.webview.WebViewPresenter;

/**
 * Holds the application-wide graph as two kinds of field: Provider fields, whose get() hands out
 * an instance of the declared type, and MembersInjector fields, which fill in members on objects
 * that already exist. The class is final and its constructor private, so code outside this class
 * obtains an instance only through a Builder.
 */
/**
 * Root graph of the app. Each binding is held as a Provider or MembersInjector field. Bindings
 * wrapped in DoubleCheck build their object on the first get() and return that same object for the
 * rest of this component's life.
 */
/**
 * Component that wires the app's dependency graph. Each field holds a Provider, and get() runs it.
 * A provider wrapped in DoubleCheck builds its object on the first get() and then returns that
 * same object for the life of this component. A bare factory provider is not cached here, so each
 * get() may build a new object.
 */
/**
 * Fields are not final because they are assigned during initialization, not at declaration.
 * Country components read them through AppComponent.this when they initialize, so they must be set
 * first.
 */
/**
 * Top-level component. Its providers are held for as long as this instance lives. The inner
 * components reach them through their implicit reference to the enclosing instance, so an inner
 * component never outlives the AppComponent it was created from.
 */
/**
 * Top-level component holding the application-wide providers. No field here is final or
 * initialised at declaration, so each stays null until assigned. A provider built from another
 * must therefore be assigned after it, or it captures null.
 */
/**
 * Holds the application-wide providers. ScreenComponent and ViewComponentImpl are inner classes
 * that read these fields through AppComponent.this, so each nested component is tied to one
 * AppComponent instance and shares its providers.
 */
/**
 * Root of the dependency graph, holding one Provider per application-wide binding. ScreenComponent
 * and FragmentComponent are inner classes and read these fields through AppComponent.this. Each
 * factory create call copies the field's current reference, so a field still null when a nested
 * component wires itself stays null inside that factory even if it is assigned later.
 */
/**
 * Top of the injection graph; it implements ApplicationComponent. Its fields hold the app-wide
 * providers. Country-level and view-level bindings live in the nested CountryComponentImpl and
 * ViewComponentImpl. Both are inner (non-static) classes, so they reach these fields through
 * AppComponent.this instead of copying them. A provider wrapped in DoubleCheck hands out one
 * instance for as long as the object owning its field is alive. A bare factory builds a new object
 * on every get().
 */
/**
 * This is the top of a nested graph. AppComponent holds app-wide providers. ScreenComponent and
 * FragmentComponent are inner classes that read those providers through AppComponent.this, and the
 * search and inbox subcomponents nest inside FragmentComponent. An inner instance keeps its
 * enclosing instances reachable, so any live subcomponent keeps the whole chain alive.
 */
/**
 * Root component of the object graph. Each nested component is a non-static inner class, so it
 * reads the Provider fields of the instance that encloses it. The chain runs AppComponent to
 * ScreenComponent to FragmentComponent to DaggerB2CInboxSubcomponent.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * None of these fields is final or initialised where it is declared. Each holds null until it is
   * assigned, so code that reads one before the constructor's setup has run gets null rather than
   * a provider.
   */
  /**
   * These fields are assigned only in initializeBindings. A field read before that runs is still
   * null.
   */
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
  private Provider<TrackingContextImpl> trackingContextImplProvider;
  private Provider<TrackingContextRepository> trackingContextRepository;
  private Provider<TrackingParams> trackingParamsProvider;
  private Provider<AnalyticsTrackingService> analyticsTrackingServiceProvider;
  private Provider<TrackingService> trackingService;
  private Provider<PushDataStore> pushDataStoreProvider;
  private Provider<PushRegistrar> pushRegistrar;
  private Provider<ABTestService> abTestService;
  private Provider<RateUsService> rateUsService;
  private Provider<InteractionsService> interactionsService;
  private Provider<OnBoardingRepositoryImpl> onBoardingRepositoryImpl;
  private Provider<OnBoardingRepository> onBoardingRepository;
  private Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorage;
  private Provider<FeatureToggleService> featureToggleService;
  private Provider<NotificationHubManager> notificationHubManagerProvider;
  private Provider<NotificationHubService> notificationHubService;
  private Provider<Application> application;
  private Provider<PushServiceImpl> gcmProvider;
  private Provider<PushService> pushService;
  private Provider<ApplicationLifecycleRepository> applicationLifecycleRepository;

  /**
   * injectMembers works on an instance that someone else has already created. Android itself
   * creates the application, activities and fragments, so those types get their dependencies
   * filled in this way rather than through a constructor.
   */
  private MembersInjector<DeloreanApplication> deloreanApplicationMembersInjector;
  private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
  private MembersInjector<ListingViewTracker> listingViewTrackerMembersInjector;
  private Provider<SendReplyPresenter> sendReplyPresenter;
  private MembersInjector<SendReplyActivity> sendReplyActivityMembersInjector;
  private MembersInjector<NotificationCenterActivity> notificationCenterActivityMembersInjector;
  private MembersInjector<ImageGalleryActivity> imageGalleryActivityMembersInjector;
  private Provider<SingleOptionSelectorPresenter> singleOptionSelectorPresenter;
  private MembersInjector<SingleOptionSelectorActivity> singleOptionSelectorActivityMembersInjector;
  private Provider<MyAccountPresenter> myAccountPresenter;
  private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;
  private Provider<CreditsAndBillingPresenter> creditsAndBillingPresenter;
  private MembersInjector<CreditsAndBillingActivity> creditsAndBillingActivityMembersInjector;
  private Provider<HelpPresenter> helpPresenter;
  private MembersInjector<HelpActivity> helpActivityMembersInjector;
  private MembersInjector<MyAdsPublishedAdView> myAdsPublishedAdViewMembersInjector;
  private Provider<ProfilePresenter> profilePresenter;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  /**
   * Besides its other uses, this provider backs EtagDeviceStorage_Factory in initialize3, so
   * category ETags go through the same DAO.
   */
  private Provider<SQLiteDeloreanBaseAbstractDAO> database;
  private Provider<ChatDatabase2> chatDatabaseHelper;
  private Provider<ExtrasDbRepository> extrasDbRepository;
  private Provider<ExtrasRepository> extrasRepository;
  private Provider<ConversationDbRepository> conversationDbRepository;
  private Provider<ConversationRepository> conversationRepository;
  private Provider<MessageDbRepository> messageDbRepository;
  private Provider<MessageRepository> messageRepository;
  private Provider<XmppEventRepository> xmppEventRepository;
  private Provider<EventRepository> eventRepository;

  /**
   * This provider is typed to CategoryComponent.Builder, not to CategoryComponent. Each caller
   * gets a builder and must finish building from it before it has a component.
   */
  /**
   * Hands out builders for the CategoryComponent subcomponent rather than a finished component,
   * so each caller configures and builds its own.
   */
  private Provider<CategoryComponent.Builder> categoryComponentBuilderProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
  private Provider<GetCountryUseCase> getCountryUseCaseProvider;

  /**
   * booleanFlagCProvider has the same type as booleanFlagAProvider and booleanFlagBProvider. Only
   * the field tells them apart, so assigning one where another belongs still compiles and passes
   * the wrong flag without any error.
   */
  private Provider<Boolean> booleanFlagCProvider;
  private Provider<SplashPresenter> splashPresenter;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private Provider<ReSkinningPresenter> reSkinningPresenter;
  private MembersInjector<ReSkinningOnBoardingActivity> reSkinningOnBoardingActivityMembersInjector;
  private Provider<CountrySelectionPresenter> countrySelectionPresenter;
  private MembersInjector<CountrySelectionFragment> countrySelectionFragmentMembersInjector;

  /**
   * The only EventListenerUseCase binding here is keyed to ForceUpdate. It is injected into
   * every BaseActivity-derived screen.
   */
  /**
   * Shared by the posting, posting edit, payment and item details activity injectors in
   * FragmentComponent.
   */
  /**
   * The same provider is handed to every activity members injector in initialize3 and to
   * BottomNavPresenter, so they all listen for ForceUpdate events through one binding.
   */
  private Provider<EventListenerUseCase<ForceUpdate>> forceUpdateEventListenerProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<OnBoardingActivity> onBoardingActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<PreferenceAndroidPresenter> preferenceAndroidPresenter;
  private MembersInjector<PreferenceAndroidFragment> preferenceAndroidFragmentMembersInjector;
  private Provider<DevUserRepository> devUserRepository;
  private Provider<PreferenceDebugPresenter> preferenceDebugPresenter;
  private MembersInjector<PreferenceDebugFragment> preferenceDebugFragmentMembersInjector;
  private Provider<PreferenceEnvironmentPresenter> preferenceEnvironmentPresenter;
  private MembersInjector<PreferenceEnvironmentFragment> preferenceEnvironmentFragmentMembersInjector;
  private Provider<PreferenceLogPresenter> preferenceLogPresenter;
  private MembersInjector<PreferenceLogFragment> preferenceLogFragmentMembersInjector;
  private Provider<PreferencePresenter> preferencePresenter;
  private Provider<EventBus> eventBusProvider;
  private Provider<TopCategoriesLocalRepository> topCategoriesLocalRepository;

  //user service
  private Provider<UserService> userServiceProvider;

  /**
   * This is one of five Provider<String> fields, together with chatStringProvider,
   * baseUrlProvider, apiKeyProvider and apiVersionProvider. The compiler cannot tell them apart,
   * so any wiring change must match each one by field name.
   */
  private Provider<String> stringValueProvider;

  /**
   * This field supplies the concrete LinkAccountResourcesImpl type. Consumers asking for
   * LinkAccountResourcesRepository are served by the next field, so changing one does not change
   * what the other returns.
   */
  private Provider<LinkAccountResourcesImpl> linkAccountPresenter;

  //link account
  private Provider<LinkAccountResourcesRepository> linkAccountResourcesRepository;
  private Provider<InterventionDbRepository> interventionDbRepository;
  private Provider<InterventionRepository> interventionRepository;
  private Provider<TrackingUtil> trackingUtil;
  private Provider<XmppCommunicationService> xmppCommunicationService;
  private Provider<InterventionHelper> interventionHelperProvider;
  private Provider<VoicePlayer> voicePlayerProvider;
  private Provider<AdUserItemMapper> adUserItemMapperProvider;
  private Provider<ChatDefaultDataProvider> chatDefaultDataProvider;

  /**
   * chatStringProvider has the same type as the other String providers. If it is handed to a
   * consumer that expects a different String, nothing fails at compile time or at startup.
   */
  private Provider<String> chatStringProvider;

  //follow
  private Provider<AndroidFollowResourcesRepository> followPresenter;
  private Provider<FollowResourcesRepository> followResourcesRepository;

  //location
  private Provider<AndroidLocationRepository> androidLocationRepositoryProvider;
  private Provider<LocationRepository> locationRepositoryProvider;

  //auth context
  private Provider<AuthContext> authContextProvider;

  //edit profile
  private Provider<EditProfileResourcesImpl> editProfilePresenter;
  private Provider<EditProfileResourcesRepository> editProfileResourcesRepository;

  //link account
  private Provider<LinkAccountContext> linkAccountContextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<UserMetadataEntityMapper> userMetadataEntityMapperProvider;
  private Provider<UserSessionDeviceStorage> userSessionDeviceStorageProvider;

  //login
  private Provider<LoginResourcesImpl> loginResourcesImplProvider;
  private Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  //posting draft
  private Provider<PostingDraftDeviceStorage> postingDraftDeviceStorageProvider;
  private Provider<PostingDraftRepository> postingDraftRepositoryProvider;

  //dynamic posting
  /**
   * Both the concrete and the interface provider are kept. DynamicFormNetwork_Factory takes
   * dynamicFormConfigurationCacheImpl, not dynamicFormConfigurationCache.
   */
  private Provider<DynamicFormConfigurationCacheImpl> dynamicFormConfigurationCacheProvider;
  private Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider2;

  //custom headers
  private Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider;
  private Provider<CustomHeadersRepository> customHeadersRepositoryProvider;

  //top category
  private Provider<TopCategoriesNetworkRepository> topCategoriesNetworkRepository;

  /**
   * These four fields are shared by every nested component. The inner classes are non-static and
   * reach them through the enclosing AppComponent instance.
   */
  private Provider<AppPreferences> appConfigProvider;
  private Provider<DeloreanApplication> applicationProvider;
  private Provider<Context> contextProvider;
  private Provider<CategorizationRepository> categorizationRepositoryProvider;

  /**
   * These three String providers sit next to each other and share a type. If two of their
   * assignments are swapped, every consumer still gets a String, just the wrong one, and only a
   * run against a live service would show it.
   */
  /**
   * baseUrlProvider, userAgentProvider and localeProvider all have the type Provider<String>, so
   * only the field name tells them apart. Passing one where another is expected still compiles,
   * and the mix-up shows only at runtime. The two Provider<Boolean> fields below carry the same
   * risk.
   */
  private Provider<String> apiKeyProvider;
  private Provider<String> apiVersionProvider;
  private Provider<Gson> gsonProvider;

  /**
   * booleanFlagAProvider and booleanFlagBProvider can be swapped for each other without any
   * compile-time error. Both, along with booleanFlagCProvider, must be checked by name whenever
   * wiring changes.
   */
  private Provider<Boolean> booleanFlagAProvider;
  private Provider<Boolean> booleanFlagBProvider;

  /**
   * Passed with httpClient and context to every network client built in initialize3 (category
   * metadata, categories, sorting, general configuration).
   */
  private Provider<NetworkConfig> networkClientProvider;
  private Provider<LogService> logServiceProvider;

  /**
   * This is not the only NetworkSettings provider. Fragment components hold separate ones for
   * autocomplete and for ads, and each of those is paired with its own base URL provider.
   * Changing this field does not reach those two chains.
   */
  private Provider<NetworkSettings> networkServiceProvider;
  private Provider<CountryClient> countryClientProvider;
  private Provider<DiskStorageDataSource> diskStorageDataSourceProvider;
  private Provider<CountryCacheImpl> countryCacheImplProvider;
  private Provider<CountryNetwork> countryNetworkProvider;
  private Provider<CountryCache> countryCacheProvider;
  private Provider<CountryDataSource> countryDataSourceProvider;
  private Provider<CountryRepository> countryRepositoryProvider;
  private Provider<ChatDatabase2> xmppChatServiceProvider;

  /**
   * Boolean bindings are scoped below. The first value read stays fixed for the rest of this
   * component's life.
   */
  private Provider<Boolean> featureFlagProvider;

  /**
   * Read by isOptionOne(). booleanFlagA on the next line feeds isOptionTwo().
   */
  private Provider<Boolean> booleanFlagB;

  /**
   * booleanFlagA and booleanFlagB have the same type, so swapping them in a factory call still
   * compiles. NetworkClientFactory and AuthenticatedClientFactory both take A before B.
   * PaymentPlutusCheckoutPresenter_Factory takes only A.
   */
  private Provider<Boolean> booleanFlagA;

  /**
   * A bare String binding: only the field says which string this is. FragmentComponent holds a
   * second Provider<String>, so wiring one in place of the other still compiles but hands
   * consumers the wrong value.
   */
  /**
   * stringValue and apiBaseUrl are both Provider<String>, so passing one where the other is
   * expected still compiles.
   */
  private Provider<String> stringValue;

  /**
   * The three String providers and the two Boolean providers share a type and differ only by
   * field. Passing the wrong one compiles but gives a dependency the wrong value.
   */
  private Provider<String> configStringProvider;
  private Provider<String> secondConfigStringProvider;
  private Provider<String> thirdConfigStringProvider;

  /**
   * This flag is the Boolean passed to the ApolloSettings factory in each country component.
   */
  private Provider<Boolean> configFlagProvider;
  private Provider<Boolean> secondConfigFlagProvider;

  /**
   * Provider.get() may hand back a new or a shared instance, depending on how the binding is set
   * up. Callers should not infer either one from the field declaration alone.
   */
  private Provider<String> userAgentProvider;
  private Provider<String> localeProvider;
  private Provider<Boolean> debugProvider;
  private Provider<Boolean> loggingEnabledProvider;

  /**
   * Two providers here have type String: this one and stringProvider. Nothing in the type tells
   * them apart, so call sites must pick the field by name. This one feeds the notification
   * preferences repository.
   */
  private Provider<String> preferencesStringProvider;
  private Provider<String> stringProvider;

  /**
   * booleanProvider and flagProvider have the same type and always travel as a pair, in that
   * order, into the client factories. Swapping them still compiles, so a wrong order would only
   * show up in behaviour.
   */
  private Provider<Boolean> booleanProvider;
  private Provider<Boolean> flagProvider;
  private Provider<String> appVersionNameProvider;
  private Provider<String> appStringProvider;
  private Provider<Boolean> booleanFlagProvider;
  private Provider<Boolean> secondaryBooleanFlagProvider;
  private Provider<NetworkConfig> networkConfigProvider;

  /**
   * All wiring happens inside the constructor, before the instance is returned. A caller therefore
   * never holds an AppComponent whose setup steps have not both run.
   */
  private AppComponent(final Builder builder) {
    // This check only runs when the JVM has assertions enabled. When they are off, a null builder
    // passes this line and is handed on to the setup calls unchanged.
    assert builder != null;
    // Provider setup is split in two steps
    initialize(builder);
    // This step runs after initialize. Any field that initializeRemaining reads from the first
    // step is already assigned by then. If the two calls were swapped, such a read would see the
    // field's default of null.
    initializeRemaining(builder);
  }

  /**
   * Each call returns a new Builder, and each component built from one gets its own set of
   * provider and injector fields. Two components built this way do not share those fields.
   */
  public static Builder builder2() {
    return new Builder();
  }

  // Wires the providers and members injectors of the application graph.
  private void initialize(final Builder builder) {
    // Order matters throughout this method. Each factory captures the Provider reference it is
    // given at creation time. Passing a field that has not been assigned yet hands the factory
    // a null, and that fails on the first get(), not here. Add a new binding only after
    // everything it depends on.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.deloreanModule));
    this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.deloreanModule));
    // Must come before the context, version-name, rate-us, lifecycle and splash bindings,
    // which all read this field.
    this.applicationProvider = DoubleCheck.provider(DeloreanApplicationProvider.create(builder.deloreanModule));
    // The Context comes from the application binding above. SQLite, shared preferences, disk
    // storage and most device storages below depend on it.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.deloreanModule, this.applicationProvider));
    this.database = DoubleCheck.provider(SQLiteDaoProvider.create(builder.deloreanModule, this.contextProvider));
    this.categorizationRepositoryProvider = DoubleCheck.provider(CategorizationRepositoryProvider.create(builder.deloreanModule, this.database));
    this.configStringProvider = DoubleCheck.provider(ConfigStringFactory.create(builder.deloreanModule));
    // The version name feeds appStringProvider on the next line, so the two must stay in this
    // order.
    this.appVersionNameProvider = DoubleCheck.provider(AppModule_ProvideAppVersionNameFactory.create(builder.deloreanModule, this.applicationProvider));
    this.appStringProvider = DoubleCheck.provider(AppModule_ProvideAppStringFactory.create(builder.deloreanModule, this.appVersionNameProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.deloreanModule));
    this.booleanFlagProvider = DoubleCheck.provider(BooleanFlagFactory.create(builder.deloreanModule));
    this.secondaryBooleanFlagProvider = DoubleCheck.provider(BooleanFlagFactory2.create(builder.deloreanModule));
    this.booleanFlagA = this.booleanFlagProvider;
    this.booleanFlagB = this.secondaryBooleanFlagProvider;
    this.booleanProvider = this.booleanFlagProvider;
    this.flagProvider = this.secondaryBooleanFlagProvider;
    this.configFlagProvider = this.booleanFlagProvider;
    // NetworkConfigFactory.create() is passed as the delegate directly instead of through a
    // field. No other binding can reach that inner factory except through
    // networkConfigProvider.
    this.networkConfigProvider = DoubleCheck.provider(NetworkClientFactory3.create(builder.deloreanModule, NetworkConfigFactory.create()));
    // Two log back ends, reporting and logcat, are combined by the module into one log
    // service. Many later bindings share it.
    this.logServiceProvider = DoubleCheck.provider(LogServiceProvider.create(builder.deloreanModule, ReportingLogServiceProvider.provider(), LogcatLogServiceProvider.provider()));
    // The network client takes eight inputs. Every one of them must already be assigned above.
    this.networkServiceProvider = DoubleCheck.provider(NetworkClientProvider.create(builder.deloreanModule, this.configStringProvider, this.appStringProvider, this.gsonProvider, this.booleanFlagProvider, this.secondaryBooleanFlagProvider, this.applicationProvider, this.networkConfigProvider, this.logServiceProvider));
    this.networkClientProvider = this.networkConfigProvider;
    this.countryClientProvider = DoubleCheck.provider(CountryClientProvider.create(builder.deloreanModule, this.networkServiceProvider, this.contextProvider, this.networkConfigProvider));
    // This provider and the next two are not wrapped in DoubleCheck. Each get() goes straight
    // to the factory, so nothing is memoized at this level.
    this.diskStorageDataSourceProvider = DiskStorageDataSource_Factory.create(this.contextProvider);
    // noOp() means the built object has no members to inject after construction. The same noOp
    // argument on later factories means the same thing.
    this.countryCacheImplProvider = CountryCacheImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider, this.diskStorageDataSourceProvider);
    // The network source reads countryCacheImplProvider directly rather than the scoped
    // countryCacheProvider. It therefore does not go through that memoized instance.
    this.countryNetworkProvider = CountryNetwork_Factory.create(this.countryClientProvider, this.countryCacheImplProvider);
    // Scoped wrapper over the same CountryCacheImpl factory. The first get() builds one cache,
    // and everyone using countryCacheProvider shares it.
    this.countryCacheProvider = DoubleCheck.provider(CountryCacheProvider.create(builder.deloreanModule, this.countryCacheImplProvider));
    this.countryDataSourceProvider = CountryDataSource_Factory.create(this.countryNetworkProvider, this.countryCacheProvider);
    // One country repository per component. The data source beneath is built once, on the
    // first get().
    this.countryRepositoryProvider = DoubleCheck.provider(CountryRepositoryProvider.create(builder.deloreanModule, this.countryDataSourceProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.deloreanModule, this.contextProvider));
    // The mapper is unscoped and has no dependencies apart from the no-op injector.
    this.userMetadataEntityMapperProvider = UserMetadataEntityMapper_Factory.create(MembersInjectors.noOp());
    this.userSessionDeviceStorageProvider = UserSessionDeviceStorage_Factory.create(this.sharedPreferencesProvider, this.gsonProvider, this.userMetadataEntityMapperProvider, this.contextProvider, this.logServiceProvider);
    // Scoped over an unscoped storage factory. The storage's get() runs only once, through
    // DoubleCheck, and later callers reuse that repository.
    this.userSessionRepository = DoubleCheck.provider(AppModule_ProvideUserSessionRepositoryFactory.create(builder.deloreanModule, this.userSessionDeviceStorageProvider));
    // Needs the country repository, so it has to follow the country bindings.
    this.locationHelper = LocationResourcesImpl_Factory.create(this.contextProvider, this.countryRepositoryProvider);
    this.locationResourcesRepository = DoubleCheck.provider(LocationResourcesRepositoryFactory.create(builder.deloreanModule, this.locationHelper));
    // Depends on categorization, country, user session and location resources. All four are
    // assigned above.
    this.searchExperienceContextStorage = SearchExperienceContextDeviceStorage_Factory.create(this.categorizationRepositoryProvider, this.countryRepositoryProvider, this.userSessionRepository, this.locationResourcesRepository);
    this.searchExperienceContextRepository = DoubleCheck.provider(AppModule_ProvideSearchExperienceContextRepositoryFactory.create(builder.deloreanModule, this.searchExperienceContextStorage));
    // Unscoped. The scoped trackingContextRepositoryProvider on the next line is what makes it
    // shared.
    this.trackingContextImplProvider = TrackingContextFactory.create(this.searchExperienceContextRepository, this.userSessionRepository, this.categorizationRepositoryProvider);
    this.trackingContextRepository = DoubleCheck.provider(TrackingContextRepositoryProvider.create(builder.deloreanModule, this.trackingContextImplProvider));
    // TrackingParams are derived from the country and search-experience repositories, so both
    // must exist first.
    this.trackingParamsProvider = DoubleCheck.provider(AppModule_ProvideSearchContextFactory.create(builder.deloreanModule, this.countryRepositoryProvider, this.searchExperienceContextRepository));
    // Takes six inputs. The tracking-context and tracking-params bindings it uses are assigned
    // just above.
    this.analyticsTrackingServiceProvider = ValidatorFactory.create(this.contextProvider, this.trackingContextRepository, this.gsonProvider, this.userSessionRepository, this.searchExperienceContextRepository, this.trackingParamsProvider);
    this.trackingService = DoubleCheck.provider(AppModule_ProvideTrackingServiceFactory.create(builder.deloreanModule, this.analyticsTrackingServiceProvider));
    // Push data store and registrar are unscoped. The only cached instance is inside the
    // scoped ABTestService that consumes them.
    this.pushDataStoreProvider = PushDataStoreFactory.create(this.trackingContextRepository);
    this.pushRegistrar = PushRegistrarFactory.create(this.pushDataStoreProvider);
    // The A/B test service is scoped. Rate-us, onboarding, login, send-reply, image-gallery
    // and preference screens all share the instance built on the first get().
    this.abTestService = DoubleCheck.provider(olx.com.delorean.di.providers.ABTestServiceFactory.create(builder.deloreanModule, this.pushRegistrar, this.pushDataStoreProvider));
    // Needs abTestServiceProvider, so it must stay after it.
    this.rateUsService = DoubleCheck.provider(AppModule_ProvideRateUsServiceFactory.create(builder.deloreanModule, this.applicationProvider, this.abTestService));
    this.interactionsService = DoubleCheck.provider(InteractionsServiceProvider.create(builder.deloreanModule, InteractionTrackerFactory.factory()));
    this.onBoardingRepositoryImpl = OnBoardingRepositoryImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
    // Combines the persisted onboarding repository with a skipper. The skipper's factory takes
    // no dependencies.
    this.onBoardingRepository = DoubleCheck.provider(OnBoardingRepositoryProvider.create(builder.deloreanModule, this.onBoardingRepositoryImpl, OnBoardingSkipperRepository_Factory.create()));
    this.featureToggleDeviceStorage = FeatureToggleDeviceStorage_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
    this.featureToggleService = DoubleCheck.provider(FeatureToggleServiceProvider.create(builder.deloreanModule, this.featureToggleDeviceStorage));
    // The notification hub manager depends on tracking and the event bus. It must follow
    // trackingServiceProvider, and eventBusProvider is assigned first of all for bindings like
    // this.
    this.notificationHubManagerProvider = NotificationHubManagerFactory.createFactory(this.contextProvider, this.userSessionRepository, this.countryRepositoryProvider, this.trackingService, this.booleanFlagProvider, this.eventBusProvider);
    this.notificationHubService = DoubleCheck.provider(NotificationHubServiceProvider.create(builder.deloreanModule, this.notificationHubManagerProvider));
    // A separate Application binding from deloreanApplicationProvider. Push service uses this
    // one.
    this.application = DoubleCheck.provider(AppModule_ProvideAndroidApplicationFactory.create(builder.deloreanModule));
    // Depends on appConfigProvider, assigned at the top of the method, and on the tracking and
    // user-session bindings above.
    this.gcmProvider = PushServiceImpl_Factory.create(this.application, this.appConfigProvider, this.trackingService, this.userSessionRepository, this.logServiceProvider);
    this.pushService = DoubleCheck.provider(PushServiceProvider.create(builder.deloreanModule, this.gcmProvider));
    this.applicationLifecycleRepository = DoubleCheck.provider(ApplicationLifecycleRepositoryFactory.create(builder.deloreanModule, this.applicationProvider, this.logServiceProvider));
    // The application injector takes sixteen providers. It can only be created once all of
    // them are assigned, which is why it sits after the push and lifecycle bindings.
    this.deloreanApplicationMembersInjector = DeloreanApplicationMembersInjector.create(this.eventBusProvider, this.appConfigProvider, this.trackingService, this.rateUsService, this.interactionsService, this.userSessionRepository, this.countryRepositoryProvider, this.onBoardingRepository, this.logServiceProvider, this.featureToggleService, this.booleanFlagProvider, this.secondaryBooleanFlagProvider, this.notificationHubService, this.pushService, this.applicationLifecycleRepository, this.networkConfigProvider);
    // A plain Factory with no DoubleCheck. Every get() returns a new builder, so callers never
    // share builder state.
    this.categoryComponentBuilderProvider = new Factory<CategoryComponent.Builder>() {
      @Override
      public CategoryComponent.Builder get() {
        return newBuilder();
      }

      public CategoryComponent.Builder newBuilder() {
        // A new subcomponent builder on each call. It is created here inside this
        // component, which is where the subcomponent gets its parent bindings.
        return new DaggerDeloreanSubcomponentBuilder();
      }
    };
    // One thread executor for the whole component. All use cases below share it.
    this.threadExecutorProvider = DoubleCheck.provider(AppModule_ProvideThreadExecutorFactory.create(builder.deloreanModule, JobExecutor_Factory.create()));
    // Scoped like the executor, so every use case delivers results on the same post-execution
    // thread.
    this.postExecutionThreadProvider = DoubleCheck.provider(PostExecutionThreadFactory.create(builder.deloreanModule, UiPostExecutionThreadProvider.getInstance()));
    // Use cases are unscoped. Each get() goes to the factory, while the executor, thread,
    // interactions and country providers behind them are shared.
    this.getCountriesUseCaseProvider = GetCountriesUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.interactionsService, this.countryRepositoryProvider);
    this.getCountryUseCaseProvider = GetCountryUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.interactionsService, this.countryRepositoryProvider);
    // The feature flag is read once through DoubleCheck. A later change in the module's source
    // does not reach this component.
    this.featureFlagProvider = DoubleCheck.provider(FeatureFlagFactory.create(builder.deloreanModule));
    // Thirteen inputs, including both country use cases and the feature flag. All three are
    // assigned on the lines just above.
    this.splashPresenter = SplashPresenterFactory.create(MembersInjectors.noOp(), this.userSessionRepository, this.onBoardingRepository, this.countryRepositoryProvider, this.getCountriesUseCaseProvider, this.getCountryUseCaseProvider, this.trackingService, this.applicationProvider, this.applicationLifecycleRepository, this.searchExperienceContextRepository, this.logServiceProvider, this.gsonProvider, this.featureFlagProvider);
    this.splashActivityMembersInjector = SplashActivityMembersInjector.create(this.splashPresenter, this.logServiceProvider);
    this.reSkinningPresenter = ReSkinningPresenter_Factory.create(MembersInjectors.noOp(), this.onBoardingRepository, this.countryRepositoryProvider, this.trackingService);
    this.reSkinningOnBoardingActivityMembersInjector = ReSkinningOnBoardingActivity_MembersInjector.create(this.reSkinningPresenter);
    // Country selection only needs the countries use case, not the single-country one.
    this.countrySelectionPresenter = CountrySelectionPresenterFactory.create(MembersInjectors.noOp(), this.getCountriesUseCaseProvider);
    this.countrySelectionFragmentMembersInjector = CountrySelectionFragmentMembersInjector.create(this.countrySelectionPresenter, this.gsonProvider);
    // The ForceUpdate listener reads the shared event bus. Every screen gets it through
    // BaseActivity injection.
    this.forceUpdateEventListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(), this.threadExecutorProvider, this.postExecutionThreadProvider, this.eventBusProvider);
    // The base injector fills four members: interactions, log, force-update listener and
    // onboarding. The subclass injectors below repeat these same four first, then add their
    // own.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository);
    // Onboarding adds tracking, feature toggles and A/B tests to the four base members.
    this.onBoardingActivityMembersInjector = OnBoardingActivityMembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.trackingService, this.featureToggleService, this.abTestService);
    this.loginActivityMembersInjector = LoginActivityMembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.abTestService);
    // This presenter and the two at 359 and 366 have no dependencies besides the no-op
    // injector.
    this.preferenceAndroidPresenter = PreferenceAndroidPresenterFactory.create(MembersInjectors.noOp());
    this.preferenceAndroidFragmentMembersInjector = PreferenceAndroidFragmentMembersInjector.create(this.preferenceAndroidPresenter);
    // The dev user repository is scoped. The debug, environment and log presenters and the
    // preference fragment all share one instance.
    this.devUserRepository = DoubleCheck.provider(DevUserRepositoryFactory.create(builder.deloreanModule, PreferenceDevRepository_Factory.create()));
    this.preferenceDebugPresenter = PreferenceDebugPresenter_Factory.create(MembersInjectors.noOp(), this.devUserRepository);
    this.preferenceDebugFragmentMembersInjector = PreferenceDebugFragment_MembersInjector.create(this.preferenceDebugPresenter);
    // The environment presenter also reads appConfigProvider, assigned at the top of the
    // method.
    this.preferenceEnvironmentPresenter = PreferenceEnvironmentPresenter_Factory.create(MembersInjectors.noOp(), this.appConfigProvider, this.devUserRepository);
    this.preferenceEnvironmentFragmentMembersInjector = PreferenceEnvironmentFragment_MembersInjector.create(this.preferenceEnvironmentPresenter);
    this.preferenceLogPresenter = PreferenceLogPresenter_Factory.create(MembersInjectors.noOp(), this.devUserRepository);
    this.preferenceLogFragmentMembersInjector = PreferenceLogFragment_MembersInjector.create(this.preferenceLogPresenter);
    this.preferencePresenter = PreferencePresenterFactory.create(MembersInjectors.noOp());
    // Needs A/B test, dev user and feature toggle bindings, all assigned earlier.
    this.preferenceFragmentMembersInjector = PreferenceFragmentInjector.create(this.preferencePresenter, this.abTestService, this.devUserRepository, this.featureToggleService);
    // Listing view tracking gets tracking service, params and context as separate providers.
    // All three are scoped.
    this.listingViewTrackerMembersInjector = ListingViewTracker_MembersInjector.create(this.trackingService, this.trackingParamsProvider, this.trackingContextRepository);
    this.sendReplyPresenter = SendReplyPresenter_Factory.create(MembersInjectors.noOp(), this.userSessionRepository);
    // Send-reply adds its presenter, tracking context and A/B tests after the four base
    // members.
    this.sendReplyActivityMembersInjector = SendReplyActivity_MembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.sendReplyPresenter, this.trackingContextRepository, this.abTestService);
    // Notification center adds the scoped notification hub service after the four base
    // members.
    this.notificationCenterActivityMembersInjector = NotificationCenterActivityInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.notificationHubService);
    this.imageGalleryActivityMembersInjector = ImageGalleryActivityMembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.abTestService);
    this.singleOptionSelectorPresenter = SingleOptionSelectorPresenter_Factory.create(MembersInjectors.noOp());
    this.singleOptionSelectorActivityMembersInjector = SingleOptionSelectorActivity_MembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.singleOptionSelectorPresenter);
    this.myAccountPresenter = MyAccountPresenter_Factory.create(MembersInjectors.noOp(), this.trackingService, this.featureToggleService, this.trackingContextRepository, this.userSessionRepository);
    this.myAccountFragmentMembersInjector = MyAccountFragment_MembersInjector.create(this.myAccountPresenter);
    this.creditsAndBillingPresenter = CreditsAndBillingPresenter_Factory.create(MembersInjectors.noOp(), this.trackingService, this.trackingContextRepository);
    // The activity gets the feature toggle service directly as well as through its presenter.
    this.creditsAndBillingActivityMembersInjector = CreditsAndBillingActivity_MembersInjector.create(this.creditsAndBillingPresenter, this.featureToggleService);
    // The help presenter depends on rate-us, so it follows rateUsServiceProvider, and it also
    // reads the boolean flag.
    this.helpPresenter = HelpPresenter_Factory.create(MembersInjectors.noOp(), this.countryRepositoryProvider, this.rateUsService, this.trackingService, this.trackingContextRepository, this.userSessionRepository, this.booleanFlagProvider);
    this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(this.helpPresenter);
    // This view only receives the feature toggle service.
    this.myAdsPublishedAdViewMembersInjector = MyAdsPublishedAdView_MembersInjector.create(this.featureToggleService);
    this.profilePresenter = ProfilePresenter_Factory.create(MembersInjectors.noOp(), this.userSessionRepository);
    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(this.interactionsService, this.logServiceProvider, this.forceUpdateEventListenerProvider, this.onBoardingRepository, this.profilePresenter);
    // The chat service binding is not wrapped in DoubleCheck. Each get() goes to the module
    // factory.
    this.xmppChatServiceProvider = AppModule_ProvideXmppChatServiceFactory.create(builder.deloreanModule);
    this.chatDatabaseHelper = this.xmppChatServiceProvider;
    this.extrasDbRepository = ExtrasDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider);
    // Neither the extras nor the conversation repository binding is scoped.
    this.extrasRepository = ExtrasRepositoryProvider.create(builder.deloreanModule, this.extrasDbRepository);
    // The conversation repository takes the module-bound ExtrasRepository. Extras must
    // therefore be assigned first.
    this.conversationDbRepository = ConversationDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider, this.extrasRepository);
    this.conversationRepository = ConversationRepositoryFactory.create(builder.deloreanModule, this.conversationDbRepository);
    // The message repository takes the concrete ExtrasDbRepository provider, not
    // extrasRepositoryProvider as the conversation repository does.
    this.messageDbRepository = MessageDbRepository_Factory.create(this.contextProvider, this.xmppChatServiceProvider, this.extrasDbRepository);
  }

  @Override
  public void inject(DeloreanApplication deloreanApplication) {
    deloreanApplicationMembersInjector.injectMembers(deloreanApplication);
  }

  @Override
  public CategoryComponent.Builder builder() {
    return categoryComponentBuilderProvider.get();
  }

  @Override
  public UserSessionRepository getUserSessionRepository() {
    return userSessionRepository.get();
  }

  private void initializeRemaining(AppComponent.Builder builder) {

    // Binds the MessageRepository interface through the module, using messageDbRepository as
    // the backing provider.
    this.messageRepository = MessageRepositoryProvider.create(builder.deloreanModule, messageDbRepository);
    this.xmppEventRepository = XmppEventRepository_Factory.create(this.logServiceProvider);
    // Depends on xmppEventRepository, which is built on the line above. Swapping these two
    // lines would pass null.
    this.eventRepository = EventRepositoryProvider.create(builder.deloreanModule, xmppEventRepository);
    this.interventionDbRepository = InterventionDbRepository_Factory.create(this.chatDatabaseHelper);
    // Uses interventionDbRepository from the line above, so keep this line after it.
    this.interventionRepository = InterventionRepositoryFactory.create(builder.deloreanModule, this.interventionDbRepository);

    //chat trackers
    this.trackingUtil = DoubleCheck.provider(AppModule_ProvideTrackingUtilFactory.create(builder.deloreanModule, ChatTrackingUtilFactory.create()));

    // This factory is not wrapped in DoubleCheck, so get() may build a fresh
    // XmppCommunicationService each time. threadExecutor, conversationRepository,
    // extrasRepository and trackingService must already be assigned when this line runs.
    this.xmppCommunicationService = XmppCommunicationService_Factory.create(this.threadExecutorProvider, this.conversationRepository, this.messageRepository,
        this.eventRepository, this.extrasRepository, this.interventionRepository, this.trackingService, this.trackingUtil);
    // Takes the xmppCommunicationService provider itself rather than one built instance.
    this.interventionHelperProvider = InterventionHelper_Factory.create(xmppCommunicationService, this.trackingUtil, this.trackingService);
    this.voicePlayerProvider = DoubleCheck.provider(VoicePlayerFactory.getFactory());
    // MembersInjectors.noOp() means the mapper gets no field injection after it is
    // constructed.
    this.adUserItemMapperProvider = DoubleCheck.provider(AdUserItemMapper_Factory.create(MembersInjectors.noOp()));
    this.chatDefaultDataProvider = DoubleCheck.provider(ChatDefaultDataProviderFactory.create(builder.deloreanModule, this.contextProvider));
    this.chatStringProvider = DoubleCheck.provider(StringProvider.create(builder.deloreanModule));

    //follow
    this.followPresenter = AndroidFollowResourcesRepository_Factory.create(this.contextProvider);
    // Same pattern as location, profile edit and login below. The concrete resources provider
    // is not cached, but the interface binding built from it is wrapped in DoubleCheck.
    // Callers of followResourcesRepository therefore share one instance.
    this.followResourcesRepository = DoubleCheck.provider(FollowResourcesRepositoryFactory.create(builder.deloreanModule, this.followPresenter));

    //location
    this.androidLocationRepositoryProvider = AndroidLocationRepository_Factory.create(this.contextProvider);
    this.locationRepositoryProvider = DoubleCheck.provider(LocationRepositoryProvider.create(builder.deloreanModule, this.androidLocationRepositoryProvider));

    //auth context
    this.authContextProvider = DoubleCheck.provider(AuthContextFactory.create(builder.deloreanModule));

    //profile edit
    this.editProfilePresenter = EditProfileResourcesFactory.create(this.contextProvider);
    this.editProfileResourcesRepository = DoubleCheck.provider(EditProfileResourcesRepositoryFactory.create(builder.deloreanModule, this.editProfilePresenter));

    //link account context
    this.linkAccountContextProvider = DoubleCheck.provider(LinkAccountContextFactory.create(builder.deloreanModule));

    //login
    this.loginResourcesImplProvider = LoginResourcesImpl_Factory.create(this.contextProvider);
    this.loginResourcesRepositoryProvider = DoubleCheck.provider(LoginResourcesRepositoryFactory.create(builder.deloreanModule, this.loginResourcesImplProvider));

    //posting draft
    this.postingDraftDeviceStorageProvider = PostingDraftDeviceStorage_Factory.create(this.sharedPreferencesProvider, this.gsonProvider);
    this.postingDraftRepositoryProvider = DoubleCheck.provider(PostingDraftRepositoryFactory.create(builder.deloreanModule, this.postingDraftDeviceStorageProvider));

    // dynamic posting form
    this.dynamicFormConfigurationCacheProvider = DynamicFormConfigurationCacheImpl_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
    // The cache implementation gets no member injection because of noOp(). Only the interface
    // binding is kept as one shared instance.
    this.dynamicFormConfigurationCacheProvider2 = DoubleCheck.provider(DynamicFormConfigurationCacheProvider
        .create(builder.deloreanModule, this.dynamicFormConfigurationCacheProvider));

    //custom header
    this.customHeadersDeviceStorageProvider = CustomHeadersDeviceStorage_Factory.create(MembersInjectors.noOp(), this.contextProvider, this.gsonProvider);
    this.customHeadersRepositoryProvider = DoubleCheck.provider(CustomHeadersRepositoryProvider
        .create(builder.deloreanModule, this.customHeadersDeviceStorageProvider));

    //Top categories
    this.topCategoriesNetworkRepository = DoubleCheck.provider(AppModule_ProvideTopCategoriesNetworkRepositoryFactory.create(builder.deloreanModule));
    // Captures application2, gson and countryRepository. All three must already hold providers
    // when this line runs, or this singleton is built with null inputs on first use.
    this.topCategoriesLocalRepository = DoubleCheck.provider(AppModule_ProvideTopCategoriesLocalRepositoryFactory.create(builder.deloreanModule, this.applicationProvider, this.gsonProvider, this.countryRepositoryProvider));
    //user service
    this.userServiceProvider = DoubleCheck.provider(UserServiceProvider.create(builder.deloreanModule));

    // Cached by DoubleCheck, so the brand-name factory runs at most once per component.
    this.stringValue = DoubleCheck.provider(AppModule_ProvideBrandNameFactory.create(builder.deloreanModule));
    this.preferencesStringProvider = this.stringValue;

    //link account
    this.linkAccountPresenter = LinkAccountResourcesFactory.create(contextProvider);
    // Uses linkAccountPresenter, which is assigned on the line above. Keep the two lines in
    // this order.
    linkAccountResourcesRepository = DoubleCheck.provider(LinkAccountResourcesRepositoryFactory.create(builder.deloreanModule, linkAccountPresenter));
  }

  @Override
  public ABTestService getAbTestService() {
    return abTestService.get();
  }

  @Override
  public CountryRepository getCountryRepository() {
    return countryRepositoryProvider.get();
  }

  @Override
  public TrackingContextRepository getTrackingContextRepository() {
    return trackingContextRepository.get();
  }

  @Override
  public SearchExperienceContextRepository getSearchExperienceContextRepository() {
    return searchExperienceContextRepository.get();
  }

  /**
   * Reads booleanFlagB, not booleanFlagA. The Boolean is unboxed on return, so a null from the
   * provider throws NullPointerException.
   */
  @Override
  public boolean isOptionOne() {
    return booleanFlagB.get();
  }

  /**
   * Reads booleanFlagA. A null Boolean from the provider throws NullPointerException when it is
   * unboxed.
   */
  @Override
  public boolean isOptionTwo() {
    return booleanFlagA.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ReSkinningOnBoardingActivity onBoardingActivity) {
    reSkinningOnBoardingActivityMembersInjector.injectMembers(onBoardingActivity);
  }

  @Override
  public void inject(CountrySelectionFragment countrySelectionFragment) {
    countrySelectionFragmentMembersInjector.injectMembers(countrySelectionFragment);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(OnBoardingActivity onBoardingActivity) {
    onBoardingActivityMembersInjector.injectMembers(onBoardingActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Uses a no-op injector, so this call leaves the BaseFragment unchanged.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    MembersInjectors.noOp().injectMembers(baseFragment);
  }

  @Override
  public void inject(PreferenceAndroidFragment preferenceAndroidFragment) {
    preferenceAndroidFragmentMembersInjector.injectMembers(preferenceAndroidFragment);

  }

  @Override
  public void inject(PreferenceDebugFragment preferenceDebugFragment) {
    preferenceDebugFragmentMembersInjector.injectMembers(preferenceDebugFragment);
  }

  @Override
  public void inject(PreferenceEnvironmentFragment preferenceEnvironmentFragment) {
    preferenceEnvironmentFragmentMembersInjector.injectMembers(preferenceEnvironmentFragment);
  }

  @Override
  public void inject(PreferenceLogFragment preferenceLogFragment) {
    preferenceLogFragmentMembersInjector.injectMembers(preferenceLogFragment);

  }

  @Override
  public void inject(PreferenceFragment preferenceFragment) {
    preferenceFragmentMembersInjector.injectMembers(preferenceFragment);
  }

  @Override
  public void inject(ListingViewTracker listingViewTracker) {
    this.listingViewTrackerMembersInjector.injectMembers(listingViewTracker);
  }

  @Override
  public void inject(SendReplyActivity sendReplyActivity) {
    sendReplyActivityMembersInjector.injectMembers(sendReplyActivity);
  }

  @Override
  public void inject(NotificationCenterActivity notificationCenterActivity) {
    notificationCenterActivityMembersInjector.injectMembers(notificationCenterActivity);
  }

  @Override
  public void inject(ImageGalleryActivity imageGalleryActivity) {
    imageGalleryActivityMembersInjector.injectMembers(imageGalleryActivity);
  }

  @Override
  public void inject(MyAccountFragment myAccountFragment) {
    myAccountFragmentMembersInjector.injectMembers(myAccountFragment);
  }

  @Override
  public void inject(CreditsAndBillingActivity creditsAndBillingActivity) {
    creditsAndBillingActivityMembersInjector.injectMembers(creditsAndBillingActivity);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    helpActivityMembersInjector.injectMembers(helpActivity);
  }

  @Override
  public void inject(MyAdsPublishedAdView myAdsPublishedAdView) {
    myAdsPublishedAdViewMembersInjector.injectMembers(myAdsPublishedAdView);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public InterventionHelper getInterventionHelper() {
    // Builds a new InterventionHelper and a new XmppCommunicationService on every call,
    // without using the interventionHelper or xmppCommunicationService providers. Both receive
    // the same TrackingUtil because trackingUtil is DoubleCheck-scoped. Every provider read
    // here must be initialized before the first call.
    return new InterventionHelper(
        new XmppCommunicationService(
            this.threadExecutorProvider.get(),
            this.conversationRepository.get(),
            this.messageRepository.get(),
            this.eventRepository.get(),
            this.extrasRepository.get(),
            this.interventionRepository.get(),
            this.trackingService.get(),
            this.trackingUtil.get()
        ),
        this.trackingUtil.get(),
        this.trackingService.get());
  }

  @Override
  public MessageRepository getMessageRepository() {
    return messageRepository.get();
  }

  @Override
  public XmppCommunicationService getXmppCommunicationService() {
    // Returns a new service on every call, so callers do not share service state through this
    // method. Only the objects it receives from its providers may be shared.
    return new XmppCommunicationService(
        this.threadExecutorProvider.get(),
        this.conversationRepository.get(),
        this.messageRepository.get(),
        this.eventRepository.get(),
        this.extrasRepository.get(),
        this.interventionRepository.get(),
        this.trackingService.get(),
        this.trackingUtil.get()
    );
  }

  /**
   * Inner class, so it can read the outer component's providers. It adds the screen-level
   * bindings listed below.
   */
  /**
   * Dagger scope here lasts as long as one ScreenComponent instance. Every DoubleCheck
   * provider in it keeps a single object per instance. A new country component starts with a
   * fresh Country, repositories, SDK client and services.
   */
  // Component scoped to a selected country.
  /**
   * Because this inner class is non-static, a ScreenComponent can only exist inside an
   * AppComponent and keeps a reference to it for as long as it lives. On top of the application
   * fields it adds the metadata mappers and the builder for view-level components.
   */
  /**
   * ScreenComponent is a non-static inner class, so it cannot exist without an AppComponent and
   * reads that instance's providers directly. Fields declared at this level, such as the Country
   * provider, live on each ScreenComponent and not on the application-level object.
   */
  /**
   * Screen-level component nested in AppComponent. FragmentComponent reaches its
   * advertisingService and uploadService through ScreenComponent.this.
   */
  /**
   * Per-screen scope. It is inner (non-static), so it reaches the application providers
   * directly, and FragmentComponent reads its advertisingService and filterRepository through
   * ScreenComponent.this.
   */
  /**
   * Country-scoped level of the graph. Its own providers sit between the app-wide ones and the
   * view-level ones. FragmentComponent reads them through ScreenComponent.this, so every view
   * component built from one country component shares that country's memoized instances.
   */
  /**
   * This is an inner, non-static class so it can reach AppComponent's providers directly. Its own
   * providers serve category screens and the ViewComponent builder.
   */
  /**
   * Child component created per DaggerDeloreanSubcomponentBuilder. Its providers live as long as
   * this instance, and it is the parent of the ViewComponent built below.
   */
  private final class ScreenComponent implements CategoryComponent {
    /**
     * Supplies ViewComponent builders. FragmentComponent implements ViewComponent and is a
     * non-static inner class, so each instance is bound to the ScreenComponent around it.
     */
    /**
     * View-level components are reached through this builder rather than created directly from
     * here.
     */
    /**
     * Child ViewComponent objects are obtained from builders supplied by this provider, and
     * FragmentComponent is the ViewComponent implementation nested in this class.
     */
    /**
     * Holds the builder for the next level down. FragmentComponent is the ViewComponent
     * implementation.
     */
    private Provider<ViewComponent.Builder> viewComponentBuilderProvider;
    private Provider<FilterFieldFactory> filterFieldFactoryProvider;
    private Provider<FilterRepository> filterRepository;

    /**
     * A FragmentComponent reads this provider through its enclosing instance. It therefore
     * always sees the Country of the ScreenComponent it was created in, never that of another
     * ScreenComponent.
     */
    /**
     * Country is held at screen level. Anything that needs a Country must therefore be
     * resolved through a ScreenComponent or one of its children.
     */
    private Provider<Country> country;
    private Provider<SliderMetadataMapper> sliderMetadataMapperProvider;
    private Provider<ValuesMetadataMapper> valuesMetadataMapper;
    private Provider<ValueGroupMetadataMapper> valueGroupMetadataMapper;

    /**
     * A MembersInjector fills the injectable fields of an object that was created elsewhere
     * and never constructs one itself. The activities and fragments handled at the fragment
     * level use the same approach, because the Android platform creates those instances.
     */
    private MembersInjector<CustomButtonCategory> customButtonCategoryMembersInjector;
    private Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;
    private Provider<CategoryMetadataMemCache> categoryMetadataMemCacheProvider;
    private Provider<CategoryMetadataRepository> categoryMetadataRepositoryProvider;
    private Provider<SortingDiskObject> sortingDiskObjectProvider;
    private Provider<SortingRepository> sortingRepositoryProvider;
    private Provider<Apollo> apolloProvider;
    private Provider<ApolloSettings> apolloSettingsProvider;
    private Provider<DataSaverPromptListener> dataSaverPromptListenerProvider;
    private Provider<PreloadNativeAdUseCase> preloadNativeAdUseCaseProvider;
    private Provider<AdvertisingServiceImpl> advertisingServiceImplProvider;
    private Provider<AdvertisingService> advertisingService;
    private Provider<DateResourcesRepository> dateResourcesRepository;
    private Provider<PhotoUploadService> mediaService;
    private Provider<UploadService> uploadService;
    private Provider<ImageLoaderImpl> mediaLoader;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<DateFormatter> formatterProvider;

    private ScreenComponent(DaggerDeloreanSubcomponentBuilder builder) {
      // This check runs only when assertions are enabled (-ea). With assertions off, a null
      // builder is not rejected and reaches initialize.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters throughout. Each create call copies the Provider references it is given at
     * that moment, so a field read before it is assigned is passed as null. Every
     * AppComponent.this provider is read here too, so the outer component's fields must
     * already be set when a ScreenComponent is built.
     */
    private void initialize(AppComponent.DaggerDeloreanSubcomponentBuilder builder) {
      // Not cached. Each call returns a new builder, so each presentation component it
      // builds is separate from the others.
      viewComponentBuilderProvider = new Factory<ViewComponent.Builder>() {
        @Override
        public ViewComponent.Builder get() {
          // DaggerAdsChatSubcomponentBuilder is an inner class of this ScreenComponent,
          // so components it builds are tied to this country component's providers.
          return new ScreenComponent.DaggerAdsChatSubcomponentBuilder();
        }
      };
      // DoubleCheck makes this one Country per ScreenComponent. The category disk
      // provider and the sorting disk object both take this same provider, so they agree on
      // the country.
      country = DoubleCheck.provider(CountryFactory.create(builder.listingModule));
      // MembersInjectors.noOp() means no field injection runs on the mapper. Only its
      // constructor is used, and each get() returns a new mapper. The same holds for the
      // next two lines.
      sliderMetadataMapperProvider = SliderMetadataMapper_Factory.create(MembersInjectors.noOp());
      valuesMetadataMapper = ValuesMetadataMapper_Factory.create(MembersInjectors.noOp());
      valueGroupMetadataMapper = ValueGroupMetadataMapper_Factory.create(MembersInjectors.noOp());
      // Unscoped, and it takes the three mapper providers rather than instances. Each disk
      // provider built here gets its own mappers when the factory resolves them.
      categoryMetadataDiskProvider = CategoryMetadataDiskProvider_Factory.create(country, AppComponent.this.diskStorageDataSourceProvider, AppComponent.this.gsonProvider, sliderMetadataMapperProvider, valuesMetadataMapper, valueGroupMetadataMapper);
      // Unscoped on its own. A new memory cache and disk provider are built each time this
      // provider's get() is called. The scoped repository above calls it once.
      categoryMetadataMemCacheProvider = CategoryMetadataMemCache_Factory.create(categoryMetadataDiskProvider);
      // Scoped, so the module method and the memory cache behind it run only on the first
      // get(). Every later caller, including the filter helper, shares that one repository
      // for the life of this country component.
      categoryMetadataRepositoryProvider = DoubleCheck.provider(CategoryMetadataRepositoryFactory.create(builder.listingModule, categoryMetadataMemCacheProvider));
      // The ad preloader and the advertising service depend on each other, so a delegate stands in until the service exists
      this.advertisingService = new DelegateFactory<>();
      // The preloader gets the placeholder, not the final service. A get() on it before the
      // delegate is set fails.
      preloadNativeAdUseCaseProvider = PreloadNativeAdUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, this.advertisingService);
      // Unscoped. Every get() builds a new AdvertisingServiceImpl, and with it a new preload
      // use case. Only the scoped wrapper below limits this to one per component.
      advertisingServiceImplProvider = NativeAdvertisingServiceFactory.create(AppComponent.this.contextProvider, AppComponent.this.countryRepositoryProvider, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.userSessionRepository, preloadNativeAdUseCaseProvider, AppComponent.this.abTestService);
      // Keep a typed handle on the placeholder before the field is overwritten on the next
      // line. The preloader factory already holds this same placeholder, so it is the one
      // that must be pointed at the real service.
      DelegateFactory<AdvertisingService> advertisingServiceDelegate = (DelegateFactory) this.advertisingService;
      // From here on the field holds the scoped provider. Later readers get the service
      // directly, while the preloader reaches the same single instance through the
      // placeholder.
      this.advertisingService = DoubleCheck.provider(AdvertisingServiceFactory.create(builder.listingModule, advertisingServiceImplProvider));
      // This must run before anything calls get() on the preloader chain. Dagger's
      // DelegateFactory throws IllegalStateException if get() is called while no delegate is
      // set, and it rejects a second set.
      advertisingServiceDelegate.setDelegatedProvider(this.advertisingService);
      // Unscoped. A new callback is built each time the ApolloSettings factory asks for one.
      dataSaverPromptListenerProvider = DataSaverPromptListenerFactory.create(AppComponent.this.trackingService);
      // One ApolloSettings per country component. It is built from the app-wide context, flag,
      // country repository and network client factory on first get().
      apolloSettingsProvider = DoubleCheck.provider(TrackerConfigFactory.create(builder.listingModule, AppComponent.this.contextProvider, AppComponent.this.configFlagProvider, AppComponent.this.countryRepositoryProvider, AppComponent.this.networkServiceProvider, dataSaverPromptListenerProvider));
      // Built once from the single scoped ApolloSettings. The custom button and upload
      // implementations below both take this provider, so they share one Apollo.
      apolloProvider = DoubleCheck.provider(TrackerFacadeFactory.create(builder.listingModule, apolloSettingsProvider));
      mediaLoader = ImageLoaderImplFactory.create(AppComponent.this.interactionsService, apolloProvider, AppComponent.this.abTestService, AppComponent.this.logServiceProvider);
      // Scoped wrapper. getService() returns the same instance on every call within
      // this component.
      imageLoaderProvider = DoubleCheck.provider(ServiceHandleFactory.create(builder.listingModule, mediaLoader));
      // This injector takes the unscoped implementation provider, not the scoped
      // customButtonServiceProvider.
      customButtonCategoryMembersInjector = CustomButtonCategoryInjector.create(mediaLoader);
      // Unscoped. Each get() builds a new FilterFieldFactory, but all of them share the scoped
      // category metadata repository.
      filterFieldFactoryProvider = FilterFieldFactory_Factory.create(categoryMetadataRepositoryProvider, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.contextProvider);
      // Scoped, so the module is asked for the filter repository once per country component.
      filterRepository = DoubleCheck.provider(FilterRepositoryFactory.create(builder.listingModule, AppComponent.this.contextProvider, AppComponent.this.categorizationRepositoryProvider, filterFieldFactoryProvider));
      // Uses the same scoped Country as the category disk provider, so sorting data and
      // category data are stored for the same country.
      sortingDiskObjectProvider = DoubleCheck.provider(SortingDiskObjectFactory.create(builder.listingModule, AppComponent.this.diskStorageDataSourceProvider, country, AppComponent.this.gsonProvider));
      // Scoped. The search experience context repository comes from the app component and is
      // shared across country components.
      sortingRepositoryProvider = DoubleCheck.provider(SortingRepositoryFactory.create(builder.listingModule, sortingDiskObjectProvider, AppComponent.this.searchExperienceContextRepository));
      // Unscoped. Each get() builds a new PhotoUploadService on top of the shared Apollo.
      // The scoped provider on the next line keeps one per component.
      mediaService = PhotoUploadServiceFactory.create(apolloProvider, AppComponent.this.trackingService);
      uploadService = DoubleCheck.provider(UploadServiceFactory.create(builder.listingModule, mediaService));
      formatterProvider = DateFormatterFactory.create(AppComponent.this.contextProvider);
      // DateFormatter needs only the context, but the scoped provider still gives one
      // instance per country component.
      dateResourcesRepository = DoubleCheck.provider(DateResourcesRepositoryFactory.create(builder.listingModule, formatterProvider));
    }

    @Override
    public ViewComponent.Builder builder() {
      // Returns a new builder on each call because the provider behind it is not scoped.
      return viewComponentBuilderProvider.get();
    }

    @Override
    public CategoryMetadataRepository getCategoryMetadataRepository() {
      // Returns the same scoped repository on every call within this country component.
      return categoryMetadataRepositoryProvider.get();
    }

    @Override
    public ImageLoader getService() {
      return imageLoaderProvider.get();
    }

    /**
     * Nested inside ScreenComponent, so it can reach both the country providers and the
     * app ones. Its own networkClientFactoryProvider field hides AppComponent's field of the
     * same name. Inside this class, the bare name refers to the inner field, and the outer one
     * needs AppComponent.this.
     */
    // Component holding the providers and member injectors for screens, services and presenters.
    /**
     * Nested one level deeper, so it reads both the category-level fields and the
     * application-level ones through its enclosing instances. Fields are grouped roughly by
     * screen: the use cases and presenter a screen needs sit just above that screen's
     * MembersInjector.
     */
    /**
     * FragmentComponent is an inner class nested inside another inner class. Each instance
     * holds a reference to its ScreenComponent and, through it, to the AppComponent, so it
     * reads providers from both levels without copying them. While a FragmentComponent is
     * reachable, both enclosing objects stay reachable too.
     */
    /**
     * Innermost component. It draws on both enclosing components' providers and its own.
     */
    /**
     * Innermost scope. Fields such as favouritesRepository, adsRepository, httpClient,
     * profileRepository, socialRepository, userLoginRepository, updateLocalProfileUseCase,
     * getAdUseCase and optionsModelMapper are read but never assigned by initialize3. They
     * must hold their providers before it runs, or the factories capture null.
     */
    /**
     * View-scoped level of the graph. Providers wrapped in DoubleCheck inside this class give one
     * instance per FragmentComponent. Plain factories give a fresh instance on each get().
     */
    /**
     * This is inner to ScreenComponent. Most getters return values from its own providers. A few
     * forward to AppComponent providers, so those values come from the application level rather
     * than from this component.
     */
    /**
     * Grandchild component. Besides its own providers, it exposes getMAMStatusUpdatesUseCase and
     * getFeaturesUseCase, which the inbox subcomponent reads directly.
     */
    private final class FragmentComponent implements ViewComponent {
      /**
       * Builder for the next, screen-level component. As with the view builder one level up,
       * this is how that level is reached from here.
       */
      private Provider<ScreenComponent.Builder> screenComponentBuilderProvider;
      private Provider<AdsRepository> adsRepository;
      private Provider<GetAdUseCase> getAdUseCaseProvider;
      private Provider<NetworkSettings> networkClientFactoryProvider;
      private Provider<ProfileClient> profileClientProvider;
      private Provider<ProfileNetwork> profileNetworkProvider;
      private Provider<ProfileRepository> profileRepository;

      /**
       * There are two fields for the chat ad profile fetcher, one typed to the
       * implementation and one to the ChatAdProfileFetcher interface. The inbox use cases in
       * initialize3 take the interface-typed chatAdProfileFetcher2.
       */
      private Provider<ChatAdProfileFetcherImpl> chatAdProfileFetcherImplProvider;
      private Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;
      private Provider<GetFeaturesUseCase> getFeaturesUseCase;
      private Provider<MessagePresenter> messagePresenterProvider;
      private Provider<BlockUserUseCase> blockUserUseCaseProvider;
      private Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider;
      private Provider<ConversationUpdateUseCase> conversationUpdateUseCaseProvider;
      private Provider<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseProvider;
      private Provider<GetChatAdUseCase> getChatAdUseCaseProvider;
      private Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider;
      private Provider<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseProvider;
      private Provider<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseProvider;
      private Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
      private Provider<SetUserPreferencesUseCase> setUserPreferencesUseCaseProvider;
      private Provider<UserBlockStatusUseCase> userBlockStatusUseCaseProvider;
      private Provider<XMPPConnectedUseCase> xmppConnectedUseCaseProvider;
      private Provider<GetInterventionUseCase> getInterventionUseCaseProvider;
      private Provider<InterventionActionHandler> interventionActionHandlerProvider;
      private Provider<String> baseUrlProvider;
      private MembersInjector<ChatFragment> chatFragmentMembersInjector;
      private Provider<InterventionPresenter> interventionPresenterProvider;
      private MembersInjector<InterventionFragment> interventionFragmentMembersInjector;
      private Provider<InterventionActionsAdapter> interventionActionsAdapterProvider;
      private MembersInjector<SuggestionFragment> suggestionFragmentMembersInjector;
      private Provider<GetUserFollowingsUseCase> getUserFollowingsUseCaseProvider;
      private Provider<FollowRepository> followRepositoryProvider;
      private Provider<SocialRepository> socialRepositoryProvider;
      private Provider<FollowingListPresenter> followingListPresenterProvider;
      private MembersInjector<SelectLocationMapFragment> selectLocationMapFragmentMembersInjector;
      private Provider<PlacePathByIdUseCase> placePathByIdUseCaseProvider;
      private Provider<OptionModelMapper> optionModelMapperProvider;
      private Provider<OptionsModelMapper> optionsModelMapperProvider;
      private Provider<FilterPresenter> filterPresenterProvider;
      private MembersInjector<FilterFragment> filterFragmentMembersInjector;
      private Provider<UserLoginClient> userLoginClientProvider;
      private Provider<UserStatusMapper> userStatusMapperProvider;
      private Provider<UserLoggedMapper> userLoggedMapperProvider;
      private Provider<UserLoginNetwork> userLoginNetworkProvider;
      private Provider<UserLoginRepository> userLoginRepositoryProvider;
      private Provider<LinkAccountUseCase> linkAccountUseCaseProvider;
      private Provider<GoogleVerificationPresenter> googleVerificationPresenterProvider;
      private MembersInjector<GoogleVerificationActivity> googleVerificationActivityMembersInjector;
      private Provider<LoginGoogleUseCase> loginGoogleUseCaseProvider;
      private Provider<FavouritesClient> favouritesClientProvider;
      private Provider<FavouritesNetwork> favouritesNetworkProvider;
      private Provider<FavouritesDeviceStorage> favouritesDeviceStorageProvider;
      private Provider<FavouritesDataRepository> favouritesDataRepositoryProvider;
      private Provider<FavouritesRepository> favouritesRepositoryProvider;
      private Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
      private Provider<GoogleLoginPresenter> googleLoginPresenterProvider;
      private MembersInjector<GoogleLoginActivity> googleLoginActivityMembersInjector;
      private Provider<RelevanceHiddenFeaturePresenter> relevanceHiddenFeaturePresenterProvider;
      private MembersInjector<RelevanceHiddenFeatureFragment> relevanceHiddenFeatureFragmentMembersInjector;
      private Provider<ReportClient> reportClientProvider;
      private MembersInjector<FollowingListFragment> followingListFragmentMembersInjector;
      private Provider<GetUserFollowersUseCase> getUserFollowersUseCaseProvider;
      private Provider<FollowersListPresenter> followersListPresenterProvider;
      private MembersInjector<FollowersListFragment> followerListFragmentMembersInjector;
      private Provider<MutualFriendsListPresenter> mutualFriendsListPresenterProvider;
      private MembersInjector<MutualFriendsFragment> mutualFriendsListFragmentMembersInjector;
      private Provider<PlaceSuggestionMapper> placeSuggestionMapperProvider;
      private Provider<PlaceClient> placeClientProvider;
      private Provider<PlaceNetwork> placeNetworkProvider;
      private Provider<PlaceDeviceStorage> placeDeviceStorageProvider;
      private Provider<PlaceDataRepository> placeDataRepositoryProvider;
      private Provider<PlaceRepository> placeRepositoryProvider;
      private Provider<PlaceTreeUseCase> placeTreeUseCaseProvider;
      private Provider<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider;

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
      /**
       * This field shadows AppComponent.networkSettingsProvider. Unqualified uses below, such as
       * in the top category repository and the search experience API, get this view-level
       * provider, not the app-wide one.
       */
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

      /**
       * Presentation-level components are built one step further down from here, through
       * this builder provider. The account component builder below follows the same pattern.
       */
      private Provider<ViewComponent.Builder> presentationComponentBuilderProvider;
      private Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> rebootUseCase;
      private Provider<RealEstateProjectDetailPresenter> realEstateProjectDetailPresenterProvider;
      private MembersInjector<RealEstateProjectDetailFragment> realEstateProjectDetailFragmentMembersInjector;
      private Provider<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseProvider;
      private MembersInjector<RealEstateProjectDetailFloorPlanFragment> realEstateProjectDetailFloorPlanFragmentMembersInjector;
      private MembersInjector<RealEstateProjectFloorPlansListFragment> realEstateProjectFloorPlansListFragmentMembersInjector;
      private Provider<RealEstateProjectAmenitiesPresenter> realEstateProjectAmenitiesPresenterProvider;
      private MembersInjector<RealEstateProjectAmenitiesFragment> realEstateProjectAmenitiesFragmentMembersInjector;
      private Provider<RealEstateProjectGetLocationInfoUseCase> realEstateProjectGetLocationInfoUseCaseProvider;
      private Provider<RealEstateProjectLocationInfoPresenter> realEstateProjectLocationInfoPresenterProvider;
      private MembersInjector<RealEstateProjectLocationFragment> realEstateProjectLocationFragmentMembersInjector;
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
      private Provider<LogoutUseCase> logoutUseCaseProvider;
      private Provider<GetHubTokenUseCase> getHubTokenUseCaseProvider;

      /**
       * These autocomplete fields form one chain, running from base URL and network settings
       * through contract, response mapper and data source up to the service. They sit on
       * each FragmentComponent, apart from the application-level baseUrlProvider and
       * httpClient.
       */
      private Provider<String> autocompleteBaseUrlProvider;
      private Provider<NetworkSettings> autocompleteNetworkSettingsProvider;
      private Provider<AutocompleteContract> autocompleteContractProvider;
      private Provider<AutocompleteService> autocompleteServiceProvider;
      private Provider<RealEstateProjectBuilderInfoPresenter> realEstateProjectBuilderInfoPresenterProvider;
      private MembersInjector<RealEstateProjectAboutBuilderFragment> realEstateProjectAboutBuilderFragmentMembersInjector;
      private Provider<RealEstateProjectInfoPresenter> realEstateProjectInfoPresenterProvider;
      private MembersInjector<RealEstateProjectAboutProjectFragment> realEstateProjectAboutProjectFragmentMembersInjector;
      private Provider<ImageGalleryPresenter> imageGalleryPresenterProvider;
      private MembersInjector<ImageGalleryNewActivity> imageGalleryNewActivityMembersInjector;
      private MembersInjector<RealEstateProjectDisclaimerFragment> realEstateProjectDisclaimerFragmentMembersInjector;
      private MembersInjector<RealEstateProjectListingActivity> realEstateProjectListingActivityMembersInjector;
      private Provider<RealEstateProjectListingNetwork> realEstateProjectListingNetworkProvider;
      private Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider;
      private Provider<RealEstateProjectListingLoadDataUseCase> realEstateProjectListingLoadDataUseCaseProvider;
      private Provider<RealEstateProjectListingGetProjectIdsUseCase> realEstateProjectListingGetProjectIdsUseCaseProvider;
      private Provider<RealEstateProjectListingPresenter> realEstateProjectListingPresenterProvider;
      private MembersInjector<RealEstateProjectListingFragment> realEstateProjectListingFragmentMembersInjector;
      private Provider<RealEstateProjectDetailFloorPlanPresenter> realEstateProjectDetailFloorPlanPresenterProvider;
      private Provider<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseProvider;
      private Provider<RealEstateProjectFloorPlanListPresenter> realEstateProjectFloorPlanListPresenterProvider;
      private Provider<RealEstateProjectGetProjectImportantInfoUseCase> realEstateProjectGetProjectImportantInfoUseCaseProvider;
      private Provider<RealEstateProjectImportantInfoPresenter> realEstateProjectImportantInfoPresenterProvider;
      private Provider<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseProvider;
      private Provider<RealEstateProjectGetProjectInfoUseCase> realEstateProjectGetProjectInfoUseCaseProvider;
      private Provider<RealEstateProjectGetDisclaimerInfoUseCase> realEstateProjectGetDisclaimerInfoUseCaseProvider;
      private Provider<RealEstateProjectDisclaimerPresenter> realEstateProjectDisclaimerPresenterProvider;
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
      private Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider;
      private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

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
      private Provider<NetworkSettings> httpClient;
      private Provider<ChatPresenter> chatPresenter;
      private javax.inject.Provider<String> apiBaseUrl;
      private Provider<InboxComponent.Builder> inboxComponentBuilderProvider;
      private MembersInjector<AbstractFieldView> abstractFieldViewMembersInjector;
      private Provider<SearchComponent.Builder> searchComponentBuilderProvider;
      private Provider<String> nameProvider;
      private Provider<String> apiUrlProvider;
      private Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGetUpdateListener;
      private Provider<EventListenerUseCase<PostingStatusUpdate>> eventListenerUseCase;
      private Provider<EventListenerUseCase<AbstractFieldView.FocusChangeEvent>> attributesEventListenerUseCase;
      private Provider<EventListenerUseCase<NotificationUpdate>> homeEventListenerUseCaseProvider;
      private Provider<NetworkSettings> defaultClientProvider;
      private Provider<SearchExperiencePresenter> homePresenterProvider;
      private Provider<String> notificationPreferencesBaseUrlProvider;
      private Provider<NetworkSettings> apiClientProvider;
      private Provider<NetworkSettings> secondaryApiClientProvider;
      private Provider<EventListenerUseCase<ImageGalleryViewUpdateEntity>> imageGalleryUpdateUseCaseProvider;
      private Provider<BottomNavPresenter> bottomNavEventUseCaseProvider;

      /**
       * The constructor is private, yet ScreenComponent can still call it because Java lets
       * an enclosing class reach the private members of its nested classes. Every provider
       * and injector field below starts out null and gets its value only inside one of the
       * initialize passes, so the object is not ready for use until this constructor
       * returns.
       */
      private FragmentComponent(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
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

      private void initialize(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
        // Unscoped: each injection gets a new presenter. The noOp injector means no fields
        // of the presenter are injected after construction.
        webViewPresenterProvider = olx.com.delorean.view.webview.WebViewPresenterFactory.create(
            MembersInjectors.noOp(), ScreenComponent.this.country);
        // Not wrapped in DoubleCheck, so each web view fragment injection gets its own
        // helper.
        phoneServiceProvider = PhoneServiceFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider);
        webViewFragmentMembersInjector = olx.com.delorean.view.webview.WebViewFragmentMembersInjector.create(
            webViewPresenterProvider, phoneServiceProvider);
        // Each use case factory takes its providers in the order of that factory's
        // parameters, which varies. For example, GetMAMStatusUpdates, GetFeatures and
        // GetChatProfile take no interactions service. These use cases are unscoped and
        // are only ever used through new presenter instances.
        blockUserUseCaseProvider = BlockUserUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.messageRepository,
            AppComponent.this.extrasRepository);
        chatStatusUpdateUseCaseProvider = ChatStatusUpdateUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.messageRepository);
        conversationUpdateUseCaseProvider = ConversationUpdateUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.conversationRepository,
            AppComponent.this.extrasRepository);
        deleteConversationUpdateUseCaseProvider = DeleteConversationUpdateUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.conversationRepository);
        getConversationFromAdIdUserIdUseCaseProvider = GetConversationFromAdIdUserIdUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.conversationRepository,
            AppComponent.this.extrasRepository);
        getMessagesForConversationUseCaseProvider = GetMessagesForConversationUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.messageRepository);
        getMAMStatusUpdatesUseCaseProvider = GetMAMStatusUpdatesUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.extrasRepository);
        // Unlike the other chat use cases, this one takes the tracking service and
        // tracking util instead of the interactions service.
        sendMessageUseCaseProvider = SendMessageUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.extrasRepository,
            AppComponent.this.messageRepository,
            AppComponent.this.trackingService,
            AppComponent.this.trackingUtil);
        userBlockStatusUseCaseProvider = UserBlockStatusUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.extrasRepository);
        xmppConnectedUseCaseProvider = XMPPConnectedUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.extrasRepository);
        // The DoubleCheck wrapper keeps the first value returned for the life of this view
        // component. The country is read only once. If get() first runs while the country
        // is A, the base URL stays A's even after the country changes. A new view
        // component is needed to pick up a different country.
        baseUrlProvider = dagger.internal.DoubleCheck.provider(
            CountryNameFactory.create(builder.adsChatModule, ScreenComponent.this.country));
        // Cached per component like the base URL. Both the API version and the country are
        // read once, on the first get().
        apiUrlProvider = dagger.internal.DoubleCheck.provider(CountryStringFactory.create(builder.adsChatModule,
            AppComponent.this.appVersionNameProvider, ScreenComponent.this.country));
        // Needs baseUrlProvider and apiUrlProvider, so those two must stay assigned above.
        // This authenticated adapter also takes the API version directly, which
        // httpClient does not. Once both are used, each component holds two
        // separate adapter instances.
        adsNetworkSettingsProvider = dagger.internal.DoubleCheck.provider(
            AuthenticatedNetworkClientFactory.create(builder.adsChatModule, baseUrlProvider,
                AppComponent.this.appVersionNameProvider, apiUrlProvider,
                AppComponent.this.booleanFlagProvider,
                AppComponent.this.secondaryBooleanFlagProvider,
                AppComponent.this.gsonProvider,
                AppComponent.this.userSessionRepository,
                AppComponent.this.logServiceProvider,
                AppComponent.this.applicationProvider,
                AppComponent.this.networkClientProvider,
                AppComponent.this.abTestService,
                AppComponent.this.eventBusProvider));
        // The ads client is the only client here built on the authenticated adapter. It is
        // cached, so every ads consumer in this component shares one client.
        adsClientProvider = dagger.internal.DoubleCheck.provider(AdsClientFactory.create(builder.adsChatModule,
            adsNetworkSettingsProvider, AppComponent.this.contextProvider,
            AppComponent.this.networkClientProvider));
        // Stateless mapper factories with noOp injectors. They are unscoped, so each
        // consumer gets a new mapper.
        publishedItemListingMapperProvider = PublishedItemListingMapper_Factory.create(
            MembersInjectors.noOp());
        listingFeedMapperProvider = ListingFeedMapper_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.adUserItemMapperProvider);
        boughtItemListingMapperProvider = BoughtItemListingMapper_Factory.create(
            MembersInjectors.noOp());
        placeDescriptionMapperProvider = PlaceDescriptionMapper_Factory.create(
            MembersInjectors.noOp());
        // Must come after placeDescriptionMapperProvider, which it wraps. It is shared by
        // the ads network and the place network.
        placeMapperProvider = PlaceMapper_Factory.create(MembersInjectors.noOp(),
            placeDescriptionMapperProvider);
        // Unscoped, so each get() builds a new network. It is only reached through
        // adsRepository, which caches its first result, so in practice there is
        // one network per component. placeMapperProvider must be assigned before this line
        // because the ads network and the place network share it.
        adsNetworkProvider = AdsNetwork_Factory.create(adsClientProvider, publishedItemListingMapperProvider,
            listingFeedMapperProvider, boughtItemListingMapperProvider,
            AppComponent.this.categorizationRepositoryProvider, placeMapperProvider,
            AppComponent.this.userSessionRepository);
        // Cached. GetAdUseCase and the chat ad/profile fetcher receive the same repository
        // instance.
        adsRepository = dagger.internal.DoubleCheck.provider(
            AdsRepositoryFactory.create(builder.adsChatModule, adsNetworkProvider));
        getAdUseCaseProvider = GetAdUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, adsRepository);
        // A second cached adapter, separate from the authenticated one. The profile,
        // place, user login and favourites clients are built on it. Pointing one of those
        // clients at the other adapter changes which adapter its requests go through.
        httpClient = dagger.internal.DoubleCheck.provider(NetworkClientFactory2.create(builder.adsChatModule,
            baseUrlProvider, apiUrlProvider, AppComponent.this.booleanFlagProvider,
            AppComponent.this.secondaryBooleanFlagProvider,
            AppComponent.this.gsonProvider,
            AppComponent.this.userSessionRepository,
            AppComponent.this.logServiceProvider,
            AppComponent.this.applicationProvider,
            AppComponent.this.networkClientProvider,
            AppComponent.this.abTestService,
            AppComponent.this.eventBusProvider));
        // Built on httpClient, not on the authenticated adapter.
        profileClientProvider = dagger.internal.DoubleCheck.provider(ProfileClientFactory.create(
            builder.adsChatModule, httpClient, AppComponent.this.contextProvider,
            AppComponent.this.networkClientProvider));
        profileNetworkProvider = ProfileNetwork_Factory.create(profileClientProvider);
        // Cached. The chat fetcher, the follower/following use cases and
        // UpdateLocalProfileUseCase share this one repository.
        profileRepository = dagger.internal.DoubleCheck.provider(
            ProfileRepositoryFactory.create(builder.adsChatModule, profileNetworkProvider));
        // Combines the cached ads and profile repositories. The fetcher therefore works on
        // the same repository instances as GetAdUseCase and the follower/following use
        // cases.
        chatAdProfileFetcherImplProvider = ChatAdProfileFetcherImpl_Factory.create(
            AppComponent.this.contextProvider,
            AppComponent.this.logServiceProvider,
            AppComponent.this.chatDefaultDataProvider, adsRepository,
            profileRepository, AppComponent.this.extrasRepository,
            AppComponent.this.trackingService);
        // The fetcher impl is unscoped, but this cached wrapper is the only path to it. So
        // one fetcher per component is shared by GetChatAdUseCase and
        // GetChatProfileUseCase.
        chatAdProfileFetcherProvider = dagger.internal.DoubleCheck.provider(
            ChatAdProfileFetcherFactory.create(builder.adsChatModule, chatAdProfileFetcherImplProvider));
        getChatAdUseCaseProvider = GetChatAdUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, chatAdProfileFetcherProvider,
            AppComponent.this.extrasRepository);
        getChatProfileUseCaseProvider = GetChatProfileUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.extrasRepository, chatAdProfileFetcherProvider);
        getUserPreferencesUseCaseProvider = GetUserPreferencesUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.extrasRepository);
        setUserPreferencesUseCaseProvider = SetUserPreferencesUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService,
            AppComponent.this.extrasRepository);
        getFeaturesUseCase = GetFeaturesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.extrasRepository);
        // The argument order must match the factory's parameter order; every use case
        // provider used here is assigned above. The two use-case factories at the end are
        // created inline and kept in no field, so nothing else shares them. Every use case
        // here is unscoped, so each injected MessagePresenter gets its own use case
        // instances.
        messagePresenterProvider = MessagePresenter_Factory.create(MembersInjectors.noOp(),
            blockUserUseCaseProvider, chatStatusUpdateUseCaseProvider, conversationUpdateUseCaseProvider,
            deleteConversationUpdateUseCaseProvider, getConversationFromAdIdUserIdUseCaseProvider,
            getMessagesForConversationUseCaseProvider, getMAMStatusUpdatesUseCaseProvider,
            sendMessageUseCaseProvider, userBlockStatusUseCaseProvider, xmppConnectedUseCaseProvider,
            getAdUseCaseProvider, getChatAdUseCaseProvider, getChatProfileUseCaseProvider,
            getUserPreferencesUseCaseProvider, setUserPreferencesUseCaseProvider,
            getFeaturesUseCase, AppComponent.this.trackingService,
            AppComponent.this.trackingUtil,
            AppComponent.this.xmppCommunicationService,
            AppComponent.this.userSessionRepository,
            AppComponent.this.abTestService,
            AppComponent.this.logServiceProvider,
            GetMultimediaBasedOnTypeUseCase_Factory.create(),
            GetImageMessageToImagePagerUseCase_Factory.create());
        // Receives the chat-specific String binding; appNameProvider must not be swapped
        // in here.
        chatPresenter = olx.com.delorean.chat.presenter.ChatPresenterFactory.create(
            AppComponent.this.trackingService,
            AppComponent.this.chatStringProvider,
            AppComponent.this.logServiceProvider);
        // Unscoped: the chat fragment and the intervention fragment each get their own
        // handler instance.
        interventionActionHandlerProvider = olx.com.delorean.chat.InterventionActionHandlerFactory.create(
            AppComponent.this.interventionHelperProvider);
        chatFragmentMembersInjector = olx.com.delorean.chat.message.fragments.ChatFragmentMembersInjector.create(
            AppComponent.this.userSessionRepository,
            AppComponent.this.abTestService,
            AppComponent.this.voicePlayerProvider, messagePresenterProvider,
            chatPresenter, interventionActionHandlerProvider);
        // The intervention helper passed here is the application-level binding, the same
        // one the intervention presenter and suggestion fragment receive.
        getInterventionUseCaseProvider = GetInterventionUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interventionRepository,
            AppComponent.this.interventionHelperProvider);
        interventionPresenterProvider = InterventionPresenter_Factory.create(
            MembersInjectors.noOp(), getInterventionUseCaseProvider,
            AppComponent.this.xmppCommunicationService,
            AppComponent.this.interventionHelperProvider,
            AppComponent.this.trackingUtil,
            AppComponent.this.trackingService);
        interventionFragmentMembersInjector =
            olx.com.delorean.chat.intervention.fragments.InterventionFragmentMembersInjector.create(
                interventionPresenterProvider, interventionActionHandlerProvider);
        // Unscoped: each suggestion fragment gets a new adapter.
        interventionActionsAdapterProvider = olx.com.delorean.adapters.chat.InterventionActionsAdapterFactory
            .create(MembersInjectors.noOp());
        suggestionFragmentMembersInjector =
            olx.com.delorean.chat.intervention.fragments.SuggestionFragmentMembersInjector.create(
                AppComponent.this.interventionHelperProvider,
                interventionActionsAdapterProvider);
        getUserFollowingsUseCaseProvider = GetUserFollowingsUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        // Cached, and passed to the following, followers and mutual friends presenters.
        // All three receive the same repository instance within this component.
        followRepositoryProvider = dagger.internal.DoubleCheck.provider(
            FollowRepositoryFactory.create(builder.adsChatModule, FollowPreferenceRepository_Factory.create()));
        // Cached. The following and followers presenters share one instance; the mutual
        // friends presenter does not take it.
        socialRepositoryProvider = dagger.internal.DoubleCheck.provider(
            SocialRepositoryFactory.create(builder.adsChatModule,
                SocialApplicationRepository_Factory.create()));
        followingListPresenterProvider = FollowingListPresenter_Factory.create(
            MembersInjectors.noOp(), getUserFollowingsUseCaseProvider,
            AppComponent.this.userSessionRepository,
            AppComponent.this.followResourcesRepository,
            followRepositoryProvider, socialRepositoryProvider);
        followingListFragmentMembersInjector =
            olx.com.delorean.view.follow.FollowingListFragment_MembersInjector.create(
                followingListPresenterProvider);
        getUserFollowersUseCaseProvider = GetUserFollowersUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        followersListPresenterProvider = FollowersListPresenter_Factory.create(
            MembersInjectors.noOp(), getUserFollowersUseCaseProvider,
            AppComponent.this.userSessionRepository,
            AppComponent.this.followResourcesRepository,
            followRepositoryProvider, socialRepositoryProvider);
        followerListFragmentMembersInjector =
            olx.com.delorean.view.follow.FollowersListFragment_MembersInjector.create(
                followersListPresenterProvider);
        // Unlike the other two follow presenters, this one takes no use case and no social
        // repository.
        mutualFriendsListPresenterProvider = MutualFriendsListPresenter_Factory.create(
            MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository,
            AppComponent.this.followResourcesRepository,
            followRepositoryProvider);
        mutualFriendsListFragmentMembersInjector =
            olx.com.delorean.view.follow.MutualFriendsFragment_MembersInjector.create(
                mutualFriendsListPresenterProvider);
        placeSuggestionMapperProvider = PlaceSuggestionMapper_Factory.create(
            MembersInjectors.noOp());
        // Built on httpClient and cached, so all place requests in this component
        // go through one client.
        placeClientProvider = dagger.internal.DoubleCheck.provider(PlaceClientFactory.create(builder.adsChatModule,
            httpClient, AppComponent.this.contextProvider,
            AppComponent.this.networkClientProvider));
        placeNetworkProvider = PlaceNetwork_Factory.create(placeMapperProvider, placeSuggestionMapperProvider,
            placeClientProvider);
        // Receives the application Context and the shared Gson.
        placeDeviceStorageProvider = PlaceDeviceStorage_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.contextProvider, AppComponent.this.gsonProvider);
        // PlaceMemCache_Factory.create() is inline and unscoped, so each
        // PlaceDataRepository built gets a fresh memory cache. placeRepositoryProvider
        // caches the first data repository, so there is one cache per view component.
        // Every place use case below reads through that cache.
        placeDataRepositoryProvider = PlaceDataRepository_Factory.create(placeNetworkProvider,
            PlaceMemCache_Factory.create(), placeDeviceStorageProvider);
        // Cached. The tree, store-select, selected, suggestions, path and path-by-id use
        // cases, plus GetUserLocationUseCase, all share this one repository.
        placeRepositoryProvider = dagger.internal.DoubleCheck.provider(
            PlaceRepositoryFactory.create(builder.adsChatModule, placeDataRepositoryProvider));
        placeTreeUseCaseProvider = PlaceTreeUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        placeStoreSelectUseCaseProvider = PlaceStoreSelectUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        placeSelectedUseCaseProvider = PlaceSelectedUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        placeSuggestionsUseCaseProvider = PlaceSuggestionsUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        placePathUseCaseProvider = PlacePathUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        getLocationUseCaseProvider = GetLocationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.locationRepositoryProvider);
        // Depends on placePathUseCaseProvider and getLocationUseCaseProvider, so both must
        // stay assigned above. It also depends on the country repository and the cached
        // place repository.
        getUserLocationUseCaseProvider = GetUserLocationUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.userSessionRepository, placeRepositoryProvider,
            placePathUseCaseProvider, getLocationUseCaseProvider,
            AppComponent.this.countryRepositoryProvider,
            AppComponent.this.logServiceProvider);
        // Every argument must already be assigned: the four place use cases and
        // getUserLocationUseCaseProvider.
        locationPresenterProvider = olx.com.delorean.view.location.LocationPresenterFactory.create(
            MembersInjectors.noOp(), placeTreeUseCaseProvider,
            placeStoreSelectUseCaseProvider, placeSelectedUseCaseProvider, placeSuggestionsUseCaseProvider,
            AppComponent.this.locationResourcesRepository,
            AppComponent.this.userSessionRepository,
            AppComponent.this.trackingService, getUserLocationUseCaseProvider);
        locationFragmentMembersInjector = olx.com.delorean.view.location.LocationFragmentMembersInjector.create(
            locationPresenterProvider);
        // The loading, location and Google activity injectors all begin with the same four
        // providers in the same order. LocationActivity appends Gson, and the Google
        // activities append their presenter.
        loadingActivityMembersInjector = olx.com.delorean.activities.LoadingActivityMembersInjector.create(
            AppComponent.this.interactionsService,
            AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider,
            AppComponent.this.onBoardingRepository);
        // Takes the item details resources from the enclosing country component; the
        // fetched ad comes from the cached ads repository.
        loadingItemDetailsFragmentMembersInjector = LoadingItemDetailsFragment_MembersInjector.create(
            getAdUseCaseProvider, ScreenComponent.this.imageLoaderProvider);
        placePresenterProvider = olx.com.delorean.view.location.PlacePresenterFactory.create(
            MembersInjectors.noOp(), AppComponent.this.trackingService,
            placeStoreSelectUseCaseProvider, placeTreeUseCaseProvider, placeSuggestionsUseCaseProvider,
            AppComponent.this.locationResourcesRepository);
        placeFragmentMembersInjector = olx.com.delorean.view.location.PlaceFragmentMembersInjector.create(
            placePresenterProvider, AppComponent.this.countryRepositoryProvider);
        locationActivityMembersInjector = olx.com.delorean.view.location.LocationActivityMembersInjector.create(
            AppComponent.this.interactionsService,
            AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider,
            AppComponent.this.onBoardingRepository,
            AppComponent.this.gsonProvider);
        // Takes the search context from the enclosing country component, not from this
        // view component.
        selectLocationMapFragmentMembersInjector = SelectLocationMapFragment_MembersInjector.create(
            getLocationUseCaseProvider, ScreenComponent.this.filterRepository,
            AppComponent.this.contextProvider);
        // Must be assigned before filterPresenterProvider, which needs both it and
        // placePathUseCaseProvider.
        placePathByIdUseCaseProvider = PlacePathByIdUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, placeRepositoryProvider);
        // Must precede optionsModelMapperProvider, which wraps it.
        optionModelMapperProvider = OptionModelMapper_Factory.create(MembersInjectors.noOp());
        optionsModelMapperProvider = OptionsModelMapper_Factory.create(MembersInjectors.noOp(),
            optionModelMapperProvider);
        // Reads the search context and filter resources of the enclosing country
        // component. Filters therefore follow that component's country.
        filterPresenterProvider = olx.com.delorean.view.filter.FilterPresenterFactory.create(
            MembersInjectors.noOp(), ScreenComponent.this.filterRepository,
            placePathUseCaseProvider, placePathByIdUseCaseProvider, optionsModelMapperProvider,
            AppComponent.this.trackingService, getUserLocationUseCaseProvider);
        // Takes the application-level search experience repository, which outlives this
        // view component.
        filterFragmentMembersInjector = olx.com.delorean.view.filter.FilterFragmentInjector.create(
            filterPresenterProvider, AppComponent.this.gsonProvider,
            ScreenComponent.this.sortingRepositoryProvider,
            AppComponent.this.abTestService,
            AppComponent.this.trackingService,
            AppComponent.this.searchExperienceContextRepository);
        // Cached and built on httpClient, like the profile, place and favourites
        // clients.
        userLoginClientProvider = dagger.internal.DoubleCheck.provider(UserLoginClientFactory.create(
            builder.adsChatModule, httpClient, AppComponent.this.contextProvider,
            AppComponent.this.networkClientProvider));
        userStatusMapperProvider = UserStatusMapper_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.gsonProvider);
        userLoggedMapperProvider = UserLoggedMapper_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.gsonProvider);
        // Receives the notification hub service and the onboarding repository, both
        // application-level.
        userLoginNetworkProvider = UserLoginNetwork_Factory.create(userLoginClientProvider,
            AppComponent.this.userSessionRepository,
            AppComponent.this.notificationHubService, userStatusMapperProvider,
            userLoggedMapperProvider, AppComponent.this.onBoardingRepository);
        // Cached. The link-account and Google login use cases share one repository.
        userLoginRepositoryProvider = dagger.internal.DoubleCheck.provider(
            UserLoginRepositoryFactory.create(builder.adsChatModule, userLoginNetworkProvider));
        linkAccountUseCaseProvider = LinkAccountUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        googleVerificationPresenterProvider = GoogleVerificationPresenter_Factory.create(
            MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, linkAccountUseCaseProvider);
        googleVerificationActivityMembersInjector =
            olx.com.delorean.view.authentication.google.verification.GoogleVerificationActivityMembersInjector
                .create(AppComponent.this.interactionsService,
                    AppComponent.this.logServiceProvider,
                    AppComponent.this.forceUpdateEventListenerProvider,
                    AppComponent.this.onBoardingRepository,
                    googleVerificationPresenterProvider);
        loginGoogleUseCaseProvider = LoginGoogleUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, userLoginRepositoryProvider);
        // Must be assigned before the favourites network and repository below, which are
        // built from it.
        favouritesClientProvider = dagger.internal.DoubleCheck.provider(FavouritesClientFactory.create(
            builder.adsChatModule, httpClient, AppComponent.this.contextProvider,
            AppComponent.this.networkClientProvider));
        favouritesNetworkProvider = FavouritesNetwork_Factory.create(favouritesClientProvider);
        // Receives the application-level event bus, which UpdateLocalProfileUseCase also
        // receives.
        favouritesDeviceStorageProvider = FavouritesDeviceStorage_Factory.create(
            AppComponent.this.userSessionRepository,
            AppComponent.this.eventBusProvider);
        favouritesDataRepositoryProvider = FavouritesDataRepository_Factory.create(favouritesNetworkProvider,
            favouritesDeviceStorageProvider);
        // Must be assigned before updateLocalProfileUseCaseProvider, which takes it.
        favouritesRepositoryProvider = dagger.internal.DoubleCheck.provider(
            FavouritesRepositoryFactory.create(builder.adsChatModule, favouritesDataRepositoryProvider));
        // Combines the cached profile and favourites repositories with the user session
        // and event bus. The favourites block above must stay ahead of this line.
        updateLocalProfileUseCaseProvider = UpdateLocalProfileUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository,
            favouritesRepositoryProvider, AppComponent.this.userSessionRepository,
            AppComponent.this.eventBusProvider);
        // Needs loginGoogleUseCaseProvider and updateLocalProfileUseCaseProvider, both
        // assigned above.
        googleLoginPresenterProvider = GoogleLoginPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.authContextProvider,
            loginGoogleUseCaseProvider, updateLocalProfileUseCaseProvider,
            AppComponent.this.trackingService);
        googleLoginActivityMembersInjector =
            olx.com.delorean.view.authentication.google.login.GoogleLoginActivityMembersInjector.create(
                AppComponent.this.interactionsService,
                AppComponent.this.logServiceProvider,
                AppComponent.this.forceUpdateEventListenerProvider,
                AppComponent.this.onBoardingRepository,
                googleLoginPresenterProvider);
        // Receives only the application-level AB test service and country repository, so
        // nothing here depends on this view component's caches.
        relevanceHiddenFeaturePresenterProvider =
            olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeaturePresenterFactory.create(
                MembersInjectors.noOp(),
                AppComponent.this.abTestService,
                AppComponent.this.countryRepositoryProvider);
        postingDraftHandlerProvider = PostingDraftHandlerFactory.createFactory(
            AppComponent.this.postingDraftRepositoryProvider, AppComponent.this.trackingService);
          }

      /**
       * Runs last: the injectors and use cases here are read only by the inject and getter methods,
       * and take providers assigned in the earlier passes.
       */
      private void initializeFifthPart(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
        myAdsFilterActivityMembersInjector = olx.com.delorean.activities.MyAdsFilterActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        myAdsLearnMoreActivityMembersInjector = olx.com.delorean.activities.MyAdsLearnMoreActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        myProfilePresenterProvider = olx.com.delorean.domain.profile.myprofile.MyProfilePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, AppComponent.this.trackingService);
        myProfileFragmentMembersInjector = olx.com.delorean.view.profile.MyProfileFragmentMembersInjector.create(
            ScreenComponent.this.mediaLoader, myProfilePresenterProvider);
        getCountersUseCaseProvider = olx.com.delorean.domain.interactor.GetCountersUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, profileRepository);
        otherProfilePresenterProvider = olx.com.delorean.view.profile.OtherProfilePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, AppComponent.this.trackingService,
            getProfileUseCaseProvider, getCountersUseCaseProvider, getMutualFriendsUseCaseProvider,
            followRepositoryProvider, AppComponent.this.trackingContextRepository, getPublishedAdsUseCaseProvider,
            toggleFavourites);
        otherProfileFragmentMembersInjector = olx.com.delorean.view.profile.OtherProfileFragmentMembersInjector.create(
            ScreenComponent.this.mediaLoader, otherProfilePresenterProvider);
        findVerifiedUserUseCaseProvider = olx.com.delorean.domain.interactor.FindVerifiedUserUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, profileRepository);
        mergeAccountPresenterProvider = olx.com.delorean.domain.mergeaccount.MergeAccountPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.linkAccountContextProvider, AppComponent.this.trackingService,
            AppComponent.this.userSessionRepository, findVerifiedUserUseCaseProvider, linkAccountUseCaseProvider,
            AppComponent.this.trackingContextRepository, AppComponent.this.userServiceProvider);
        mergeAccountFragmentMembersInjector =
            olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment_MembersInjector.create(
                mergeAccountPresenterProvider);
        imageGalleryPresenterProvider = olx.com.delorean.domain.presenter.ImageGalleryPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.trackingService);
        imageGalleryNewActivityMembersInjector = olx.com.delorean.activities.ImageGalleryNewActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            imageGalleryPresenterProvider, AppComponent.this.eventBusProvider);
        postingVerificationStepTwoPresenterProvider =
            olx.com.delorean.domain.linkaccount.posting.PostingVerificationStepTwoPresenter_Factory.create(
                MembersInjectors.noOp(), AppComponent.this.linkAccountContextProvider, AppComponent.this.trackingService,
                AppComponent.this.linkAccountResourcesRepository, AppComponent.this.userSessionRepository,
                pinValidationUseCaseProvider, linkAccountUseCaseProvider, pinCreationUseCaseProvider,
                AppComponent.this.abTestService);
        postingPhoneVerificationStepTwoFragmentMembersInjector =
            olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragmentMembersInjector.create(
                postingVerificationStepTwoPresenterProvider);
        dynamicFormActivityMembersInjector = olx.com.delorean.view.dynamicForm.DynamicFormActivity_MembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        dynamicFormPresenterProvider = olx.com.delorean.domain.dynamicForm.presenter.DynamicFormPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, dynamicFormGetDataUseCaseProvider,
            dynamicFormPostDataUseCaseProvider, pinCreationUseCaseProvider, AppComponent.this.trackingService,
            dynamicFormRequestsHelperProvider, dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider);
        dynamicFormFragmentMembersInjector = olx.com.delorean.view.dynamicForm.DynamicFormFragment_MembersInjector.create(
            dynamicFormPresenterProvider, olx.com.delorean.view.dynamicForm.DynamicFormRendererFactory.create());
        dynamicFormSuccessActivityMembersInjector =
            olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity_MembersInjector.create(
                AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
                AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        logoutUseCaseProvider = olx.com.delorean.domain.interactor.LogoutUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider, AppComponent.this.postingDraftRepositoryProvider);
        getHubTokenUseCaseProvider = olx.com.delorean.domain.interactor.GetHubTokenUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService,
            userLoginRepositoryProvider);
        // The autocomplete chain: base URL, client, contract, then the service the search
        // subcomponent reads.
        autocompleteBaseUrlProvider = DoubleCheck.provider(RelevanceUrlFactory.create(builder.adsChatModule));
        autocompleteNetworkSettingsProvider = DoubleCheck.provider(LoggingNetworkClientFactory.create(
            builder.adsChatModule, autocompleteBaseUrlProvider, apiUrlProvider, AppComponent.this.booleanFlagProvider,
            AppComponent.this.secondaryBooleanFlagProvider, AppComponent.this.gsonProvider,
            AppComponent.this.applicationProvider, AppComponent.this.networkClientProvider,
            AppComponent.this.logServiceProvider));
        autocompleteContractProvider = DoubleCheck.provider(AutocompleteContractFactory.create(builder.adsChatModule,
            autocompleteNetworkSettingsProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        autocompleteServiceProvider = DoubleCheck.provider(AutocompleteServiceFactory.create(builder.adsChatModule,
            autocompleteContractProvider, placeClientProvider, ScreenComponent.this.country,
            olx.com.delorean.mapping.search.LocationSuggestionMapperFactory.create(MembersInjectors.noOp()),
            olx.com.delorean.mapping.search.PlaceDescriptionMapperFactory.create(MembersInjectors.noOp()),
            placeMapperProvider, placeDeviceStorageProvider));
        searchComponentBuilderProvider = new Factory<SearchComponent.Builder>() {
          @Override
          public SearchComponent.Builder get() {
            return new SearchComponentBuilder();
          }
        };
        inboxComponentBuilderProvider = new Factory<InboxComponent.Builder>() {
          @Override
          public InboxComponent.Builder get() {
            return new DaggerB2CInboxSubcomponentBuilder();
          }
        };
        abstractFieldViewMembersInjector = olx.com.delorean.view.AbstractFieldView_MembersInjector.create(
            AppComponent.this.eventBusProvider);
        // The real estate screens read the detail repository assigned in the fourth pass; the listing
        // screen has its own repository over the same client.
        realEstateProjectDetailFloorPlanPresenterProvider = RealEstateProjectDetailFloorPlanPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectDetailFloorPlanLoadDataUseCaseProvider);
        realEstateProjectDetailFloorPlanFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailFloorPlanFragment_MembersInjector.create(realEstateProjectDetailFloorPlanPresenterProvider);
        realEstateProjectGetFloorPlanDataUseCaseProvider = RealEstateProjectGetFloorPlanDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectFloorPlanListPresenterProvider = RealEstateProjectFloorPlanListPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetFloorPlanDataUseCaseProvider);
        realEstateProjectFloorPlansListFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectFloorPlansListFragment_MembersInjector.create(realEstateProjectFloorPlanListPresenterProvider);
        realEstateProjectAmenitiesPresenterProvider = RealEstateProjectAmenitiesPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetAmenitiesUseCaseProvider);
        realEstateProjectAmenitiesFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectAmenitiesFragment_MembersInjector.create(realEstateProjectAmenitiesPresenterProvider);
        realEstateProjectGetLocationInfoUseCaseProvider = RealEstateProjectGetLocationInfoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectLocationInfoPresenterProvider = RealEstateProjectLocationInfoPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetLocationInfoUseCaseProvider, AppComponent.this.trackingService);
        realEstateProjectLocationFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectLocationFragment_MembersInjector.create(realEstateProjectLocationInfoPresenterProvider);
        realEstateProjectGetProjectImportantInfoUseCaseProvider = RealEstateProjectGetProjectImportantInfoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectImportantInfoPresenterProvider = RealEstateProjectImportantInfoPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetProjectImportantInfoUseCaseProvider);
        realEstateProjectImportantInformationFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectImportantInformationFragment_MembersInjector.create(realEstateProjectImportantInfoPresenterProvider);
        realEstateProjectGetBuilderInfoUseCaseProvider = RealEstateProjectGetBuilderInfoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectBuilderInfoPresenterProvider = RealEstateProjectBuilderInfoPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetBuilderInfoUseCaseProvider);
        realEstateProjectAboutBuilderFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutBuilderFragment_MembersInjector.create(realEstateProjectBuilderInfoPresenterProvider);
        realEstateProjectGetProjectInfoUseCaseProvider = RealEstateProjectGetProjectInfoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectInfoPresenterProvider = RealEstateProjectInfoPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetProjectInfoUseCaseProvider);
        realEstateProjectAboutProjectFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectAboutProjectFragment_MembersInjector.create(realEstateProjectInfoPresenterProvider);
        realEstateProjectGetDisclaimerInfoUseCaseProvider = RealEstateProjectGetDisclaimerInfoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectDisclaimerPresenterProvider = RealEstateProjectDisclaimerPresenter_Factory.create(MembersInjectors.noOp(), realEstateProjectGetDisclaimerInfoUseCaseProvider);
        realEstateProjectDisclaimerFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectDisclaimerFragment_MembersInjector.create(realEstateProjectDisclaimerPresenterProvider);
        realEstateProjectListingActivityMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectListingActivityMembersInjector.create(
                AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
                AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        realEstateProjectListingNetworkProvider = RealEstateProjectListingNetwork_Factory.create(realEstateProjectClientProvider);
        realEstateProjectListingRepositoryProvider = DoubleCheck.provider(RealEstateProjectListingRepositoryFactory.create(
            builder.adsChatModule, realEstateProjectListingNetworkProvider));
        realEstateProjectListingLoadDataUseCaseProvider = RealEstateProjectListingLoadDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectListingRepositoryProvider);
        realEstateProjectListingGetProjectIdsUseCaseProvider = RealEstateProjectListingGetProjectIdsUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectListingRepositoryProvider);
        realEstateProjectListingPresenterProvider = RealEstateProjectListingPresenter_Factory.create(MembersInjectors.noOp(),
            realEstateProjectListingLoadDataUseCaseProvider, realEstateProjectListingGetProjectIdsUseCaseProvider,
            AppComponent.this.searchExperienceContextRepository, AppComponent.this.trackingService);
        realEstateProjectListingFragmentMembersInjector =
            olx.com.delorean.view.realEstateProjects.RealEstateProjectListingFragment_MembersInjector.create(realEstateProjectListingPresenterProvider);
      }

      /**
       * Order matters in this method. Each assignment passes providers set on earlier lines into a
       * create call, and a Java field that is not yet assigned reads as null, so moving a line
       * above the one that sets its input hands null to that factory. The method also reads fields
       * it never assigns: httpClient, profileRepository, userLoginRepository,
       * favouritesRepository, socialRepository, updateLocalProfileUseCase, adsRepository,
       * relevanceHiddenFeaturePresenter, apiUrlProvider, baseUrlProvider, placePathUseCaseProvider
       * and locationRepository. These must hold their providers before initialize2 is called. Each
       * value is passed at call time, so assigning one afterwards does not reach the factories
       * built here.
       */
      private void initializeSecondPart(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
        relevanceHiddenFeatureFragmentMembersInjector =
            olx.com.delorean.view.preferences.relevance.RelevanceHiddenFeatureFragmentInjector
                .create(relevanceHiddenFeaturePresenterProvider);
        // Client, then network, then repository, then use cases. Each link reads the one assigned
        // just before it. Both report use cases take the same reportRepository provider.
        reportClientProvider = dagger.internal.DoubleCheck.provider(ReportClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        reportNetworkProvider = ReportNetwork_Factory.create(reportClientProvider);
        reportDataRepositoryProvider = ReportDataRepository_Factory.create(reportNetworkProvider);
        reportRepositoryProvider = dagger.internal.DoubleCheck.provider(ReportRepositoryFactory.create(builder.adsChatModule, reportDataRepositoryProvider));
        // MembersInjectors.noOp() as the first argument means instances from this factory get no
        // field injection after construction. Every factory in this method does this except
        // DynamicFormRequestsHelper_Factory below, which gets a real members injector.
        reportUserUseCaseProvider = ReportUserUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, reportRepositoryProvider);
        reportAdUseCaseProvider = ReportAdUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, reportRepositoryProvider);
        reportDialogMembersInjector = olx.com.delorean.dialog.ReportDialogMembersInjector.create(reportUserUseCaseProvider,
            reportAdUseCaseProvider);
        // The billing chain follows the same client, network, repository order. Its two use cases
        // share billingRepository and are both passed to the presenter.
        billingClientProvider = dagger.internal.DoubleCheck.provider(BillingClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        billingNetworkProvider = BillingNetwork_Factory.create(billingClientProvider);
        billingRepositoryProvider = dagger.internal.DoubleCheck.provider(BillingRepositoryFactory.create(builder.adsChatModule, billingNetworkProvider));
        getBillingInformationUseCaseProvider = GetBillingInformationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, billingRepositoryProvider);
        saveBillingInformationUseCaseProvider = SaveBillingInformationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, billingRepositoryProvider);
        billingInformationPresenterProvider = BillingInformationPresenter_Factory.create(MembersInjectors.noOp(),
            getBillingInformationUseCaseProvider, saveBillingInformationUseCaseProvider, AppComponent.this.trackingService);
        billingInformationFragmentMembersInjector =
            olx.com.delorean.view.billing.BillingInformationFragmentMembersInjector.create(
                billingInformationPresenterProvider);
        // invoicesRepository feeds both the orders use case and the download use case below, so
        // this line stays above both.
        invoicesClientProvider = dagger.internal.DoubleCheck.provider(InvoicesClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        invoicesNetworkProvider = InvoicesNetwork_Factory.create(invoicesClientProvider);
        invoicesRepositoryProvider = dagger.internal.DoubleCheck.provider(InvoicesRepositoryFactory.create(builder.adsChatModule, invoicesNetworkProvider));
        getMonetizerOrdersUseCaseProvider = GetMonetizerOrdersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, invoicesRepositoryProvider);
        invoicesOrdersPresenterProvider = InvoicesOrdersPresenter_Factory.create(MembersInjectors.noOp(),
            getMonetizerOrdersUseCaseProvider, AppComponent.this.trackingService);
        invoicesOrdersFragmentMembersInjector =
            olx.com.delorean.view.billing.InvoicesOrdersFragmentMembersInjector.create(invoicesOrdersPresenterProvider);
        downloadInvoiceUseCaseProvider = DownloadInvoiceUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, invoicesRepositoryProvider);
        invoicesDocumentsPresenterProvider = InvoicesDocumentsPresenter_Factory.create(MembersInjectors.noOp(),
            downloadInvoiceUseCaseProvider, AppComponent.this.trackingService);
        invoicesDocumentsFragmentMembersInjector =
            olx.com.delorean.view.billing.InvoicesDocumentsFragmentMembersInjector.create(
                invoicesDocumentsPresenterProvider);
        // Reads ScreenComponent.this.advertisingService from the enclosing screen component. The
        // other inputs come from AppComponent.
        searchExperienceAdapterProvider = olx.com.delorean.home.SearchExperienceAdapterFactory.create(
            MembersInjectors.noOp(), AppComponent.this.countryRepositoryProvider,
            ScreenComponent.this.advertisingService, AppComponent.this.abTestService);
        homeCarouselViewHolderMembersInjector = olx.com.delorean.home.HomeCarouselViewHolderInjector.create(searchExperienceAdapterProvider);
        // Unlike the other client factories in this method, MonetizationClientFactory takes
        // context before httpClient. MonetizationRepositoryFactory also takes context, ahead of
        // the client.
        monetizationClientProvider = dagger.internal.DoubleCheck.provider(MonetizationClientFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider, httpClient, AppComponent.this.networkClientProvider));
        monetizationRepositoryProvider = dagger.internal.DoubleCheck.provider(MonetizationRepositoryFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider, monetizationClientProvider));
        createPurchaseOrderUseCaseProvider = CreatePurchaseOrderUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        // Arguments must follow the factory's parameter order. Several share provider types with
        // neighbouring ones.
        paymentPlutusCheckoutPresenterProvider = PaymentPlutusCheckoutPresenter_Factory.create(MembersInjectors.noOp(),
            createPurchaseOrderUseCaseProvider, AppComponent.this.trackingService, AppComponent.this.featureToggleService,
            AppComponent.this.abTestService, AppComponent.this.trackingContextRepository,
            AppComponent.this.booleanFlagA, AppComponent.this.devUserRepository);
        paymentPlutusCheckoutFragmentMembersInjector =
            PaymentPlutusCheckoutFragment_MembersInjector.create(paymentPlutusCheckoutPresenterProvider);
        // Reads favouritesRepository, which this method does not assign.
        followIntentServiceMembersInjector = olx.com.delorean.services.FollowIntentServiceMembersInjector.create(
            favouritesRepositoryProvider, AppComponent.this.userSessionRepository);
        // getUserUseCase is used both by the email step one presenter and by
        // authenticationPhonePresenter further down.
        getUserUseCaseProvider = GetUserUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, userLoginRepositoryProvider);
        authenticationEmailStepOnePresenterProvider = AuthenticationEmailStepOnePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, getUserUseCaseProvider,
            AppComponent.this.trackingService);
        authenticationEmailStepOneFragmentMembersInjector =
            olx.com.delorean.view.authentication.email.AuthenticationEmailStepOneFragment_MembersInjector
                .create(authenticationEmailStepOnePresenterProvider);
        // editProfileUseCase is also passed to phonePasswordPresenterProvider, so it must stay above that
        // line.
        editProfileUseCaseProvider = EditProfileUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        // The photo chain must stay above postingIntentServiceInjector, which takes
        // photoRepository, and above postingPhotosFragmentInjector, which takes
        // uploadPhotoUseCase. photoNetwork also takes ScreenComponent.this.uploadService.
        photoClientProvider = dagger.internal.DoubleCheck.provider(PhotoClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        photoNetworkProvider = PhotoNetwork_Factory.create(photoClientProvider, AppComponent.this.logServiceProvider,
            AppComponent.this.abTestService, ScreenComponent.this.uploadService, AppComponent.this.trackingService);
        photoRepositoryProvider = dagger.internal.DoubleCheck.provider(PhotoRepositoryFactory.create(builder.adsChatModule, photoNetworkProvider));
        uploadPhotoUseCaseProvider = UploadPhotoUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, photoRepositoryProvider);
        deleteProfileImageUseCaseProvider = DeleteProfileImageUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        unlinkAccountUseCaseProvider = UnlinkAccountUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        // EditProfileContext_Factory.create() and EditProfileValidationManager_Factory.create()
        // take no inputs, so they are built inline rather than stored in fields.
        editProfilePresenterProvider = EditProfilePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, AppComponent.this.editProfileResourcesRepository,
            editProfileUseCaseProvider, uploadPhotoUseCaseProvider, deleteProfileImageUseCaseProvider, unlinkAccountUseCaseProvider,
            AppComponent.this.trackingService, EditProfileContext_Factory.create(),
            AppComponent.this.countryRepositoryProvider, AppComponent.this.linkAccountContextProvider,
            EditProfileValidationManager_Factory.create(), AppComponent.this.abTestService);
        editProfileFragmentMembersInjector =
            olx.com.delorean.view.profile.edit.EditProfileFragment_MembersInjector.create(editProfilePresenterProvider);
        followContainerPresenterProvider = FollowContainerPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, socialRepositoryProvider);
        followContainerFragmentMembersInjector =
            olx.com.delorean.view.follow.FollowContainerFragment_MembersInjector.create(followContainerPresenterProvider);
        // loginEmailUseCase, pinCreationUseCase and recoveryPasswordUseCase are needed by the step
        // two presenter below. pinCreationUseCase is also reused by the phone and code
        // verification presenters.
        loginEmailUseCaseProvider = LoginEmailUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        pinCreationUseCaseProvider = PinCreationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        recoveryPasswordUseCaseProvider = RecoveryPasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        // passwordManager is shared by the email step two, recovery pass and phone password
        // presenters, so it must precede all three.
        passwordManagerProvider = PasswordManager_Factory.create(AppComponent.this.loginResourcesRepositoryProvider);
        authenticationEmailStepTwoPresenterProvider = AuthenticationEmailStepTwoPresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.userSessionRepository, updateLocalProfileUseCaseProvider,
            loginEmailUseCaseProvider, pinCreationUseCaseProvider, recoveryPasswordUseCaseProvider, passwordManagerProvider,
            AppComponent.this.trackingService);
        authenticationEmailStepTwoFragmentMembersInjector =
            olx.com.delorean.view.authentication.email.AuthenticationEmailStepTwoFragment_MembersInjector
                .create(authenticationEmailStepTwoPresenterProvider);
        // changePasswordUseCase is used by recoveryPassPresenter and phonePasswordPresenterProvider.
        changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        recoveryPassPresenterProvider = RecoveryPassPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, updateLocalProfileUseCaseProvider, loginEmailUseCaseProvider,
            changePasswordUseCaseProvider, passwordManagerProvider);
        recoveryPassFragmentMembersInjector =
            olx.com.delorean.view.authentication.recovery_pass.RecoveryPassFragmentMembersInjector
                .create(recoveryPassPresenterProvider);
        authenticationPhonePresenterProvider = AuthenticationPhonePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, pinCreationUseCaseProvider, getUserUseCaseProvider,
            AppComponent.this.devUserRepository);
        // The phone fragment injector takes countryRepository in addition to its presenter.
        authenticationPhoneFragmentMembersInjector =
            olx.com.delorean.view.authentication.phone.AuthenticationPhoneFragmentMembersInjector.create(
                AppComponent.this.countryRepositoryProvider, authenticationPhonePresenterProvider);
        loginPhoneWithPasswordUseCaseProvider = LoginPhoneWithPasswordUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        // Needs editProfileUseCase and changePasswordUseCase from earlier in this method.
        phonePasswordPresenterProvider = PhonePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, updateLocalProfileUseCaseProvider, loginPhoneWithPasswordUseCaseProvider,
            pinCreationUseCaseProvider, passwordManagerProvider, editProfileUseCaseProvider, changePasswordUseCaseProvider,
            AppComponent.this.trackingService);
        phonePasswordFragmentMembersInjector =
            olx.com.delorean.view.authentication.phone.PhonePasswordFragmentMembersInjector.create(
                phonePasswordPresenterProvider);
        pinValidationUseCaseProvider = PinValidationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        loginPhoneUseCaseProvider = LoginPhoneUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        // pinValidationUseCase and loginPhoneUseCase are built just above and used only here.
        codeVerificationPresenterProvider = CodeVerificationPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, pinValidationUseCaseProvider, loginPhoneUseCaseProvider, pinCreationUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.abTestService, AppComponent.this.trackingService);
        codeVerificationFragmentMembersInjector =
            olx.com.delorean.view.authentication.verification.CodeVerificationFragmentMembersInjector.create(
                codeVerificationPresenterProvider);
        // postingFlowManager is passed to both the posting and posting edit activity injectors.
        postingFlowManagerProvider = olx.com.delorean.view.posting.PostingFlowManagerFactory.create(
            AppComponent.this.abTestService);
        // This injector and postingEditActivityInjector take the same twelve arguments in the same
        // order. A change to one list usually needs the same change in the other.
        postingActivityMembersInjector = olx.com.delorean.view.posting.PostingActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            AppComponent.this.postingDraftRepositoryProvider, AppComponent.this.abTestService,
            AppComponent.this.trackingService, AppComponent.this.postExecutionThreadProvider, postingFlowManagerProvider,
            AppComponent.this.trackingContextRepository, AppComponent.this.userSessionRepository,
            AppComponent.this.categorizationRepositoryProvider);
        postingEditActivityMembersInjector = olx.com.delorean.activities.PostingEditActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            AppComponent.this.postingDraftRepositoryProvider, AppComponent.this.abTestService,
            AppComponent.this.trackingService, AppComponent.this.postExecutionThreadProvider, postingFlowManagerProvider,
            AppComponent.this.trackingContextRepository, AppComponent.this.userSessionRepository,
            AppComponent.this.categorizationRepositoryProvider);
        // postingNetwork takes gson and trackingService in addition to the client.
        // postingRepository is used by postingIntentServiceInjector.
        postingClientProvider = dagger.internal.DoubleCheck.provider(PostingClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        postingNetworkProvider = PostingNetwork_Factory.create(postingClientProvider, AppComponent.this.gsonProvider,
            AppComponent.this.trackingService);
        postingRepositoryProvider = dagger.internal.DoubleCheck.provider(PostingRepositoryFactory.create(builder.adsChatModule, postingNetworkProvider));
        postingIntentServiceMembersInjector = olx.com.delorean.services.PostingIntentServiceMembersInjector.createFactory(
            postingRepositoryProvider, AppComponent.this.postingDraftRepositoryProvider, photoRepositoryProvider,
            AppComponent.this.eventBusProvider);
        // postingPricePresenterProvider and postingGalleryPresenter depend only on AppComponent providers.
        postingPricePresenterProvider = PostingPricePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider);
        postingPriceFragmentMembersInjector =
            olx.com.delorean.view.posting.postingFlow.PostingPriceFragmentMembersInjector.create(
                postingPricePresenterProvider, AppComponent.this.abTestService);
        postingGalleryPresenterProvider = PostingGalleryPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.categorizationRepositoryProvider);
        postingPhotosFragmentMembersInjector =
            olx.com.delorean.view.posting.postingFlow.PostingPhotosFragmentMembersInjector.create(
                AppComponent.this.trackingService, AppComponent.this.trackingContextRepository,
                AppComponent.this.featureToggleService, uploadPhotoUseCaseProvider, postingGalleryPresenterProvider);
        // placePathUseCaseProvider and placeSelectedUseCaseProvider are assigned in initialize.
        postingLocationPresenterProvider = PostingLocationPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider, placePathUseCaseProvider,
            placeSelectedUseCaseProvider, AppComponent.this.abTestService);
        postingLocationFragmentMembersInjector =
            olx.com.delorean.view.posting.postingFlow.PostingLocationFragmentMembersInjector.create(
                postingLocationPresenterProvider, AppComponent.this.gsonProvider, AppComponent.this.abTestService);
        // The payment activity injector takes a shorter list than the posting injectors. It ends
        // with userSessionRepository.
        paymentActivityMembersInjector = olx.com.delorean.activities.PaymentActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            AppComponent.this.userSessionRepository);
        validateAdsLocationServiceMembersInjector =
            olx.com.delorean.services.profile.ValidateAdsLocationService_MembersInjector.create(
                AppComponent.this.userSessionRepository);
        // bindFCMTokenUseCaseProvider is used only by bindTokenTaskMembersInjector on the next line.
        bindFCMTokenUseCaseProvider = BindFCMTokenUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        bindTokenTaskMembersInjector = olx.com.delorean.gcm.BindTokenTaskMembersInjector.create(bindFCMTokenUseCaseProvider);
        itemDetailsActivityMembersInjector = olx.com.delorean.activities.ItemDetailsActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            AppComponent.this.gsonProvider);
        getMutualFriendsUseCaseProvider = GetMutualFriendsUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        deleteAdUseCaseProvider = DeleteAdUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, adsRepository);
        // apiBaseUrl must be set before the next line, which passes it to NetworkClientFactory.
        apiBaseUrl = dagger.internal.DoubleCheck.provider(ClientInfoFactory.create(builder.adsChatModule));
        // This starts the chain networkClientFactoryProvider, then adRecommendationContract, then
        // adRecommendationService, then adRecommendationUseCase. Each step reads the one before,
        // so the four lines keep this order.
        networkClientFactoryProvider = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.adsChatModule, apiBaseUrl,
            apiUrlProvider, AppComponent.this.booleanFlagA, AppComponent.this.booleanFlagB,
            AppComponent.this.gsonProvider, AppComponent.this.applicationProvider));
        adRecommendationContractProvider = dagger.internal.DoubleCheck.provider(AdRecommendationContractFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider, networkClientFactoryProvider, AppComponent.this.networkClientProvider));
        adRecommendationServiceProvider = dagger.internal.DoubleCheck.provider(AdRecommendationServiceFactory.create(builder.adsChatModule,
            adRecommendationContractProvider, AppComponent.this.adUserItemMapperProvider, AppComponent.this.applicationProvider));
        adRecommendationUseCaseProvider = AdRecommendationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, adRecommendationServiceProvider);
        getProfileUseCaseProvider = GetProfileUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        // The get and post listeners are two separate providers built from identical arguments.
        // Each field keeps its own.
        dynamicFormGetUpdateListener = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.eventBusProvider);
        dynamicFormPostUpdateListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.eventBusProvider);
        // The dynamic form client comes from AuthenticatedClientFactory, not NetworkClientFactory.
        // It uses baseUrlProvider instead of apiBaseUrl. It also takes userSessionRepository,
        // logService, networkConfig and abTestService, in this argument order.
        dynamicFormNetworkSettingsProvider = dagger.internal.DoubleCheck.provider(AuthenticatedClientFactory.create(builder.adsChatModule,
            baseUrlProvider, apiUrlProvider, AppComponent.this.booleanFlagA, AppComponent.this.booleanFlagB,
            AppComponent.this.gsonProvider, AppComponent.this.userSessionRepository, AppComponent.this.logServiceProvider,
            AppComponent.this.applicationProvider, AppComponent.this.networkClientProvider, AppComponent.this.abTestService));
        dynamicFormClientProvider = dagger.internal.DoubleCheck.provider(DynamicFormClientFactory.create(builder.adsChatModule,
            dynamicFormNetworkSettingsProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        // Takes the concrete dynamicFormConfigurationCacheImpl, not the interface provider.
        dynamicFormNetworkProvider = DynamicFormNetwork_Factory.create(dynamicFormClientProvider,
            AppComponent.this.dynamicFormConfigurationCacheProvider);
        dynamicFormRepositoryProvider = dagger.internal.DoubleCheck.provider(DynamicFormRepositoryFactory.create(builder.adsChatModule,
            dynamicFormNetworkProvider));
        // The get and post use cases both read dynamicFormRepository and are both passed to the
        // helper injector and the helper factory below.
        dynamicFormGetDataUseCaseProvider = DynamicFormGetDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, dynamicFormRepositoryProvider);
        dynamicFormPostDataUseCaseProvider = DynamicFormPostDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, dynamicFormRepositoryProvider);
        dynamicFormRequestsHelperMembersInjector = DynamicFormRequestsHelper_MembersInjector.create(
            dynamicFormGetDataUseCaseProvider, dynamicFormPostDataUseCaseProvider, AppComponent.this.eventBusProvider);
        // dynamicFormRequestsHelperInjector must already be assigned on the line above. This
        // factory takes it along with the same three providers the injector was built from.
        dynamicFormRequestsHelperProvider = DynamicFormRequestsHelper_Factory.create(dynamicFormRequestsHelperMembersInjector,
            dynamicFormGetDataUseCaseProvider, dynamicFormPostDataUseCaseProvider, AppComponent.this.eventBusProvider);
      }

      // Wires item details, my ads, preferences, chat inbox, authentication, posting and categories bindings.
      private void initializeThirdPart(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
        // The four item-details injectors (base, plain, other, my) take the same first 19
        // providers in the same order. The plain injector adds itemDetailsPresenter as the
        // 20th. The other injector adds the presenter and contactUser (21). The my
        // injector adds the presenter, featureToggleService and
        // activateAdWithFreeLimitUseCase (22). The arguments are positional, so change the
        // shared prefix in all four at once. The base injector gets no presenter.
        baseItemDetailFragmentMembersInjector = BaseItemDetailFragment_MembersInjector.create(favouritesRepositoryProvider, getMutualFriendsUseCaseProvider,
            AppComponent.this.userSessionRepository, deleteAdUseCaseProvider, AppComponent.this.rateUsService,
            AppComponent.this.abTestService, adRecommendationUseCaseProvider, getProfileUseCaseProvider, AppComponent.this.countryRepositoryProvider,
            AppComponent.this.onBoardingRepository, ScreenComponent.this.advertisingService,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.logServiceProvider, AppComponent.this.trackingService,
            AppComponent.this.dynamicFormConfigurationCacheProvider2, AppComponent.this.trackingContextRepository,
            dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider, dynamicFormRequestsHelperProvider);
        // This is the first read of builder, so a null builder fails here. Every
        // di.providers factory below takes the same builder.adsChatModule instance.
        favourites = FavouritesFactory.create(builder.adsChatModule, favouritesRepositoryProvider);
        // This starts a chain: accountRepositoryCompat, then accountRepository, then
        // myAccountService, then toggleFavourites, then itemDetailsPresenter. Each step
        // passes the previous field, so the lines cannot be reordered without handing null
        // to the next factory.
        accountRepositoryCompatProvider = AccountRepositoryCompat_Factory.create(AppComponent.this.userSessionRepository);
        accountRepository = dagger.internal.DoubleCheck.provider(AccountRepositoryFactory.create(builder.adsChatModule, accountRepositoryCompatProvider));
        myAccountServiceProvider = MyAccountServiceFactory.create(builder.adsChatModule, accountRepository);
        toggleFavourites = ToggleFavouritesFactory.create(builder.adsChatModule, favourites, myAccountServiceProvider);
        // MembersInjectors.noOp() injects nothing after construction. This presenter, like
        // every factory given noOp below, gets all its graph dependencies as constructor
        // arguments.
        itemDetailsPresenterProvider = ItemDetailsPresenter_Factory.create(MembersInjectors.noOp(), toggleFavourites);
        itemDetailsFragmentMembersInjector = ItemDetailsFragment_MembersInjector.create(favouritesRepositoryProvider, getMutualFriendsUseCaseProvider,
            AppComponent.this.userSessionRepository, deleteAdUseCaseProvider, AppComponent.this.rateUsService,
            AppComponent.this.abTestService, adRecommendationUseCaseProvider, getProfileUseCaseProvider, AppComponent.this.countryRepositoryProvider,
            AppComponent.this.onBoardingRepository, ScreenComponent.this.advertisingService,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.logServiceProvider, AppComponent.this.trackingService,
            AppComponent.this.dynamicFormConfigurationCacheProvider2, AppComponent.this.trackingContextRepository,
            dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider, dynamicFormRequestsHelperProvider, itemDetailsPresenterProvider);
        // contactUser is used only by the other-item details injector just below.
        contactUserProvider = ContactUserFactory.create(builder.adsChatModule, phoneServiceProvider, profileRepository);
        otherItemDetailsFragmentMembersInjector = OtherItemDetailsFragment_MembersInjector.create(favouritesRepositoryProvider,
            getMutualFriendsUseCaseProvider, AppComponent.this.userSessionRepository, deleteAdUseCaseProvider,
            AppComponent.this.rateUsService, AppComponent.this.abTestService, adRecommendationUseCaseProvider, getProfileUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.onBoardingRepository,
            ScreenComponent.this.advertisingService, AppComponent.this.categorizationRepositoryProvider,
            AppComponent.this.logServiceProvider, AppComponent.this.trackingService,
            AppComponent.this.dynamicFormConfigurationCacheProvider2, AppComponent.this.trackingContextRepository,
            dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider, dynamicFormRequestsHelperProvider, itemDetailsPresenterProvider, contactUserProvider);
        // getPublishedAdsUseCaseProvider is shared by the profile ad list injector and
        // myPublishedAdsListPresenter. It must be assigned before both.
        getPublishedAdsUseCaseProvider = GetPublishedAdsUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, adsRepository);
        // This is a different toggling path from toggleFavourites. The profile ad list
        // gets this use case, while item details and liked ads get toggleFavourites.
        toggleFavouriteAdUseCaseProvider = ToggleFavouriteAdUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, favouritesRepositoryProvider, AppComponent.this.userSessionRepository);
        profileAdListFragmentMembersInjector = ProfileAdListFragment_MembersInjector.create(getPublishedAdsUseCaseProvider,
            AppComponent.this.featureToggleService, AppComponent.this.trackingService, toggleFavouriteAdUseCaseProvider);
        // It feeds limitsValidatorManager and is also passed directly to the my-item
        // details injector, so it must come before both.
        activateAdWithFreeLimitUseCaseProvider = ActivateAdWithFreeLimitUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        limitsValidatorManagerProvider = LimitsValidatorManager_Factory.create(activateAdWithFreeLimitUseCaseProvider);
        // Shared by myPublishedAdsListPresenter and the posting transition activity
        // injector. Posting attributes get their own attributesEventListenerUseCase, built
        // from the same four providers.
        eventListenerUseCase = EventListenerUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.eventBusProvider);
        myPublishedAdsListPresenterProvider = MyPublishedAdsListPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, deleteAdUseCaseProvider, getPublishedAdsUseCaseProvider,
            limitsValidatorManagerProvider, AppComponent.this.trackingContextRepository, AppComponent.this.trackingService,
            eventListenerUseCase);
        // Built after its presenter, which needs every field from getPublishedAdsUseCaseProvider
        // through eventListenerUseCase already set.
        myPublishedAdsListFragmentMembersInjector = MyPublishedAdsListFragment_MembersInjector.create(myPublishedAdsListPresenterProvider);
        getFavouriteAdsUseCaseProvider = GetFavouriteAdsUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, favouritesRepositoryProvider);
        // Reuses toggleFavourites from the account chain above, so that chain must run
        // first.
        myLikedAdsListPresenterProvider = MyLikedAdsListPresenter_Factory.create(MembersInjectors.noOp(), getFavouriteAdsUseCaseProvider,
            toggleFavourites, AppComponent.this.userSessionRepository, AppComponent.this.trackingService);
        myLikedAdsListFragmentMembersInjector = MyLikedAdsListFragment_MembersInjector.create(myLikedAdsListPresenterProvider);
        // The presenter factory gets only the noOp injector. The repositories and
        // getCountriesUseCase go to the fragment injector instead.
        preferenceCountryPresenterProvider = olx.com.delorean.view.preferences.country.PreferenceCountryPresenter_Factory.create(MembersInjectors.noOp());
        preferenceCountryFragmentMembersInjector = olx.com.delorean.view.preferences.country.PreferenceCountryFragment_MembersInjector.create(
            preferenceCountryPresenterProvider, AppComponent.this.countryRepositoryProvider, AppComponent.this.getCountriesUseCaseProvider,
            AppComponent.this.onBoardingRepository);
        // All three custom header use cases wrap the one customHeadersRepository. The
        // presenter takes them in get, save, delete order.
        getCustomHeadersUseCaseProvider = GetCustomHeadersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.customHeadersRepositoryProvider);
        saveCustomHeaderUseCaseProvider = SaveCustomHeaderUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.customHeadersRepositoryProvider);
        deleteCustomHeaderUseCaseProvider = DeleteCustomHeaderUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.customHeadersRepositoryProvider);
        preferenceCustomHeadersPresenterProvider = PreferenceCustomHeadersPresenter_Factory.create(MembersInjectors.noOp(),
            getCustomHeadersUseCaseProvider, saveCustomHeaderUseCaseProvider, deleteCustomHeaderUseCaseProvider);
        preferenceCustomHeadersFragmentMembersInjector = olx.com.delorean.view.preferences.customHeaders.PreferenceCustomHeadersFragment_MembersInjector
            .create(preferenceCustomHeadersPresenterProvider);
        // getPossibleBuyersUseCase and markAsSoldUseCase use the same adsRepository as
        // getPublishedAdsUseCaseProvider.
        getPossibleBuyersUseCaseProvider = GetPossibleBuyersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, adsRepository);
        markAsSoldUseCaseProvider = MarkAsSoldUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, adsRepository);
        markAsSoldFragmentMembersInjector = MarkAsSoldFragment_MembersInjector.create(getPossibleBuyersUseCaseProvider,
            markAsSoldUseCaseProvider, AppComponent.this.trackingService);
        // Activity injectors begin with the same four providers: interactionsService,
        // logService, forceUpdateEventListener and onBoardingRepository. The extras follow
        // in each injector's own order. Gson is fifth here and in the filter injector but
        // last in the landing one.
        autocompleteSearchActivityMembersInjector = olx.com.delorean.activities.AutocompleteSearchActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository, AppComponent.this.gsonProvider,
            AppComponent.this.searchExperienceContextRepository, placeRepositoryProvider);
        // Needs both itemDetailsPresenter and activateAdWithFreeLimitUseCase, so it has to
        // stay after both are assigned.
        myItemDetailsFragmentMembersInjector = MyItemDetailsFragment_MembersInjector.create(favouritesRepositoryProvider,
            getMutualFriendsUseCaseProvider, AppComponent.this.userSessionRepository, deleteAdUseCaseProvider,
            AppComponent.this.rateUsService, AppComponent.this.abTestService, adRecommendationUseCaseProvider, getProfileUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.onBoardingRepository,
            ScreenComponent.this.advertisingService, AppComponent.this.categorizationRepositoryProvider,
            AppComponent.this.logServiceProvider, AppComponent.this.trackingService,
            AppComponent.this.dynamicFormConfigurationCacheProvider2, AppComponent.this.trackingContextRepository,
            dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider, dynamicFormRequestsHelperProvider, itemDetailsPresenterProvider,
            AppComponent.this.featureToggleService, activateAdWithFreeLimitUseCaseProvider);
        landingActivityMembersInjector = olx.com.delorean.view.landing.LandingActivity_MembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            ScreenComponent.this.filterRepository, AppComponent.this.searchExperienceContextRepository,
            AppComponent.this.gsonProvider);
        // Takes the interface-typed chatAdProfileFetcher2, not the implementation-typed
        // field.
        getConversationsUseCaseProvider = GetConversationsUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.conversationRepository,
            AppComponent.this.interventionRepository, AppComponent.this.extrasRepository, chatAdProfileFetcherProvider,
            AppComponent.this.interventionHelperProvider);
        getChatStatusUpdatesUseCaseProvider = GetChatStatusUpdatesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.messageRepository);
        delayUseCaseProvider = DelayUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService);
        // getMAMStatusUpdatesUseCaseProvider and getFeaturesUseCase come from fields this method does
        // not assign. They have to be set beforehand.
        conversationPresenterProvider = ConversationPresenter_Factory.create(MembersInjectors.noOp(), getConversationsUseCaseProvider,
            getMAMStatusUpdatesUseCaseProvider, getChatStatusUpdatesUseCaseProvider, getFeaturesUseCase, delayUseCaseProvider,
            AppComponent.this.xmppCommunicationService, AppComponent.this.trackingService, AppComponent.this.logServiceProvider);
        conversationFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.ConversationFragment_MembersInjector.create(
            AppComponent.this.abTestService, conversationPresenterProvider, AppComponent.this.trackingUtil);
        quickFilterPresenterProvider = QuickFilterPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.logServiceProvider);
        quickFilterFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.QuickFilterFragment_MembersInjector.create(
            quickFilterPresenterProvider);
        filterActivityMembersInjector = olx.com.delorean.view.filter.FilterActivityInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository, AppComponent.this.gsonProvider,
            AppComponent.this.searchExperienceContextRepository);
        // Takes the same repositories as getConversationsUseCase but without the profile
        // fetcher and interventionHelper.
        searchConversationUseCaseProvider = SearchConversationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.conversationRepository,
            AppComponent.this.interventionRepository, AppComponent.this.extrasRepository);
        getConfigApiUpdatesUseCaseProvider = GetConfigApiUpdatesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.extrasRepository);
        // Built after searchConversationUseCase and getConfigApiUpdatesUseCase, which it
        // takes as arguments.
        inboxPresenterProvider = InboxPresenter_Factory.create(MembersInjectors.noOp(), searchConversationUseCaseProvider,
            AppComponent.this.interventionHelperProvider, AppComponent.this.trackingService, getConfigApiUpdatesUseCaseProvider,
            AppComponent.this.logServiceProvider);
        inboxFragmentMembersInjector = olx.com.delorean.chat.inbox.fragments.InboxFragment_MembersInjector.create(
            AppComponent.this.abTestService, inboxPresenterProvider, AppComponent.this.trackingUtil);
        chatPushNotificationMembersInjector = olx.com.delorean.notification.ChatPushNotificationInjector.create(
            AppComponent.this.abTestService, AppComponent.this.trackingService);
        smartLockSaveCredentialsPresenterProvider = SmartLockSaveCredentialsPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService);
        smartLockSaveCredentialsActivityMembersInjector = olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity_MembersInjector.create(
            smartLockSaveCredentialsPresenterProvider);
        // loginEmailUseCaseProvider and loginPhoneWithPasswordUseCaseProvider are read here but not
        // assigned in this method.
        smartLockReadCredentialsPresenterProvider = SmartLockAReadCredentialsPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, loginEmailUseCaseProvider, loginPhoneWithPasswordUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.onBoardingRepository, AppComponent.this.authContextProvider);
        smartLockReadCredentialsActivityMembersInjector = olx.com.delorean.view.smartlock.SmartLockReadCredentialsActivity_MembersInjector.create(
            smartLockReadCredentialsPresenterProvider);
        // loginFacebookUseCase and migrateUserUseCase both go through userLoginRepository.
        loginFacebookUseCaseProvider = LoginFacebookUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, userLoginRepositoryProvider);
        facebookLoginPresenterProvider = FacebookLoginPresenter_Factory.create(MembersInjectors.noOp(), socialRepositoryProvider,
            loginFacebookUseCaseProvider, updateLocalProfileUseCaseProvider, AppComponent.this.trackingService);
        facebookLoginActivityMembersInjector = olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity_MembersInjector
            .create(AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
                AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
                facebookLoginPresenterProvider);
        // linkAccountUseCase and socialRepository come from fields set before this method,
        // and linkAccountContext comes from the application scope.
        facebookVerificationPresenterProvider = FacebookVerificationPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, socialRepositoryProvider, linkAccountUseCaseProvider,
            AppComponent.this.linkAccountContextProvider);
        facebookVerificationActivityMembersInjector = olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity_MembersInjector
            .create(AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
                AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
                facebookVerificationPresenterProvider);
        postingCategorySelectionPresenterProvider = PostingCategorySelectionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.abTestService);
        // This injector takes countryRepository first. The category-first injector below
        // takes it second. Their create signatures differ, so keep each order as it is.
        postingCategorySelectionFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragmentMembersInjector
            .create(AppComponent.this.countryRepositoryProvider, postingCategorySelectionPresenterProvider);
        postingCategoryFirstPresenterProvider = PostingCategoryFirstPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider, AppComponent.this.abTestService);
        postingCategoryFirstFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragmentMembersInjector
            .create(postingCategoryFirstPresenterProvider, AppComponent.this.countryRepositoryProvider);
        postingTransitionPresenterProvider = PostingTransitionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.trackingContextRepository,
            AppComponent.this.postingDraftRepositoryProvider, AppComponent.this.trackingService);
        // Reuses eventListenerUseCase from the my-ads section, so that line must stay
        // earlier.
        postingTransitionFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingTransitionFragmentMembersInjector
            .create(eventListenerUseCase, AppComponent.this.userSessionRepository, AppComponent.this.logServiceProvider,
                AppComponent.this.abTestService, postingTransitionPresenterProvider);
        postingAttributesPresenterProvider = PostingAttributesPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.categorizationRepositoryProvider);
        // Same arguments as eventListenerUseCase, but kept as a separate provider field
        // for the attributes fragment.
        attributesEventListenerUseCase = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.eventBusProvider);
        postingAttributesWithTitleFragmentMembersInjector = olx.com.delorean.view.posting.postingFlow.PostingAttributesFragmentMembersInjector
            .create(postingAttributesPresenterProvider, AppComponent.this.trackingService, attributesEventListenerUseCase);
        // filtersConfiguration and optionsModelMapper are read here without being assigned
        // in this method. filterRepository comes from the screen scope.
        landingPresenterProvider = olx.com.delorean.view.landing.LandingPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.searchExperienceContextRepository, optionsModelMapperProvider,
            ScreenComponent.this.filterRepository, AppComponent.this.trackingService,
            AppComponent.this.countryRepositoryProvider, getUserLocationUseCaseProvider);
        landingFragmentMembersInjector = olx.com.delorean.view.landing.LandingFragment_MembersInjector.create(
            landingPresenterProvider, AppComponent.this.gsonProvider, AppComponent.this.trackingService);
        inputChatViewMembersInjector = olx.com.delorean.view.InputChatView_MembersInjector.create(AppComponent.this.abTestService);
        // The parser factory is created inline and not stored, so no other binding here
        // shares that provider.
        deepLinkPresenterProvider = olx.com.delorean.view.notificationCenter.deeplink.DeepLinkPresenter_Factory.create(
            MembersInjectors.noOp(),
            olx.com.delorean.view.notificationCenter.deeplink.DeepLinkUrlParser_Factory.create(),
            AppComponent.this.userSessionRepository, getAdUseCaseProvider, getProfileUseCaseProvider,
            AppComponent.this.searchExperienceContextRepository);
        deepLinkActivityMembersInjector = olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivityInjector
            .create(deepLinkPresenterProvider);
        migrateUserUseCaseProvider = MigrateUserUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, userLoginRepositoryProvider);
        migrationPresenterProvider = olx.com.delorean.view.migration.MigrationPresenterFactory.create(MembersInjectors.noOp(),
            AppComponent.this.onBoardingRepository, AppComponent.this.userSessionRepository, migrateUserUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.logServiceProvider);
        migrationActivityMembersInjector = olx.com.delorean.view.migration.MigrationActivityMembersInjector.create(
            migrationPresenterProvider);
        authenticationMethodSelectionPresenterProvider = AuthenticationMethodSelectionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, AppComponent.this.featureToggleService,
            AppComponent.this.trackingService, AppComponent.this.abTestService);
        authenticationMethodSelectionFragmentMembersInjector = olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragmentMembersInjector
            .create(authenticationMethodSelectionPresenterProvider);
        myAdsFragmentMembersInjector = MyAdsFragment_MembersInjector.create(AppComponent.this.userSessionRepository,
            AppComponent.this.trackingService);
        myAdsFilterPresenterProvider = MyAdsFilterPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.trackingService);
        myAdsFilterFragmentMembersInjector = MyAdsFilterFragment_MembersInjector.create(myAdsFilterPresenterProvider);
        myAdsLearnMorePresenterProvider = MyAdsLearnMorePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository);
        myAdsLearnMoreFragmentMembersInjector = MyAdsLearnMoreFragment_MembersInjector.create(myAdsLearnMorePresenterProvider);
        termsAndConditionsPresenterProvider = TermsAndConditionsPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.userSessionRepository,
            AppComponent.this.trackingService, AppComponent.this.countryRepositoryProvider);
        termsAndConditionsFragmentMembersInjector = olx.com.delorean.view.authentication.hub.TermsAndConditionsFragmentMembersInjector.create(
            termsAndConditionsPresenterProvider);
        // chatUnreadCountUseCase exists only to feed bottomNavPresenter, so it must come
        // first.
        chatUnreadCountUseCaseProvider = ChatUnreadCountUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService,
            AppComponent.this.messageRepository, AppComponent.this.extrasRepository);
        bottomNavPresenterProvider = BottomNavPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.userSessionRepository,
            AppComponent.this.trackingContextRepository, chatUnreadCountUseCaseProvider, AppComponent.this.rateUsService,
            AppComponent.this.forceUpdateEventListenerProvider);
        // The four network clients take httpClient, context and networkClientProvider.
        // Only the sorting client takes context before httpClient.
        categoryMetadataClientProvider = dagger.internal.DoubleCheck.provider(CategoryMetadataClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        categoriesClientProvider = dagger.internal.DoubleCheck.provider(CategoriesClientFactory.create(builder.adsChatModule, httpClient,
            AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        // ETag chain: database, then etagDeviceStorageProvider, then eTagRepository, then
        // fetchCategories, then updateCategories. Each step needs the one before it.
        etagDeviceStorageProvider = EtagDeviceStorage_Factory.create(AppComponent.this.database);
        eTagRepositoryProvider = dagger.internal.DoubleCheck.provider(ETagRepositoryFactory.create(builder.adsChatModule, etagDeviceStorageProvider));
        fetchCategoriesProvider = FetchCategoriesFactory.create(builder.adsChatModule, categoriesClientProvider, eTagRepositoryProvider,
            AppComponent.this.logServiceProvider);
        // dbCategories and defaultCategoriesProvider need only context (and gson).
        // updateCategories combines them with fetchCategories and logService.
        dbCategoriesProvider = DbCategoriesFactory.create(builder.adsChatModule, AppComponent.this.contextProvider);
        defaultCategoriesProviderProvider = DefaultCategoriesProviderFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider, AppComponent.this.gsonProvider);
        updateCategoriesProvider = UpdateCategories_Factory.create(fetchCategoriesProvider, dbCategoriesProvider, defaultCategoriesProviderProvider,
            AppComponent.this.logServiceProvider);
        sortingClientProvider = dagger.internal.DoubleCheck.provider(SortingClientFactory.create(builder.adsChatModule, AppComponent.this.contextProvider,
            httpClient, AppComponent.this.networkClientProvider));
        generalConfigurationClientProvider = dagger.internal.DoubleCheck.provider(GeneralConfigurationClientFactory.create(builder.adsChatModule,
            httpClient, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        // General configuration chain: client, then network, then repository, then use
        // case. This is the last assignment, and the network step also reads
        // featureToggleService and countryRepository from the application scope.
        generalConfigurationNetworkProvider = GeneralConfigurationNetwork_Factory.create(MembersInjectors.noOp(),
            generalConfigurationClientProvider, AppComponent.this.contextProvider, AppComponent.this.gsonProvider,
            AppComponent.this.featureToggleService, AppComponent.this.countryRepositoryProvider, AppComponent.this.logServiceProvider);
        generalConfigurationRepositoryProvider = dagger.internal.DoubleCheck.provider(GeneralConfigurationRepositoryFactory.create(builder.adsChatModule,
            generalConfigurationNetworkProvider));
        getGeneralConfigurationUseCaseProvider = GetGeneralConfigurationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, generalConfigurationRepositoryProvider);
      }

      /**
       * Wires one block of view-level providers and members injectors from the builder's
       * viewModule. A null builder makes the first builder.adsChatModule access throw
       * NullPointerException. Each create() call gets the current value of every field passed to
       * it. A field that is still null at that point stays null inside that factory, even if it is
       * assigned later. So the order of statements is a dependency order. Fields read here but not
       * assigned here must already be set when this method runs.
       */
      private void initializeFourthPart(ScreenComponent.DaggerAdsChatSubcomponentBuilder builder) {
        // Assigned first because the country configuration updater just below takes it as its last
        // argument. Most use cases in this method follow the same shape: no-op members injector,
        // thread executor, post-execution thread, interactions service, then the repository. The
        // executors come from AppComponent, so every use case here reads the same executor
        // providers.
        dynamicFormGetConfigurationUseCaseProvider = DynamicFormGetConfigurationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, dynamicFormRepositoryProvider);
        // Left unwrapped, but it is read only by the memoized service below. The updater is
        // therefore built once per view component, when the service is first requested. It mixes
        // app-level (context, country repository, countries use case), country-level (category
        // metadata disk, sorting disk object) and view-level providers.
        countryConfigurationUpdaterProvider = CountryConfigurationUpdaterFactory.createFactory(AppComponent.this.contextProvider,
            categoryMetadataClientProvider, ScreenComponent.this.categoryMetadataDiskProvider, updateCategoriesProvider,
            eTagRepositoryProvider, AppComponent.this.countryRepositoryProvider, sortingClientProvider,
            ScreenComponent.this.sortingDiskObjectProvider, AppComponent.this.getCountriesUseCaseProvider,
            getGeneralConfigurationUseCaseProvider, dynamicFormGetConfigurationUseCaseProvider);
        // Memoized, so every consumer in this view component gets the same update service. It must
        // be assigned before the BottomNavActivity injector, which takes it as an argument.
        updateCountryConfigurationServiceProvider = DoubleCheck.provider(UpdateCountryConfigurationServiceFactory.create(
            builder.adsChatModule, countryConfigurationUpdaterProvider));
        // Activity injectors here start with the same four services: interactions, log,
        // force-update listener and onboarding repository. For this activity, navigation,
        // bottom-nav events, tracking, rate-us, the update service above and the tracking context
        // repository follow them.
        bottomNavActivityMembersInjector = BottomNavActivity_MembersInjector.create(AppComponent.this.interactionsService,
            AppComponent.this.logServiceProvider, AppComponent.this.forceUpdateEventListenerProvider,
            AppComponent.this.onBoardingRepository, postingDraftHandlerProvider, bottomNavPresenterProvider,
            AppComponent.this.trackingService, AppComponent.this.rateUsService,
            updateCountryConfigurationServiceProvider, AppComponent.this.trackingContextRepository);
        // The mapper has no dependencies besides a no-op members injector. It must exist before
        // the repository below receives it.
        topCategoryMapperProvider = TopCategoryMapper_Factory.create(MembersInjectors.noOp());
        // The top category repository is memoized per view component. It combines the app-level
        // network and local category repositories with this view's httpClient. The
        // mapper above and the app-level categorization and country repositories also go in.
        topCategoryRepositoryProvider = DoubleCheck.provider(TopCategoryRepositoryFactory.create(builder.adsChatModule,
            AppComponent.this.topCategoriesNetworkRepository, AppComponent.this.topCategoriesLocalRepository,
            AppComponent.this.categorizationRepositoryProvider, topCategoryMapperProvider, httpClient,
            AppComponent.this.countryRepositoryProvider));
        // Reads the memoized repository above, so every TopCategoriesUseCase from this provider
        // talks to the same repository instance.
        topCategoriesUseCaseProvider = TopCategoriesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, topCategoryRepositoryProvider);
        // The search experience API is built once per view component. It takes this view's network
        // settings and the app-wide NetworkClient.
        searchExperienceApiProvider = DoubleCheck.provider(SearchExperienceApiFactory.create(builder.adsChatModule,
            AppComponent.this.contextProvider, httpClient, AppComponent.this.networkClientProvider));
        // The home and search query mappers are unscoped. They both read the dev user and A/B test
        // services, and the search mapper also reads tracking. Both must be assigned before the
        // network provider below.
        searchExperienceApiHomeQueryMapperProvider = SearchExperienceApiHomeQueryMapper_Factory.create(
            AppComponent.this.devUserRepository, AppComponent.this.abTestService);
        searchExperienceApiSearchQueryMapperProvider = SearchExperienceApiSearchQueryMapper_Factory.create(
            AppComponent.this.devUserRepository, AppComponent.this.trackingService,
            AppComponent.this.abTestService);
        // The argument order follows this factory's create signature: the API, the home mapper,
        // the search mapper, tracking, favourites, the search context repository, country-level
        // date resources, the tracking context repository and A/B test. Several arguments are
        // app-level providers with different types. A misplaced one fails to compile; a provider
        // of a repeated type would not.
        searchExperienceNetworkProvider = SearchExperienceNetwork_Factory.create(searchExperienceApiProvider,
            searchExperienceApiHomeQueryMapperProvider, searchExperienceApiSearchQueryMapperProvider,
            AppComponent.this.trackingService, favouritesRepositoryProvider,
            AppComponent.this.searchExperienceContextRepository, ScreenComponent.this.dateResourcesRepository,
            AppComponent.this.trackingContextRepository, AppComponent.this.abTestService);
        // The repository implementation also takes the country-level advertising service. Only the
        // factory built from it next is memoized, so the whole search chain is shared through that
        // one instance.
        searchExperienceRepositoryImplProvider = SearchExperienceRepositoryImpl_Factory.create(searchExperienceNetworkProvider,
            AppComponent.this.searchExperienceContextRepository, ScreenComponent.this.advertisingService,
            AppComponent.this.trackingService, AppComponent.this.abTestService);
        // Memoized per view component. The feed use case below and anything else taking this
        // provider see one repository.
        searchExperienceRepositoryProvider = DoubleCheck.provider(SearchExperienceRepositoryFactory.create(builder.adsChatModule,
            searchExperienceRepositoryImplProvider));
        getSearchExperienceFeedUseCaseProvider = GetSearchExperienceFeedUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, searchExperienceRepositoryProvider);
        // EventListenerUseCase_Factory with the same three arguments is used here and again for
        // the dynamic-form and image-gallery listeners. Each field is a separate unscoped
        // provider, so each listener gets its own instance. All of them read from the same
        // app-level event bus provider.
        homeEventListenerUseCaseProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        notificationHubUseCaseProvider = NotificationHubUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, AppComponent.this.notificationHubService);
        // The default client is memoized per view component. Its argument list matches the
        // secondary API client further down exactly, but a different factory builds it, so the two
        // are distinct objects. booleanProvider must come before flagProvider.
        defaultClientProvider = DoubleCheck.provider(DefaultClientFactory.create(builder.adsChatModule, baseUrlProvider,
            apiUrlProvider, AppComponent.this.booleanProvider, AppComponent.this.flagProvider,
            AppComponent.this.gsonProvider, AppComponent.this.applicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The listing subheader client wraps the default client above. It has to be assigned after
        // it, or the factory would capture null.
        listingSubHeaderClientProvider = DoubleCheck.provider(ListingSubHeaderClientFactory.create(builder.adsChatModule,
            defaultClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        listingSubHeaderNetworkProvider = ListingSubHeaderNetwork_Factory.create(listingSubHeaderClientProvider);
        // The network layer is unscoped, but the repository over it is memoized. The load-data use
        // case below therefore reads one repository per view component.
        listingSubHeaderRepositoryProvider = DoubleCheck.provider(ListingSubHeaderRepositoryFactory.create(builder.adsChatModule,
            listingSubHeaderNetworkProvider));
        listingSubHeaderLoadDataUseCaseProvider = ListingSubHeaderLoadDataUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, listingSubHeaderRepositoryProvider);
        // Left unwrapped, so each get() builds a new HomePresenter. It pulls three view-level use
        // cases assigned above (top categories, search feed, listing subheader). It also takes the
        // country-level sorting repository and advertising service, plus many app-level services.
        // All view-level inputs must already be assigned, which is why this sits after them.
        homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.noOp(), topCategoriesUseCaseProvider,
            getUserLocationUseCaseProvider, getSearchExperienceFeedUseCaseProvider,
            AppComponent.this.searchExperienceContextRepository, AppComponent.this.trackingService,
            AppComponent.this.categorizationRepositoryProvider, ScreenComponent.this.sortingRepositoryProvider,
            AppComponent.this.userSessionRepository, AppComponent.this.abTestService,
            AppComponent.this.trackingContextRepository, AppComponent.this.interactionsService,
            ScreenComponent.this.advertisingService, AppComponent.this.logServiceProvider,
            homeEventListenerUseCaseProvider, notificationHubUseCaseProvider, listingSubHeaderLoadDataUseCaseProvider,
            toggleFavourites);
        // Must follow homePresenterProvider, which it receives. Each fragment injected here gets a
        // fresh presenter from that unscoped provider.
        searchExperienceFragmentMembersInjector = SearchExperienceFragmentInjector.create(
            AppComponent.this.countryRepositoryProvider, searchExperienceAdapterProvider, AppComponent.this.interactionsService,
            homePresenterProvider, AppComponent.this.onBoardingRepository, AppComponent.this.trackingService,
            AppComponent.this.trackingContextRepository, AppComponent.this.abTestService,
            AppComponent.this.gsonProvider, postingDraftHandlerProvider);
        // Deactivate account runs against the view-level profile repository. It is consumed only
        // by the settings presenter just below.
        deactivateAccountUseCaseProvider = DeactivateAccountUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, profileRepository);
        settingsPresenterProvider = SettingsPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.userSessionRepository,
            AppComponent.this.userServiceProvider, deactivateAccountUseCaseProvider, AppComponent.this.abTestService);
        // The settings activity injector takes the presenter plus the country-level ConfigManager,
        // not a view-level one.
        settingsActivityMembersInjector = SettingsActivityMembersInjector.create(settingsPresenterProvider,
            ScreenComponent.this.apolloProvider);
        // The notification preferences base URL is memoized and derived only from AppComponent's
        // booleanProvider. It takes the place of baseUrlProvider in the API client below.
        notificationPreferencesBaseUrlProvider = DoubleCheck.provider(BooleanStringFactory.create(builder.adsChatModule,
            AppComponent.this.booleanProvider));
        // Same argument list as the default and secondary clients, except for the first argument,
        // the base URL provider. Memoized per view component.
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(builder.adsChatModule,
            notificationPreferencesBaseUrlProvider, apiUrlProvider, AppComponent.this.booleanProvider,
            AppComponent.this.flagProvider, AppComponent.this.gsonProvider, AppComponent.this.applicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The chain must be assigned in this order: base URL, API client, client, repository,
        // fetch/update, presenter, activity injector. Each step captures the one before it.
        notificationPreferencesClientProvider = DoubleCheck.provider(NotificationPreferencesClientFactory.create(
            builder.adsChatModule, apiClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        // The repository is memoized and also takes the app-level preferences string and country
        // repository. Fetch and update below share this one instance and the same cache provider.
        notificationPreferencesRepositoryProvider = DoubleCheck.provider(NotificationPreferencesRepositoryFactory.create(
            builder.adsChatModule, notificationPreferencesClientProvider, AppComponent.this.preferencesStringProvider,
            AppComponent.this.countryRepositoryProvider));
        fetchNotificationPreferencesProvider = FetchNotificationPreferences_Factory.create(
            notificationPreferencesRepositoryProvider, myAccountServiceProvider);
        updateNotificationPreferencesProvider = UpdateNotificationPreferences_Factory.create(
            notificationPreferencesRepositoryProvider, myAccountServiceProvider);
        // Unscoped presenter. Each injected NotificationPreferencesActivity gets its own. The
        // activity injector takes the four shared base services before it.
        notificationPreferencesPresenterProvider = NotificationPreferencesPresenter_Factory.create(MembersInjectors.noOp(),
            fetchNotificationPreferencesProvider, updateNotificationPreferencesProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.trackingService);
        notificationPreferencesActivityMembersInjector = NotificationPreferencesActivity_MembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            notificationPreferencesPresenterProvider);
        // LoginUseCase is unscoped and passed to the SmartLock, Facebook, Google, two-factor and
        // password presenters. Each presenter instance gets its own use case, all over the same
        // login repository provider.
        loginUseCaseProvider = LoginUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
            AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService,
            userLoginRepositoryProvider);
        // The auth presenters share a leading argument order: login use case, auth session, user
        // service, auth context, tracking, login resources. Extras follow in factory-specific
        // positions, such as the onboarding repository here or the social repository for Facebook.
        // Gson is the last argument except in the two-factor presenters, where the resend-code use
        // case follows it.
        smartLockAuthPresenterProvider = SmartLockAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingService, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.onBoardingRepository, AppComponent.this.gsonProvider);
        smartLockAuthActivityMembersInjector = SmartLockAuthActivity_MembersInjector.create(smartLockAuthPresenterProvider);
        facebookAuthPresenterProvider = FacebookAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingService, AppComponent.this.loginResourcesRepositoryProvider,
            socialRepositoryProvider, AppComponent.this.gsonProvider);
        facebookAuthActivityMembersInjector = FacebookAuthActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            facebookAuthPresenterProvider);
        googleAuthPresenterProvider = GoogleAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingService, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.gsonProvider);
        googleAuthActivityMembersInjector = GoogleAuthActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            googleAuthPresenterProvider);
        privacyPresenterProvider = PrivacyPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, editProfileUseCaseProvider,
            AppComponent.this.trackingContextRepository);
        privacyActivityMembersInjector = PrivacyActivityMembersInjector.create(privacyPresenterProvider);
        // The resend-code use case must be assigned before the email and phone two-factor
        // presenters, which both receive it.
        resendCodeUseCaseProvider = ResendCodeUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        emailTwoFactorAuthPresenterProvider = EmailTwoFactorAuthPresenter_Factory.create(MembersInjectors.noOp(),
            loginUseCaseProvider, updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider,
            AppComponent.this.authContextProvider, AppComponent.this.trackingService,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.gsonProvider, resendCodeUseCaseProvider);
        emailTwoFactorAuthFragmentMembersInjector = EmailTwoFactorAuthFragmentMembersInjector.create(
            emailTwoFactorAuthPresenterProvider);
        // Unlike the email variant, the phone two-factor presenter takes abTestServiceProvider
        // before gsonProvider.
        phoneTwoFactorAuthPresenterProvider = PhoneTwoFactorAuthPresenter_Factory.create(MembersInjectors.noOp(),
            loginUseCaseProvider, updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider,
            AppComponent.this.authContextProvider, AppComponent.this.trackingService,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.abTestService,
            AppComponent.this.gsonProvider, resendCodeUseCaseProvider);
        phoneTwoFactorAuthFragmentMembersInjector = PhoneTwoFactorAuthFragmentMembersInjector.create(
            phoneTwoFactorAuthPresenterProvider);
        // The find-user use case feeds both login identifier presenters below.
        findUserUseCaseProvider = FindUserUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        emailLoginIdentifierPresenterProvider = EmailLoginIdentifierPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingService,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.countryRepositoryProvider,
            findUserUseCaseProvider, AppComponent.this.gsonProvider);
        emailLoginIdentifierFragmentMembersInjector = EmailLoginIdentifierFragment_MembersInjector.create(
            emailLoginIdentifierPresenterProvider);
        // The argument order differs from the email identifier presenter just above. Here
        // findUserUseCaseProvider comes before countryRepositoryProvider, and the user session
        // repository is added. Each call matches its own factory, not a shared layout.
        phoneLoginIdentifierPresenterProvider = PhoneLoginIdentifierPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingService,
            AppComponent.this.loginResourcesRepositoryProvider, findUserUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.userSessionRepository,
            AppComponent.this.gsonProvider);
        phoneLoginIdentifierFragmentMembersInjector = PhoneLoginIdentifierFragment_MembersInjector.create(
            phoneLoginIdentifierPresenterProvider);
        // The recovery use case is only read by the password auth presenter below.
        recoveryPassUseCaseProvider = RecoveryPassUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, userLoginRepositoryProvider);
        passwordAuthPresenterProvider = PasswordAuthPresenter_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider,
            updateLocalProfileUseCaseProvider, AppComponent.this.userServiceProvider, AppComponent.this.authContextProvider,
            AppComponent.this.trackingService, AppComponent.this.loginResourcesRepositoryProvider,
            AppComponent.this.gsonProvider, recoveryPassUseCaseProvider);
        passwordAuthFragmentMembersInjector = PasswordAuthFragmentMembersInjector.create(passwordAuthPresenterProvider);
        // The create-password and change-password presenters both take
        // changePasswordUseCaseProvider, which this method reads but does not assign.
        createPasswordPresenterProvider = CreatePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.trackingService,
            AppComponent.this.loginResourcesRepositoryProvider, passwordManagerProvider, changePasswordUseCaseProvider);
        createPasswordFragmentMembersInjector = CreatePasswordFragmentMembersInjector.create(createPasswordPresenterProvider);
        authMethodSelectionPresenterProvider = AuthMethodSelectionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.authContextProvider, AppComponent.this.userSessionRepository,
            AppComponent.this.featureToggleService, AppComponent.this.trackingService);
        authMethodSelectionFragmentMembersInjector = AuthMethodSelectionFragment_MembersInjector.create(
            authMethodSelectionPresenterProvider);
        gdprPresenterProvider = GDPRPresenter_Factory.create(MembersInjectors.noOp(), AppComponent.this.authContextProvider,
            AppComponent.this.loginResourcesRepositoryProvider, AppComponent.this.userSessionRepository,
            AppComponent.this.trackingService, AppComponent.this.countryRepositoryProvider);
        gdprFragmentMembersInjector = GDPRFragment_MembersInjector.create(gdprPresenterProvider);
        changePasswordPresenterProvider = ChangePasswordPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.userSessionRepository,
            passwordManagerProvider, editProfileUseCaseProvider);
        changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            changePasswordPresenterProvider);
        attributeValueFragmentMembersInjector = AttributeValueFragmentInjector.create(AppComponent.this.trackingService);
        // The phone verification step one presenter and the posting verification presenter share
        // pinCreationUseCaseProvider and editProfileUseCaseProvider. Both are read here, not
        // assigned.
        phoneVerificationStepOnePresenterProvider = PhoneVerificationStepOnePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.linkAccountContextProvider, pinCreationUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingService,
            AppComponent.this.linkAccountResourcesRepository, AppComponent.this.userSessionRepository,
            editProfileUseCaseProvider);
        phoneVerificationStepOneFragmentMembersInjector = PhoneVerificationStepOneFragment_MembersInjector.create(
            phoneVerificationStepOnePresenterProvider);
        // Step two also takes pinCreationUseCaseProvider, so both steps use providers of the
        // same use case. The link account use case comes from the view-level field.
        phoneVerificationStepTwoPresenterProvider = PhoneVerificationStepTwoPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.linkAccountContextProvider, AppComponent.this.trackingService,
            AppComponent.this.linkAccountResourcesRepository, AppComponent.this.userSessionRepository,
            pinValidationUseCaseProvider, linkAccountUseCaseProvider, pinCreationUseCaseProvider,
            AppComponent.this.abTestService);
        phoneVerificationStepTwoFragmentMembersInjector = PhoneVerificationStepTwoFragment_MembersInjector.create(
            phoneVerificationStepTwoPresenterProvider);
        // The listing confirmation and listing packages use cases run against the same
        // monetization repository provider.
        listingConfirmationUseCaseProvider = ListingConfirmationUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        listingPackagesUseCaseProvider = ListingPackagesUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        // The listing packages use case goes to both this presenter and the consumption success
        // presenter. Being unscoped, each presenter gets its own instance.
        consumptionPackagePresenterProvider = ConsumptionPackagePresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, listingConfirmationUseCaseProvider,
            AppComponent.this.userSessionRepository, listingPackagesUseCaseProvider,
            AppComponent.this.trackingContextRepository);
        consumptionPackageFragmentMembersInjector = ConsumptionPackageFragment_MembersInjector.create(
            consumptionPackagePresenterProvider);
        // Must be assigned before the consumption success and package proposition presenters,
        // which both take it.
        getListingPackageUseCaseProvider = GetListingPackageUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        consumptionSuccessPresenterProvider = ConsumptionSuccessPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, listingPackagesUseCaseProvider,
            AppComponent.this.userSessionRepository, getListingPackageUseCaseProvider,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.trackingContextRepository);
        consumptionSuccessFragmentMembersInjector = ConsumptionSuccessFragment_MembersInjector.create(
            consumptionSuccessPresenterProvider);
        packagePropositionPresenterProvider = PackagePropositionPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, getListingPackageUseCaseProvider,
            AppComponent.this.categorizationRepositoryProvider, AppComponent.this.trackingContextRepository,
            AppComponent.this.countryRepositoryProvider);
        packagePropositionFragmentMembersInjector = PackagePropositionFragment_MembersInjector.create(
            packagePropositionPresenterProvider);
        // Only the order status presenter below reads the user orders use case.
        getUserOrdersUseCaseProvider = GetUserOrdersUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, monetizationRepositoryProvider);
        orderStatusPresenterProvider = OrderStatusPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.userSessionRepository, getUserOrdersUseCaseProvider,
            AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingContextRepository);
        orderStatusFragmentMembersInjector = OrderStatusFragment_MembersInjector.create(orderStatusPresenterProvider);
        myOrdersPresenterProvider = MyOrdersPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingService, AppComponent.this.trackingContextRepository);
        myOrdersFragmentMembersInjector = MyOrdersFragment_MembersInjector.create(myOrdersPresenterProvider);
        packageListingActivityPresenterProvider = PackageListingActivityPresenter_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.trackingContextRepository);
        // Base activity injector with the four shared services, followed by the package listing
        // presenter.
        packageListingActivityMembersInjector = PackageListingActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository,
            packageListingActivityPresenterProvider);
        // This presenter takes the most arguments here. EditProfileContext_Factory.create() is
        // built inline and not kept in a field, so no other binding in this method reuses that
        // provider. The posting draft repository and the edit profile resources come from
        // AppComponent.
        postingVerificationStepOnePresenterProvider = PostingVerificationStepOnePresenter_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.linkAccountContextProvider, pinCreationUseCaseProvider,
            AppComponent.this.countryRepositoryProvider, AppComponent.this.trackingService,
            AppComponent.this.linkAccountResourcesRepository, AppComponent.this.userSessionRepository,
            deleteProfileImageUseCaseProvider, editProfileUseCaseProvider, AppComponent.this.editProfileResourcesRepository,
            AppComponent.this.abTestService, EditProfileContext_Factory.create(), uploadPhotoUseCaseProvider,
            AppComponent.this.postingDraftRepositoryProvider);
        postingPhoneVerificationStepOneFragmentMembersInjector = PostingPhoneVerificationStepOneFragmentInjector.create(
            postingVerificationStepOnePresenterProvider);
        // Takes only the four shared base services and no presenter. Its argument list is the base
        // list used by the other activity injectors, without a trailing presenter.
        realEstateProjectDetailActivityMembersInjector = RealEstateProjectDetailActivityMembersInjector.create(
            AppComponent.this.interactionsService, AppComponent.this.logServiceProvider,
            AppComponent.this.forceUpdateEventListenerProvider, AppComponent.this.onBoardingRepository);
        // Same inputs as the default client, including baseUrlProvider, but built by
        // SecondaryApiClientFactory. It is memoized separately, so real estate calls go through
        // their own client instance.
        secondaryApiClientProvider = DoubleCheck.provider(SecondaryApiClientFactory.create(builder.adsChatModule, baseUrlProvider,
            apiUrlProvider, AppComponent.this.booleanProvider, AppComponent.this.flagProvider,
            AppComponent.this.gsonProvider, AppComponent.this.applicationProvider,
            AppComponent.this.networkClientProvider, AppComponent.this.logServiceProvider));
        // The real estate chain must be assigned in order: client, network, repository, then the
        // use cases.
        realEstateProjectClientProvider = DoubleCheck.provider(RealEstateProjectClientFactory.create(builder.adsChatModule,
            secondaryApiClientProvider, AppComponent.this.contextProvider, AppComponent.this.networkClientProvider));
        realEstateProjectNetworkProvider = RealEstateProjectNetwork_Factory.create(realEstateProjectClientProvider);
        // The repository is memoized, so the detail, amenities and floor plan use cases all read
        // the same instance within one view component.
        realEstateProjectRepositoryProvider = DoubleCheck.provider(RealEstateProjectRepositoryFactory.create(
            builder.adsChatModule, realEstateProjectNetworkProvider));
        realEstateProjectDetailLoadDataUseCaseProvider = RealEstateProjectDetailLoadDataUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        realEstateProjectGetAmenitiesUseCaseProvider = RealEstateProjectGetAmenitiesUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
        // The two dynamic-form listeners and the image gallery listener have identical wiring.
        // Keeping them in separate fields gives the detail presenter three independent listeners
        // over one event bus provider.
        dynamicFormLoginUpdateListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        dynamicFormUserConfirmationListenerProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        imageGalleryUpdateUseCaseProvider = EventListenerUseCase_Factory.create(MembersInjectors.noOp(),
            AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.eventBusProvider);
        // Unscoped. Each real estate detail fragment gets a new presenter. The load-data and
        // amenities use cases and the three listeners above must already be assigned. Favourites
        // and user location come from fields not assigned in this method.
        realEstateProjectDetailPresenterProvider = RealEstateProjectDetailPresenter_Factory.create(MembersInjectors.noOp(),
            realEstateProjectDetailLoadDataUseCaseProvider, realEstateProjectGetAmenitiesUseCaseProvider,
            AppComponent.this.userSessionRepository, AppComponent.this.trackingService,
            AppComponent.this.dynamicFormConfigurationCacheProvider2, dynamicFormGetUpdateListener, dynamicFormPostUpdateListenerProvider,
            dynamicFormLoginUpdateListenerProvider, dynamicFormUserConfirmationListenerProvider,
            imageGalleryUpdateUseCaseProvider);
        realEstateProjectDetailFragmentMembersInjector = RealEstateProjectDetailFragmentInjector.create(
            realEstateProjectDetailPresenterProvider);
        // The floor plan use case reads the same memoized real estate repository as the detail and
        // amenities use cases. The detail presenter does not take it, so its position after the
        // presenter does not matter.
        realEstateProjectDetailFloorPlanLoadDataUseCaseProvider = RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory.create(
            MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider,
            AppComponent.this.interactionsService, realEstateProjectRepositoryProvider);
      }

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
      public void inject(AutocompleteSearchActivity autocompleteActivity) {
        autocompleteSearchActivityMembersInjector.injectMembers(autocompleteActivity);
      }

      @Override
      public void inject(ItemDetailsActivity itemDetailsActivity) {
        itemDetailsActivityMembersInjector.injectMembers(itemDetailsActivity);
      }

      @Override
      public void inject(LoadingActivity loadingActivity) {
        loadingActivityMembersInjector.injectMembers(loadingActivity);
      }

      @Override
      public void inject(MyAdsFilterActivity myAdsFilterActivity) {
        myAdsFilterActivityMembersInjector.injectMembers(myAdsFilterActivity);
      }

      @Override
      public void inject(MyAdsLearnMoreActivity myAdsLearnMoreActivity) {
        myAdsLearnMoreActivityMembersInjector.injectMembers(myAdsLearnMoreActivity);
      }

      @Override
      public void inject(PaymentActivity paymentActivity) {
        paymentActivityMembersInjector.injectMembers(paymentActivity);
      }

      @Override
      public void inject(ConversationFragment conversationFragment) {
        conversationFragmentMembersInjector.injectMembers(conversationFragment);
      }

      @Override
      public void inject(InboxFragment inboxFragment) {
        inboxFragmentMembersInjector.injectMembers(inboxFragment);
      }

      @Override
      public void inject(QuickFilterFragment quickFilterFragment) {
        quickFilterFragmentMembersInjector.injectMembers(quickFilterFragment);
      }

      @Override
      public void inject(SuggestionFragment suggestionFragment) {
        suggestionFragmentMembersInjector.injectMembers(suggestionFragment);
      }

      @Override
      public void inject(InterventionFragment interventionFragment) {
        interventionFragmentMembersInjector.injectMembers(interventionFragment);
      }

      @Override
      public void inject(ChatFragment chatFragment) {
        chatFragmentMembersInjector.injectMembers(chatFragment);
      }

      @Override
      public void inject(ReportDialog reportDialog) {
        reportDialogMembersInjector.injectMembers(reportDialog);
      }

      @Override
      public void inject(MarkAsSoldFragment markAsSoldFragment) {
        markAsSoldFragmentMembersInjector.injectMembers(markAsSoldFragment);
      }

      @Override
      public void inject(ProfileAdListFragment profileAdListFragment) {
        profileAdListFragmentMembersInjector.injectMembers(profileAdListFragment);
      }

      @Override
      public void inject(BaseItemDetailFragment baseItemDetailFragment) {
        baseItemDetailFragmentMembersInjector.injectMembers(baseItemDetailFragment);
      }

      @Override
      public void inject(ItemDetailsFragment itemDetailsFragment) {
        itemDetailsFragmentMembersInjector.injectMembers(itemDetailsFragment);
      }

      @Override
      public void inject(LoadingItemDetailsFragment loadingItemDetailsFragment) {
        loadingItemDetailsFragmentMembersInjector.injectMembers(loadingItemDetailsFragment);
      }

      @Override
      public void inject(MyItemDetailsFragment myItemDetailsFragment) {
        myItemDetailsFragmentMembersInjector.injectMembers(myItemDetailsFragment);
      }

      @Override
      public void inject(OtherItemDetailsFragment otherItemDetailsFragment) {
        otherItemDetailsFragmentMembersInjector.injectMembers(otherItemDetailsFragment);
      }

      @Override
      public void inject(SelectLocationMapFragment selectLocationMapFragment) {
        selectLocationMapFragmentMembersInjector.injectMembers(selectLocationMapFragment);
      }

      @Override
      public void inject(MyAdsFilterFragment myAdsFilterFragment) {
        myAdsFilterFragmentMembersInjector.injectMembers(myAdsFilterFragment);
      }

      @Override
      public void inject(MyAdsFragment myAdsFragment) {
        myAdsFragmentMembersInjector.injectMembers(myAdsFragment);
      }

      @Override
      public void inject(MyAdsLearnMoreFragment myAdsLearnMoreFragment) {
        myAdsLearnMoreFragmentMembersInjector.injectMembers(myAdsLearnMoreFragment);
      }

      @Override
      public void inject(MyLikedAdsListFragment myLikedAdsListFragment) {
        myLikedAdsListFragmentMembersInjector.injectMembers(myLikedAdsListFragment);
      }

      @Override
      public void inject(MyPublishedAdsListFragment myPublishedAdsListFragment) {
        myPublishedAdsListFragmentMembersInjector.injectMembers(myPublishedAdsListFragment);
      }

      @Override
      public void inject(PaymentPlutusCheckoutFragment paymentPlutusCheckoutFragment) {
        paymentPlutusCheckoutFragmentMembersInjector.injectMembers(paymentPlutusCheckoutFragment);
      }

      @Override
      public void inject(BindTokenTask bindTokenTask) {
        bindTokenTaskMembersInjector.injectMembers(bindTokenTask);
      }

      @Override
      public void inject(HomeCarouselViewHolder homeCarouselViewHolder) {
        homeCarouselViewHolderMembersInjector.injectMembers(homeCarouselViewHolder);
      }

      @Override
      public void inject(SearchExperienceFragment searchExperienceFragment) {
        searchExperienceFragmentMembersInjector.injectMembers(searchExperienceFragment);
      }

      @Override
      public void inject(ChatPushNotification chatPushNotification) {
        chatPushNotificationMembersInjector.injectMembers(chatPushNotification);
      }

      @Override
      public void inject(BottomNavActivity bottomNavActivity) {
        bottomNavActivityMembersInjector.injectMembers(bottomNavActivity);
      }

      @Override
      public void inject(FollowIntentService getProfileIntentService) {
        followIntentServiceMembersInjector.injectMembers(getProfileIntentService);
      }

      @Override
      public void inject(PostingIntentService postingIntentService) {
        postingIntentServiceMembersInjector.injectMembers(postingIntentService);
      }

      @Override
      public void inject(ValidateAdsLocationService validateAdsLocationService) {
        validateAdsLocationServiceMembersInjector.injectMembers(validateAdsLocationService);
      }

      @Override
      public void inject(InputChatView inputChatView) {
        inputChatViewMembersInjector.injectMembers(inputChatView);
      }

      @Override
      public void inject(SmartLockAuthActivity smartLockAuthActivity) {
        smartLockAuthActivityMembersInjector.injectMembers(smartLockAuthActivity);
      }

      @Override
      public void inject(EmailLoginIdentifierFragment emailLoginIdentifierFragment) {
        emailLoginIdentifierFragmentMembersInjector.injectMembers(emailLoginIdentifierFragment);
      }

      @Override
      public void inject(PhoneLoginIdentifierFragment phoneLoginIdentifierFragment) {
        phoneLoginIdentifierFragmentMembersInjector.injectMembers(phoneLoginIdentifierFragment);
      }

      @Override
      public void inject(CreatePasswordFragment createPasswordFragment) {
        createPasswordFragmentMembersInjector.injectMembers(createPasswordFragment);
      }

      @Override
      public void inject(PasswordAuthFragment passwordAuthFragment) {
        passwordAuthFragmentMembersInjector.injectMembers(passwordAuthFragment);
      }

      @Override
      public void inject(AuthMethodSelectionFragment authMethodSelectionFragment) {
        authMethodSelectionFragmentMembersInjector.injectMembers(authMethodSelectionFragment);
      }

      @Override
      public void inject(GDPRFragment gdprFragment) {
        gdprFragmentMembersInjector.injectMembers(gdprFragment);
      }

      @Override
      public void inject(FacebookAuthActivity facebookAuthActivity) {
        facebookAuthActivityMembersInjector.injectMembers(facebookAuthActivity);
      }

      @Override
      public void inject(GoogleAuthActivity googleAuthActivity) {
        googleAuthActivityMembersInjector.injectMembers(googleAuthActivity);
      }

      @Override
      public void inject(EmailTwoFactorAuthFragment emailTwoFactorAuthFragment) {
        emailTwoFactorAuthFragmentMembersInjector.injectMembers(emailTwoFactorAuthFragment);
      }

      @Override
      public void inject(PhoneTwoFactorAuthFragment phoneTwoFactorAuthFragment) {
        phoneTwoFactorAuthFragmentMembersInjector.injectMembers(phoneTwoFactorAuthFragment);
      }

      @Override
      public void inject(AuthenticationEmailStepOneFragment authenticationEmailStepOneFragment) {
        authenticationEmailStepOneFragmentMembersInjector.injectMembers(authenticationEmailStepOneFragment);
      }

      @Override
      public void inject(AuthenticationEmailStepTwoFragment authenticationEmailStepTwoFragment) {
        authenticationEmailStepTwoFragmentMembersInjector.injectMembers(authenticationEmailStepTwoFragment);
      }

      @Override
      public void inject(FacebookLoginActivity facebookLoginActivity) {
        facebookLoginActivityMembersInjector.injectMembers(facebookLoginActivity);
      }

      @Override
      public void inject(FacebookVerificationActivity facebookVerificationActivity) {
        facebookVerificationActivityMembersInjector.injectMembers(facebookVerificationActivity);
      }

      @Override
      public void inject(GoogleLoginActivity googleLoginActivity) {
        googleLoginActivityMembersInjector.injectMembers(googleLoginActivity);
      }

      @Override
      public void inject(GoogleVerificationActivity googleVerificationActivity) {
        googleVerificationActivityMembersInjector.injectMembers(googleVerificationActivity);
      }

      @Override
      public void inject(AuthenticationMethodSelectionFragment authenticationMethodSelectionFragment) {
        authenticationMethodSelectionFragmentMembersInjector.injectMembers(authenticationMethodSelectionFragment);
      }

      @Override
      public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
        termsAndConditionsFragmentMembersInjector.injectMembers(termsAndConditionsFragment);
      }

      @Override
      public void inject(AuthenticationPhoneFragment authenticationPhoneFragment) {
        authenticationPhoneFragmentMembersInjector.injectMembers(authenticationPhoneFragment);
      }

      @Override
      public void inject(PhonePasswordFragment phonePasswordFragment) {
        phonePasswordFragmentMembersInjector.injectMembers(phonePasswordFragment);
      }

      @Override
      public void inject(RecoveryPassFragment recoveryPassFragment) {
        recoveryPassFragmentMembersInjector.injectMembers(recoveryPassFragment);
      }

      @Override
      public void inject(CodeVerificationFragment codeVerificationFragment) {
        codeVerificationFragmentMembersInjector.injectMembers(codeVerificationFragment);
      }

      @Override
      public void inject(BillingInformationFragment billingInformationFragment) {
        billingInformationFragmentMembersInjector.injectMembers(billingInformationFragment);
      }

      @Override
      public void inject(InvoicesDocumentsFragment invoicesDocumentsFragment) {
        invoicesDocumentsFragmentMembersInjector.injectMembers(invoicesDocumentsFragment);
      }

      @Override
      public void inject(InvoicesOrdersFragment invoicesOrdersFragment) {
        invoicesOrdersFragmentMembersInjector.injectMembers(invoicesOrdersFragment);
      }

      @Override
      public void inject(FilterActivity filterActivity) {
        filterActivityMembersInjector.injectMembers(filterActivity);
      }

      @Override
      public void inject(FilterFragment filterFragment) {
        filterFragmentMembersInjector.injectMembers(filterFragment);
      }

      @Override
      public void inject(FollowContainerFragment followContainerFragment) {
        followContainerFragmentMembersInjector.injectMembers(followContainerFragment);
      }

      @Override
      public void inject(FollowersListFragment followersListFragment) {
        followerListFragmentMembersInjector.injectMembers(followersListFragment);
      }

      @Override
      public void inject(FollowingListFragment followingListFragment) {
        followingListFragmentMembersInjector.injectMembers(followingListFragment);
      }

      @Override
      public void inject(MutualFriendsFragment followContainerFragment) {
        mutualFriendsListFragmentMembersInjector.injectMembers(followContainerFragment);
      }

      @Override
      public void inject(LandingActivity landingActivity) {
        landingActivityMembersInjector.injectMembers(landingActivity);
      }

      @Override
      public void inject(LandingFragment landingFragment) {
        landingFragmentMembersInjector.injectMembers(landingFragment);
      }

      @Override
      public void inject(LocationActivity locationActivity) {
        locationActivityMembersInjector.injectMembers(locationActivity);
      }

      @Override
      public void inject(LocationFragment locationFragment) {
        locationFragmentMembersInjector.injectMembers(locationFragment);
      }

      @Override
      public void inject(PlaceFragment placeFragment) {
        placeFragmentMembersInjector.injectMembers(placeFragment);
      }

      @Override
      public void inject(MigrationActivity migrationActivity) {
        migrationActivityMembersInjector.injectMembers(migrationActivity);
      }

      @Override
      public void inject(NotificationPreferencesActivity notificationPreferencesActivity) {
        notificationPreferencesActivityMembersInjector.injectMembers(notificationPreferencesActivity);
      }

      @Override
      public void inject(PrivacyActivity privacyActivity) {
        privacyActivityMembersInjector.injectMembers(privacyActivity);
      }

      @Override
      public void inject(SettingsActivity settingsActivity) {
        settingsActivityMembersInjector.injectMembers(settingsActivity);
      }

      @Override
      public void inject(DeepLinkActivity deepLinkActivity) {
        deepLinkActivityMembersInjector.injectMembers(deepLinkActivity);
      }

      @Override
      public void inject(PostingActivity postingActivity) {
        postingActivityMembersInjector.injectMembers(postingActivity);
      }

      @Override
      public void inject(PostingAttributesWithTitleFragment postingAttributesWithTitleFragment) {
        postingAttributesWithTitleFragmentMembersInjector.injectMembers(postingAttributesWithTitleFragment);
      }

      @Override
      public void inject(PostingCategoryFirstFragment postingCategoryFirstFragment) {
        postingCategoryFirstFragmentMembersInjector.injectMembers(postingCategoryFirstFragment);
      }

      @Override
      public void inject(PostingCategorySelectionFragment postingCategorySelectionFragment) {
        postingCategorySelectionFragmentMembersInjector.injectMembers(postingCategorySelectionFragment);
      }

      @Override
      public void inject(PostingLocationFragment postingLocationFragment) {
        postingLocationFragmentMembersInjector.injectMembers(postingLocationFragment);
      }

      @Override
      public void inject(PostingPhotosFragment postingPhotosFragment) {
        postingPhotosFragmentMembersInjector.injectMembers(postingPhotosFragment);
      }

      @Override
      public void inject(PostingPriceFragment postingPriceFragment) {
        postingPriceFragmentMembersInjector.injectMembers(postingPriceFragment);
      }

      @Override
      public void inject(PostingTransitionFragment postingTransitionFragment) {
        postingTransitionFragmentMembersInjector.injectMembers(postingTransitionFragment);
      }

      @Override
      public void inject(PreferenceCountryFragment preferenceCountryFragment) {
        preferenceCountryFragmentMembersInjector.injectMembers(preferenceCountryFragment);
      }

      @Override
      public void inject(PreferenceCustomHeadersFragment preferenceCustomHeadersFragment) {
        preferenceCustomHeadersFragmentMembersInjector.injectMembers(preferenceCustomHeadersFragment);
      }

      @Override
      public void inject(RelevanceHiddenFeatureFragment relevanceHiddenFeatureFragment) {
        relevanceHiddenFeatureFragmentMembersInjector.injectMembers(relevanceHiddenFeatureFragment);
      }

      @Override
      public void inject(EditProfileFragment editProfileFragment) {
        editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
      }

      @Override
      public void inject(SmartLockReadCredentialsActivity smartLockReadCredentialsActivity) {
        smartLockReadCredentialsActivityMembersInjector.injectMembers(smartLockReadCredentialsActivity);
      }

      @Override
      public void inject(SmartLockSaveCredentialsActivity smartLockSaveCredentialsActivity) {
        smartLockSaveCredentialsActivityMembersInjector.injectMembers(smartLockSaveCredentialsActivity);
      }

      @Override
      public void inject(WebViewFragment webViewFragment) {
        webViewFragmentMembersInjector.injectMembers(webViewFragment);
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
      public InboxComponent.Builder inboxComponentBuilder() {
        return inboxComponentBuilderProvider.get();
      }

      @Override
      public void inject(SingleOptionSelectorActivity singleOptionSelectorActivity) {
        AppComponent.this.singleOptionSelectorActivityMembersInjector.injectMembers(singleOptionSelectorActivity);
      }

      @Override
      public void inject(UserBaseListFragment userBaseListFragment) {
        MembersInjectors.noOp().injectMembers(userBaseListFragment);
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
        return AppComponent.this.postingDraftRepositoryProvider.get();
      }

      /**
       * Nothing is cached here. Every call constructs a new PostingDraftHandler and reads the
       * repository and tracking service from the application-level providers at call time. A
       * caller that needs one handler across a flow must keep its own reference.
       */
      @Override
      public PostingDraftHandler getPostingDraftHandler() {
        return new PostingDraftHandler(AppComponent.this.postingDraftRepositoryProvider.get(),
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
        private Provider<SavedSearchStorage> suggestionStorageProvider;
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
          this.suggestionStorageProvider = (Provider) SavedSearchDatabaseStorageFactory.create(AppComponent.this.contextProvider);
          // DoubleCheck.provider memoizes. The first get() builds the repository and later calls
          // return that same instance. It locks, so concurrent first calls still build only one.
          // The cache belongs to this SearchSubcomponent, so each build() of the builder gets a
          // separate repository.
          this.searchRepositoryProvider = DoubleCheck.provider(SearchServiceImplFactory.create(builder.searchServiceModule,
              FragmentComponent.this.autocompleteServiceProvider, autocompleteSuggestionMapperProvider, suggestionMapperProvider,
              savedSearchMapperProvider, searchCategoryMapperProvider, suggestionStorageProvider,
              AppComponent.this.searchExperienceContextRepository, AppComponent.this.categorizationRepositoryProvider,
              AppComponent.this.contextProvider, FragmentComponent.this.placeDeviceStorageProvider));
          // This is also memoized and is built on the memoized repository. Every use case below
          // therefore shares one SearchService within this subcomponent.
          this.searchServiceProvider = DoubleCheck.provider(SearchServiceFactory.create(builder.searchServiceModule, searchRepositoryProvider));
          // This provider is not wrapped in DoubleCheck, so every get() creates a new use case,
          // all backed by the same SearchService. The same holds for the next four use-case
          // providers.
          this.autocompleteSuggestionUseCaseProvider = AutocompleteSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
              AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, searchServiceProvider);
          this.deleteSuggestionUseCaseProvider = DeleteSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
              AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, searchServiceProvider);
          this.saveSavedSearchUseCaseProvider = SaveSavedSearchUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
              AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, searchServiceProvider);
          this.saveSuggestionUseCaseProvider = SaveSuggestionUseCase_Factory.create(MembersInjectors.noOp(), AppComponent.this.threadExecutorProvider,
              AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService, searchServiceProvider);
          this.autocompleteLocationSuggestionUseCaseProvider = AutocompleteLocationSuggestionUseCase_Factory.create(MembersInjectors.noOp(),
              AppComponent.this.threadExecutorProvider, AppComponent.this.postExecutionThreadProvider, AppComponent.this.interactionsService,
              searchServiceProvider);
          // The presenter is unscoped, so each fragment injected here gets its own presenter,
          // while the search service beneath it stays shared within this subcomponent. It draws on
          // all three levels: the use cases built above, the place and location providers of
          // FragmentComponent, and the tracking, category and country providers of AppComponent.
          this.searchPresenterProvider = SearchPresenter_Factory.create(MembersInjectors.noOp(), autocompleteSuggestionUseCaseProvider,
              deleteSuggestionUseCaseProvider, saveSavedSearchUseCaseProvider, saveSuggestionUseCaseProvider,
              autocompleteLocationSuggestionUseCaseProvider, AppComponent.this.abTestService,
              AppComponent.this.trackingService, AppComponent.this.categorizationRepositoryProvider,
              FragmentComponent.this.placePathUseCaseProvider, FragmentComponent.this.placePathByIdUseCaseProvider,
              AppComponent.this.trackingContextImplProvider, AppComponent.this.countryRepositoryProvider,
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

      /**
       * Inbox-level component that injects B2CSellerInboxFragment and InventoryFragment. Every
       * provider wrapped in DoubleCheck yields one instance per DaggerB2CInboxSubcomponent. Both
       * fragments injected through the same instance therefore share repositories, services and
       * use cases. Separately built inbox components share none of them.
       */
      private final class DaggerB2CInboxSubcomponent implements InboxComponent {
        private Provider<TagUpdateConversation> tagUpdateConversation;
        private Provider<B2CSellerInboxPresenter> b2CSellerInboxPresenterProvider;
        private MembersInjector<B2CSellerInboxFragment> b2CSellerInboxFragmentMembersInjector;
        private Provider<GetAdBasedConversationService> getAdBasedConversationService;
        private Provider<GetAdBasedConversations> getAdBasedConversations;
        private Provider<GetNewConversationBasedOnAd> getNewConversationBasedOnAd;
        private Provider<GetHighOfferAdBasedConversation> getHighOfferAdBasedConversation;
        private Provider<GetImportantAdBasedConversation> getImportantAdBasedConversation;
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
          this.newInboxConversationDbRepositoryProvider = NewInboxConversationDbRepository_Factory.create(contextProvider, chatDatabaseHelper);
          // Memoized, so all services in this subcomponent work against one conversation
          // repository instance.
          this.newInboxConversationRepositoryProvider = DoubleCheck.provider(NewInboxConversationRepositoryFactory.create(builder.inboxModule,newInboxConversationDbRepositoryProvider));
          // The conversation, extra and message database repositories all use the same
          // chatDatabaseHelper provider from the root component.
          this.newInboxExtraDbRepositoryProvider = NewInboxExtraDbRepository_Factory.create(chatDatabaseHelper);
          this.newInboxExtraRepositoryProvider = DoubleCheck.provider(NewInboxExtraRepositoryFactory.create(builder.inboxModule,newInboxExtraDbRepositoryProvider));
          // The conversation service is memoized and shared by every list variant below: all, new
          // lead, unread, high offer, important and the ad-based versions.
          this.getConversationServiceProvider = DoubleCheck.provider(GetConversationServiceFactory.create(builder.inboxModule,newInboxConversationRepositoryProvider,newInboxExtraRepositoryProvider, logServiceProvider));
          this.newInboxMessageDbRespositoryProvider = NewInboxMessageDbRespository_Factory.create(chatDatabaseHelper);
          this.newInboxMessageRepositoryProvider = DoubleCheck.provider(NewInboxMessageRepositoryFactory.create(builder.inboxModule,newInboxMessageDbRespositoryProvider));
          // The lead service must be built before the conversation use cases and the manipulation
          // service, which all take it as an argument.
          this.getAllLeadServiceProvider = DoubleCheck.provider(GetAllLeadServiceFactory.create(builder.inboxModule,newInboxMessageRepositoryProvider));
          this.getAllB2CConversationProvider = DoubleCheck.provider(GetAllB2CConversationFactory.create(builder.inboxModule,getConversationServiceProvider,getAllLeadServiceProvider));
          // A single memoized manipulation service backs every mutating use case: delete-update,
          // mark read, delete, post tag, tag update, mark ad read and ad-based delete. All those
          // changes therefore go through one instance.
          this.conversationManipulationServiceProvider = DoubleCheck.provider(ConversationManipulationServiceFactory.create(builder.inboxModule,newInboxConversationRepositoryProvider,newInboxMessageRepositoryProvider,getAllLeadServiceProvider, logServiceProvider));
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
          this.tagUpdateConversation = DoubleCheck.provider(TagUpdateConversationFactory.create(builder.inboxModule, conversationManipulationServiceProvider));
          // The presenter provider is not memoized, so each fragment injection receives a new
          // presenter while the use cases it holds stay shared. MembersInjectors.noOp() means
          // nothing is injected into the presenter after construction. The arguments must follow
          // the factory's parameter order.
          this.b2CSellerInboxPresenterProvider = B2CSellerInboxPresenter_Factory.create(MembersInjectors.noOp(),
              getAllB2CConversationProvider, getMAMStatusUpdatesUseCaseProvider,deleteUpdateConversationProvider, getFeaturesUseCase, xmppCommunicationService,
              getNewLeadConversationProvider, getUnreadCountConversationProvider, getHighOfferConversationProvider, markConversationReadProvider,
              deleteConversationProvider, observeNewMessageProvider, postTagProvider, updateCachedConversationsProvider, getImportantConversationProvider,
              tagUpdateConversation, postExecutionThreadProvider,  logServiceProvider);
          // This is built after the presenter provider because the injector captures that provider
          // when created.
          this.b2CSellerInboxFragmentMembersInjector = B2CSellerInboxFragment_MembersInjector.create(b2CSellerInboxPresenterProvider);
          // Every ad-based use case below depends on this service, so it must be assigned first.
          this.getAdBasedConversationService =
              DoubleCheck.provider(
                  GetAdBasedConversationServiceFactory.create(
                      builder.inboxModule, getConversationServiceProvider  ));
          this.getAdBasedConversations =
              DoubleCheck.provider(GetAdBasedConversationsFactory.create(
                  builder.inboxModule, getAdBasedConversationService));
          // This depends on the new-lead and all-lead services assigned earlier.
          getNewConversationBasedOnAd =
              DoubleCheck.provider(
                  NewAdBasedConversationFactory.create(
                      builder.inboxModule,
                      getAdBasedConversationService,
                      getNewLeadServiceProvider, getAllLeadServiceProvider));
          getHighOfferAdBasedConversation =
              DoubleCheck.provider(GetHighOfferAdBasedConversationFactory.create(builder.inboxModule,getAdBasedConversationService,getHighOfferLeadServiceProvider));
          getImportantAdBasedConversation =
              DoubleCheck.provider(ImportantAdBasedConversationFactory.create(builder.inboxModule,getAdBasedConversationService,getImportantConverationServiceProvider));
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
                      getAdBasedConversationService, getUnreadChatLeadServiceProvider
                      ));
          // Like the seller inbox presenter, this one is not memoized and gets a no-op members
          // injector. It shares postTagProvider, deleteUpdateConversationProvider,
          // tagUpdateConversationProvider and updateCachedConversationsProvider with the seller
          // inbox presenter. The argument order must match InventoryPresenter_Factory.
          this.inventoryPresenterProvider =
              InventoryPresenter_Factory.create(MembersInjectors.noOp(),
                  postExecutionThreadProvider, logServiceProvider, getAdBasedConversations, getNewConversationBasedOnAd, getHighOfferAdBasedConversation,
                      getImportantAdBasedConversation, markAdReadInAdBasedConversationProvider, deleteAdBasedConversationProvider, postTagProvider,
                      getUnreadAdBasedConversationsProvider, deleteUpdateConversationProvider,
                      tagUpdateConversation, updateCachedConversationsProvider  );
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
  }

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
}
