/*
 * Assembles the data layer's object graph. It derives endpoint strings from preferences and the
 * Country, and builds NetworkSettings variants that differ only in the headers and interceptors
 * they carry. It turns a NetworkSettings into a typed API client through
 * ServiceFactory.createService, then wraps clients into repositories and domain services. Values
 * move outward in that order: a URL from getBaseUrl or a fixed default feeds a create...NetClient
 * method, its NetworkSettings feeds a create...Client method, and that client feeds a repository
 * or service factory. The class has no fields, and preference values are read afresh on each call,
 * so a changed preference only affects objects built after the change.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import com.google.gson.Gson;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.Constants;
import olx.com.delorean.data.FollowPreferenceRepository;
import olx.com.delorean.data.SocialApplicationRepository;
import olx.com.delorean.data.ads.favourites.FavouritesCompat;
import olx.com.delorean.data.chat.repository.ChatAdProfileFetcherImpl;
import olx.com.delorean.data.database.SQLiteDeloreanBaseMultiLevelDAO;
import olx.com.delorean.data.definitions.CategoriesNetwork;
import olx.com.delorean.data.dynamicForm.contract.DynamicFormClient;
import olx.com.delorean.data.dynamicForm.repository.DynamicFormNetwork;
import olx.com.delorean.data.favourites.FavouritesDataRepository;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;
import olx.com.delorean.data.home.TopCategoryDataRepository;
import olx.com.delorean.data.home.TopCategoryMapper;
import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;
import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork;
import olx.com.delorean.data.mapper.AdUserItemMapper;
import olx.com.delorean.data.mapper.MigrateTokenMapper;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.RefreshTokenMapper;
import olx.com.delorean.data.net.AdRecommendationContract;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.data.net.AutocompleteContract;
import olx.com.delorean.data.net.BillingClient;
import olx.com.delorean.data.net.CategoriesClient;
import olx.com.delorean.data.net.CategoryMetadataClient;
import olx.com.delorean.data.net.ExpiredTokenExecutor;
import olx.com.delorean.data.net.FavouritesClient;
import olx.com.delorean.data.net.GeneralConfigurationClient;
import olx.com.delorean.data.net.InvoicesClient;
import olx.com.delorean.data.net.MonetizationClient;
import olx.com.delorean.data.net.NotificationPreferencesClient;
import olx.com.delorean.data.net.PanameraNetConfiguration;
import olx.com.delorean.data.net.PhotoClient;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.data.net.ProfileClient;
import olx.com.delorean.data.net.ReportClient;
import olx.com.delorean.data.net.RequestRetryInterceptor;
import olx.com.delorean.data.net.SortingClient;
import olx.com.delorean.data.net.UserLoginClient;
import olx.com.delorean.data.phone.AndroidPhoneService;
import olx.com.delorean.data.posting.contracts.PostingClient;
import olx.com.delorean.data.posting.repository.PostingNetwork;
import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectListingNetwork;
import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork;
import olx.com.delorean.data.repository.PlaceDataRepository;
import olx.com.delorean.data.repository.ReportDataRepository;
import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork;
import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage;
import olx.com.delorean.data.repository.datasource.login.UserLoginNetwork;
import olx.com.delorean.data.repository.datasource.monetization.BillingNetwork;
import olx.com.delorean.data.repository.datasource.monetization.InvoicesNetwork;
import olx.com.delorean.data.repository.datasource.monetization.MonetizationNetwork;
import olx.com.delorean.data.repository.datasource.notificationpreferences.NotificationPreferencesNetwork;
import olx.com.delorean.data.repository.datasource.photo.PhotoNetwork;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.data.repository.datasource.profile.ProfileNetwork;
import olx.com.delorean.data.repository.datasource.relevance.AdRecommendationNetwork;
import olx.com.delorean.data.repository.datasource.user.AccountRepositoryCompat;
import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;
import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.categories.DbCategories;
import olx.com.delorean.domain.categories.DefaultCategoriesProvider;
import olx.com.delorean.domain.categories.FetchCategories;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.details.ContactUser;
import olx.com.delorean.domain.details.PhoneService;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;
import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.repository.AccountRepository;
import olx.com.delorean.domain.repository.AdRecommendationService;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.ETagRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.MyAccountService;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.network.PanameraForceUpdateInterceptor;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.util.CategoriesJsonProvider;
import olx.com.delorean.mapping.search.LocationSuggestionMapper;
import olx.com.delorean.mapping.search.PlaceDescriptionMapper2;
import olx.com.delorean.repository.search.AutocompleteRepository;
import olx.com.delorean.home.SearchExperienceRepositoryImpl;
import olx.com.delorean.services.CountryConfigurationUpdater;
import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkSettings;
import com.norravia.network.ServiceFactory;

/**
 * Holds no state, so the result of each method depends only on its arguments and whatever
 * AppPreferences, DeeplinkConfig or the passed objects return at call time. ClientInfoFactory and
 * RelevanceUrlFactory each keep one instance and call into it. All methods are package-private, so
 * only code in olx.com.delorean.di.providers can call them.
 */
