/*
 * Builds Google Mobile Ads native ad requests for listing pages and keeps the ads they deliver in
 * a small first-in, first-out buffer. A NativeAdsContext (page target, category, ad item, filters,
 * visualisation) becomes an ad unit path and a PublisherAdRequest carrying custom targeting keys.
 * loadNativeAd then starts an AdLoader whose callback appends each delivered ad, and pollLoadedAd
 * hands them out oldest first. The stored context is shared state: getAdUnitId, buildAdRequest and
 * loadNativeAd each pass their argument through updateNativeAdContext first, so addCommonTargeting
 * reads a context equal to the one the page-specific targeting receives. A/B test flags decide
 * whether native ads load, when the buffer is cleared and which "test" key is sent.
 */
package olx.com.delorean.services;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import dagger.Lazy;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.advertising.interactor.PreloadNativeAdUseCase;
import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.AppLinks;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.util.TextFormatter;

public class AdvertisingServiceImpl implements AdvertisingService {

    private final String LOG_TAG = getClass().getSimpleName() + " Ads";
    /**
     * Filled asynchronously by storeLoadedAd, drained from the front by pollLoadedAd, and cleared
     * by updateNativeAdContext when the context changes away from a non-details page.
     */
    private final List<UnifiedNativeAd> loadedAds = new ArrayList<>();

    private Context context;
    private String baseAdUnitId;

    private final CountryRepository countryRepository;
    private final CategorizationRepository categorizationRepository;
    private final UserSessionRepository userSessionRepository;

    private final Lazy<PreloadNativeAdUseCase> preloadUseCaseProvider;
    private final ABTestService abTestService;
    private NativeAdsContext nativeAdsContext;

    /**
     * Ascending inclusive upper bounds; a band's label runs from the previous bound plus one up to
     * its own bound, so 100 falls in "51-100".
     */
    private long[] priceBands = {0, 50, 100, 150, 200, 300, 400, 500, 1000, 2000, 5000, 10000, 20000,
            50000, 100000, 200000, 500000, 750000, 1000000, 10000000, 100000000, 1000000000, 2000000000};

    /**
     * Also used for mileage, for the "ft" surface and for any other range filter that is not price
     * or year.
     */
    private long[] areaBands = {0, 50, 100, 200, 300, 500, 1000, 1500, 2000, 3000, 5000, 10000, 20000,
            50000, 100000, 200000, 500000, 1000000, 10000000, 100000000, 1000000000, 2000000000};

    /**
     * With a value of 1, loads and preloads start only while at most one delivered ad is buffered.
     */
    private int preloadThreshold = 1;

    public AdvertisingServiceImpl(Context applicationContext, CountryRepository countryRepository,
                                  CategorizationRepository categorizationRepository,
                                  UserSessionRepository userSessionRepository,
                                  Lazy<PreloadNativeAdUseCase> preloadUseCaseProvider,
                                  ABTestService abTestService) {
        context = applicationContext;
        this.categorizationRepository = categorizationRepository;
        this.userSessionRepository = userSessionRepository;
        this.countryRepository = countryRepository;
        // Cached here and refreshed only by isAvailable; getAdUnitId prefixes every unit path with
        // this value.
        this.baseAdUnitId = AppPreferences.getBaseAdUnit();
        this.preloadUseCaseProvider = preloadUseCaseProvider;
        this.abTestService = abTestService;
    }

    @Override
    public boolean isAvailable() {
        // Re-reads the preference so a base unit set after construction is picked up by later
        // getAdUnitId calls.
        baseAdUnitId = AppPreferences.getBaseAdUnit();
        return baseAdUnitId != null;
    }

