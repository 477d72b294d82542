/*
 * Holds in-memory tracking state for analytics: origin labels for flows such as reply, login,
 * posting and verification, ad index ids, experiment variant sets, a phone-verified flag and
 * per-filter interaction history, all plain unsynchronized fields behind TrackingContextRepository
 * getters and setters. It also builds search parameter maps from three injected repositories:
 * current filters and user location from the search-experience one, login status from the user
 * session, and the category tree from categorization. getSearchParams starts from getBaseParams
 * and adds search type fields, then addFilterParams stores getSearchParamsForNinja as JSON and
 * adds category levels, a price flag and a custom-filter count.
 */
package olx.com.delorean.tracking;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrarel.plush.Plush;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

@Instrumented
public class TrackingContextImpl implements TrackingContextRepository {

    private final SearchExperienceContextRepository searchExperienceContextRepository;

    private final UserSessionRepository userSessionRepository;

    private String originReplyFlow;

    private String originSocialFollowing;

    private String originLoginFlow;

    private String originPostingFlow;

    private String editRepublishOriginFlow;

    private String originBillingFlow;

    private String originAdActions;

    private String originVerificationFlow;

    private String originLimitFlow;

    private String postingFlowType;

    private String copyOfAdIndexId;

    private String adIndexId;

    private String markAsSoldFlowType;

    private String manualCategoryReason;

    private String myOrderOrigin;

    private String paymentProductType;

    private String changePasswordOrigin;

    private String pendingOrigin = null;

    /**
     * Experiment variants per flow; being sets, adding a variant twice keeps one copy, and
     * removing an absent one does nothing.
     */
    private HashSet<String> contactFlowExperimentVariants = new HashSet<>();

    private HashSet<String> postingFlowExperimentVariants = new HashSet<>();

    private HashSet<String> searchFlowExperimentVariants = new HashSet<>();

    private HashSet<String> advertisingExperimentVariants = new HashSet<>();

    private String pictureOrigin;

    private String singleEventExperimentVariant = null;

    private boolean phoneVerified = false;

    /**
     * Maps a filter field to the kinds of control used on it, "slider" and/or "box", ordered from
     * least to most recent use; see addFieldUsage.
     */
    private Map<String, LinkedHashSet> filtersInteraction = new HashMap<>();

    private final CategorizationRepository categorizationRepository;

    private String lastSearchType;

    private String legionLoginExperimentVariant;

    /**
     * Fetches the repository through the application component instead of taking it by injection.
     */
    @Deprecated
    public static TrackingContextRepository getInstance() {
        return DeloreanApplication.getInstance().getAppComponent().getTrackingContextRepository();
    }

    /**
     * Only the reply-flow and social-following origins get defaults ("home" and "undefined");
     * every other origin starts null.
     */
    public TrackingContextImpl(SearchExperienceContextRepository searchExperienceContextRepository,
                               UserSessionRepository userSessionRepository,
                               CategorizationRepository categorizationRepository) {
        originReplyFlow = "home";
        originSocialFollowing = "undefined";
        this.searchExperienceContextRepository = searchExperienceContextRepository;
        this.userSessionRepository = userSessionRepository;
        this.categorizationRepository = categorizationRepository;
    }

    @Override
    public String getOriginReplyFlow() {
        return originReplyFlow;
    }

    @Override
    public void setOriginReplyFlow(String originReplyFlow) {
        // Null or empty values are ignored and the previous origin is kept, so this setter cannot
        // clear the field; the other setters that check TextUtils.isEmpty behave the same way.
        if (!TextUtils.isEmpty(originReplyFlow)) {
            this.originReplyFlow = originReplyFlow;
        }
    }

    @Override
    public void setOriginSocialFollowing(String originSocialFollowing) {
        if (!TextUtils.isEmpty(originSocialFollowing)) {
            this.originSocialFollowing = originSocialFollowing;
        }
    }

    @Override
    public String getOriginSocialFollowing() {
        return originSocialFollowing;
    }

    @Override
    public String getOriginLoginFlow() {
        return originLoginFlow;
    }

