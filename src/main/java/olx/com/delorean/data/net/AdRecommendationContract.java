/*
 * Declares the Retrofit GET request for paged ad recommendations, built from the user, ad, page,
 * position, category and layout query values. The response holds the ad list plus feed metadata.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdRecommendationContract {
  /**
   * With its leading slash, this path resolves against the host root, so any path segment in the
   * base URL is dropped.
   */
  @GET("/api/v1/recommendations") Observable<ApiMetadataResponse<List<AdItem>, FeedMetadata>> getAdRecommendations(
          @Query("user") String userId,
          @Query("ad_id") String adId,
          @Query("page") int page,
          @Query("latitude") double latitude,
          @Query("longitude") double longitude,
          @Query("category_id") String category,
          @Query("layout") String layout
  );
}