public class DataModule {

    /**
    * Returns the base url used for endpoints: the endpoint stored in the
    * preferences if there is one, otherwise the country's API domain.
    */
    String getBaseUrl(Country country) {
        // Read on every call, so an endpoint stored in preferences overrides the country from the
        // moment it is saved, without rebuilding this module.
        String endPoint = AppPreferences.getEndPoint();
        // Only null falls through to the country; any non-null stored value is returned unchanged,
        // with no check of its scheme or form.
        if (endPoint != null) {
            return endPoint;
        } else {
            return country.getProtocol() + "://" + country.getApiDomain();
        }
    }

    /**
     * False returns the production unsubscribe host and true the staging one, unless the
     * unsubscribe_url setting names another. The choice is made on every call and nothing is kept.
     */
    String getUnsubscribeUrl(boolean useStaging) {
        // The literal on each branch is the default argument handed to
        // AppPreferences.getUnsubscribeUrl, and whatever that call returns is passed straight
        // back.
        if (!useStaging) {
            return AppPreferences.getUnsubscribeUrl("https://unsubscribe.example");
        } else {
            return AppPreferences.getUnsubscribeUrl("https://unsubscribe-staging.example");
        }
    }

    /**
     * The relevance autocomplete host setting, by default the fixed host. It ignores both the country
     * and the stored endpoint that getBaseUrl prefers.
     */
    String getRelevanceAutocompleteUrl() {
        // RelevanceUrlFactory calls this and throws a NullPointerException if the preference
        // lookup yields null.
        return AppPreferences.getRelevanceAutocompleteUrl("https://relevance-autocomplete.example");
    }

    /**
     * Builds a user agent to be used on requests.
     */
    String buildUserAgent(String version, Country country) {
        // Example: version "10.2.0" and a country whose site code is "xx" give "android 10.2.0
        // xx". A null version becomes the text "null" through string concatenation, while a null
        // country throws.
        return "android " + version + " " + country.getSiteCode();
    }

    /**
     * Returns a string identifying the info that we should pass along on requests
     */
    String getClientInfo() {
        // ClientInfoFactory wraps this call and rejects a null result with a NullPointerException,
        // so DeeplinkConfig must have client info ready before that factory's get runs.
        return DeeplinkConfig.getClientInfo();
    }

