/*
 * Stores and reads app settings as static getters and setters over the key-value store inherited
 * from PreferenceUtils, and turns structured values such as rules, features and form configuration
 * to and from JSON with Gson. Each getter passes a default for when its key is absent, and a few
 * getters write or seed a value on first read. copyAllPreferences rebuilds the store: it reads a
 * fixed set of values, clears everything, then writes those values back, so any key it does not
 * carry over is lost.
 */
package olx.com.delorean.helpers;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormConfigurationListEntity;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.general_configuration.Feature;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.model.LoginUserName;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.PreferenceUtils;

/**
 * Every member is static and works on the shared inherited store, so a write made here is seen by
 * every later read anywhere in the app.
 */
public class AppPreferences extends PreferenceUtils {

    /** The settings that point the app at its servers; like the end point, they are kept when the store is rebuilt. */
    private static final String[] SERVER_URL_KEYS = {"location_url", "relevance_autocomplete_url", "unsubscribe_url",
            "laquesis_url", "tracking_url", "tracking_matrix_url", "apollo_url"};

    public static String getLoginMethod() {
        return PreferenceUtils.getString("login_method", "");
    }

    public static void setLoginMethod(String method) {
        PreferenceUtils.putString("login_method", method);
    }

    /**
     * Fills the date lazily: the first read on a store without a date records the current time in
     * epoch milliseconds and returns it.
     */
    public static Long getInstallationDate() {
        Long installationDate = PreferenceUtils.getLong("installation_date", 0L);
        // Zero is the "never set" marker, so a stored value of exactly 0 is also replaced by the
        // current time.
        if (installationDate == 0) {
            AppPreferences.setInstallationDate(new Date().getTime());
        }
        // Reads the key again rather than returning the local value, so the caller gets the date
        // that was just written.
        return PreferenceUtils.getLong("installation_date", 0L);
    }

    /**
     * Writes the same value under two keys; installation_date_value is never filled lazily, so it
     * stays 0 until this setter runs, either directly or through getInstallationDate.
     */
    public static void setInstallationDate(Long installationDate) {
        PreferenceUtils.putLong("installation_date", installationDate);
        PreferenceUtils.putLong("installation_date_value", installationDate);
    }

    public static Long getInstallationDateValue() {
        return PreferenceUtils.getLong("installation_date_value", 0L);
    }

    public static boolean isMigrated() {
        return PreferenceUtils.getBoolean("migrated", false);
    }

    public static void setMigrated(boolean migrated) {
        PreferenceUtils.putBoolean("migrated", migrated);
    }

    public static boolean isPreferencesCopyStatus() {
        return PreferenceUtils.getBoolean("preferences_copy_status", false);
    }

    public static void setPreferencesCopyStatus(boolean status) {
        PreferenceUtils.putBoolean("preferences_copy_status", status);
    }

    /**
     * Logged in only means that a non-empty user id is stored; this class has no setter for that
     * key.
     */
    public static boolean isUserLoggedIn() {
        return !getUserIdLogged().isEmpty();
    }

    public static String getUserIdLogged() {
        return PreferenceUtils.getString("userIdLogged", "");
    }

    /**
     * With nothing stored this returns (0, 0), which cannot be told apart from a real location at
     * that point.
     */
    public static LatLng getLastLocation() {
        float latitude = PreferenceUtils.getFloat("lastLocationLat", (float) 0.0);
        float longitude = PreferenceUtils.getFloat("lastLocationLng", (float) 0.0);
        return new LatLng(latitude, longitude);
    }

    /**
     * A null location is ignored and the previous coordinates stay; narrowing from double to float
     * keeps only about seven significant digits.
     */
    public static void setLastLocation(LatLng lastLocation) {
        if (lastLocation != null) {
            PreferenceUtils.putFloat("lastLocationLat", (float) lastLocation.latitude);
            PreferenceUtils.putFloat("lastLocationLng", (float) lastLocation.longitude);
        }
    }

    public static String getSeparatorThousand() {
        return preferences.getString("separatorThousand", "");
    }

    public static void setSeparatorThousand(String separatorThousand) {
        PreferenceUtils.putString("separatorThousand", separatorThousand);
    }

    /**
     * Falls back to Locale.US only when the key is missing; any stored string goes to parseLocale.
     */
    public static Locale getLocale() {
        String locale = preferences.getString("locale", null);
        Locale defaultLocale = Locale.US;
        return (locale != null) ? parseLocale(locale) : defaultLocale;
    }

