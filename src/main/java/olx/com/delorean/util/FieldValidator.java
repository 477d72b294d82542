/*
 * Checks posting text and images against validation rules from the application's experiments map,
 * which nests field name, then rule name, then a parameter map with keys such as value, message
 * and list. The find methods walk a field's rules and return the first failing one as a
 * ValidationResult, or null when every rule passes. Text rules go through checkRule and image
 * rules through checkImageRule. Getters read single rule values, and a few methods store
 * image-amount choices in AppPreferences.
 */
package olx.com.delorean.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.media.ImageDimensions;
import olx.com.delorean.view.PostingCurrencyFieldView;
import olx.com.delorean.view.PostingTextFieldView;

@Instrumented
public class FieldValidator {

    /**
     * Length of the digit run used by contains_phone when the configured value string cannot be
     * parsed as a number.
     */
    final private static Double defaultPhoneLength = 9d;
    public static String messageKey = "message";
    public static int defaultSelection = 8;
    public static int defaultLimit = 1;

    private static FieldValidator instance;
    private static String valueKey = "value";
    private static String listKey = "list";


    /**
     * The single instance is created on the first call and reused afterwards.
     */
    public static FieldValidator getInstance() {
        if (instance == null) {
            instance = new FieldValidator();
        }
        return instance;
    }

    private FieldValidator() {
        // no-op
    }

    /**
     * Rules are tried in the key order of the field's rule map, so when several fail, that order
     * decides which one is reported. A field with no entry, or a null experiments map, yields
     * null, the same result as passing.
     */
    public ValidationResult findFailingRule(String field, String text) {
        Map<String, Map<String, Map<String, Object>>> validations = DeloreanApplication.getInstance().getExperiments();
        if (validations != null && validations.containsKey(field)) {
            Map<String, Map<String, Object>> data = validations.get(field);
            for (String rule : data.keySet()) {
                Map<String, Object> params = data.get(rule);
                if (!validateRule(rule, params, text)) {
                    return new ValidationResult(params, rule);
                }
            }
        }
        return null;
    }

