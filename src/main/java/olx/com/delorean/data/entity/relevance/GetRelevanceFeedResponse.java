/*
 * Response model for a relevance feed. It inherits a list of ad items as its data and adds feed
 * metadata, which getFeedMetadata exposes read-only.
 */
package olx.com.delorean.data.entity.relevance;

import java.util.List;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;

public class GetRelevanceFeedResponse extends ApiDataResponse<List<AdItem>> {
    private FeedMetadata metadata;

    public FeedMetadata getFeedMetadata() {
        return metadata;
    }
}
