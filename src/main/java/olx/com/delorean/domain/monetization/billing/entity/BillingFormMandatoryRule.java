package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fields that become mandatory: always, or only while a filter field holds a given value.
 */
public class BillingFormMandatoryRule implements Serializable {

    private List<String> mandatoryFields;
    private String filterField;
    private String filterValue;

    public List<String> getMandatoryFields() {
        return mandatoryFields;
    }

    public String getFilterField() {
        return filterField;
    }

    public String getFilterValue() {
        return filterValue;
    }
}
