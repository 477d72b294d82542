/*
 * Declares the data source for real-estate project listings: one call emits a list of integer ids,
 * and the other emits a page of listing items.
 */
package olx.com.delorean.domain.realEstateProjects.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterParamsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;

public interface RealEstateProjectListingRepository {

    Observable<List<Integer>> getRealEstateProjectListingIds();

    /**
     * Takes a filter entity together with a plain String page token and emits one
     * RealEstateProjectListingItemsEntity.
     */
    Observable<RealEstateProjectListingItemsEntity> getRealEstateProjectListingData(RealEstateProjectListingFilterParamsEntity listingFilter, String nextPageToken);

}
