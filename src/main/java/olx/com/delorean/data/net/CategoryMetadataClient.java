/*
 * Fetches category search metadata as a raw response body, sending an ETag in If-None-Match for a
 * conditional request.
 */
package olx.com.delorean.data.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CategoryMetadataClient {
  @GET("api/v1/categories/metadata/search")
  Call<ResponseBody> updateMetadata(
      @Header("If-None-Match") String etag);
}
