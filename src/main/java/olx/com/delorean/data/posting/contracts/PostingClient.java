/*
 * Declares the Retrofit endpoints for creating an ad (a POST to the items collection) and updating
 * one by id (a PUT). Each sends the request body and passes the tracking identifier as the
 * sessionLong query parameter.
 */
package olx.com.delorean.data.posting.contracts;

import olx.com.delorean.data.posting.entity.request.PostingAdRequest;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostingClient {

	@POST("api/v1/items")
	Call<ApiDataResponse<AdItem>> postAd(@Body PostingAdRequest postingRequest, @Query("sessionLong") String hydraId);

	@PUT("api/v1/items/{itemId}")
	Call<ApiDataResponse<AdItem>> editAd(@Path("itemId") String itemId, @Body PostingAdRequest postingRequest, @Query("sessionLong") String hydraId);
}
