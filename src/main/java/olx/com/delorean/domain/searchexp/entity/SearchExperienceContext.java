/*
 * Mutable state of one feed session: the widget list, paging cursor, loaded flag, category header,
 * visualization mode, scroll and tracking positions, native ads setup, extended locations,
 * sub-header and total ad count. Index 0 of the widget list is a slot for a top header widget.
 * setTopCategories, removeTopWidget and removeAllButTopWidget all check or replace only that
 * index. The methods that change the list are synchronized, and the list getter returns a copy.
 * The reset methods clear the cursor and the loaded flag together, so the next load starts again
 * from the first page.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.service.AdvertisingService;

public class SearchExperienceContext {

    /**
     * The field is swapped for a new list on reset, not cleared in place.
     */
    private List<SearchExperienceWidget> searchExperienceWidgets = new ArrayList<>();
    private String cursor;
    /**
     * Set only by addSearchExperienceWidgets. Adding a top header alone does not mark content as
     * loaded.
     */
    private boolean loadedContent = false;
    private boolean updatedWithLatestLocation;
    private boolean hasFilters = false;
    private TopCategories topCategories;
    /**
     * New contexts start in masonry layout.
     */
    private VisualizationMode visualizationMode = VisualizationMode.MASONRY;
    private int lastSeenPosition = 0;
    private int lastTrackedPosition = 0;
    private String feedVersion;
    /**
     * Boxed, so it stays null until a result set sets it.
     */
    private Long resultSetTimestamp;
    private int scrollingPosition = 0;
    private AdvertisingService.NativeAdsConfiguration nativeAdsConfiguration;
    /**
     * Starts as an empty set of offsets rather than null, so callers can query it before any feed
     * arrives.
     */
    private SearchExperienceFeed.ExtendedLocations extendedLocations = new SearchExperienceFeed.ExtendedLocations(new ArrayList<>());
    private ListingSubHeaderWidget listingSubHeaderWidget;
    private long totalAds;

    public SearchExperienceContext() {
    }

    public SearchExperienceContext(boolean hasFilters) {
        this.hasFilters = hasFilters;
    }

    public boolean hasLoadedContent() {
        return loadedContent;
    }

    public TopCategories getTopCategories() {
        return topCategories;
    }

    /**
     * Removes any CATEGORIES_HEADER at index 0 before inserting the new one, so repeated calls do
     * not stack headers. Passing null just removes the header.
     */
    public synchronized void setTopCategories(TopCategories topCategories) {
        this.topCategories = topCategories;
        removeTopWidget(SearchExperienceWidget.Type.CATEGORIES_HEADER);
        if (topCategories != null) {
            addTopSearchExperienceWidget(topCategories);
        }
    }

    /**
     * Returns a snapshot taken under the lock. Changes to the returned list do not reach the
     * context, and later changes to the context do not reach the list.
     */
    public synchronized List<SearchExperienceWidget> getSearchExperienceWidgets() {
        return new ArrayList<>(searchExperienceWidgets);
    }

    public synchronized void addTopSearchExperienceWidget(SearchExperienceWidget searchExperienceWidget) {
        // Inserting at index 0 shifts every existing widget down by one position.
        searchExperienceWidgets.add(0, searchExperienceWidget);
    }

    /**
     * Appends at the end. It marks the content as loaded even when the collection is empty.
     */
    public synchronized <T extends SearchExperienceWidget> void addSearchExperienceWidgets(Collection<T> searchExperienceWidgets) {
        this.loadedContent = true;
        this.searchExperienceWidgets.addAll(searchExperienceWidgets);
    }

    /**
     * Keeps index 0 only when it has the given type. Example: [CATEGORIES_HEADER, ad, ad] with
     * CATEGORIES_HEADER gives [CATEGORIES_HEADER]. The same list with any other type gives [].
     */
    public synchronized void removeAllButTopWidget(SearchExperienceWidget.Type type) {
        SearchExperienceWidget topWidget = null;
        if (!searchExperienceWidgets.isEmpty() && searchExperienceWidgets.get(0).getWidgetType() == type) {
            topWidget = searchExperienceWidgets.get(0);
        }
        this.searchExperienceWidgets = new ArrayList<>();
        if (topWidget != null) {
            this.searchExperienceWidgets.add(topWidget);
        }
        this.loadedContent = false;
        // A null cursor means the next load requests the first page.
        this.cursor = null;
    }

    /**
     * Unlike removeAllButTopWidget, this also drops the header.
     */
    public synchronized void removeAllWidgets() {
        this.searchExperienceWidgets = new ArrayList<>();
        this.loadedContent = false;
        this.cursor = null;
    }

    public synchronized void removeTopWidget(SearchExperienceWidget.Type type) {
        // Looks only at the first widget. An empty list, or a different type at the top, leaves
        // the list as it is.
        if (!searchExperienceWidgets.isEmpty() && searchExperienceWidgets.get(0).getWidgetType() == type) {
            searchExperienceWidgets.remove(0);
        }
    }

    public boolean hasFilters() {
        return hasFilters;
    }

    /**
     * Not synchronized. It reads the size of whichever list the field holds at that moment.
     */
    public int getWidgetsCount() {
        return searchExperienceWidgets.size();
    }

    public boolean isUpdatedWithLatestLocation() {
        return updatedWithLatestLocation;
    }

    public void setUpdatedWithLatestLocation(boolean updatedWithLatestLocation) {
        this.updatedWithLatestLocation = updatedWithLatestLocation;
    }

    public VisualizationMode getVisualizationMode() {
        return visualizationMode;
    }

    public void setVisualizationMode(VisualizationMode visualizationMode) {
        this.visualizationMode = visualizationMode;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getLastSeenPosition() {
        return lastSeenPosition;
    }

    public void setLastSeenPosition(int position) {
        this.lastSeenPosition = position;
    }

    public int getLastTrackedPosition() { return lastTrackedPosition; }

    public void setLastTrackedPosition(int position) {
        this.lastTrackedPosition = position;
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public void setFeedVersion(String feedVersion) {
        this.feedVersion = feedVersion;
    }

    public Long getResultSetTimestamp() {
        return resultSetTimestamp;
    }

    public void setResultSetTimestamp(Long resultSetTimestamp) {
        this.resultSetTimestamp = resultSetTimestamp;
    }

    public int getScrollingPosition() {
        return scrollingPosition;
    }

    public void setScrollingPosition(int scrollingPosition) {
        this.scrollingPosition = scrollingPosition;
    }

    public AdvertisingService.NativeAdsConfiguration getNativeAdsConfiguration() {
        return nativeAdsConfiguration;
    }

    public void setNativeAdsConfiguration(AdvertisingService.NativeAdsConfiguration nativeAdsConfiguration) {
        this.nativeAdsConfiguration = nativeAdsConfiguration;
    }

    public SearchExperienceFeed.ExtendedLocations getExtendedLocations() {
        return extendedLocations;
    }

    public void setExtendedLocations(SearchExperienceFeed.ExtendedLocations extendedLocations) {
        this.extendedLocations = extendedLocations;
    }

    public ListingSubHeaderWidget getListingSubHeaderWidget() {
        return listingSubHeaderWidget;
    }

    public void setListingSubHeaderWidget(ListingSubHeaderWidget listingSubHeaderWidget) {
        this.listingSubHeaderWidget = listingSubHeaderWidget;
    }

    public long getTotalAds() {
        return totalAds;
    }

    public void setTotalAds(long totalAds) {
        this.totalAds = totalAds;
    }

}
