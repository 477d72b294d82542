/*
 * Retrofit interface that reads the billing form together with the user's saved billing data, and
 * posts updated billing fields. Those fields are a string map wrapped in an ApiDataRequest body.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.data.entity.ApiDataRequest;
import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.monetization.billing.entity.BillingForm;
import olx.com.delorean.domain.monetization.billing.entity.BillingSavedData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BillingClient {
  @GET("api/v1/monetizer/billing")
  Observable<ApiMetadataResponse<BillingForm, BillingSavedData>> getBillingInformation();

  @POST("api/v1/monetizer/billing")
  Observable<ApiDataResponse> saveBillingData(@Body ApiDataRequest<Map<String, String>> body);
}