    // checks image rules (size and ratio) against the given image
    public ValidationResult findFailingRuleByValue(String field, String text) {
        // Only the value parameter is passed on, and the text is treated as the image reference;
        // rule names that checkImageRule does not know pass.
        Map<String, Map<String, Map<String, Object>>> validations = DeloreanApplication.getInstance().getExperiments();
        if (validations != null && validations.containsKey(field)) {
            Map<String, Map<String, Object>> data = validations.get(field);
            for (String rule : data.keySet()) {
                Map<String, Object> params = data.get(rule);
                if (!checkImageRule(rule, params.get(valueKey), text)) {
                    return new ValidationResult(params, rule);
                }
            }
        }
        return null;
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public boolean isValidUrl(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.WEB_URL.matcher(target).matches();
    }

    public Double getMaxLength(String field) {
        return getRuleValue(field, "max_length");
    }

    public Double getMinLength(String field) {
        return getRuleValue(field, "min_length");
    }

    /**
     * The value is cast to Double, so unlike parseValue, a rule whose value is stored as a String
     * is not parsed here; a missing rule gives null.
     */
    private Double getRuleValue(String field, String rule) {
        ValidationResult validationResult = getRule(field, rule);
        return validationResult != null
                ? (Double) validationResult.getValue()
                : null;
    }

    /**
     * Unlike the find methods, this one tolerates a null application instance and returns null in
     * that case.
     */
    public ValidationResult getRule(String field, String rule) {
        DeloreanApplication deloreanApplication = DeloreanApplication.getInstance();
        if (deloreanApplication != null) {
            Map<String, Map<String, Map<String, Object>>> validations = deloreanApplication.getExperiments();
            if (validations != null && validations.containsKey(field)) {
                Map<String, Map<String, Object>> data = validations.get(field);
                if (data.containsKey(rule)) {
                    return new ValidationResult(data.get(rule), rule);
                }
            }
        }

        return null;
    }

    /**
     * Wraps a single value under the value key so any text rule can run without configured
     * parameters; for contains_punctuation this means an empty character list, which never fails.
     */
    public boolean validateValue(String rule, Object value, String text) {
        Map<String, Object> params = new HashMap<>();
        params.put(valueKey, value);
        return validateRule(rule, params, text);
    }

    private boolean validateRule(String rule, Map<String, Object> params, String text) {
        return checkRule(rule, params, text);
    }

    /**
     * Unknown rule types pass. The contains_ rules are inverted: the text passes only when the
     * pattern is absent.
     */
    private boolean checkRule(String type, Map<String, Object> params, String text) {
        boolean isRuleValid = true;
        switch (type) {
            case "max_length":
                isRuleValid = hasMaxLength(text, parseValue(params));
                break;
            case "min_length":
                isRuleValid = hasMinLength(text, parseValue(params));
                break;
            case "contains_phone":
                // For example, value "7" builds a pattern that needs seven digits in a row, so
                // "call 1234567" fails the rule; a value string that cannot be parsed falls back
                // to nine.
                double minLength = defaultPhoneLength;
                try {
                    minLength = parseValue(params);
                } catch (NumberFormatException ex) {
                    // keep the default phone length
                }
                isRuleValid = !matchesDigitCount(text, (int) minLength);
                break;
            case "contains_email":
                isRuleValid = !matchesEmail(text);
                break;
            case "contains_url":
                isRuleValid = !matchesUrl(text);
                break;
            case "contains_punctuation":
                Object list = params.get(listKey);
                // Anything other than a List under the list key is treated as an empty list, so
                // the rule then passes.
                List<String> chars = list instanceof List ? (ArrayList) list : new ArrayList<>();
                isRuleValid = !hasEnoughMatchingChars(text, chars, parseValue(params));
                break;
            case "min":
                isRuleValid = isNumberAtLeast(text, parseValue(params));
                break;
            case "max":
                isRuleValid = isNumberAtMost(text, parseValue(params));
                break;
            default:
                break;
        }
        return isRuleValid;
    }

    /**
     * A String value goes through Double.parseDouble, which throws NumberFormatException for
     * non-numeric text; any other object is cast to Double.
     */
    private double parseValue(Map<String, Object> params) {
        Object valueObj = params.get(valueKey);
        double value = 0;
        if (valueObj instanceof String) {
            if (valueObj != "") {
                value = Double.parseDouble((String) valueObj);
            }
        } else {
            value = (Double) valueObj;
        }
        return value;
    }

    // true when some entry of chars has at least minCount of its characters occurring in str
    private boolean hasEnoughMatchingChars(String str, List<String> chars, double minCount) {
        // Each list entry is a set of characters counted separately, and the check stops at the
        // first entry that reaches minCount. Example: chars ["!?"] with minCount 2 and text "Hi!!"
        // reaches 2 at the last character and returns true. Empty text never reaches the check and
        // returns false.
        double count;
        for (String char1 : chars) {
            count = 0;
            for (char char2 : str.toCharArray()) {
                if (char1.indexOf(char2) >= 0) {
                    count++;
                }
                if (count >= minCount) {
                    return true;
                }
            }

        }
        return false;
    }

    private boolean matchesDigitCount(String str, Integer minCount) {
        // minCount becomes the repetition count, so 9 yields .*\d{9}.* and the whole text must
        // match with nine digits in a row somewhere.
        Pattern r = Pattern.compile(String.format(Locale.getDefault(), ".*\\d{%d}.*", minCount), Pattern.CASE_INSENSITIVE);
        Matcher matcher = r.matcher(str);
        return !TextUtils.isEmpty(str) && matcher.matches();
    }

    private boolean matchesUrl(String str) {
        return isValidUrl(str);
    }

    private boolean matchesEmail(String str) {
        return isValidEmail(str);
    }

    private boolean checkImageRule(String rule, Object value, String url) {
        boolean isValid = true;
        // A null url passes every image rule. Values are cast to Double, so they must be stored as
        // numbers.
        if (url != null) {
            switch (rule) {
                case "min_size_width":
                    isValid = isAtLeast(ImageDimensions.getImageWidth(url), (Double) value);
                    break;
                case "min_size_height":
                    isValid = isAtLeast(ImageDimensions.getImageHeight(url), (Double) value);
                    break;
                case "max_ratio":
                    isValid = isRatioWithin(ImageDimensions.getImageWidth(url), ImageDimensions.getImageHeight(url), (Double) value);
                    break;
                default:
                    break;
            }
        }
        return isValid;
    }

    // ratio of the longer side to the shorter side must not exceed the given ratio
    private boolean isRatioWithin(int w, int h, Double ratio) {
        // A zero side fails at once, which also avoids dividing by zero. Example: 1200x600 gives
        // 2.0 and passes with ratio 2, and 600x1200 gives the same, because the longer side is
        // always divided by the shorter.
        if (w == 0 || h == 0) {
            return false;
        }
        double selectedRatio = w > h ? (double) w / h : (double) h / w;
        return selectedRatio <= ratio;
    }

    private boolean isAtLeast(int value, Double min) {
        return value >= min;
    }

    private boolean hasMinLength(String str, Double min) {
        // Null text fails both length checks.
        if (str != null) {
            return str.length() >= min;
        }
        return false;
    }

    private boolean hasMaxLength(String str, Double max) {
        if (str != null) {
            return str.length() <= max;
        }
        return false;
    }

    private boolean isNumberAtLeast(String str, Double min) {
        // Blank text, or text rejected by NumberUtils.isCreatable, fails both min and max before any parsing.
        if (str != null && !str.trim().isEmpty() && org.apache.commons.lang3.math.NumberUtils.isCreatable(str)) {
            // Example: min 100 with "150" parses to 150.0, which passes.
            return Double.parseDouble(str) >= min;
        }
        return false;
    }

    private boolean isNumberAtMost(String str, Double max) {
        if (str != null && !str.trim().isEmpty() && org.apache.commons.lang3.math.NumberUtils.isCreatable(str)) {
            return Double.parseDouble(str) <= max;
        }
        return false;
    }

    public void setSelectedIndex(int selectedIndex) {
        // A selection of 0 is stored as defaultSelection, which is 8.
        AppPreferences.setUploadC2cImageAmount(selectedIndex == 0 ? defaultSelection : selectedIndex);
    }

    public int getSelectedIndex() {
        return AppPreferences.getUploadC2cImageAmount();
    }

    public void setSavedPosition(int selectedPoisiton) {
        AppPreferences.setUploadC2cMinImageAmount(selectedPoisiton);
    }

    public int getSavedPosition() {
        return AppPreferences.getUploadC2cMinImageAmount();
    }

    public int getMaxImageRatio() {
        // The configured ratio is truncated to an int, so 2.5 becomes 2; a missing rule gives 0,
        // as it does in the width and height getters below.
        Double double1 = getRuleValue("images", "max_ratio");
        return double1 != null ? double1.intValue() : 0;
    }

    public int getMinImageWidth() {
        Double double1 = getRuleValue("images", "min_size_width");
        return double1 != null ? double1.intValue() : 0;
    }

    public int getMinImageHeight() {
        Double double1 = getRuleValue("images", "min_size_height");
        return double1 != null ? double1.intValue() : 0;
    }

    /**
     * Tracks an editing error with the field identifier and the failing rule name only when not
     * initializing; the field is valid when validate() returns null.
     */
    private boolean validateField(boolean initializing, PostingTextFieldView postingTextFieldView) {
        ValidationResult validationResult = postingTextFieldView.validate();
        if (validationResult != null && !initializing) {
            DeloreanApplication.getInstance().getTrackingManager().editingError(postingTextFieldView.getIdentifier(), validationResult.getName());
        }
        return validationResult == null;
    }

    public boolean isValidTextField(PostingTextFieldView postingTextFieldView) {
        // Both public wrappers pass true, so neither one reports an editing error to the tracking
        // manager.
        return validateField(true, postingTextFieldView);
    }

    public boolean isValidCurrencyField(PostingCurrencyFieldView postingCurrencyFieldView) {
        return validateField(true, postingCurrencyFieldView);
    }

    /**
     * The result has a null message and a null value; only the name is set.
     */
    public ValidationResult createRule(String name) {
        return new ValidationResult((String)null, name);
    }

    /**
     * Holds a rule's name, message and value. The map constructor reads the message and value keys
     * of a rule's parameter map, while the message-and-name constructor leaves value null.
     */
    public static class ValidationResult {
        private final String name;
        private final String message;
        private Object value;

        public ValidationResult(Map<String, Object> map, String name) {
            this.name = name;
            message = (String) map.get(FieldValidator.messageKey);
            value = map.get(valueKey);
        }

        public ValidationResult(String message, String name) {
            this.name = name;
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public Object getValue() {
            return value;
        }
    }
}