    /**
     * Expects the "ll_CC" shape, for example "en_US" becomes language "en" and country "US";
     * anything after the fifth character is dropped, and a string shorter than five characters
     * throws StringIndexOutOfBoundsException.
     */
    private static Locale parseLocale(String locale) {
        return new Locale(locale.substring(0, 2), locale.substring(3, 5));
    }

    public static void setLocale(String locale) {
        PreferenceUtils.putString("locale", locale);
    }

    public static Map<String, Map<String, Map<String, Object>>> getRules() {
        Map<String, Map<String, Map<String, Object>>> rules = null;

        String json = getString("rules", (String) null);

        if(json != null) {
            Gson gson = GsonFactory.getPlainGson();
            // Parsed against the raw Map.class, so the nested maps are whatever Gson builds for
            // untyped JSON and the three-level generic type is not checked.
            rules = gson.fromJson(json, Map.class);
        }

        return rules;
    }

    public static void setRules(Map<String, Map<String, Map<String, Object>>> rules) {
        Gson gson = GsonFactory.getPlainGson();
        // A null map is written as the text "null", which getRules parses back to null.
        String json = gson.toJson(rules);

        putString("rules", json);
    }

    public static void setDefinitionsETag(String eTag) {
        putString("definitions_ETag", eTag);
    }

    public static LoginUserName getLoginUserName() {
        // A missing key gives a LoginUserName that wraps null rather than a null result.
        return new LoginUserName(getString("loginUserName", (String) null));
    }

    public static void setLoginUserName(LoginUserName userName) {
        // userName must not be null, because its value is read before anything is stored.
        putString("loginUserName", userName.getValue());
    }

    /**
     * Lets callers tell an unset key from one that holds the default value, as isRetrofitEnabled
     * does.
     */
    public static boolean hasKey(String key) {
        return preferences.contains(key);
    }

    public static int getEnvironment() {
        return PreferenceUtils.getInt("environment", Constants.Environments.PRODUCTION);
    }

    public static void setEnvironment(int environment) {
        PreferenceUtils.putInt("environment", environment);
    }

    /**
     * Keeps the settings read below, along with the country held by the repository, while every
     * other key is dropped, and resets both favourites sets to empty.
     */
    public static void copyAllPreferences() {
        Map<String, String> serverUrls = new HashMap<>();
        // Server URLs are captured by key so they can be replayed in a loop after the clear.
        for (String key : SERVER_URL_KEYS) {
            serverUrls.put(key, getString(key, (String) null));
        }
        LoginUserName loginUserName = getLoginUserName();
        LatLng location = getLastLocation();
        int environment = getEnvironment();
        boolean isMigrated = isMigrated();
        boolean isPreferencesCopyStatus = isPreferencesCopyStatus();
        String adId = getAdvertisingId();
        // If no installation date was stored yet, this read writes the current time first; that
        // write is wiped by clearAll and then written back.
        Long installationDate = getInstallationDate();
        String endPoint = getEndPoint();
        String header = getHeader();
        Country country = DeloreanApplication.getInstance()
                .getAppComponent()
                .getCountryRepository()
                .getCountry();
        String fcmToken = getFcmToken();
        String currencyPre = getCurrencyPre();
        String currencyPos = getCurrencyPos();
        String separatorThousand = getSeparatorThousand();
        Map<String, Map<String, Map<String, Object>>> rules = getRules();
        List<Feature> features = getFeatures();
        Locale locale = getLocale();
        DynamicFormConfigurationListEntity dynamicFormEntity = getDynamicFormConfig();

        // Everything must be read before this point, because after clearAll each getter would
        // return only its default.
        clearAll();

        // The country is saved through the country repository rather than with a direct key write
        // here.
        DeloreanApplication.getInstance()
                .getAppComponent()
                .getCountryRepository()
                .saveCountry(country);
        setLoginUserName(loginUserName);
        setEnvironment(environment);
        setMigrated(isMigrated);
        setPreferencesCopyStatus(isPreferencesCopyStatus);
        setEndPoint(endPoint);
        for (Map.Entry<String, String> serverUrl : serverUrls.entrySet()) {
            // URLs that were never set are skipped, so their getters keep falling back to the
            // default the caller passes.
            if (serverUrl.getValue() != null) {
                putString(serverUrl.getKey(), serverUrl.getValue());
            }
        }
        setHeader(header);
        setLastLocation(location);
        setInstallationDate(installationDate);
        setAdvertisingId(adId);
        // Favourites are deliberately not carried over; both sets start empty after the rebuild.
        setUserFavourites(new androidx.collection.ArraySet<>());
        setUserFavouriteUsers(new androidx.collection.ArraySet<>());
        setCurrencyPre(currencyPre);
        setCurrencyPos(currencyPos);
        setSeparatorThousand(separatorThousand);
        setRules(rules);
        setFeatures(features);
        // Locale.toString gives the "en_US" form that parseLocale reads back; because of this, a
        // store that only had the Locale.US fallback now holds "en_US" explicitly.
        setLocale(locale.toString());
        setFcmToken(fcmToken);
        setDynamicFormConfig(dynamicFormEntity);
    }

