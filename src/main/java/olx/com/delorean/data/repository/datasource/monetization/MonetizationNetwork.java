/*
 * Implements the monetization repository by forwarding each call to MonetizationClient. Purchase
 * orders, listing packages and free-limit activation are unwrapped from their response envelopes
 * to the inner data. Consumption packages, package consumption and user packages are emitted as
 * the client returns them. Those three calls also send the platform constant. Only the client is
 * held, so calls are independent and need no order.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import olx.com.delorean.data.entity.monetization.BaseResponseMonetization;
import olx.com.delorean.data.net.MonetizationClient;
import olx.com.delorean.domain.monetization.listings.entity.BaseMonetizationListingResponse;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackagesRequest;
import olx.com.delorean.domain.monetization.listings.entity.FreeLimitStatus;
import olx.com.delorean.domain.monetization.listings.entity.GetListingPackageRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionRequest;
import olx.com.delorean.domain.monetization.listings.entity.PackageConsumptionResponse;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.payment.entity.CreatePurchaseOrderRequest;
import olx.com.delorean.domain.monetization.payment.entity.PurchaseOrder;
import olx.com.delorean.domain.repository.MonetizationRepository;

public class MonetizationNetwork implements MonetizationRepository {

  /**
   * Sent as the platform argument on the three package calls that take one; the other calls do not
   * send it.
   */
  private static final String X_MUDRA_PLATFORM = "android";
  private MonetizationClient monetizationClient;

  public MonetizationNetwork(MonetizationClient monetizationClient) {
    this.monetizationClient = monetizationClient;
  }

  @Override
  public Observable<PurchaseOrder> createPurchaseOrder(CreatePurchaseOrderRequest createPurchaseOrderRequest) {
    return monetizationClient.createPurchaseOrder(createPurchaseOrderRequest)
        .map(new Function<BaseResponseMonetization<PurchaseOrder>, PurchaseOrder>() {
          @Override public PurchaseOrder apply(BaseResponseMonetization<PurchaseOrder> response) throws Exception {
            // Only the payload is emitted; any other fields of the envelope are dropped here.
            return response.getData();
          }
        });
  }

  @Override
  public Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionInformation(
          ConsumptionPackagesRequest request) {

    // The mapping returns each response unchanged, so callers get the full listing envelope rather
    // than just its data.
    return monetizationClient.getAdConsumptionPackages(X_MUDRA_PLATFORM, request).map (
            response ->  response
        );
  }

  @Override
  public Observable<PackageConsumptionResponse> consumePackage(PackageConsumptionRequest request) {

    // The client's response is passed through as is, with the platform constant sent ahead of the
    // request.
    return monetizationClient.consumePackage(X_MUDRA_PLATFORM, request).map(response -> response);
  }

  @Override
  public Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getUserPackages(String userId, String categoryId) {
    // The user and category ids go to the client unchanged alongside the platform, and the full
    // envelope is emitted.
    return monetizationClient.getUserPackages(X_MUDRA_PLATFORM, userId, categoryId).map (
            response ->  response
    );
  }

  @Override
  public Observable<UserPackages> getListingPackages(GetListingPackageRequest listingPackageRequest) {

    // The request object is spread into separate positional arguments in this order: state, city,
    // category, tags, package group and price ordering.
    return monetizationClient.getListingPackages(listingPackageRequest.getStateId(), listingPackageRequest.getCityId(),
            listingPackageRequest.getCategoryId(), listingPackageRequest.getTags(), listingPackageRequest.getPackageGroup(),
            listingPackageRequest.getPriceOrderDesc())
            .map(new Function<BaseResponseMonetization<UserPackages>, UserPackages>() {
              @Override
              public UserPackages apply(BaseResponseMonetization<UserPackages> response) throws Exception {
                return response.getData();
              }
            });
  }

  @Override public Observable<FreeLimitStatus> activateAdWithFreeLimit(String adId) {
    // Only the ad id is sent, and the FreeLimitStatus is taken from the data of the listing
    // envelope.
    return monetizationClient.activateAdWithFreeLimit(adId)
        .map(new Function<BaseMonetizationListingResponse<FreeLimitStatus>, FreeLimitStatus>() {
            @Override public FreeLimitStatus apply(BaseMonetizationListingResponse<FreeLimitStatus> baseResponse) throws Exception {
                    return baseResponse.getData();
                }
            });
  }
}