    @Override
    public void updateNativeAdContext(NativeAdsContext nativeAdsContext) {
        // Runs only on a real change, so the repeated calls made from loadNativeAd, getAdUnitId
        // and buildAdRequest do nothing after the first.
        if (this.nativeAdsContext == null || !this.nativeAdsContext.equals(nativeAdsContext)) {

            // By Java precedence this reads: a non-null new context and either (native-and-banner
            // test with MASONRY) or the native-only test.
            if (nativeAdsContext != null && (abTestService.shouldUseCustomNativeAndBannerAds() &&
                    VisualizationMode.MASONRY.equals(nativeAdsContext.getVisualisation()) || abTestService.shouldUseCustomNativeAdsOnly())) {
                // Ads buffered for a previous non-details page are discarded, while ads preloaded
                // on a details page survive the switch.
                if (this.nativeAdsContext != null && !Target.DETAILS.equals(this.nativeAdsContext.getTarget())) {
                    loadedAds.clear();
                }
            }

            // Also stores null, which makes getAdUnitId fall back to "/home".
            this.nativeAdsContext = nativeAdsContext;
        }
    }

    @Override
    public void loadNativeAd(NativeAdsContext nativeAdsContext) {

        // In the banner-only test no native request is made and the stored context is left
        // untouched.
        if(abTestService.shouldUseBannerAdsOnly()){
            return;
        }

        updateNativeAdContext(nativeAdsContext);

        // Counts only ads already delivered; requests still in flight are not counted, so each
        // call that passes this check starts another load.
        if (loadedAds.size() > preloadThreshold) {
            return;
        }

        String adUnitId = getAdUnitId(nativeAdsContext);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        // The request is built after the unit id, and both calls see the context stored at the top
        // of this method.
        builder.forUnifiedNativeAd(this::storeLoadedAd).build()
                .loadAd(buildAdRequest(nativeAdsContext));
    }

    private void storeLoadedAd(UnifiedNativeAd ad) {
        loadedAds.add(ad);
    }

    @Override
    public void onVisualizationApplied(VisualizationMode visualizationMode) {
        if (nativeAdsContext != null) {
            nativeAdsContext.setVisualizationMode(visualizationMode);
            // Same condition as in updateNativeAdContext, applied to the new mode; the context is
            // updated in place before the preload is requested.
            if (abTestService.shouldUseCustomNativeAndBannerAds() && visualizationMode.equals(VisualizationMode.MASONRY) ||
                    abTestService.shouldUseCustomNativeAdsOnly()) {
                preloadUseCaseProvider.get().execute(new UseCaseObserver<>(), PreloadNativeAdUseCase.Params.with(nativeAdsContext));
            }
        }
    }

    @Override
    public NativeAdsContext getNativeAdsContext() {
        return nativeAdsContext;
    }

    public UnifiedNativeAd pollLoadedAd() {
        if (nativeAdsContext != null) {
            // Requests a refill before taking an ad, so a buffer of one or zero ads is topped up
            // while the caller still gets the oldest one.
            if (loadedAds.size() <= preloadThreshold) {
                preloadUseCaseProvider.get().execute(new UseCaseObserver<>(), PreloadNativeAdUseCase.Params.with(nativeAdsContext));
            }
        }

        if (!loadedAds.isEmpty()) {
            // Removing index 0 returns the ads in the order they were delivered.
            return loadedAds.remove(0);
        } else {
            return null;
        }
    }

    public PublisherAdRequest buildAdRequest(NativeAdsContext nativeAdsContext) {
        // Keeps the stored context in step with the argument, because addCommonTargeting reads the
        // field rather than the parameter.
        updateNativeAdContext(nativeAdsContext);

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        addCommonTargeting(builder);

        // Home pages get only a page index; results and details pages add their own keys; any
        // other target gets only the common keys.
        if (nativeAdsContext == null || nativeAdsContext.getTarget() == null || nativeAdsContext.getTarget().equals(Target.HOME)) {
            addPageIndex(builder, nativeAdsContext);

        } else if (nativeAdsContext.getTarget().equals(Target.RESULTS)) {
            addResultsTargeting(builder, nativeAdsContext);
        } else if (nativeAdsContext.getTarget().equals(Target.DETAILS)) {
            addDetailsTargeting(builder, nativeAdsContext);
        }

        return builder.build();
    }

