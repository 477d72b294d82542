package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;

/**
 * The value the user entered for one billing field.
 */
public class BillingData implements Serializable {

    private final String id;
    private final String value;

    public BillingData(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
