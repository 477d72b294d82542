/*
 * Builds a feed from a listing response. The ads come from the injected user-item mapper, which is
 * given the raw data together with the metadata. Layout, total, next page URL, feed version,
 * sorting key and location names are taken from the metadata.
 */
package olx.com.delorean.data.mapper;

import android.util.Pair;

import java.util.List;

import olx.com.delorean.data.entity.listing.GetListingResponse;
import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Feed;
import olx.com.delorean.domain.mapper.Mapper;

public class ListingFeedMapper extends Mapper<GetListingResponse, Feed> {

    private final AdUserItemMapper adUserItemMapper;

    public ListingFeedMapper(AdUserItemMapper adUserItemMapper) {
        this.adUserItemMapper = adUserItemMapper;
    }

    @Override
    public Feed map(GetListingResponse response) {
        FeedMetadata metadata = response.getMetadata();
        List<AdItem> ads = adUserItemMapper.map(new Pair<>(response.getData(), metadata));
        // The pair above may carry null metadata; in that case the feed gets the ads and null for
        // all seven other constructor arguments.
        if (metadata == null) {
            return new Feed(ads, null, null, null, null, null, null, null);
        }
        return new Feed(metadata.getDefaultLayout(), metadata.getTotal(), ads, metadata.getNextPageUrl(),
                metadata.getFeedVersion(), metadata.getAppliedSortingKey(), metadata.getLocationName(), metadata.getModifiedLocationName(),
                null, null);
    }
}
