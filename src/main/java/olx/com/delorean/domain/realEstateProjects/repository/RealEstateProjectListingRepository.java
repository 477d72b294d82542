package olx.com.delorean.domain.realEstateProjects.repository;

import io.b.r;

import java.util.List;

import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterParamsEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;

public interface RealEstateProjectListingRepository {

    r<List<Integer>> getRealEstateProjectListingIds();

    /**
     * Paging is by an opaque nextPageToken string, unlike AdsRepository, which pages by an int
     * page number.
     */
    r<RealEstateProjectListingItemsEntity> getRealEstateProjectListingData(RealEstateProjectListingFilterParamsEntity listingFilter, String nextPageToken);

}