    @Override
    public String getAdUnitId(NativeAdsContext nativeAdsContext) {

        updateNativeAdContext(nativeAdsContext);

        String unitId;

        // Unit path example: a results page in a category whose item has make "ford" becomes base
        // + repository path + "/ford"; a category id of "-1" gives base + "/all-categories".
        if (this.nativeAdsContext == null || this.nativeAdsContext.getTarget() == null || this.nativeAdsContext.getTarget() == Target.HOME) {
            unitId = "/home";
        } else if (this.nativeAdsContext.getCategoryId().equals("-1")) {
            unitId = "/all-categories";
        } else {
            // The target code ("lpv", "dpv" or "home") lets the repository return the path for
            // that page kind.
            unitId = categorizationRepository.getCategoryPathForNativeAdRequest(this.nativeAdsContext.getCategoryId(), getTargetCode(this.nativeAdsContext.getTarget()));

            String makeOrPropertyType = findTargetingValue(this.nativeAdsContext);
            if (makeOrPropertyType != null) {
                unitId += "/" + makeOrPropertyType;
            }
        }

        unitId = baseAdUnitId + unitId;

        Log.d(LOG_TAG, "Ad unit = " + unitId);
        return unitId;
    }

    /**
     * The ad item's attributes win: the first attribute keyed make, property_type or brand
     * supplies its key value. Filter params are checked only when there is no item or it has no
     * attributes, in the order make, property_type, brand. Returns null if nothing matches.
     */
    private String findTargetingValue(NativeAdsContext nativeAdsContext) {
        if (nativeAdsContext.getAdItem() != null && nativeAdsContext.getAdItem().getAttributes().size() > 0) {
            for (AdAttribute adAttribute : nativeAdsContext.getAdItem().getAttributes()) {
                if (adAttribute.getKey().equals("make") || adAttribute.getKey().equals("property_type") || adAttribute.getKey().equals("brand")) {
                    return adAttribute.getKeyValue();
                }
            }
        } else if (nativeAdsContext.getFilterParams() != null) {
            if (nativeAdsContext.getFilterParams().containsKey("make")) {
                return (String) nativeAdsContext.getFilterParams().get("make");
            } else if (nativeAdsContext.getFilterParams().containsKey("property_type")) {
                return (String) nativeAdsContext.getFilterParams().get("property_type");
            } else if (nativeAdsContext.getFilterParams().containsKey("brand")) {
                return (String) nativeAdsContext.getFilterParams().get("brand");
            }
        }

        return null;
    }

    /**
     * HOME and any other target map to "home".
     */
    private String getTargetCode(Target target) {
        switch (target) {
            case RESULTS:
                return "lpv";
            case DETAILS:
                return "dpv";
            default:
                return "home";
        }
    }

    private PublisherAdRequest.Builder addCommonTargeting(PublisherAdRequest.Builder builder) {
        addTargeting(builder, "country_code", countryRepository.getCountry().getIsoCode());
        addTargeting(builder, "user_id", String.valueOf(userSessionRepository.getUserIdLogged()));
        // Always sends "false" for debug.
        addTargeting(builder, "debug", String.valueOf(false));
        addTargeting(builder, "lang", DeloreanApplication.getInstance().getConfigKey());
        addTargeting(builder, "app_brand", DeeplinkConfig.getAppBrand());
        addTargeting(builder, "business_region", DeeplinkConfig.getBusinessRegion());
        addTargeting(builder, "currency", CurrencyUtils.getCurrencyLabel());
        addTargeting(builder, "app_version", "android_v" + DeloreanApplication.getInstance().getAppVersion());

        addLocationTargeting(builder);
        addAbTestTargeting(builder);

        // Both keys come from the stored context set by updateNativeAdContext; visualisation is
        // skipped while no mode has been applied.
        if (this.nativeAdsContext != null) {
            addTargeting(builder, "page_type", this.nativeAdsContext.getTarget().name());
            if (this.nativeAdsContext.getVisualisation() != null) {
                addTargeting(builder, "visualisation", this.nativeAdsContext.getVisualisation().name());
            }
        }

        return builder;
    }

