/*
 * Holds one ad item under data plus its metadata; neither has a setter, so both stay null unless
 * deserialization fills them.
 */
package olx.com.delorean.data.entity.ad;

import olx.com.delorean.data.entity.AdItemMetadata;
import olx.com.delorean.domain.entity.ad.AdItem;

public class AdItemResponse {

    private AdItem data;
    private AdItemMetadata metadata;

    public AdItem getData() {
        return data;
    }

    public AdItemMetadata getMetadata() {
        return metadata;
    }
}
