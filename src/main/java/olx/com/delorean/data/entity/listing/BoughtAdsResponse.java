/*
 * Holds bought ad items under data with list metadata, the same shape as the published and
 * favourite ad responses; absent keys leave null.
 */
package olx.com.delorean.data.entity.listing;

import java.util.List;

import olx.com.delorean.data.entity.AdsListMetadata;
import olx.com.delorean.domain.entity.ad.AdItem;

public class BoughtAdsResponse {

    private List<AdItem> data;
    private AdsListMetadata metadata;

    public List<AdItem> getData() {
        return data;
    }

    public AdsListMetadata getMetadata() {
        return metadata;
    }
}
