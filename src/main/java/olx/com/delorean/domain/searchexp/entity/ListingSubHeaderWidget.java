/*
 * A sub-header item in the feed that wraps a ListingSubHeaderDataEntity and reports
 * LISTING_SUBHEADER. The entity can be replaced through the setter, so one widget instance can
 * show new data without being rebuilt. SearchExperienceContext holds one of these in its
 * listingSubHeaderWidget field.
 */
package olx.com.delorean.domain.searchexp.entity;

import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;

public class ListingSubHeaderWidget implements SearchExperienceWidget {

    private ListingSubHeaderDataEntity listingSubHeaderDataEntity;

    public ListingSubHeaderWidget(ListingSubHeaderDataEntity listingSubHeaderDataEntity) {
        this.listingSubHeaderDataEntity = listingSubHeaderDataEntity;
    }

    public ListingSubHeaderDataEntity getListingSubHeaderDataEntity() {
        return listingSubHeaderDataEntity;
    }

    /**
     * Swaps the data in place. Anyone holding this widget sees the new entity.
     */
    public void setListingSubHeaderDataEntity(ListingSubHeaderDataEntity entity) {
        this.listingSubHeaderDataEntity = entity;
    }

    @Override
    public Type getWidgetType() {
        return Type.LISTING_SUBHEADER;
    }
}
