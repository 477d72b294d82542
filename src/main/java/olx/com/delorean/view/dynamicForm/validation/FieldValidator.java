/*
 * Checks one text value against optional rules, each with its own message, and reports the first
 * rule that fails as a ValidationException. ValidatorBuilder collects the rules through chained
 * with* calls, and build copies them into a FieldValidator, which has no setters. validate then
 * applies the checks in a fixed order: required, exact length, minimum length, maximum length,
 * email.
 */
package olx.com.delorean.view.dynamicForm.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldValidator {

    private boolean required;
    /**
     * Null means no exact-length rule. The same holds for minLength and maxLength, which is why
     * they are boxed Integer rather than int.
     */
    private Integer exactLength;
    private Integer minLength;
    private Integer maxLength;
    private boolean emailCheck;

    private String requiredMessage;
    private String exactLengthMessage;
    private String minLengthMessage;
    private String maxLengthMessage;
    private String emailMessage;

    /**
     * Compiled once per validator, so each validate call only creates a Matcher.
     */
    private Pattern emailPattern;

    public FieldValidator(ValidatorBuilder builder) {
        this.required = builder.required;
        this.exactLength = builder.exactLength;
        this.minLength = builder.minLength;
        this.maxLength = builder.maxLength;
        this.emailCheck = builder.emailCheck;

        this.requiredMessage = builder.requiredMessage;
        this.exactLengthMessage = builder.exactLengthMessage;
        this.minLengthMessage = builder.minLengthMessage;
        this.maxLengthMessage = builder.maxLengthMessage;
        this.emailMessage = builder.emailMessage;

        //  At least two chars in the TLD
        this.emailPattern = Pattern.compile("[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})");
    }

    /**
     * Stops at the first failing rule, so a value that breaks several rules reports only one
     * message; returns normally when all pass. text must not be null, since its length is read
     * before anything else. Example: with minLength 3 and maxLength 5, "ab" skips the unset exact
     * check and throws minLengthMessage before maxLength is looked at.
     */
    public void validate(String text) throws ValidationException {
        if (required && text.length() == 0) {
            throw new ValidationException(requiredMessage);
        }

        // Empty text only gets here when the field is optional, and it then passes without any
        // length or email check.
        if (!required && text.equals("")) {
            return;
        }

        if (exactLength != null) {
            if (text.length() != exactLength) {
                throw new ValidationException(exactLengthMessage);
            }
        }

        if (minLength != null) {
            if (text.length() < minLength) {
                throw new ValidationException(minLengthMessage);
            }
        }

        if (maxLength != null) {
            if (text.length() > maxLength) {
                throw new ValidationException(maxLengthMessage);
            }
        }

        if (emailCheck) {
            Matcher matcher = emailPattern.matcher(text);

            if (!matcher.matches()) {
                throw new ValidationException(emailMessage);
            }
        }
    }

    /**
     * Mutable collector of rules. Each with* call turns on one rule, stores its message and
     * returns this for chaining; calling the same method twice keeps the last values.
     */
    public static class ValidatorBuilder {

        private boolean required;
        private Integer exactLength;
        private Integer minLength;
        private Integer maxLength;
        private boolean emailCheck;

        private String requiredMessage;
        private String exactLengthMessage;
        private String minLengthMessage;
        private String maxLengthMessage;
        private String emailMessage;

        public ValidatorBuilder withRequired(String message) {
            this.required = true;
            this.requiredMessage = message;
            return this;
        }

        public ValidatorBuilder withExactLength(int length, String message) {
            this.exactLength = length;
            this.exactLengthMessage = message;
            return this;
        }

        public ValidatorBuilder withMinLength(int minLength, String message) {
            this.minLength = minLength;
            this.minLengthMessage = message;
            return this;
        }

        public ValidatorBuilder withMaxLength(int maxLength, String message) {
            this.maxLength = maxLength;
            this.maxLengthMessage = message;
            return this;
        }

        public ValidatorBuilder withEmail(String message) {
            this.emailCheck = true;
            this.emailMessage = message;
            return this;
        }

        /**
         * Should be called last!!
         */
        public FieldValidator build() {
            return new FieldValidator(this);
        }
    }
}
