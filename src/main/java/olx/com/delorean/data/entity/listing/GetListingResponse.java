/*
 * Holds listing ad items under data, but with feed metadata instead of the list metadata the other
 * ad responses use; absent keys leave null.
 */
package olx.com.delorean.data.entity.listing;

import java.util.List;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ad.AdItem;

public class GetListingResponse {

    private List<AdItem> data;
    private FeedMetadata metadata;

    public List<AdItem> getData() {
        return data;
    }

    public FeedMetadata getMetadata() {
        return metadata;
    }
}
