/*
 * Retrofit declarations of the two real-estate project endpoints: one fetches a single project by
 * id, the other a listing page. Each returns an RxJava Observable of the response wrapped in
 * ApiDataResponse.
 */
package olx.com.delorean.data.realEstateProjects.contract;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingItemsEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RealEstateProjectClient {

    @GET("/v1/real-estate/business/projects/{projectId}")
    Observable<ApiDataResponse<RealEstateProjectItemDataEntity>> getRealEstateProjectItemData(@Path("projectId") Integer projectId);

    /**
     * Query values are marked as already encoded, so Retrofit sends them as given and callers must
     * encode them first.
     */
    @GET("/v1/real-estate/business/projects/listing")
    Observable<ApiDataResponse<RealEstateProjectListingItemsEntity>> getRealEstateProjectListing(@QueryMap(encoded = true) Map<String, Object> query);
}
