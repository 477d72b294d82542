/*
 * Describes one billing form field: its id, placeholder, optional selection options, an optional
 * format rule and a mandatory flag that the presenter rewrites from the form's rules.
 */
package olx.com.delorean.domain.monetization.billing.entity;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class BillingFormField implements Serializable {

    /**
     * Compared against dataType by isSelectionField; the two rule constants below are matched
     * against getRule during format validation.
     */
    public static final String DATA_TYPE_SELECT_FIELD = "selectionType";
    public static final String FIELD_RULE_NO_NUMBER = "noNumber";
    public static final String FIELD_RULE_EMAIL = "emailFormat";

    private String id;

    private List<Option> values;
    private String rule;
    @KeepNamingFormat private String placeHolder;
    @KeepNamingFormat private String dataType;
    /**
     * Not fixed by the form: the presenter resets it to false for every field and sets it again
     * for each applying rule every time mandatory fields are recomputed.
     */
    private boolean isMandatory;

    public String getId() {
        return id;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public List<Option> getValues() {
        return values;
    }

    public String getRule() {
        return rule;
    }

    /**
     * A null dataType yields false, since equals is called on the constant.
     */
    public boolean isSelectionField() {
        return DATA_TYPE_SELECT_FIELD.equals(dataType);
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public static class Option implements Serializable {
        private String value;
        private String label;

        public Option(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

}
