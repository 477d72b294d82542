/*
 * Uploads one image as a multipart POST and returns the stored photo inside a data wrapper.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.photo.UploadedPhoto;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PhotoClient {
  /**
   * The image travels as the multipart part named "file".
   */
  @Multipart
  @POST("api/v1/images") Observable<ApiDataResponse<UploadedPhoto>> uploadPhoto(@Part MultipartBody.Part file);
}