    @Override
    public void setOriginLoginFlow(String originLoginFlow) {
        if (!TextUtils.isEmpty(originLoginFlow)) {
            this.originLoginFlow = originLoginFlow;
        }
    }

    @Override
    public String getManualCategoryReason() {
        return manualCategoryReason;
    }

    @Override
    public void setManualCategoryReason(String manualCategoryReason) {
        if (!TextUtils.isEmpty(manualCategoryReason)) {
            this.manualCategoryReason = manualCategoryReason;
        }
    }

    @Override
    public String getPictureOrigin() {
        return pictureOrigin;
    }

    @Override
    public void setPictureOrigin(String origin) {
        this.pictureOrigin = origin;
    }

    @Override
    public void setListingStatusFlow() {
        // getListingOrigin always returns a non-empty label, so the empty-value guard in
        // setOriginReplyFlow never blocks this update.
        setOriginReplyFlow(getListingOrigin());
    }

    @Override
    public String getListingOrigin() {
        // A non-null results context means a listing is showing: the origin is "search" when the
        // current filters carry search terms, else "browse". With no results context the origin is
        // "home".
        if (searchExperienceContextRepository.getSearchExperienceResultsContext() != null) {
            if (!TextUtils.isEmpty(searchExperienceContextRepository.getSearchExperienceFilters().getSearchTerms())) {
                return "search";
            }
            return "browse";
        }
        return "home";
    }

    @Override
    public String getOriginPostingFlow() {
        return originPostingFlow;
    }

    @Override
    public void setOriginVerificationFlow(String originVerificationFlow) {
        this.originVerificationFlow = originVerificationFlow;
    }

    @Override
    public String getOriginVerificationFlow() {
        // Returns "" rather than null when no origin was set, unlike the other origin getters.
        return originVerificationFlow == null ? "" : originVerificationFlow;
    }

    @Override
    public void setOriginPostingFlow(String originPostingFlow) {
        if (!TextUtils.isEmpty(originPostingFlow)) {
            this.originPostingFlow = originPostingFlow;
        }
    }

    @Override
    public String getEditRepublishOriginFlow() {
        return editRepublishOriginFlow;
    }

    @Override
    public void setOriginEditFlow() {
        // Writes the fields directly, so the posting origin becomes "edition" without going
        // through setOriginPostingFlow; the republish setter below leaves the posting origin
        // untouched.
        editRepublishOriginFlow = "edititem_update";
        originPostingFlow = "edition";
    }

    @Override
    public void setOriginRepublishFlow() {
        editRepublishOriginFlow = "republishitem_republished";
    }

    @Override
    public String getOriginBillingFlow() {
        return originBillingFlow;
    }

    @Override
    public void setOriginBillingFlow(String originBillingFlow) {
        this.originBillingFlow = originBillingFlow;
    }

    @Override
    public void setOriginAdActionsMyAds() {
        originAdActions = "myads";
    }

    @Override
    public void setOriginAdActionsItemDetail() {
        originAdActions = "itempage";
    }

    @Override
    public String getOriginAdActions() {
        return originAdActions;
    }

    @Override
    public String getMarkAsSoldFlowType() {
        return markAsSoldFlowType;
    }

    @Override
    public void setMarkAsSoldFlowType(String markAsSoldFlowType) {
        this.markAsSoldFlowType = markAsSoldFlowType;
    }

    @Override
    public String getPostingFlowType() {
        return postingFlowType;
    }

    @Override
    public void setPostingFlowType(String postingFlowType) {
        this.postingFlowType = postingFlowType;
    }

    /**
     * copyOfAdIndexId is kept apart from adIndexId and is not changed by createNewAdIndexId or
     * resetAdIndexId.
     */
    @Override
    public void setCopyOfAdIndexId(String adIndexId) {
        copyOfAdIndexId = adIndexId;
    }

    @Override
    public String getCopyOfAdIndexId() {
        return copyOfAdIndexId;
    }

    @Override
    public void resetCopyOfAdIndexId() {
        copyOfAdIndexId = null;
    }

    @Override
    public String getAdIndexId() {
        return adIndexId;
    }

