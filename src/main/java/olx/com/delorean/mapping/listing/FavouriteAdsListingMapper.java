/*
 * Turns a favourite-ads response into an ad listing, attaching to each ad its owner from the
 * response metadata. Ads without a known owner are dropped.
 */
package olx.com.delorean.mapping.listing;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.favourites.GetFavouriteAdsResponse;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.mapper.Mapper;

public class FavouriteAdsListingMapper extends Mapper<GetFavouriteAdsResponse, AdItemListing> {

    public FavouriteAdsListingMapper() {
    }

    @Override
    public AdItemListing map(GetFavouriteAdsResponse value) {
        return toListing(value);
    }

    /**
     * Metadata must be non-null even when data is null, since total, cursor and links are always
     * read from it; total is copied unchanged, so it can exceed the number of kept ads.
     */
    public AdItemListing toListing(GetFavouriteAdsResponse response) {
        List<AdItem> items = new ArrayList<>();
        if (response.getData() != null) {
            // Only ads whose owner is present in the metadata are kept
            for (AdItem item : response.getData()) {
                User user = response.getMetadata().getUser(item.getUserId());
                if (user != null) {
                    // The response's own AdItem objects are updated in place and reused, not
                    // copied.
                    item.setUser(user);
                    items.add(item);
                }
            }
        }
        return new AdItemListing(items, response.getMetadata().getTotal(), response.getMetadata().getCursor(), response.getMetadata().getLinks());
    }
}
