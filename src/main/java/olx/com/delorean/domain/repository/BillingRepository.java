/*
 * Stores and reads back billing information; saving takes a String-to-String map and emits a
 * Boolean, while reading emits a BillingInformation entity.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.Map;

import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;

public interface BillingRepository {

    Observable<Boolean> saveBillingInformation(Map<String, String> billingInformation);

    Observable<BillingInformation> getBillingInformation();
    
}