    /**
     * Builds a PanameraNetConfiguration instead of a plain NetworkSettings and returns it under
     * the NetworkSettings type. The session repository, logger, network config and AB test service
     * go into its constructor together with the application's header name and value. A
     * force-update interceptor is then added, followed by applyDefaults.
     */
    NetworkSettings createPanameraNetConfiguration(String apiKey, String baseUrl,
                                                   boolean enableCache, boolean enableLogs,
                                                   Gson gson, UserSessionRepository userSessionRepository,
                                                   LogService logService, DeloreanApplication application,
                                                   NetworkConfig networkConfig, ABTestService abTestService, EventBus eventBus) {

        // The header provider is asked separately for the name and the value, both from the same
        // application object, when the configuration is built.
        PanameraNetConfiguration panameraNetConfiguration = new PanameraNetConfiguration(userSessionRepository, gson, apiKey, baseUrl,
                application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue(), enableCache, enableLogs, logService, application, networkConfig, abTestService);
        // A new PanameraForceUpdateInterceptor is created on each call, so separate configurations
        // never share an instance, though all of them get the passed Gson and EventBus.
        panameraNetConfiguration.addInterceptor(new PanameraForceUpdateInterceptor(gson, eventBus));

        // Every builder in this class runs this step last before returning, except
        // createRetryingNetClientUnconfigured.
        applyDefaults(panameraNetConfiguration);

        return panameraNetConfiguration;
    }

    /**
     * Same steps as createPanameraNetConfiguration, with the PanameraNetConfiguration built on
     * baseAltUrl.
     */
    NetworkSettings createPanameraNetConfigurationAlt(String apiKey, String baseUrl,
                                                      String baseAltUrl,
                                                      boolean enableCache, boolean enableLogs,
                                                      Gson gson, UserSessionRepository userSessionRepository,
                                                      LogService logService, DeloreanApplication application,
                                                      NetworkConfig networkConfig, ABTestService abTestService, EventBus eventBus) {
        // baseAltUrl takes the constructor position that createPanameraNetConfiguration fills with
        // baseUrl; the remaining constructor arguments are passed in the same order.
        PanameraNetConfiguration panameraNetConfiguration = new PanameraNetConfiguration(userSessionRepository, gson, apiKey, baseAltUrl,
                application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue(), enableCache, enableLogs, logService, application, networkConfig, abTestService);
        panameraNetConfiguration.addInterceptor(new PanameraForceUpdateInterceptor(gson, eventBus));

        applyDefaults(panameraNetConfiguration);

        return panameraNetConfiguration;
    }

