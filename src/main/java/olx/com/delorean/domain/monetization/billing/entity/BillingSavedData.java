package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The billing data the user saved before.
 */
public class BillingSavedData implements Serializable {

    private List<BillingData> data;

    public List<BillingData> getData() {
        return data;
    }
}
