/*
 * Builds the attribute maps sent with tracking events. Each builder starts from createBaseParams
 * (the country ISO code when known, plus a logged or unlogged session) and adds its own keys,
 * while the put methods add keys to a map the caller already holds. Device facts are read through
 * the application context: location permission and GPS provider state, Play services status and
 * version, and the resource names of origins. Each constructor call stores the new object in a
 * static field, so getInstance returns the most recently built one, or null before any exists.
 */
package olx.com.delorean.tracking;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.solrarel.plush.model.PushNotification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.utils.SystemMessageTracking;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

/**
 * Builds the parameter maps sent with tracking events. The last instance built is the one that
 * getInstance() hands to code outside the injection graph.
 */
public class TrackingParams implements com.solrarel.clm.clm_android_ninja_newrelic.BaseParamsProvider {

    private static final String SESSION_LOGGED = "logged";
    private static final String SESSION_UNLOGGED = "unlogged";

    /**
     * Overwritten by every constructor call and read only through getInstance.
     */
    private static TrackingParams instance;

    private final CountryRepository countryRepository;
    private final SearchExperienceContextRepository searchExperienceContextRepository;
    /**
     * Set by loginParams, and null until the first login event is built.
     */
    private String loginMethod;

    public TrackingParams(CountryRepository countryRepository,
                          SearchExperienceContextRepository searchExperienceContextRepository) {
        this.countryRepository = countryRepository;
        this.searchExperienceContextRepository = searchExperienceContextRepository;
        instance = this;
    }

    public static TrackingParams getInstance() {
        return instance;
    }

    public String getAppKey() {
        return getContext().getPackageName();
    }

    public String getSessionState() {
        // Each link of the chain is checked for null so the method works before the application or
        // its component exists. Any missing link counts as unlogged.
        return DeloreanApplication.getInstance() != null
                && DeloreanApplication.getInstance().getAppComponent() != null
                && DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().isUserLogged()
                ? SESSION_LOGGED : SESSION_UNLOGGED;
    }

    public Map<String, Object> createBaseParams() {
        Map<String, Object> params = new HashMap<>();
        // The country key is left out, not set to null, when there is no repository or no country
        // chosen yet.
        Country country = countryRepository != null && countryRepository.hasCountry() ? countryRepository.getCountry() : null;
        if (country != null) {
            params.put("country", country.getIsoCode());
        }
        params.put("user_type", getSessionState());
        return params;
    }

    public void putGpsState(Map<String, Object> params) {
        Context context = getContext();
        // Only fine location is checked, so a grant of coarse location alone reports false.
        boolean permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service reports GPS as disabled instead of throwing.
        boolean enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        params.put("gps_permission", permission);
        params.put("gps_enabled", enabled);
    }

    public Map<String, Object> originParams(int origin) {
        Map<String, Object> params = createBaseParams();
        params.put("origin", getOriginName(origin));
        return params;
    }