    public static boolean isRetrofitEnabled(Boolean shouldShowSmsButtonOnAdDetail) {
        // The argument is used only to seed the key on the first call; after that it is ignored.
        // For example, a first call with true stores true, and a later call with false still
        // returns true.
        if (!hasKey("retrofit")) {
            setRetrofit(shouldShowSmsButtonOnAdDetail);
        }
        return getBoolean("retrofit", false);
    }

    public static void setRetrofit(boolean shouldShowSmsButtonOnAdDetail) {
        putBoolean("retrofit", shouldShowSmsButtonOnAdDetail);
    }

    public static boolean isNinja(boolean shouldEnableNinjaAnalytics) {
        // Unlike isRetrofitEnabled, the argument is only the fallback for a missing key and is
        // never stored.
        return getBoolean("ninja", shouldEnableNinjaAnalytics);
    }

    public static void setNinja(boolean shouldShowSmsButtonOnAdDetail) {
        putBoolean("ninja", shouldShowSmsButtonOnAdDetail);
    }

    public static int getShouldShowFloatingAttachOptions() {
        // The value is 2 when nothing has been set.
        return PreferenceUtils.getInt("should_show_floating_attach_options", 2);
    }

    public static void setShouldShowFloatingAttachOptions(int value) {
        PreferenceUtils.putInt("should_show_floating_attach_options", value);
    }

    public static void setShowFirstTimeUserTip(boolean shouldShowFirstTimeUserTip) {
        PreferenceUtils.putBoolean("show_first_time_user_tip", shouldShowFirstTimeUserTip);
    }

    public static boolean isShowFirstTimeUserTip() {
        return PreferenceUtils.getBoolean("show_first_time_user_tip", true);
    }

    public static void setShowFirstTimeGpsPermission(boolean shouldShowFirstTimeGpsPermission) {
        PreferenceUtils.putBoolean("show_first_time_gps_permission", shouldShowFirstTimeGpsPermission);
    }

    public static boolean isShowFirstTimeGpsPermission() {
        return PreferenceUtils.getBoolean("show_first_time_gps_permission", true);
    }

    public static int getPostCount() {
        return PreferenceUtils.getInt("post_count", 0);
    }

    public static void setPostCount(int postCount) {
        PreferenceUtils.putInt("post_count", postCount);
    }

    public static int getPublishedCount() {
        // Read from the logged-in user's session metadata rather than from this store; it is 0
        // when there is no metadata.
        Counters metadata = DeloreanApplication.getInstance()
                .getAppComponent()
                .getUserSessionRepository()
                .getLoggedUserMetadata();

        return (metadata != null) ? metadata.getPublished() : 0;
    }

    public static String getHeader() {
        return getString("header", (String) null);
    }

    public static void setHeader(String header) {
        putString("header", header);
    }

    public static String getUnsubscribeUrl(String defaultUrl) {
        // Each server URL getter takes the caller's default for when the key is absent, which is
        // also the case for a key that copyAllPreferences skipped as null.
        return getString("unsubscribe_url", defaultUrl);
    }

    public static void setUnsubscribeUrl(String unsubscribeUrl) {
        putString("unsubscribe_url", unsubscribeUrl);
    }

    public static String getLaquesisUrl(String defaultUrl) {
        return getString("laquesis_url", defaultUrl);
    }

    public static void setLaquesisUrl(String laquesisUrl) {
        putString("laquesis_url", laquesisUrl);
    }

    public static String getTrackingUrl(String defaultUrl) {
        return getString("tracking_url", defaultUrl);
    }

    public static void setTrackingUrl(String trackingUrl) {
        putString("tracking_url", trackingUrl);
    }

