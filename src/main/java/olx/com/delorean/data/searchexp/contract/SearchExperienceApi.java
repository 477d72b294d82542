/*
 * Declares the two HTTP GET endpoints, one for search results and one for the home feed. Each
 * returns an Observable of the ad list wrapped together with FeedMetadata.
 */
package olx.com.delorean.data.searchexp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchExperienceApi {

  /**
   * The encoded flag tells Retrofit the map values are already URL-encoded, so it passes them
   * through unchanged.
   */
  @GET("/relevance/search")
  Observable<ApiMetadataResponse<List<AdItem>, FeedMetadata>> searchAds(
      @QueryMap(encoded = true) Map<String, Object> params);

  @GET("/relevance/feed")
  Observable<ApiMetadataResponse<List<AdItem>, FeedMetadata>> getFeed(
      @Query("user") String clientId,
      @QueryMap Map<String, String> params);
}
