/*
 * Declares the native ad service and its two value types. NativeAdsContext records where an ad
 * slot sits: the target screen, placement and category, plus either the listing's cursor, search
 * terms, filter params and view mode, or an ad item. Callers obtain a context from the service,
 * update it, and ask for a NativeAdsConfiguration and an ad unit id for it. NativeAdsConfiguration
 * holds an offset, an interval and a mutable counter.
 */
package olx.com.delorean.domain.service;

import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public interface AdvertisingService {
    void loadNativeAd(NativeAdsContext context);

    boolean isAvailable();

    NativeAdsContext createNativeAdsContext(Target listing, Placement placement, SearchExperienceContext homeContext, SearchExperienceFilters filters);

    NativeAdsContext createNativeAdsContext(Target listing, Placement placement, String category, AdItem adItem);

    NativeAdsContext getNativeAdsContext();

    void updateNativeAdContext(NativeAdsContext adContext);

    void onVisualizationApplied(VisualizationMode listViewMode);

    NativeAdsConfiguration getNativeAdsConfiguration(NativeAdsContext adsContext);

    String getAdUnitId(NativeAdsContext adsContext);

    enum Target {
        HOME,
        RESULTS,
        DETAILS
    }

    enum Placement {
        MIDDLE,
        BOTTOM
    }

    class NativeAdsContext {
        private Target target;
        private Placement placement;
        private Category category;
        private String pageIndex;
        private Map<String, Object> filterParams;
        private String searchTerms;
        private VisualizationMode visualizationMode;
        private AdItem adItem;

        /**
         * Constructor for ad item contexts: page index, search terms, filter params and
         * visualization mode all stay null.
         */
        public NativeAdsContext(Target target, Placement placement, Category category, AdItem adItem) {
            this.target = target;
            this.placement = placement;
            this.category = category;
            this.adItem = adItem;
        }

        /**
         * Constructor for listing contexts. It reads category, search terms and params from the
         * filters, and the cursor and view mode from the context, so both arguments must be
         * non-null; adItem stays null.
         */
        public NativeAdsContext(Target target, Placement placement, SearchExperienceContext homeContext, SearchExperienceFilters filters) {
            this.target = target;
            this.placement = placement;
            this.category = filters.getCategory();
            this.pageIndex = homeContext.getCursor();
            this.searchTerms = filters.getSearchTerms();
            this.filterParams = filters.getParams();
            this.visualizationMode = homeContext.getVisualizationMode();
        }

        public Target getTarget() {
            return target;
        }

        public Placement getPlacement() {
            return placement;
        }

        public Category getCategory() {
            return category;
        }

        public VisualizationMode getVisualisation() {
            return visualizationMode;
        }

        /**
         * This is the only setter, so an existing context can follow a view-mode change. The mode
         * takes part in equals.
         */
        public void setVisualizationMode(VisualizationMode mode) {
            visualizationMode = mode;
        }

        /**
         * Falls back to "-1" when no category is set, so this never returns null.
         */
        public String getCategoryId() {
            return category != null ? category.getId() : "-1";
        }

        public AdItem getAdItem() {
            return adItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof NativeAdsContext))
                return false;
            if (obj == this)
                return true;
            NativeAdsContext objNativeAdsContext = (NativeAdsContext) obj;
            // If exactly one side has an ad item, the contexts differ. If both do, the ids are
            // compared with equals, which throws if this side's id is null.
            if (getAdItem() != null || objNativeAdsContext.getAdItem() != null) {
                if ((getAdItem() == null && objNativeAdsContext.getAdItem() != null) || (getAdItem() != null && objNativeAdsContext.getAdItem() == null))
                    return false;
                if (!getAdItem().getId().equals(objNativeAdsContext.getAdItem().getId()))
                    return false;
            }
            // getCategoryId never returns null, so this block always runs, with "-1" standing for
            // no category. For example, no category versus a category whose id is "-1" passes here
            // but fails in the next block.
            if (getCategoryId() != null || objNativeAdsContext.getCategoryId() != null) {
                if ((getCategoryId() == null && objNativeAdsContext.getCategoryId() != null) || (getCategoryId() != null && objNativeAdsContext.getCategoryId() == null))
                    return false;
                if (!getCategoryId().equals(objNativeAdsContext.getCategoryId()))
                    return false;
            }
            // Rejects the pair when only one side has a category, then compares the category ids
            // directly.
            if (getCategory() != null || objNativeAdsContext.getCategory() != null) {
                if ((getCategory() == null && objNativeAdsContext.getCategory() != null) || (getCategory() != null && objNativeAdsContext.getCategory() == null))
                    return false;
                if (!getCategory().getId().equals(objNativeAdsContext.getCategory().getId()))
                    return false;
            }

            // All three values are compared with ==, so the visualization mode matches only for
            // the same instance or constant.
            return (getTarget() == objNativeAdsContext.getTarget()
                    && getVisualisation() == objNativeAdsContext.getVisualisation()
                    && getPlacement() == objNativeAdsContext.getPlacement());
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public String getSearchTerms() {
            return searchTerms;
        }

        public Map<String, Object> getFilterParams() {
            return filterParams;
        }
    }

    /**
     * Ad layout settings: the offset and interval are fixed at construction, while the counter
     * starts at 0 and can be set or increased.
     */
    class NativeAdsConfiguration {
        private int offset;
        private int interval;
        private int remainingOffsetFromLastBatch = 0;

        public NativeAdsConfiguration(int offset, int interval) {
            this.offset = offset;
            this.interval = interval;
        }

        public int getOffset() {
            return offset;
        }

        public int getInterval() {
            return interval;
        }

        public int getRemainingOffsetFromLastBatch() {
            return remainingOffsetFromLastBatch;
        }

        public void setRemainingOffsetFromLastBatch(int remainingOffsetFromLastBatch) {
            this.remainingOffsetFromLastBatch = remainingOffsetFromLastBatch;
        }

        /**
         * Adds exactly one each call. Nothing here caps or resets the counter, so callers reset it
         * through the setter.
         */
        public void incrementRemainingOffsetFromLastBatch() {
            this.remainingOffsetFromLastBatch += 1;
        }
    }
}