    public static String getTrackingMatrixUrl(String defaultUrl) {
        return getString("tracking_matrix_url", defaultUrl);
    }

    public static void setTrackingMatrixUrl(String trackingMatrixUrl) {
        putString("tracking_matrix_url", trackingMatrixUrl);
    }

    public static String getEndPoint() {
        return getString("end_point", (String) null);
    }

    public static void setEndPoint(String endPoint) {
        putString("end_point", endPoint);
    }

    public static String getLocationUrl(String defaultUrl) {
        return getString("location_url", defaultUrl);
    }

    public static void setLocationUrl(String locationUrl) {
        putString("location_url", locationUrl);
    }

    public static String getRelevanceAutocompleteUrl(String defaultUrl) {
        return getString("relevance_autocomplete_url", defaultUrl);
    }

    public static void setRelevanceAutocompleteUrl(String relevanceAutocompleteUrl) {
        putString("relevance_autocomplete_url", relevanceAutocompleteUrl);
    }

    public static String getApolloUrl(String defaultUrl) {
        return getString("apollo_url", defaultUrl);
    }

    public static void setApolloUrl(String apolloUrl) {
        putString("apollo_url", apolloUrl);
    }

    public static boolean isAdLongClick(boolean value) {
        return getBoolean("ad_long_click", value);
    }

    public static void setAdLongClick(boolean value) {
        putBoolean("ad_long_click", value);
    }

    public static String getCurrencyPre() {
        return getString("currency_pre", "");
    }

    public static void setCurrencyPre(String currencyPre) {
        putString("currency_pre", currencyPre);
    }

    public static String getCurrencyPos() {
        return getString("currency_pos", "");
    }

    public static void setCurrencyPos(String currencyPos) {
        putString("currency_pos", currencyPos);
    }

    public static String getFcmToken() {
        return getString("fcm_token", "");
    }

    public static void setFcmToken(String token) {
        putString("fcm_token", token);
    }

    public static int getGcmAppVersion() {
        // Integer.MIN_VALUE marks "never stored", so callers can tell it apart from any real
        // version number.
        return getInt("GCM_APP_VERSION", Integer.MIN_VALUE);
    }

    public static void setGcmAppVersion(int appVersion) {
        putInt("GCM_APP_VERSION", appVersion);
    }

    public static void setPhpStormDebugActive(boolean isActivePhpstormDebug) {
        PreferenceUtils.putBoolean("isPhpStormDebugActive", isActivePhpstormDebug);
    }

    public static boolean isPhpStormDebugActive() {
        return PreferenceUtils.getBoolean("isPhpStormDebugActive", false);
    }

    public static List<Feature> getFeatures() {
        // A missing key gives an empty string, not null.
        String featuresJson = getString("features", "");

        if(featuresJson == null) {
            return null;
        }

        Gson gson = GsonFactory.getPlainGson();

        Type fdType = new TypeToken<List<Feature>>() {}.getType();

        // Gson returns null for empty input, so both a missing key and an empty stored value give
        // a null list.
        return gson.fromJson(featuresJson, fdType);
    }

    public static void setFeatures(List<Feature> features) {
        Gson gson = GsonFactory.getPlainGson();

        // A null list is stored as an empty string so that getFeatures turns it back into null.
        String featuresJson = "";
        if(features != null) {
            featuresJson = gson.toJson(features);
        }

        putString("features", featuresJson);
    }

    public static boolean isChatVersionTwo() {
        return getBoolean("chat_version_two", true);
    }

    public static void setChatVersionTwo(boolean isChatVersionTwo) {
        putBoolean("chat_version_two", isChatVersionTwo);
    }

    public static String getAdvertisingId() {
        return getString("advertising_id", (String) null);
    }

    public static void setAdvertisingId(String advertisingId) {
        putString("advertising_id", advertisingId);
    }

    public static String getBaseAdUnit() {
        return getString("base_ad_unit", (String) null);
    }

    public static PlaceTree getLocationTree() {
        String jsonLocationTree = AppPreferences.getString("location_tree", (String) null);
        Type placeTreeType = new TypeToken<Map<String, Object>>() {}.getType();
        Gson gson = GsonFactory.getPlainGson();
        // A missing key passes null to Gson, which returns null, so PlaceTree is then built from a
        // null map.
        Map<String, Object> mapLocationTree = gson.fromJson(jsonLocationTree, placeTreeType);

        return new PlaceTree(mapLocationTree);
    }

