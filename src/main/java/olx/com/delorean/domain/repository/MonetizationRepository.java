package olx.com.delorean.domain.repository;

import io.b.r;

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
     * Each call returns r wrapping its response entity. Most take a request object that carries
     * the inputs.
     */
    r<PurchaseOrder> createPurchaseOrder(CreatePurchaseOrderRequest request);

    r<BaseMonetizationListingResponse<ConsumptionPackages>> getAdConsumptionInformation(ConsumptionPackagesRequest adId);

    r<UserPackages> getListingPackages(GetListingPackageRequest request);

    r<PackageConsumptionResponse> consumePackage(PackageConsumptionRequest packageRequest);

    /**
     * This takes a bare ad id string rather than a request object.
     */
    r<FreeLimitStatus> activateAdWithFreeLimit(String adId);

    /**
     * Returns the same type as getAdConsumptionInformation, but is keyed by account id and country
     * code instead of a request object.
     */
    r<BaseMonetizationListingResponse<ConsumptionPackages>> getUserPackages(String accountId, String countryCode);

}
