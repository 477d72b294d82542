/*
 * Wraps an ad's photo list in a PhotoSetParcelable; no other ad fields are carried over.
 */
package olx.com.delorean.mapping.view;

import olx.com.delorean.data.parcelables.PhotoSetParcelable;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.mapper.Mapper;

public class AdPhotoSetMapper extends Mapper<AdItem, PhotoSetParcelable> {

    public AdPhotoSetMapper() {
    }

    @Override
    public PhotoSetParcelable map(AdItem value) {
        return toPhotoSetParcelable(value);
    }

    public PhotoSetParcelable toPhotoSetParcelable(AdItem item) {
        return new PhotoSetParcelable(item.getPhotos());
    }
}