    @Override
    public void createNewAdIndexId() {
        // Each call replaces the id with a fresh random UUID string; resetAdIndexId sets it back
        // to null.
        adIndexId = UUID.randomUUID().toString();
    }

    @Override
    public void resetAdIndexId() {
        adIndexId = null;
    }

    @Override
    public void addContactFlowExperimentVariant(String variant) {
        contactFlowExperimentVariants.add(variant);
    }

    @Override
    public void removeContactFlowExperimentVariant(String variant) {
        contactFlowExperimentVariants.remove(variant);
    }

    @Override
    public void addPostingFlowExperimentVariant(String variant) {
        postingFlowExperimentVariants.add(variant);
    }

    @Override
    public void addSearchFlowExperimentVariant(String variant) {
        searchFlowExperimentVariants.add(variant);
    }

    @Override
    public void removePostingFlowExperimentVariant(String variant) {
        postingFlowExperimentVariants.remove(variant);
    }

    @Override
    public void removeSearchFlowExperimentVariant(String variant) {
        searchFlowExperimentVariants.remove(variant);
    }

    @Override
    public void addAdvertisingExperimentVariant(String variant) {
        advertisingExperimentVariants.add(variant);
    }

    @Override
    public void removeAdvertisingExperimentVariant(String variant) {
        advertisingExperimentVariants.remove(variant);
    }

    @Override
    public String[] getContactFlowExperimentVariants() {
        // Copies the set into a new array of matching size; the order follows HashSet iteration,
        // not insertion order.
        String[] variants = new String[contactFlowExperimentVariants.size()];
        return contactFlowExperimentVariants.toArray(variants);
    }

    @Override
    public String[] getPostingFlowExperimentVariants() {
        String[] variants = new String[postingFlowExperimentVariants.size()];
        return postingFlowExperimentVariants.toArray(variants);
    }

    @Override
    public String[] getSearchFlowExperimentVariants() {
        String[] variants = new String[searchFlowExperimentVariants.size()];
        return searchFlowExperimentVariants.toArray(variants);
    }

    // The variant is handed out once and then cleared.
    @Override
    public String getSingleEventExperimentVariant() {
        if (singleEventExperimentVariant == null) {
            return null;
        }

        String variant = singleEventExperimentVariant;
        singleEventExperimentVariant = null;
        return variant;
    }

    @Override
    public void setSingleEventExperimentVariant(String variant) {
        singleEventExperimentVariant = variant;
    }

    @Override
    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    /**
     * Reports the flag as 1 or 0 rather than a boolean.
     */
    @Override
    public int hasPhoneVerification() {
        return phoneVerified ? 1 : 0;
    }

    @Override
    public void addFieldUsage(String field, boolean isSlider) {
        LinkedHashSet interactions;
        // Reuses the field's existing set or starts a new one; the put at the end stores a new
        // set, and storing an existing set again changes nothing.
        if (filtersInteraction.containsKey(field)) {
            interactions = filtersInteraction.get(field);
        } else {
            interactions = new LinkedHashSet();
        }
        if (isSlider) {
            // Removing before adding moves the kind to the end of the insertion order. For
            // example, box, slider, box on one field leaves [slider, box], so the last element is
            // always the most recent kind.
            interactions.remove("slider");
            interactions.add("slider");
        } else {
            interactions.remove("box");
            interactions.add("box");
        }
        filtersInteraction.put(field, interactions);
    }

    @Override
    public Map<String, LinkedHashSet> getFiltersInteraction() {
        // Returns the live map, so callers see later changes, and clearSlidersStates empties the
        // same map they hold.
        return filtersInteraction;
    }

    @Override
    public void addLegionLoginExperimentVariant(String variant) {
        // Holds a single variant; a later call replaces the earlier one.
        legionLoginExperimentVariant = variant;
    }

    @Override
    public String getLegionLoginExperimentVariant() {
        return legionLoginExperimentVariant;
    }

    @Override
    public void clearSlidersStates() {
        filtersInteraction.clear();
    }

    public Map<String, Object> getBaseParams() {
        Map<String, Object> params = new HashMap<>();
        // user_status is always present, while channel is added only when the push token is
        // non-empty.
        if (!userSessionRepository.isUserLogged()) {
            params.put("user_status", "anonimous");
        } else {
            params.put("user_status", "logged_in");
        }
        String channel = Plush.getInstance().getPushToken();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }

