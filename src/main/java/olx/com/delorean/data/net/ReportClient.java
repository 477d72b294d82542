/*
 * Retrofit declarations for reporting an ad or a user. Both POST a ReportRequestBody to the
 * reported id's path and give back only the response status and headers, wrapped in an Observable.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.data.entity.report.ReportRequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReportClient {
  @POST("api/v1/items/{itemId}/report") Observable<Response<Void>> reportAd(@Path("itemId") String itemId, @Body ReportRequestBody body);

  @POST("api/v1/users/{userId}/report") Observable<Response<Void>> reportUser(@Path("userId") String userId, @Body ReportRequestBody body);
}
