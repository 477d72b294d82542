package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface InvoicesClient {
  @GET("api/v1/monetizer/orders") Observable<ApiDataResponse<List<MonetizerOrder>>> getOrdersList(@Query("page") int page, @Query("pageSize") int pageSize);

  /**
   * The path comes from the document link the server gave, and its query parameters go in params.
   */
  @GET Observable<Response<ResponseBody>> getOrderDocumentPdf(@Url String url, @QueryMap Map<String, String> params);
}