        return params;
    }

    @Override
    public void saveSearchType(String searchString, String location) {
        // Only the search string is kept and the location argument is not used; getSearchParams
        // compares the next search against this value to detect a saved-history search.
        lastSearchType = searchString;
    }

    @Override
    public Map<String, Object> getSearchParamsForNinja(SearchExperienceFilters filters) {
        Map<String, Object> searchParams;
        // The filter params are copied into a new map, so adding the category below does not
        // change the map held by filters.
        Map<String, Object> filtersParams = new HashMap<>(filters.getParams());
        searchParams = new HashMap<>();
        // order is always put, even when getSorting returns null.
        searchParams.put("order", filters.getSorting());

        if (filters.getCategory() != null) {
            filtersParams.put("category", filters.getCategory().getId());
        }

        if (!TextUtils.isEmpty(filters.getSearchTerms())) {
            searchParams.put("text", filters.getSearchTerms());
        }

        UserLocation userLocation = searchExperienceContextRepository.getUserLocation();
        if (userLocation != null) {
            // Location becomes a nested map of lat, lon and location ids, added only when the
            // repository has a user location.
            Map<String, Object> location = new HashMap<>();
            location.put("lat", userLocation.getLocation().getLatitude());
            location.put("lon", userLocation.getLocation().getLongitude());
            location.put("id", userLocation.getLocationIds());
            searchParams.put("location", location);
        }
        // The filters key is left out when there are no filter params and no category, so the
        // result may hold only order.
        if (!filtersParams.isEmpty()) {
            searchParams.put("filters", filtersParams);
        }
        return searchParams;
    }

    @Override
    public Map<String, Object> getSearchParams() {
        return getSearchParams(searchExperienceContextRepository.getSearchExperienceFilters());
    }

    @Override
    public Map<String, Object> getSearchParams(SearchExperienceFilters filters) {
        // Base params are a new map on each call, so the result can be extended without touching
        // shared state.
        Map<String, Object> params = getBaseParams();
        String searchString = filters.getSearchTerms();

        // Empty terms mark a browse result set with no search_type. Otherwise search_type is
        // chosen in this order: autocomplete when the filters say so, savedhistory when the terms
        // equal the last saved search string, else regular. For example, saving "bike" and then
        // searching "bike" without autocomplete gives savedhistory.
        if (TextUtils.isEmpty(searchString)) {
            params.put("resultset_type", "browse");
        } else {
            if (filters.isFromAutocomplete()) {
                params.put("search_type", "autocomplete");
            } else if (!TextUtils.isEmpty(lastSearchType) && searchString.equals(lastSearchType)) {
                params.put("search_type", "savedhistory");
            } else {
                params.put("search_type", "regular");
            }
            params.put("resultset_type", "search");
            params.put("search_string", searchString);
        }
        addFilterParams(params, filters);
        return params;
    }

    private void addFilterParams(Map<String, Object> params, SearchExperienceFilters filters) {
        Map<String, Object> searchParams = getSearchParamsForNinja(filters);
        Gson gson = new Gson();
        // The nested search map is stored as a JSON string under "filters" through the
        // instrumented Gson call.
        params.put("filters", !(gson instanceof Gson) ? gson.toJson(searchParams)
                : GsonInstrumentation.toJson(gson, searchParams));
        ICategorization category = filters.getCategory();
        if (category != null) {
            String categoryId = category.getId();
            addCategoryLevels(params, categoryId);
        }

        if (!searchParams.isEmpty()) {
            // True only when the nested filters map holds a price key; a category alone gives
            // false.
            params.put("filters_applied_price", searchParams.containsKey("filters") && ((Map) searchParams.get("filters")).containsKey("price"));
            params.put("filters_applied_specific", countCustomFilters(searchParams));
            String locationIds = (String) searchParams.get(String.format(Locale.US, "search[%s]", "location_ids"));
            if (!TextUtils.isEmpty(locationIds)) {
                params.put("location_id", locationIds.replaceAll("[\\[\\]]", ""));
            }
        }
    }

    @Override
    public void addCategoryLevels(Map<String, Object> params, String rootCategoryId) {
        List<Category> categories = new ArrayList<>();
        addCategoryHierarchy(rootCategoryId, categories);

        for (int i = 0; i < categories.size(); i++) {
            params.put(getCategoryLevelIdKey(i), categories.get(i).getId());
            params.put(getCategoryLevelNameKey(i), categories.get(i).getKey());
        }
        // category_id is the id as passed in, even when it could not be resolved and the last
        // level holds the placeholder.
        params.put("category_id", rootCategoryId);
    }

    @Override
    public void setMyOrderOrigin(String origin) {
        myOrderOrigin = origin;
    }

    @Override
    public String getMyOrderOrigin() {
        return myOrderOrigin;
    }

    @Override
    public void setOriginLimitFlow(String channel) {
        originLimitFlow = channel;
    }

    @Override
    public String getOriginLimitFlow() {
        return originLimitFlow;
    }

    @Override
    public void setPaymentProductType(String paymentProductType) {
        this.paymentProductType = paymentProductType;
    }

    @Override
    public String getPaymentProductType() {
        return paymentProductType;
    }

    @Override
    public void setChangePasswordOrigin(String changePasswordOrigin) {
        this.changePasswordOrigin = changePasswordOrigin;
    }

    @Override
    public String getChangePasswordOrigin() {
        return changePasswordOrigin;
    }

    private void addCategoryHierarchy(String currentLevelCatId, List<Category> categories) {
        // Recurses to the parent before adding, so the list ends up ordered root first. It stops
        // at an empty id; an id the repository cannot resolve adds a placeholder with id "-1" and
        // key "All" in its place and ends the chain there.
        if (!TextUtils.isEmpty(currentLevelCatId)) {
            Category category = categorizationRepository.getCategoryForPost(currentLevelCatId);
            if (category != null) {
                addCategoryHierarchy(category.getParentId(), categories);
            } else {
                category = new Category.Builder().setId("-1").setKey("All").build();
            }
            categories.add(category);
        }
    }

    private String getCategoryLevelIdKey(int catLevelIndex) {
        String categoryLevelKey = null;
        // Only indices 0 to 3 have a key; any other index returns null, so a fifth level would be
        // stored under a null key.
        switch (catLevelIndex) {
            case 0:
                categoryLevelKey = "category_level1_id";
                break;
            case 1:
                categoryLevelKey = "category_level2_id";
                break;
            case 2:
                categoryLevelKey = "category_level3_id";
                break;
            case 3:
                categoryLevelKey = "category_level4_id";
                break;
        }
        return categoryLevelKey;
    }

    private String getCategoryLevelNameKey(int catLevelIndex) {
        String categoryLevelKey = null;
        // Same index range as getCategoryLevelIdKey; outside 0 to 3 the result is null.
        switch (catLevelIndex) {
            case 0:
                categoryLevelKey = "category_level1_name";
                break;
            case 1:
                categoryLevelKey = "category_level2_name";
                break;
            case 2:
                categoryLevelKey = "category_level3_name";
                break;
            case 3:
                categoryLevelKey = "category_level4_name";
                break;
        }
        return categoryLevelKey;
    }

    private Integer countCustomFilters(Map<String, Object> searchParams) {
        // Counts keys not in the discard list, first at the top level of the search map and then
        // inside its nested filters map. For {order, text, filters: {category, price, year}}, text
        // counts once at the top and category and year count inside, giving 3.
        Integer customFilters = 0;
        List<String> discardFilters = Arrays.asList("location_ids", "location", "order",
                "filters", "price", "lat", "lon");

        for (String key : searchParams.keySet()) {
            if (!discardFilters.contains(key)) {
                customFilters++;
            }
        }

        if (searchParams.containsKey("filters")) {
            Map<String, String> params = (Map<String, String>) searchParams.get("filters");
            for (String key : params.keySet()) {
                if (!discardFilters.contains(key)) {
                    customFilters++;
                }
            }
        }

        return customFilters;
    }
}
