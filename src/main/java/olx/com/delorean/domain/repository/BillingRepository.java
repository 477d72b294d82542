package olx.com.delorean.domain.repository;

import io.b.r;

import java.util.Map;

import olx.com.delorean.domain.monetization.billing.entity.BillingInformation;

public interface BillingRepository {

    /**
     * Billing information is saved as a flat string map but read back as a BillingInformation
     * entity.
     */
    r<Boolean> saveBillingInformation(Map<String, String> billingInformation);

    r<BillingInformation> getBillingInformation();
    
}
