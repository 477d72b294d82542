/*
 * Wraps a list of ads and its feed version, counting the ads once, at construction.
 */
package olx.com.delorean.domain.entity.ad;

import java.util.List;

public class CarouselFeed {
    private List<AdItem> ads;
    private int totalAds;
    private String feedVersion;

    public CarouselFeed(List<AdItem> ads, String feedVersion) {
        this.ads = ads;
        // A null list counts as 0 ads, and the count is not updated if the list changes later.
        if (ads == null) {
            totalAds = 0;
        } else {
            totalAds = ads.size();
        }
        this.feedVersion = feedVersion;
    }

    public int getTotalAds() {
        return totalAds;
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public boolean isEmpty() {
        return totalAds == 0;
    }
}
