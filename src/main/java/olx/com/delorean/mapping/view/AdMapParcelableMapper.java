/*
 * Builds a MapParcelable from an ad's map latitude, longitude, zoom and title, in that argument
 * order.
 */
package olx.com.delorean.mapping.view;

import olx.com.delorean.data.parcelables.MapParcelable;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.mapper.Mapper;

public class AdMapParcelableMapper extends Mapper<AdItem, MapParcelable> {

    public AdMapParcelableMapper() {
    }

    @Override
    public MapParcelable map(AdItem value) {
        return toMapParcelable(value);
    }

    public MapParcelable toMapParcelable(AdItem item) {
        return new MapParcelable(item.getMapLat(), item.getMapLon(), item.getMapZoom(), item.getTitle());
    }
}