    public static boolean isStethoEnable() {
        return PreferenceUtils.getBoolean("stetho_enable", true);
    }

    public static void setStethoEnable(boolean stethoEnable) {
        PreferenceUtils.putBoolean("stetho_enable", stethoEnable);
    }


    public static void setJupiterDraftModeEnable(boolean jupiterDraftModeEnable) {
        putBoolean("jupiter_draft_mode_enable", jupiterDraftModeEnable);
    }

    public static boolean isJupiterDraftModeEnable() {
        return getBoolean("jupiter_draft_mode_enable", false);
    }

    /* LOGGING */
    public static void setLogShowNinja(boolean enabled) {
        putBoolean("log.show.ninja", enabled);
    }

    public static boolean isLogShowNinja() {
        // When nothing is stored, this log channel is on in every non-production build and off in
        // production; the other log flags below follow the same rule.
        return getBoolean("log.show.ninja", !DeloreanApplication.getInstance().getAppConfig().isProduction());
    }

    public static void setLogShowLaquesis(boolean enabled) {
        putBoolean("log.show.laquesis", enabled);
    }

    public static boolean isLogShowLaquesis() {
        return getBoolean("log.show.laquesis", !DeloreanApplication.getInstance().getAppConfig().isProduction());
    }

    public static void setLogShowPlush(boolean enabled) {
        putBoolean("log.show.plush", enabled);
    }

    public static boolean isLogShowPlush() {
        return getBoolean("log.show.plush", !DeloreanApplication.getInstance().getAppConfig().isProduction());
    }

    public static void setLogShowJupiter(boolean enabled) {
        putBoolean("log.show.jupiter", enabled);
    }

    public static boolean isLogShowJupiter() {
        return getBoolean("log.show.jupiter", !DeloreanApplication.getInstance().getAppConfig().isProduction());
    }
    /* LOGGING */

    public static int getLocationlessNotificationCount() {
        return getInt("locationless_notification_count", 0);
    }

    public static void setLocationlessNotificationCount(int count) {
        putInt("locationless_notification_count", count);
    }

    public static Long getLocationlessNotificationDate() {
        return getLong("locationless_notification_date", 0L);
    }

    public static void setLocationlessNotificationDate(Long date) {
        putLong("locationless_notification_date", date);
    }

    public static boolean isHideInfoEnable() {
        return PreferenceUtils.getBoolean("hide_info_enable", false);
    }

    public static void setHideInfoEnable(boolean estethoEnable) {
        PreferenceUtils.putBoolean("hide_info_enable", estethoEnable);
    }

    public static String getHomeFeedVersion() {
        return PreferenceUtils.getString("home_feed_version", "");
    }

    public static String getSearchFeedVersion() {
        return PreferenceUtils.getString("search_feed_version", "");
    }

    public static String getCarouselFeedVersion() {
        final String carouselFeedVersion = PreferenceUtils.getString("carousel_feed_version", (String) null);
        // Unlike the home and search versions, which default to an empty string, an empty or
        // missing carousel version is returned as null.
        return TextUtils.isEmpty(carouselFeedVersion) ? null : carouselFeedVersion;
    }

    public static void setHomeFeedVersion(String version) {
        PreferenceUtils.putString("home_feed_version", version);
    }

    public static void setSearchFeedVersion(String version) {
        PreferenceUtils.putString("search_feed_version", version);
    }

    public static void setCarouselFeedVersion(String version) {
        PreferenceUtils.putString("carousel_feed_version", version);
    }

    public static void setUserFavourites(Set<String> userFavourites) {
        PreferenceUtils.putStringSet("user_favourites", userFavourites);
    }

    public static void setUserFavouriteUsers(Set<String> userFavouriteUsers) {
        PreferenceUtils.putStringSet("user_favourite_users", userFavouriteUsers);
    }

    public static String getAutocompleteVariantView() {
        return PreferenceUtils.getString("autocomplete_variant_view", "");
    }

    public static void setAutocompleteVariantView(String autocompleteVariantView) {
        PreferenceUtils.putString("autocomplete_variant_view", autocompleteVariantView);
    }

    public static void setItemRecommendationVariant(String itemRecommendationVariantValue) {
        PreferenceUtils.putString("item_recommendation_variant", itemRecommendationVariantValue);
    }

    public static String getItemRecommendationVariant() {
        // The variant is the string "off" when nothing has been stored.
        return PreferenceUtils.getString("item_recommendation_variant", "off");
    }

