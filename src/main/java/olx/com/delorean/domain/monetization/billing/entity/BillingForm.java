/*
 * Holds a billing form's layout as sections of fields, plus the mandatory rules that decide which
 * fields are required; the presenter reads both through getAllFields and getMandatoryRules.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class BillingForm implements Serializable {

    @KeepNamingFormat private List<BillingFormMandatoryRule> mandatoryRules;
    private List<BillingFormSection> section;

    public List<BillingFormSection> getSection() {
        return section;
    }

    public void setSection(List<BillingFormSection> section) {
        this.section = section;
    }

    public List<BillingFormMandatoryRule> getMandatoryRules() {
        return mandatoryRules;
    }

    public void setMandatoryRules(List<BillingFormMandatoryRule> mandatoryRules) {
        this.mandatoryRules = mandatoryRules;
    }

    /**
     * Flattens every section's fields into a new list in section order. The field objects are
     * shared, so setMandatory on a returned field changes the form itself. A null section list
     * throws NullPointerException.
     */
    public List<BillingFormField> getAllFields() {
        List<BillingFormField> fields = new ArrayList<>();
        for (BillingFormSection section: this.section) {
            fields.addAll(section.getFields());
        }
        return fields;
    }
}
