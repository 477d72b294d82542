/*
 * A numeric filter range for one field, built from string bounds.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;

import olx.com.delorean.domain.utils.TextUtils;

public class Range implements Serializable {

    private Long minValue;
    private Long maxValue;
    private String fieldId;

    public Range(String fieldId) {
        this(null, null, fieldId);
    }

    /**
     * A null or empty bound becomes null. Non-numeric text throws NumberFormatException from
     * Long.parseLong. When both bounds are present and reversed, they are swapped, so ("500",
     * "100") gives min 100 and max 500.
     */
    public Range(String minValue, String maxValue, String fieldId) {
        this.fieldId = fieldId;
        this.minValue = ((minValue != null) && !minValue.isEmpty()) ? getMaxLongAllowed(minValue) : null;
        this.maxValue = ((maxValue != null) && !maxValue.isEmpty()) ? getMaxLongAllowed(maxValue) : null;
        if (this.minValue != null && this.maxValue != null && this.minValue > this.maxValue) {
            long tempMinValue = this.maxValue;
            this.maxValue = this.minValue;
            this.minValue = tempMinValue;
        }
    }

    /**
     * Long.MAX_VALUE has 19 digits, so length is 18. Any string of 18 or more characters is cut to
     * its first 18 before parsing. For example, "12345678901234567890" becomes 123456789012345678,
     * which keeps the parse within long range. A leading minus sign counts toward the 18
     * characters.
     */
    private long getMaxLongAllowed(String maxValue) {
        int length = String.valueOf(Long.MAX_VALUE).length()-1;
        if (maxValue.length() >= length) {
            return Long.parseLong(maxValue.substring(0, length));
        }
        return Long.parseLong(maxValue);
    }

    public Long getMinValue() {
        return minValue;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public String getFieldId() {
        return fieldId;
    }

    /**
     * For example, fieldId "price" with bounds 100 and 500 gives "price from:100 to:500". A
     * missing bound leaves its part out, and a null fieldId prints as "null".
     */
    @Override public String toString() {
        StringBuilder rangeString = new StringBuilder(String.valueOf(fieldId));
        if (minValue != null) {
            rangeString.append(" from:").append(minValue);
        }
        if (maxValue != null) {
            rangeString.append(" to:").append(maxValue);
        }
        return rangeString.toString();
    }

    /**
     * True when at least one bound is set. Range(fieldId) is never valid.
     */
    public boolean isValid() {
        return getMinValue() != null || getMaxValue() != null;
    }
}