    /**
     * The origin is the string resource of the screen title; its entry name is what gets sent.
     */
    public String getOriginName(int origin) {
        try {
            // Example: the id of a string resource named home_title is sent as "home_title". An id
            // that is not a resource gives an empty string.
            return getContext().getResources().getResourceEntryName(origin);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public Map<String, Object> loginParams(String loginMethod) {
        // Kept so that later events can read it back through getLoginMethod.
        this.loginMethod = loginMethod;
        Map<String, Object> params = createBaseParams();
        params.put("login_method", loginMethod);
        return params;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public Map<String, Object> searchParams(Search term, List<? extends Search> allTerms, String locationId,
                                            boolean cancelled, String locationLevel, String locationName) {
        Map<String, Object> params = createBaseParams();
        // The term keys appear only when a term is given, and result_count only when a list is
        // given, counting all of its terms. The location and cancelled keys are always present,
        // possibly with null values.
        if (term != null) {
            params.put("search_string", term.getTitle());
            params.put("category_id", term.categoryId());
            params.put("from_history", term.isFromHistory());
        }
        if (allTerms != null) {
            params.put("result_count", allTerms.size());
        }
        params.put("location_id", locationId);
        params.put("location_level", locationLevel);
        params.put("location_name", locationName);
        params.put("cancelled", cancelled);
        return params;
    }

    public Map<String, Object> autocompleteParams(String query, List<? extends Search> locations, Search location) {
        Map<String, Object> params = createBaseParams();
        params.put("search_string", query);
        // A null list counts as zero results instead of leaving the key out.
        params.put("result_count", locations == null ? 0 : locations.size());
        if (location != null) {
            params.put("chosen_option", location.getTitle());
        }
        return params;
    }

    public Map<String, Object> adItemParams(AdItem ad) {
        Map<String, Object> params = createBaseParams();
        if (ad != null) {
            params.put("item_id", ad.getId());
            params.put("seller_id", ad.getUserId());
            putCategoryParams(params, ad.getCategoryId());
        }
        return params;
    }

    public void putCategoryParams(Map<String, Object> params, String categoryId) {
        // An empty or null id adds nothing, so any category_id already in the map stays.
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
    }

    public void putPaymentParams(Map<String, Object> params, PaymentContext paymentContext) {
        // A null context adds no keys at all.
        if (paymentContext == null) {
            return;
        }
        // The origin is sent as its string form, or as null when the context has none.
        params.put("origin", paymentContext.getOrigin() == null ? null : paymentContext.getOrigin().toString());
        params.put("order_id", paymentContext.getOrderId());
        params.put("payment_id", paymentContext.getPaymentId());
    }

    public Map<String, Object> permissionParams(String activity, String permission) {
        Map<String, Object> params = createBaseParams();
        params.put("select_from", activity);
        params.put("permission_type", permission);
        return params;
    }

    public String getPrivacyLinkName(String where) {
        // Lower-cases with the default locale; null becomes an empty string.
        return where == null ? "" : where.toLowerCase();
    }

    public String getPlayServicesStatus(int playServiceStatus) {
        // SUCCESS maps to "available"; any other status uses the library's readable error text.
        return playServiceStatus == ConnectionResult.SUCCESS ? "available"
                : GoogleApiAvailability.getInstance().getErrorString(playServiceStatus);
    }

    public String getPlayServicesVersion() {
        try {
            // The version code of the Play services package, or an empty string when that package
            // is not installed.
            return String.valueOf(getContext().getPackageManager()
                    .getPackageInfo(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public Map<String, Object> pushResultParams(String notificationId, boolean isChatHead, int messagesSize) {
        Map<String, Object> params = createBaseParams();
        params.put("notification_id", notificationId);
        params.put("chat_head", isChatHead);
        params.put("messages_count", messagesSize);
        return params;
    }

    public Map<String, Object> pushParams(PushNotification pushNotification) {
        // Gives the same result as getPushParams.
        return getPushParams(pushNotification);
    }

    public Map<String, Object> getPushParams(PushNotification pushNotification) {
        Map<String, Object> params = createBaseParams();
        if (pushNotification != null) {
            params.put("push_type", pushNotification.getPushType());
            // Every bundle extra is sent as its String.valueOf text, so a null value becomes
            // "null". Extras go in after the base keys, so an extra named country or user_type
            // replaces the base value.
            for (String key : pushNotification.getBundle().keySet()) {
                params.put(key, String.valueOf(pushNotification.getBundle().get(key)));
            }
        }
        return params;
    }

    public Map<String, Object> getChatPushParams(String conversationId, boolean inApp, int unreadCount) {
        Map<String, Object> params = createBaseParams();
        params.put("conversation_id", conversationId);
        params.put("in_app", inApp);
        params.put("unread_count", unreadCount);
        return params;
    }

    public Map<String, Object> chatAdParams(ChatAd ad) {
        Map<String, Object> params = createBaseParams();
        if (ad != null) {
            params.put("item_id", ad.getId());
            params.put("seller_id", ad.getSellerId());
            params.put("item_price", ad.getRawPrice());
            putCategoryParams(params, ad.getCategoryId());
        }
        return params;
    }

    public void putInterventionParams(Map<String, Object> params, Intervention intervention) {
        if (intervention != null) {
            params.put("intervention_id", intervention.getId());
            params.put("conversation_id", intervention.getConversationId());
            params.put("item_id", intervention.getItemId());
        }
    }

    public void putInterventionActionParams(Map<String, Object> params, Intervention intervention, Action action) {
        // Each part is added only when it is non-null, so the intervention keys and the action
        // keys can appear without each other.
        putInterventionParams(params, intervention);
        if (action != null) {
            params.put("chosen_option", action.getType());
            params.put("response_text", action.getResponseText());
        }
    }

    public void putSeenAt(Map<String, Object> params, String screen) {
        // Replaces any seen_at already in the map.
        params.put("seen_at", screen);
    }

    public Map<String, Object> itemSystemMessageParams(String itemId, SystemMessageTracking tracking) {
        Map<String, Object> params = createBaseParams();
        params.put("item_id", itemId);
        // A null tracking value is stored as a null display_type, not left out.
        params.put("display_type", tracking == null ? null : tracking.toString());
        return params;
    }

    public Map<String, Object> listingParams(String projectId, Integer resultCount, Integer position, String origin,
                                             Integer totalPlans) {
        // Every argument is stored under its key as given, nulls included.
        Map<String, Object> params = createBaseParams();
        params.put("project_id", projectId);
        params.put("result_count", resultCount);
        params.put("position", position);
        params.put("origin", origin);
        params.put("total_plans", totalPlans);
        return params;
    }

    public Map<String, Object> searchResultParams(Integer originLayer, Integer position, Integer resultCount,
                                                  Boolean isNewItem, String itemId, String impressions,
                                                  String campaignImpressions, String locationId) {
        // Like listingParams, all eight values are stored even when they are null, so every event
        // carries each key.
        Map<String, Object> params = createBaseParams();
        params.put("origin_layer", originLayer);
        params.put("position", position);
        params.put("result_count", resultCount);
        params.put("new_item", isNewItem);
        params.put("item_id", itemId);
        params.put("impressions", impressions);
        params.put("campaign_impressions", campaignImpressions);
        params.put("location_id", locationId);
        return params;
    }

    public Map<String, Object> leadFormParams(Map<String, Object> formData) {
        Map<String, Object> params = createBaseParams();
        if (formData != null) {
            // Form entries go in last, so a form key equal to a base key replaces it.
            params.putAll(formData);
        }
        return params;
    }

    private Context getContext() {
        return DeloreanApplication.getAppContext();
    }
}