    /**
     * The lightest variant: the application header is added, but there is no retry interceptor, no
     * token handling and no force-update interceptor.
     */
    NetworkSettings createHeaderNetClient(String apiKey, String baseUrl,
                                          boolean enableCache, boolean enableLogs,
                                          Gson gson, DeloreanApplication application) {

        NetworkSettings headerNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache, enableLogs);
        // The header name and value come from the application's header provider when this runs,
        // and this is the only header added here.
        headerNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());

        applyDefaults(headerNetConfiguration);

        return headerNetConfiguration;
    }

    /**
     * Authenticated variant. The interceptors are added in a fixed order: the retry interceptor
     * first, then ExpiredTokenExecutor. Reordering these calls changes the order in which they are
     * registered on the settings.
     */
    NetworkSettings createAuthenticatedNetClient(String apiKey, String baseUrl,
                                                 boolean enableCache, boolean enableLogs,
                                                 Gson gson, UserSessionRepository userSessionRepository, LogService logService,
                                                 DeloreanApplication application, NetworkConfig networkConfig, ABTestService abTestService) {

        NetworkSettings headerNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache, enableLogs);
        headerNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());
        // Retries take their wait from Constants.DEFAULT_RETRIES_WAIT and get the network config
        // and logger. Each builder that adds a retry interceptor creates its own instance.
        headerNetConfiguration.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));
        // Both token mappers share the same Gson and session repository. They are only handed to
        // ExpiredTokenExecutor below, and are not kept anywhere else.
        RefreshTokenMapper refreshTokenMapper = new RefreshTokenMapper(gson, userSessionRepository);
        MigrateTokenMapper migrateTokenMapper = new MigrateTokenMapper(gson, userSessionRepository);
        // ExpiredTokenExecutor receives the API key and the header pair directly, although the
        // settings already hold them. It also gets the application, logger, both mappers and the
        // AB test service.
        headerNetConfiguration.addInterceptor(new ExpiredTokenExecutor(userSessionRepository, application.getHeaderProvider().getHeaderName(),
                application.getHeaderProvider().getHeaderValue(), apiKey, application, logService, refreshTokenMapper, migrateTokenMapper, abTestService));

        applyDefaults(headerNetConfiguration);

        return headerNetConfiguration;
    }

    /**
     * Builds the same header and retry setup as createRetryingNetClient but returns before
     * applyDefaults, so whatever that hook applies never reaches settings built here.
     */
    NetworkSettings createRetryingNetClientUnconfigured(String apiKey, String baseUrl,
                                                        boolean enableCache,
                                                        boolean enableLogs,
                                                        Gson gson, DeloreanApplication application,
                                                        NetworkConfig networkConfig, LogService logService) {
        // Settings are built from the API key, base URL, Gson and the cache and log flags, in the
        // same constructor order the other plain builders use.
        NetworkSettings panameraNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache,
                enableLogs);
        panameraNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());
        panameraNetConfiguration.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));
        return panameraNetConfiguration;
    }

    /**
     * Header plus retry interceptor, followed by applyDefaults. createRetryingNetClientDefault and
     * createRetryingNetClientSecondary have identical bodies, so a change meant for all three has
     * to be made in each.
     */
    NetworkSettings createRetryingNetClient(String apiKey, String baseUrl,
                                            boolean enableCache,
                                            boolean enableLogs,
                                            Gson gson, DeloreanApplication application,
                                            NetworkConfig networkConfig, LogService logService) {
        NetworkSettings panameraNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache,
                enableLogs);
        panameraNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());
        // The retry interceptor is added after the header; the header is set directly on the
        // settings, not through an interceptor.
        panameraNetConfiguration.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));

        applyDefaults(panameraNetConfiguration);

        return panameraNetConfiguration;
    }

    /**
     * Identical to createRetryingNetClient: the header, a fresh RequestRetryInterceptor, then
     * applyDefaults.
     */
    NetworkSettings createRetryingNetClientDefault(String apiKey, String baseUrl,
                                                   boolean enableCache,
                                                   boolean enableLogs,
                                                   Gson gson, DeloreanApplication application,
                                                   NetworkConfig networkConfig, LogService logService) {
        NetworkSettings panameraNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache,
                enableLogs);
        panameraNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());
        panameraNetConfiguration.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));

        applyDefaults(panameraNetConfiguration);

        return panameraNetConfiguration;
    }

    /**
     * Identical to createRetryingNetClient and createRetryingNetClientDefault; any of the three
     * yields settings built the same way from the same arguments.
     */
    NetworkSettings createRetryingNetClientSecondary(String apiKey, String baseUrl,
                                                     boolean enableCache,
                                                     boolean enableLogs,
                                                     Gson gson, DeloreanApplication application,
                                                     NetworkConfig networkConfig, LogService logService) {
        NetworkSettings panameraNetConfiguration = new NetworkSettings(apiKey, baseUrl,
                gson, enableCache,
                enableLogs);
        panameraNetConfiguration.addHeader(application.getHeaderProvider().getHeaderName(), application.getHeaderProvider().getHeaderValue());
        panameraNetConfiguration.addInterceptor(new RequestRetryInterceptor(Constants.DEFAULT_RETRIES_WAIT, networkConfig, logService));

        applyDefaults(panameraNetConfiguration);

        return panameraNetConfiguration;
    }

    /**
     * The protected-URL whitelist regexes and debug custom headers are read from AppPreferences
     * when this method runs and passed to ServiceFactory.createService along with the settings,
     * context and network config. Each create...Client method below repeats this call, so a change
     * to how clients are created has to be made in every one of them.
     */
    PlaceClient createPlaceClient(NetworkSettings networkSettings,
                                  Context context, NetworkConfig networkConfig) {
        return ServiceFactory.createService(PlaceClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Same createService call as createPlaceClient, for CategoriesClient. Its result is what
     * createFetchCategories wraps in a CategoriesNetwork.
     */
    CategoriesClient createCategoriesClient(NetworkSettings networkSettings,
                                            Context context, NetworkConfig networkConfig) {
        return ServiceFactory.createService(CategoriesClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Builds the autocomplete contract that createAutocompleteService pairs with a PlaceClient.
     */
    AutocompleteContract createAutocompleteContract(NetworkSettings networkSettings,
                                                    Context context, NetworkConfig networkConfig) {
        return ServiceFactory.createService(AutocompleteContract.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Argument order differs here: this method takes the contract before the PlaceClient, but
     * AutocompleteRepository takes placeClient first, then the contract. Keep that in mind when
     * adding parameters.
     */
    AutocompleteService createAutocompleteService(AutocompleteContract autocompleteContract, PlaceClient placeClient,
                                                  Country country, LocationSuggestionMapper locationSuggestionMapper,
                                                  PlaceDescriptionMapper2 placeDescriptionMapper, PlaceMapper placeMapper,
                                                  PlaceDeviceStorage placeDeviceStorage) {
        // The country, both mappers, the place mapper and the device storage go into the
        // repository together, so AutocompleteRepository combines remote suggestions with locally
        // stored places.
        return new AutocompleteRepository(placeClient, autocompleteContract, country, locationSuggestionMapper, placeDescriptionMapper, placeMapper, placeDeviceStorage);
    }

    /**
     * Context comes first in this signature, unlike most client builders, which take the settings
     * first; the createService call itself uses the usual argument order.
     */
    AdRecommendationContract createAdRecommendationContract(Context context,
                                                            NetworkSettings networkSettings,
                                                            NetworkConfig networkConfig) {
        return ServiceFactory.createService(AdRecommendationContract.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * The repository is built from the network and local top-category sources, the categorization
     * repository and the mapper.
     */
    TopCategoryRepository createTopCategoryRepository(TopCategoriesNetworkRepository networkRepository,
                                                      TopCategoriesLocalRepository localRepository,
                                                      CategorizationRepository categorizationRepository,
                                                      TopCategoryMapper topCategoryMapper,
                                                      NetworkSettings networkSettings,
                                                      CountryRepository countryRepository) {
        return new TopCategoryDataRepository(networkRepository, localRepository, categorizationRepository, topCategoryMapper);
    }

    AdRecommendationService createAdRecommendationService(AdRecommendationContract adRecommendationContract,
                                                          AdUserItemMapper adUserItemMapper, DeloreanApplication application) {
        // The tracking identifier is read from the application's tracking manager when this
        // service is built, and is passed in as the first argument to AdRecommendationNetwork.
        return new AdRecommendationNetwork(application.getTrackingManager().getHydraIdentifier(), adUserItemMapper, adRecommendationContract);
    }

    CategoryMetadataClient createCategoryMetadataClient(NetworkSettings networkSettings,
                                                        Context context, NetworkConfig networkConfig) {
        return ServiceFactory.createService(CategoryMetadataClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * One of the builders that takes context first; its client is the only input
     * createMonetizationRepository wraps.
     */
    MonetizationClient createMonetizationClient(Context context,
                                                NetworkSettings networkSettings,
                                                NetworkConfig networkConfig) {
        return ServiceFactory.createService(MonetizationClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    MonetizationRepository createMonetizationRepository(Context context,
                                                        MonetizationClient monetizationClient) {
        // MonetizationNetwork is built from the client alone.
        return new MonetizationNetwork(monetizationClient);
    }

    FavouritesClient createFavouritesClient(NetworkSettings networkSettings,
                                            Context context, NetworkConfig networkConfig) {
        // The favourites client goes through the same createService path; the favourites
        // repository itself is supplied through bindFavouritesRepository.
        return ServiceFactory.createService(FavouritesClient.class, networkSettings, context,
                        AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    BillingClient createBillingClient(NetworkSettings networkSettings,
                                      Context context, NetworkConfig networkConfig) {
        // The billing client is created here, and BillingRepository is supplied through
        // bindBillingRepository as a BillingNetwork.
        return ServiceFactory.createService(BillingClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    InvoicesClient createInvoicesClient(NetworkSettings networkSettings,
                                        Context context, NetworkConfig networkConfig) {
        // Same createService path, for InvoicesClient; InvoicesRepository comes from
        // bindInvoicesRepository.
        return ServiceFactory.createService(InvoicesClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    ReportClient createReportClient(NetworkSettings networkSettings,
                                    Context context, NetworkConfig networkConfig) {
        // Same createService path, for ReportClient; ReportRepository is supplied as a
        // ReportDataRepository.
        return ServiceFactory.createService(ReportClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    AdsClient createAdsClient(NetworkSettings networkSettings,
                              Context context, NetworkConfig networkConfig) {
        // Same createService path, for AdsClient; AdsRepository comes from bindAdsRepository as an
        // AdsNetwork.
        return ServiceFactory.createService(AdsClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    PostingClient createPostingClient(NetworkSettings networkSettings,
                                      Context context, NetworkConfig networkConfig) {
        // Same createService path, for PostingClient; PostingRepository is bound to
        // PostingNetwork.
        return ServiceFactory.createService(PostingClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    PhotoClient createPhotoClient(NetworkSettings networkSettings,
                                  Context context, NetworkConfig networkConfig) {
        // Same createService path, for PhotoClient; PhotoRepository is bound to PhotoNetwork.
        return ServiceFactory.createService(PhotoClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    GeneralConfigurationClient createGeneralConfigurationClient(NetworkSettings networkSettings,
                                                                Context context,
                                                                NetworkConfig networkConfig) {
        // Same createService path, for GeneralConfigurationClient; GeneralConfigurationRepository
        // is bound to GeneralConfigurationNetwork.
        return ServiceFactory.createService(GeneralConfigurationClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    ProfileClient createProfileClient(NetworkSettings networkSettings,
                                      Context context, NetworkConfig networkConfig) {
        // Same createService path, for ProfileClient; ProfileRepository is bound to
        // ProfileNetwork, which createContactUser consumes.
        return ServiceFactory.createService(ProfileClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Takes context first, like the other search and monetization builders.
     */
    SearchExperienceApi createSearchExperienceApi(Context context,
                                                  NetworkSettings networkSettings,
                                                  NetworkConfig networkConfig) {
        return ServiceFactory.createService(SearchExperienceApi.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    UserLoginClient createUserLoginClient(NetworkSettings networkSettings,
                                          Context context, NetworkConfig networkConfig) {
        // Same createService path, for UserLoginClient; UserLoginRepository is bound to
        // UserLoginNetwork.
        return ServiceFactory.createService(UserLoginClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * Takes context first; the createService call is otherwise the same as in every other client
     * builder.
     */
    SortingClient createSortingClient(Context context,
                                      NetworkSettings networkSettings,
                                      NetworkConfig networkConfig) {
        return ServiceFactory.createService(SortingClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    NotificationPreferencesClient createNotificationPreferencesClient(NetworkSettings networkSettings,
                                                                      Context context, NetworkConfig networkConfig) {
        // This client is what createNotificationPreferencesRepository wraps.
        return ServiceFactory.createService(NotificationPreferencesClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    RealEstateProjectClient createRealEstateProjectClient(NetworkSettings networkSettings,
                                                          Context context, NetworkConfig networkConfig) {
        // Same createService path, for RealEstateProjectClient; the real-estate repositories are
        // supplied through the two bind methods further down.
        return ServiceFactory.createService(RealEstateProjectClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    DynamicFormClient createDynamicFormClient(NetworkSettings networkSettings,
                                              Context context, NetworkConfig networkConfig) {
        // Same createService path, for DynamicFormClient; DynamicFormRepository is bound to
        // DynamicFormNetwork.
        return ServiceFactory.createService(DynamicFormClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    ListingSubHeaderClient createListingSubHeaderClient(NetworkSettings networkSettings,
                                                        Context context, NetworkConfig networkConfig) {
        // Same createService path, for ListingSubHeaderClient; ListingSubHeaderRepository is bound
        // to ListingSubHeaderNetwork.
        return ServiceFactory.createService(ListingSubHeaderClient.class, networkSettings, context,
                AppPreferences.getProtectedUrlsWhitelistRegexes(), networkConfig, AppPreferences.getDebugCustomHeaders());
    }

    /**
     * The AccountRepository passed in is, through bindAccountRepository, an
     * AccountRepositoryCompat.
     */
    MyAccountService createMyAccountService(AccountRepository accountRepository) {
        return new MyAccountService(accountRepository);
    }

    NotificationPreferencesRepository createNotificationPreferencesRepository(NotificationPreferencesClient client,
                                                                              String phoneCode,
                                                                              CountryRepository countryRepository) {
        // phoneCode is lowercased with String.toLowerCase() using the default locale, so "XX"
        // becomes "xx". The ISO code is read from the country when this runs. A null phoneCode, or
        // a repository that returns no country, throws here.
        return new NotificationPreferencesNetwork(client, phoneCode.toLowerCase(), countryRepository.getCountry().getIsoCode());
    }

    FetchCategories createFetchCategories(CategoriesClient categoriesClient,
                                          ETagRepository eTagRepository, LogService logService) {
        // The ETagRepository given to CategoriesNetwork is the EtagDeviceStorage supplied by
        // bindETagRepository.
        return new CategoriesNetwork(categoriesClient, eTagRepository, logService);
    }

    DbCategories provideDbCategories(Context context) {
        // Returns whatever getInstance gives for the context instead of constructing a DAO, so the
        // DAO's lifetime is decided by SQLiteDeloreanBaseMultiLevelDAO.
        return SQLiteDeloreanBaseMultiLevelDAO.getInstance(context);
    }

    DefaultCategoriesProvider createDefaultCategoriesProvider(Context context,
                                                              Gson gson) {
        // Default categories come from a CategoriesJsonProvider that gets the context and the
        // shared Gson.
        return new CategoriesJsonProvider(context, gson);
    }

    PhoneService createPhoneService(Context context) {
        // PhoneService is backed by AndroidPhoneService, built on the passed context.
        return new AndroidPhoneService(context);
    }

    ContactUser createContactUser(PhoneService phoneService, ProfileRepository profileRepository) {
        // ContactUser combines the phone service above with the ProfileRepository bound to
        // ProfileNetwork.
        return new ContactUser(phoneService, profileRepository);
    }

    ToggleFavourites createToggleFavourites(Favourites favourites, MyAccountService myAccountService) {
        // The Favourites here comes from createFavourites, and the account service from
        // createMyAccountService, which links the toggle to both the favourites store and the
        // account repository.
        return new ToggleFavourites(favourites, myAccountService);
    }

    Favourites createFavourites(FavouritesRepository favouritesRepository) {
        // FavouritesCompat wraps the FavouritesRepository, which bindFavouritesRepository supplies
        // as a FavouritesDataRepository.
        return new FavouritesCompat(favouritesRepository);
    }

    // Shared configuration hook for network clients; currently applies nothing.
    private void applyDefaults(NetworkSettings networkSettings) {
    }

    /**
     * Each bind method returns its argument unchanged and only widens its type to the domain
     * interface, without wrapping it. An implementation swap therefore only means changing the
     * parameter type.
     */
    SocialRepository bindSocialRepository(SocialApplicationRepository socialApplicationRepository) {
        return socialApplicationRepository;
    }

    /**
     * The fetcher is passed through as the ChatAdProfileFetcher interface.
     */
    ChatAdProfileFetcher bindChatAdProfileFetcher(ChatAdProfileFetcherImpl chatAdProfileFetcherImpl) {
        return chatAdProfileFetcherImpl;
    }

    DynamicFormRepository bindDynamicFormRepository(DynamicFormNetwork dynamicFormNetwork) {
        return dynamicFormNetwork;
    }

    /**
     * FollowRepository is satisfied by FollowPreferenceRepository, a preference-backed class
     * outside the network package.
     */
    FollowRepository bindFollowRepository(FollowPreferenceRepository followPreferenceRepository) {
        return followPreferenceRepository;
    }

    ListingSubHeaderRepository bindListingSubHeaderRepository(ListingSubHeaderNetwork listingSubHeaderNetwork) {
        return listingSubHeaderNetwork;
    }

    PostingRepository bindPostingRepository(PostingNetwork postingNetwork) {
        return postingNetwork;
    }

    /**
     * The listing repository and the single-project repository below are bound to different
     * implementation classes.
     */
    RealEstateProjectListingRepository bindRealEstateProjectListingRepository(RealEstateProjectListingNetwork projectListingNetwork) {
        return projectListingNetwork;
    }

    RealEstateProjectRepository bindRealEstateProjectRepository(RealEstateProjectNetwork realEstateProjectNetwork) {
        return realEstateProjectNetwork;
    }

    /**
     * The AccountRepositoryCompat returned here is what createMyAccountService receives.
     */
    AccountRepository bindAccountRepository(AccountRepositoryCompat accountRepositoryCompat) {
        return accountRepositoryCompat;
    }

    AdsRepository bindAdsRepository(AdsNetwork adsNetwork) {
        return adsNetwork;
    }

    BillingRepository bindBillingRepository(BillingNetwork billingNetwork) {
        return billingNetwork;
    }

    /**
     * EtagDeviceStorage, passed through as ETagRepository, is what createFetchCategories gives to
     * CategoriesNetwork.
     */
    ETagRepository bindETagRepository(EtagDeviceStorage etagDeviceStorage) {
        return etagDeviceStorage;
    }

    /**
     * FavouritesDataRepository, widened here, is the repository that createFavourites wraps in
     * FavouritesCompat.
     */
    FavouritesRepository bindFavouritesRepository(FavouritesDataRepository favouritesDataRepository) {
        return favouritesDataRepository;
    }

    GeneralConfigurationRepository bindGeneralConfigurationRepository(GeneralConfigurationNetwork generalConfigurationNetwork) {
        return generalConfigurationNetwork;
    }

    InvoicesRepository bindInvoicesRepository(InvoicesNetwork invoicesNetwork) {
        return invoicesNetwork;
    }

    PhotoRepository bindPhotoRepository(PhotoNetwork photoNetwork) {
        return photoNetwork;
    }

    /**
     * PlaceRepository is bound to PlaceDataRepository, a separate class from the PlaceClient built
     * in createPlaceClient.
     */
    PlaceRepository bindPlaceRepository(PlaceDataRepository placeDataRepository) {
        return placeDataRepository;
    }

    /**
     * ProfileNetwork, widened here, is the ProfileRepository that createContactUser receives.
     */
    ProfileRepository bindProfileRepository(ProfileNetwork profileNetwork) {
        return profileNetwork;
    }

    ReportRepository bindReportRepository(ReportDataRepository reportDataRepository) {
        return reportDataRepository;
    }

    UserLoginRepository bindUserLoginRepository(UserLoginNetwork userLoginNetwork) {
        return userLoginNetwork;
    }

    /**
     * The search experience implementation lives in the home package, not in the data layer, and
     * is passed through unchanged.
     */
    SearchExperienceRepository bindSearchExperienceRepository(SearchExperienceRepositoryImpl searchExperienceRepositoryImpl) {
        return searchExperienceRepositoryImpl;
    }

    /**
     * The country configuration updater is exposed only through the
     * UpdateCountryConfigurationService interface.
     */
    UpdateCountryConfigurationService bindUpdateCountryConfigurationService(CountryConfigurationUpdater countryConfigurationUpdater) {
        return countryConfigurationUpdater;
    }
}
