/*
 * Fetches the full category tree as a synchronous Call. The ETag is sent in If-None-Match, so the
 * server can answer 304 when nothing has changed.
 */
package olx.com.delorean.data.net;

import olx.com.delorean.domain.entity.category.CategorizationResponseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CategoriesClient {
  @GET("api/v1/categories?full=true")
  Call<CategorizationResponseEntity> getCategories(
      @Header("If-None-Match") String etag);
}
