/*
 * Groups a named list of billing form fields; BillingForm joins the field lists of all sections
 * when a flat list is needed.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

public class BillingFormSection implements Serializable {

    private String name;
    private List<BillingFormField> fields;

    public String getName() {
        return name;
    }

    public List<BillingFormField> getFields() {
        return fields;
    }

    public void setFields(List<BillingFormField> fields) {
        this.fields = fields;
    }

}
