package olx.com.delorean.domain.listingSubHeader.repository;

import java.util.HashMap;

import io.reactivex.Observable;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;

/**
 * Loads the sub-header tiles shown above a listing.
 */
public interface ListingSubHeaderRepository {

    Observable<ListingSubHeaderDataEntity> getListingSubHeaderData(HashMap<String, Object> additionalParameters);
}
