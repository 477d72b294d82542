/*
 * Turns a bought-ads response into a listing in which each ad keeps its order and gets its user
 * from the metadata's user map when one matches its user id. Total, cursor and links come from the
 * metadata, with fallbacks when the metadata is absent. The response itself must not be null.
 */
package olx.com.delorean.data.mapper;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.AdsListMetadata;
import olx.com.delorean.data.entity.listing.BoughtAdsResponse;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.mapper.Mapper;

public class BoughtItemListingMapper extends Mapper<BoughtAdsResponse, AdItemListing> {

    public BoughtItemListingMapper() {
    }

    @Override
    public AdItemListing map(BoughtAdsResponse response) {
        AdsListMetadata metadata = response.getMetadata();
        List<AdItem> items = new ArrayList<>();
        if (response.getData() != null) {
            for (AdItem item : response.getData()) {
                // Ads whose user id is not in the metadata keep whatever user they already had;
                // the response's own ad objects are changed in place.
                if (metadata != null && metadata.getUser(item.getUserId()) != null) {
                    item.setUser(metadata.getUser(item.getUserId()));
                }
                items.add(item);
            }
        }
        // Without metadata the total is the number of ads read, so 4 ads give a total of 4, and
        // cursor and links are null.
        if (metadata == null) {
            return new AdItemListing(items, items.size(), null, null);
        }
        return new AdItemListing(items, metadata.getTotal(), metadata.getCursor(), metadata.getLinks());
    }
}
