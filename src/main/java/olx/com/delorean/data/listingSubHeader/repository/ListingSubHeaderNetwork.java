/*
 * Fetches listing sub-header data through the injected client and unwraps it. The client's
 * Observable of ApiDataResponse is mapped down to the payload alone, so callers of the repository
 * interface never see the response envelope.
 */
package olx.com.delorean.data.listingSubHeader.repository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;

public class ListingSubHeaderNetwork implements ListingSubHeaderRepository {

    /**
     * Client that performs the request; it is assigned once in the constructor and never replaced.
     */
    ListingSubHeaderClient listingSubHeaderClient;

    public ListingSubHeaderNetwork(ListingSubHeaderClient listingSubHeaderClient) {
        this.listingSubHeaderClient = listingSubHeaderClient;
    }

    @Override
    public Observable<ListingSubHeaderDataEntity> getListingSubHeaderData(HashMap<String, Object> additionalParameters) {
        // The client call's parameters are forwarded unchanged; in RxJava 2 a null returned from
        // this map function ends the stream with an error instead of emitting a value.
        return listingSubHeaderClient.getListingSubHeaderData(additionalParameters)
                .map(new Function<ApiDataResponse<ListingSubHeaderDataEntity>, ListingSubHeaderDataEntity>() {
                    @Override
                    public ListingSubHeaderDataEntity apply(ApiDataResponse<ListingSubHeaderDataEntity> response) throws Exception {
                        return response.getData();
                    }
                });
    }
}
