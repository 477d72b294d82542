package olx.com.delorean.data.net;

import olx.com.delorean.domain.entity.sorting.SortingEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface SortingClient {
  /**
   * Uses the same etag scheme as the categories. A null etag sends no header.
   */
  @GET("api/v1/sorting")
  Call<SortingEntity> getSortingOptions(
      @Header("If-None-Match") String etag);
}
