/*
 * Retrofit interface for ad items: fetching one item, listing and searching with free-form query
 * maps, paging a user's published or bought items with a cursor, and deleting items.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.data.entity.GetPossibleBuyersResponse;
import olx.com.delorean.data.entity.ad.AdItemResponse;
import olx.com.delorean.data.entity.listing.BoughtAdsResponse;
import olx.com.delorean.data.entity.listing.GetListingResponse;
import olx.com.delorean.data.entity.listing.PublishedAdsResponse;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AdsClient {
  @GET("api/v1/items/{itemId}") Observable<AdItemResponse> getItem(@Path("itemId") String itemId);

  /**
   * With encoded = true Retrofit does not URL-encode the map's keys or values, so callers must
   * pass them already encoded.
   */
  @GET("api/v1/items") Observable<GetListingResponse> getAds(@QueryMap(encoded = true) Map<String, Object> params);

  @GET("relevance/search") Observable<GetListingResponse> searchAds(@QueryMap(encoded = true) Map<String, Object> params);

  /**
   * The limit sets the page size. The cursor from the previous response picks the next page.
   */
  @GET("api/v1/users/{userId}/items") Observable<PublishedAdsResponse> getPublishedItems(@Path("userId") String userId, @Query("limit") int limit, @Query("cursor") String cursor, @Query("status") String status);

  @GET("api/v1/users/{userId}/bought") Observable<BoughtAdsResponse> getBoughtItems(@Path("userId") String userId, @Query("limit") int limit, @Query("cursor") String cursor);

  @DELETE("api/v1/items/{itemId}") Observable<Response<Void>> deleteItem(@Path("itemId") String itemId, @Query("reason") String reason, @Query("buyer_id") String buyerId);
  /**
   * This sends the same DELETE request shape as deleteItem. The two calls differ only in the
   * reason and buyer values the caller passes.
   */
  @DELETE("api/v1/items/{itemId}") Observable<Response<Void>> markAsSold(@Path("itemId") String itemId, @Query("reason") String reason, @Query("buyer_id") String buyerId);

  @GET("api/v1/items/{itemId}/buyers") Observable<GetPossibleBuyersResponse> getPossibleBuyers(@Path("itemId") String itemId);
}
