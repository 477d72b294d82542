/*
 * Carries one page of ads for a feed, along with its next-page URL, layout, location and sorting
 * details. Both constructors set the same location and sorting data, and only the longer one also
 * sets a total count and a default layout.
 */
package olx.com.delorean.domain.entity.ad;

import java.util.List;

public class Feed {

    private Long totalAds;
    private String feedVersion;
    private String defaultLayout;
    private String locationName;
    private List<AdItem> ads;
    private String nextPageUrl;
    private String extendedLocationName;
    private Long extendedLocationId;
    private String extendedLocationType;
    private String sortingTypeApplied;

    /**
     * Leaves totalAds and defaultLayout null, so isEmpty then depends only on the ads list.
     */
    public Feed(List<AdItem> ads, String nextPageUrl, String feedVersion,
                String sortingTypeApplied, String locationName, String extendedLocationName,
                Long extendedLocationId, String extendedLocationType) {
        this.ads = ads;
        this.nextPageUrl = nextPageUrl;
        this.feedVersion = feedVersion;
        this.locationName = locationName;
        this.extendedLocationName = extendedLocationName;
        this.extendedLocationId = extendedLocationId;
        this.extendedLocationType = extendedLocationType;
        this.sortingTypeApplied = sortingTypeApplied;
    }

    public Feed(String defaultLayout, long totalAds, List<AdItem> ads,
                String nextPageUrl, String feedVersion, String sortingTypeApplied,
                String locationName, String extendedLocationName, Long extendedLocationId,
                String extendedLocationType) {
        // Delegates with feedVersion null and then assigns it, together with totalAds boxed from
        // the primitive and defaultLayout; locationName is set again to the same value.
        this(ads, nextPageUrl, null, sortingTypeApplied, locationName,
                extendedLocationName, extendedLocationId, extendedLocationType);
        this.totalAds = totalAds;
        this.feedVersion = feedVersion;
        this.locationName = locationName;
        this.defaultLayout = defaultLayout;
    }

    public String getDefaultLayout() {
        return defaultLayout;
    }

    public String getLocationName() {
        return locationName;
    }

    public Long getTotalAds() {
        return totalAds;
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public boolean isEmpty() {
        // Needs a non-null ads list, and the null check runs before totalAds is unboxed. For
        // example, no ads with totalAds 5 is not empty, while no ads with totalAds null or 0 is.
        if (ads.isEmpty() && (totalAds == null || totalAds == 0)) {
            return true;
        }
        return false;
    }

    public String getExtendedLocationName() {
        return extendedLocationName;
    }

    public Long getExtendedLocationId() {
        return extendedLocationId;
    }

    public String getExtendedLocationType() {
        return extendedLocationType;
    }

    public String getSortingTypeApplied() {
        return sortingTypeApplied;
    }

    /**
     * This is the only setter, so sortingTypeApplied is the one value that can change after
     * construction.
     */
    public void setSortingTypeApplied(String sortingTypeApplied) {
        this.sortingTypeApplied = sortingTypeApplied;
    }
}