    public static boolean isSpellHiddenFeatureStatus() {
        return PreferenceUtils.getBoolean("spell_hidden_feature_status", false);
    }

    public static void setSpellHiddenFeatureStatus(boolean isSpellStatus) {
        PreferenceUtils.putBoolean("spell_hidden_feature_status", isSpellStatus);
    }

    public static void setCountryCodeHiddenFeatureStatus(boolean isCountryCodeStatus) {
        PreferenceUtils.putBoolean("country_code_hidden_feature_status", isCountryCodeStatus);
    }

    public static void setSearchMvpStatus(boolean isSearchMvpStatus) {
        PreferenceUtils.putBoolean("search_mvp_status", isSearchMvpStatus);
    }

    public static void setApolloSdkStatus(boolean isApolloSdkStatus) {
        PreferenceUtils.putBoolean("apollo_sdk_status", isApolloSdkStatus);
    }

    public static void setApolloDataSaverStatus(boolean isApolloDataSaverStatus) {
        PreferenceUtils.putBoolean("apollo_data_saver_status", isApolloDataSaverStatus);
    }

    public static void setPlutusMockPaymentStatus(boolean isPlutusMockPayment) {
        PreferenceUtils.putBoolean("plutus_mock_payment_status", isPlutusMockPayment);
    }

    public static boolean isApolloSdkStatus() {
        return PreferenceUtils.getBoolean("apollo_sdk_status", false);
    }

    public static boolean isApolloDataSaverStatus() {
        return PreferenceUtils.getBoolean("apollo_data_saver_status", false);
    }

    public static boolean isPlutusMockPaymentStatus() {
        return PreferenceUtils.getBoolean("plutus_mock_payment_status", false);
    }

    public static boolean isCountryCodeHiddenFeatureStatus() {
        return PreferenceUtils.getBoolean("country_code_hidden_feature_status", false);
    }

    public static void setQueryUnderstandingServiceStatus(boolean isQueryUnderstandingServiceStatus) {
        PreferenceUtils.putBoolean("query_understanding_service_status_status", isQueryUnderstandingServiceStatus);
    }

    public static boolean isQueryUnderstandingServiceStatus() {
        return PreferenceUtils.getBoolean("query_understanding_service_status_status", false);
    }

    public static boolean isSearchMvpStatus() {
        return PreferenceUtils.getBoolean("search_mvp_status", false);
    }

    public static void setLocationLevel(String locationLevel) {
        PreferenceUtils.putString("location_level", locationLevel);
    }

    public static void setUploadC2cImageAmount(int amount) {
        PreferenceUtils.putInt("upload_c2c_image_amount", amount);
    }

    public static int getUploadC2cImageAmount() {
        // When nothing is stored, the defaults for both image amounts come from FieldValidator.
        return PreferenceUtils.getInt("upload_c2c_image_amount", FieldValidator.defaultSelection);
    }

    public static void setUploadC2cMinImageAmount(int amount) {
        PreferenceUtils.putInt("upload_c2c_min_image_amount", amount);
    }

    public static int getUploadC2cMinImageAmount() {
        return PreferenceUtils.getInt("upload_c2c_min_image_amount", FieldValidator.defaultLimit);
    }

    /**
     * A plain Gson instance used only by the dynamic form config methods; the other JSON methods
     * use local GsonFactory instances that shadow this name.
     */
    private static final Gson gson = new Gson();

    public static DynamicFormConfigurationListEntity getDynamicFormConfig() {
        Type type = new TypeToken<DynamicFormConfigurationListEntity>() {}.getType();
        // A missing key passes null to Gson, so the result is null rather than an empty
        // configuration.
        return gson.fromJson(getString("dynamic_form_config", (String) null), type);
    }

    public static void setDynamicFormConfig (DynamicFormConfigurationListEntity configuration) {
        putString("dynamic_form_config", gson.toJson(configuration));
    }

    public static Map<String, List<String>> getProtectedUrlsWhitelistRegexes() {

        // The TypeToken keeps the full generic type for parsing, and a fresh empty map is given as
        // the fallback value.
        return getObject ("protected_urls_whitelist_regexes",
            new TypeToken<Map<String, List<String>>>(){}.getType(),
            new HashMap<String, List<String>>()
        );
    }

    public static Map<String, String> getDebugCustomHeaders() {

        return getObject (
            "debug_custom_headers",
            new TypeToken<Map<String, String>>(){}.getType(),
            new HashMap<String, String>()
        );
    }
}
