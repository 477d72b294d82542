/*
 * Retrofit declaration for one GET call that returns the listing sub-header data, wrapped in
 * ApiDataResponse and delivered as an Observable.
 */
package olx.com.delorean.data.listingSubHeader.contract;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ListingSubHeaderClient {

    /**
     * With encoded = true, Retrofit sends the map's keys and values without URL-encoding them, so
     * callers must pass them already encoded.
     */
    @GET("/v1/real-estate/business/projects/count/")
    Observable<ApiDataResponse<ListingSubHeaderDataEntity>> getListingSubHeaderData(@QueryMap(encoded = true) Map<String, Object> params);
}