    private PublisherAdRequest.Builder addPageIndex(PublisherAdRequest.Builder builder, NativeAdsContext nativeAdsContext) {

        // An empty or missing page index is sent as "0".
        if (!TextFormatter.isEmpty(nativeAdsContext.getPageIndex())) {
            addTargeting(builder, "page_index", nativeAdsContext.getPageIndex());
        } else {
            addTargeting(builder, "page_index", "0");
        }
        return builder;
    }

    private PublisherAdRequest.Builder addResultsTargeting(PublisherAdRequest.Builder builder, NativeAdsContext nativeAdsContext) {

        if (!TextFormatter.isEmpty(nativeAdsContext.getPageIndex())) {
            addTargeting(builder, "page_index", nativeAdsContext.getPageIndex());
        } else {
            addTargeting(builder, "page_index", "0");
        }

        if (!TextFormatter.isEmpty(nativeAdsContext.getSearchTerms())) {
            addTargeting(builder, "search_term", nativeAdsContext.getSearchTerms());
        }

        addCategoryTargeting(builder, nativeAdsContext);

        List<String> surfaceRangeValues = null;
        String ftValue = null;

        // Range filters become lists of band labels; other filters are sent as single string
        // values, except ft_unit, which only names the surface key.
        for (Map.Entry<String, Object> entry : nativeAdsContext.getFilterParams().entrySet()) {
            if (entry.getValue() instanceof Range) {
                Range range = (Range) entry.getValue();

                // Defaults for an open end: 0 up to the top price bound, or 1988 up to the current
                // calendar year for "year".
                long rangeMin = 0;
                long rangeMax = 2000000000;

                if (entry.getKey().equals("year")) {
                    rangeMin = 1988;
                    rangeMax = Calendar.getInstance().get(Calendar.YEAR);
                }

                if (range.getMinValue() != null) {
                    rangeMin = range.getMinValue();
                }

                if (range.getMaxValue() != null) {
                    rangeMax = range.getMaxValue();
                }

                // Price uses a currency-suffixed key; year sends every year in the range; "ft" is
                // held back until its unit is known; other ranges use area bands under their field
                // id.
                switch (entry.getKey()) {
                    case "price":
                        addListTargeting(builder, "price_band_" + CurrencyUtils.getCurrencyLabel(), rangeBands(rangeMin, rangeMax, priceBands));
                        break;
                    case "year":
                        addListTargeting(builder, range.getFieldId(), yearRange(rangeMin, rangeMax));
                        break;
                    case "ft":
                        // Example: ft 100..450 gives "51-100", "101-200", "201-300", "301-500".
                        surfaceRangeValues = rangeBands(rangeMin, rangeMax, areaBands);
                        break;
                    default:
                        addListTargeting(builder, range.getFieldId(), rangeBands(rangeMin, rangeMax, areaBands));
                }
            } else {
                // The unit is kept aside so it can form the surface key after the loop, whatever
                // the order of entries.
                if (entry.getKey().equals("ft_unit")) {
                    ftValue = String.valueOf(entry.getValue());
                    continue;
                }

                addTargeting(builder, entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // With ft_unit "sq ft" the key becomes "surface_sq_ft"; without a unit it is plain
        // "surface".
        if (surfaceRangeValues != null && ftValue != null) {
            addListTargeting(builder, "surface_" + ftValue.replaceAll(" ", "_"), surfaceRangeValues);
        } else if (surfaceRangeValues != null) {
            addListTargeting(builder, "surface", surfaceRangeValues);
        }

        return builder;
    }

    private PublisherAdRequest.Builder addDetailsTargeting(PublisherAdRequest.Builder builder, NativeAdsContext nativeAdsContext) {
        AdItem adItem = nativeAdsContext.getAdItem();

        if (adItem != null) {
            // The item's app link URI is sent as the content URL for this details page.
            builder.setContentUrl(String.valueOf(AppLinks.getItemUri(adItem.getId())));
            addTargeting(builder, "listing_title", adItem.getTitle());
            addTargeting(builder, "seller_id", adItem.getUserId());
            addTargeting(builder, "ad_id", adItem.getId());
            // Sends the price both banded (120 gives "101-150") and raw under currency-suffixed
            // keys.
            addTargeting(builder, "price_band_" + CurrencyUtils.getCurrencyLabel(), bandLabel(adItem.getPrice(), priceBands));
            addTargeting(builder, "price_" + CurrencyUtils.getCurrencyLabel(), String.valueOf(adItem.getPrice()));
            addTargeting(builder, "own_ad", String.valueOf(adItem.isMyAd(userSessionRepository.getUserIdLogged())));
            addTargeting(builder, "replies_to_ad", String.valueOf(adItem.getReplies()));
            addTargeting(builder, "ad_location", adItem.getLocationString());

            // Category targeting is added only inside this block, so an item with no attributes
            // sends no site_cat keys.
            if (!adItem.getAttributes().isEmpty()) {

                String surfaceValue = null;
                String surfaceUnit = null;

                for (AdAttribute adAttribute : adItem.getAttributes()) {

                    // Year is sent raw; mileage and surface are banded; ft and ft_unit are
                    // combined after the loop; every other attribute is sent as its raw value.
                    switch (adAttribute.getKey()) {
                        case "year":
                            addTargeting(builder, adAttribute.getKey(), adAttribute.getValue());
                            break;
                        case "mileage":
                        case "surface":
                            // A non-numeric value such as "1,200" yields an empty label rather
                            // than failing.
                            addTargeting(builder, adAttribute.getKey(), bandForString(adAttribute.getValue(), areaBands));
                            break;
                        case "ft_unit":
                            surfaceUnit = adAttribute.getValue();
                            break;
                        case "ft":
                            surfaceValue = bandForString(adAttribute.getValue(), areaBands);
                            break;
                        default:
                            addTargeting(builder, adAttribute.getKey(), adAttribute.getValue());
                    }
                }

                // The unit's spaces are not replaced here, but key sanitising turns them into
                // underscores anyway.
                if (surfaceValue != null && surfaceUnit != null) {
                    addTargeting(builder, "surface_" + surfaceUnit, surfaceValue);
                } else if (surfaceValue != null) {
                    addTargeting(builder, "surface", surfaceValue);
                }

                addCategoryTargeting(builder, nativeAdsContext);
            }
        }

        return builder;
    }

    /**
     * Reports up to three levels as site_cat1..3, ordered from the top: with a parent and a
     * grandparent, cat1 is the grandparent, cat2 the parent, cat3 the category. With only a
     * parent, cat1 is the parent and cat2 the category; with neither, cat1 is the category itself.
     * Nothing above the grandparent is looked up.
     */
    private PublisherAdRequest.Builder addCategoryTargeting(PublisherAdRequest.Builder builder, NativeAdsContext nativeAdsContext) {
        Category category = nativeAdsContext.getCategory();

        if (category != null) {
            String siteCat1 = null;
            String siteCat2 = null;
            String siteCat3 = null;

            String parentId = category.getParentId();
            if (!TextFormatter.isEmpty(parentId)) {
                Category cat2 = categorizationRepository.getCategoryForSearch(parentId);

                if (cat2 != null) {

                    String grandParentCategoryId = cat2.getParentId();

                    if (!TextFormatter.isEmpty(grandParentCategoryId)) {
                        Category cat1 = categorizationRepository.getCategoryForSearch(grandParentCategoryId);
                        if (cat1 != null) {
                            siteCat1 = cat1.getApiKeyValue();
                            siteCat2 = cat2.getApiKeyValue();
                            siteCat3 = category.getApiKeyValue();
                        } else {
                            // The grandparent id did not resolve, so the hierarchy is treated as
                            // two levels.
                            siteCat1 = cat2.getApiKeyValue();
                            siteCat2 = category.getApiKeyValue();
                        }
                    } else {
                        siteCat1 = cat2.getApiKeyValue();
                        siteCat2 = category.getApiKeyValue();
                    }
                }
            }

            if (siteCat1 == null) {
                siteCat1 = category.getApiKeyValue();
            }

            // When the hierarchy used fewer than three levels, site_cat3 falls back to the make,
            // property type or brand, and is omitted if none exists.
            if (siteCat3 == null) {
                siteCat3 = findTargetingValue(nativeAdsContext);
            }

            addTargeting(builder, "site_cat1", siteCat1);

            if (siteCat2 != null) {
                addTargeting(builder, "site_cat2", siteCat2);
            }

            if (siteCat3 != null) {
                addTargeting(builder, "site_cat3", siteCat3);
            }
        }

        return builder;
    }

    private PublisherAdRequest.Builder addLocationTargeting(PublisherAdRequest.Builder builder) {
        UserLocation userLocation = userSessionRepository.getLastUserLocation();
        if (userLocation != null) {
            // Level 0 sends nothing; level 1 names a state; level 2 a city within its state; any
            // other level a neighbourhood with its parent city and grandparent state.
            switch (userLocation.getPlaceDescription().getLevel()) {
                case 0:
                    break;
                case 1:
                    addTargeting(builder, "state", userLocation.getPlaceDescription().getName());
                    break;
                case 2:
                    addTargeting(builder, "city", userLocation.getPlaceDescription().getName());
                    addTargeting(builder, "state", userLocation.getPlaceDescription().getParentLocationName());
                    break;
                default:
                    addTargeting(builder, "neighbourhood", userLocation.getPlaceDescription().getName());
                    addTargeting(builder, "city", userLocation.getPlaceDescription().getParentLocationName());
                    addTargeting(builder, "state", userLocation.getPlaceDescription().getGrandParentLocationName());
                    break;
            }
        }
        return builder;
    }

    private PublisherAdRequest.Builder addAbTestTargeting(PublisherAdRequest.Builder builder) {
        // The first matching flag wins, in the order banner-only, native-only, banner-and-native;
        // with no flag set, no "test" key is sent.
        if(abTestService != null){
            if(abTestService.shouldUseBannerAdsOnly()){
                addTargeting(builder, "test","android_lpv_banners_only");
            } else if (abTestService.shouldUseCustomNativeAdsOnly()){
                addTargeting(builder, "test","android_lpv_native_only");
            } else if(abTestService.shouldUseCustomNativeAndBannerAds()){
                addTargeting(builder, "test","android_lpv_banner_and_native");
            }
        }
        return builder;
    }

    /**
     * Parses a decimal string and bands it; 1200 with area bands gives "1001-1500".
     */
    private String bandForString(String value, long[] bands) {
        try {
            long longValue = Long.parseLong(value);
            return bandLabel(longValue, bands);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Values above the last bound are labelled with ">"; 3000000000 gives ">2000000000".
     */
    private String bandLabel(long value, long[] bands) {
        int index = findBandIndex(value, bands);
        return formatBandLabel(index, bands, value);
    }

    // Labels of all bands covered by the given range; a negative maximum means unbounded.
    private List<String> rangeBands(long rangeMin, long rangeMax, long[] bands) {

        // The replacement value lies above the top bound, so the maximum falls in the last band.
        if (rangeMax < 0) {
            rangeMax = bands[bands.length - 1] + 1;
        }

        // If the minimum lies in a higher band than the maximum, both steps below add nothing and
        // the list is empty.
        int minIndex = findBandIndex(rangeMin, bands);
        int maxIndex = findBandIndex(rangeMax, bands);

        List<String> result = new ArrayList<>();

        // The band holding the maximum is added below. For price 75..250 this gives "51-100",
        // "101-150", "151-200", "201-300".
        for (int i = minIndex; i < maxIndex; i++) {
            if (i < (bands.length - 1)) {
                result.add(formatBandLabel(i, bands, bands[i + 1]));
            }
        }

        // The band holding the maximum is labelled here using rangeMin. At the
        // top band this gives ">2000000000" only if rangeMin exceeds the last bound.
        if (minIndex <= maxIndex) {
            result.add(formatBandLabel(maxIndex, bands, rangeMin));
        }

        return result;
    }

    /**
     * Returns the first index from 1 whose bound is at least the value, so 0 and negative values
     * map to index 1 ("1-50" for prices) and values above every bound map to the last index. Never
     * returning 0 keeps the lookup of the previous bound in formatBandLabel inside the array.
     */
    private int findBandIndex(long value, long[] bands) {
        for (int i = 1; i < bands.length; i++) {
            if (bands[i] >= value) {
                return i;
            }
        }
        return bands.length - 1;
    }

    private String formatBandLabel(int bandIndex, long[] bands, long value) {
        long bandEnd = bands[bandIndex];
        long bandStart = bands[bandIndex - 1] + 1;

        // Only the last band can be open-ended, and only when the value passed in exceeds its
        // bound.
        if (bandIndex == (bands.length - 1) && bands[bandIndex] < value) {
            return ">" + bandEnd;
        } else {
            return bandStart + "-" + bandEnd;
        }
    }

    /**
     * Lists every year from minimum to maximum inclusive, so 2015..2018 gives four entries and a
     * minimum above the maximum gives none. Negative ends fall back to 1970 and the current year.
     */
    private List<String> yearRange(long yearMin, long yearMax) {
        List<String> result = new ArrayList<>();

        if (yearMax < 0) {
            yearMax = Calendar.getInstance().get(Calendar.YEAR);
        }

        if (yearMin < 0) {
            yearMin = 1970;
        }

        for (int i = (int) yearMin; i <= yearMax; i++) {
            result.add(String.valueOf(i));
        }

        return result;
    }

    // Replaces characters not allowed in custom targeting; keys also lose non-word characters.
    private String sanitizeTargetingValue(String value, boolean sanitizeWhiteSpaces) {
        if (sanitizeWhiteSpaces) {
            // Keys also lose spaces and any other non-word character, so "ft unit" becomes
            // "ft_unit"; values keep spaces.
            return value.replaceAll("[\"'=!+#*~;^()<>\\[\\],&\\W]", "_");
        } else {
            return value.replaceAll("[\"'=!+#*~;^()<>\\[\\],&]", "_");
        }
    }

    private PublisherAdRequest.Builder addListTargeting(PublisherAdRequest.Builder builder, String key, List<String> values) {
        ArrayList<String> newValues = new ArrayList<>();
        for (String value : values) {
            newValues.add(sanitizeTargetingValue(value, false));
        }
        // Each value is sanitised separately and the key with the stricter rule, matching
        // addTargeting.
        return builder.addCustomTargeting(sanitizeTargetingValue(key, true), newValues);
    }

    private PublisherAdRequest.Builder addTargeting(PublisherAdRequest.Builder builder, String key, String value) {
        return builder.addCustomTargeting(sanitizeTargetingValue(key, true), sanitizeTargetingValue(value, false));
    }

    @Override
    public NativeAdsConfiguration getNativeAdsConfiguration(NativeAdsContext nativeAdsContext) {
        // The configuration is the same for every context; only a missing base ad unit changes the
        // result, to null.
        if (isAvailable()) {
            return new NativeAdsConfiguration(8, 14);
        } else {
            return null;
        }
    }

    @Override
    public NativeAdsContext createNativeAdsContext(Target target, Placement placement, String categoryId, AdItem adItem) {
        // Resolves the id through the repository; the second overload passes the search context
        // and filters through unchanged.
        Category category = categorizationRepository.getCategoryForSearch(categoryId);
        return new NativeAdsContext(target, placement, category, adItem);
    }

    @Override
    public NativeAdsContext createNativeAdsContext(Target target, Placement placement, SearchExperienceContext searchExperienceContext,
                                                   SearchExperienceFilters filters) {
        return new NativeAdsContext(target, placement, searchExperienceContext, filters);
    }
}
