/*
 * Declares the monetisation calls: creating a purchase order, reading an ad's consumption
 * packages, listing and consuming packages, activating an ad on its free limit, and reading a
 * user's packages.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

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

public interface MonetizationRepository {

    /**
     * Each call returns Observable wrapping its response entity. Most take a request object that carries
     * the inputs.
     */
    Observable<PurchaseOrder> createPurchaseOrder(CreatePurchaseOrderRequest request);

    /**
     * The parameter is named adId, but its type is the ConsumptionPackagesRequest request object.
     */
    Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionInformation(ConsumptionPackagesRequest adId);

    Observable<UserPackages> getListingPackages(GetListingPackageRequest request);

    Observable<PackageConsumptionResponse> consumePackage(PackageConsumptionRequest packageRequest);

    /**
     * One of the two calls here that take plain strings instead of a request object; it emits a
     * FreeLimitStatus.
     */
    Observable<FreeLimitStatus> activateAdWithFreeLimit(String adId);

    /**
     * Emits the same response type as getAdConsumptionInformation, but is selected by account id
     * and country code instead of by a request object.
     */
    Observable<BaseMonetizationListingResponse<ConsumptionPackages>> getUserPackages(String accountId, String countryCode);

}
