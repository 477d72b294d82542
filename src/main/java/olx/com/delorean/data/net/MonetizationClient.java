/*
 * Retrofit declarations for monetization. They create purchase orders, list the packages that can
 * be consumed for an ad or that a user owns, consume a package, browse listing packages by state,
 * city, category, tags and group, and activate an item under its free limit. Each result comes
 * back as an RxJava Observable of the parsed body.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.data.entity.monetization.BaseResponseMonetization;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackagesRequest;
import olx.com.delorean.domain.monetization.listings.entity.FreeLimitStatus;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionResponse;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.payment.entity.CreatePurchaseOrderRequest;
import olx.com.delorean.domain.monetization.payment.entity.PurchaseOrder;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MonetizationClient {
  @POST("api/v1/monetizer/orders") Observable<BaseResponseMonetization<PurchaseOrder>> createPurchaseOrder(@Body CreatePurchaseOrderRequest request);

  /**
   * Three calls take the X-Mudra-Platform header as an argument, so each caller supplies it; the
   * order call and the free-limit call send no such header.
   */
  @POST("api/v1/monetizer/packages/consumption") Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionPackages(@Header("X-Mudra-Platform") String platform, @Body ConsumptionPackagesRequest request);

  @POST("api/v1/monetizer/packages/consume") Observable<PackageConsumptionResponse> consumePackage(@Header("X-Mudra-Platform") String platform, @Body PackageConsumptionRequest request);

  /**
   * status filters the user's packages, and Retrofit drops a null status from the query.
   */
  @GET("api/v1/monetizer/users/{userId}/packages") Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getUserPackages(@Header("X-Mudra-Platform") String platform, @Path("userId") String userId, @Query("status") String status);

  /**
   * Null values are left out of the query.
   */
  @GET("api/v1/monetizer/packages") Observable<BaseResponseMonetization<UserPackages>> getListingPackages(@Query("stateId") Long stateId, @Query("cityId") Long cityId, @Query("categoryId") Integer categoryId, @Query("tags") String tags, @Query("packageGroup") String packageGroup, @Query("priceOrderDesc") Boolean priceOrderDesc);

  /**
   * Sends no body; the item is named only by the path.
   */
  @POST("api/v1/monetizer/items/{itemId}/free-limit") Observable<BaseMonetizationListingResponse<FreeLimitStatus>> activateAdWithFreeLimit(@Path("itemId") String itemId);
}
