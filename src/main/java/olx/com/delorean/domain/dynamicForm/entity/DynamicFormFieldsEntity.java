/*
 * Holds one dynamic form field as read-only data: type, label, value and post key, plus a nested
 * style block and a nested validation block. No class here has setters, so values can only arrive
 * through reflection, as a JSON parser uses, and any reference not filled in stays null. The outer
 * class and both nested classes are Serializable, which Java serialization needs so that a whole
 * form, with its nested parts, can be written out.
 */
package olx.com.delorean.domain.dynamicForm.entity;

/**
 * One field of a dynamic form: its type, label, value, the key it is sent under, its style and its validation.
 */
public class DynamicFormFieldsEntity implements java.io.Serializable {

    private String type;
    private String label;
    /**
     * Typed Object, so the value can be of any type; serializing the field fails if it holds an
     * object that is not serializable.
     */
    private Object value;
    private String postKey;
    private Style style;
    private Validation validation;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public Object getValue() {
        return value;
    }

    public String getPostKey() {
        return postKey;
    }

    public Style getStyle() {
        return style;
    }

    public Validation getValidation() {
        return validation;
    }

    public static class Style implements java.io.Serializable {

        /**
         * Boxed, so a missing size stays null instead of becoming 0.
         */
        private Integer fontSize;
        private String fontStyle;
        private String fontColor;
        private String backgroundColor;
        private String textAlignment;
        private boolean underlineText;

        public Integer getFontSize() {
            return fontSize;
        }

        public String getFontStyle() {
            return fontStyle;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextAlignment() {
            return textAlignment;
        }

        public boolean isUnderlineText() {
            return underlineText;
        }
    }

    /**
     * The primitive flags default to false when absent, while the boxed lengths stay null.
     */
    public static class Validation implements java.io.Serializable {

        private boolean mandatory;
        private boolean editable;
        private boolean email;
        private boolean numeric;
        private boolean userConfirmationRequired;
        /**
         * The bounds mix types: length and maxLength are Double, so a bound of 10 reads back as
         * 10.0, while minLength is an Integer.
         */
        private Double length;
        private Integer minLength;
        private Double maxLength;

        public boolean isMandatory() {
            return mandatory;
        }

        public boolean isEditable() {
            return editable;
        }

        public boolean isEmail() {
            return email;
        }

        public boolean isNumeric() {
            return numeric;
        }

        public boolean isUserConfirmationRequired() {
            return userConfirmationRequired;
        }

        public Double getLength() {
            return length;
        }

        public Integer getMinLength() {
            return minLength;
        }

        public Double getMaxLength() {
            return maxLength;
        }
    }
}
