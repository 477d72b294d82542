/*
 * Holds a list of Value options and the key of the default one. changeDefValue yields a group with
 * a new default key only when that key exists in the list, and getDefValue resolves the stored key
 * back to its Value.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

public class ValueGroup {
    public List<Value> values;
    /**
     * Though transient, it still takes part in equals and hashCode, so groups with the same values
     * but different defaults are unequal.
     */
    public transient String defValue = "";

    public ValueGroup() {}

    public ValueGroup(String defValue, List<Value> values) {
        this.defValue = defValue;
        this.values = values;
    }

    public static ValueGroup changeDefValue(ValueGroup valueGroup, String value) {
        // With keys "a" and "b", passing "b" yields a new group sharing the same list, with
        // default "b"; passing "c" or null returns the given instance unchanged.
        if (value != null && exists(valueGroup.values, value)) {
            return new ValueGroup(value, valueGroup.values);
        } else {
            return valueGroup;
        }
    }

    private static boolean exists(List<Value> values, String key) {
        for (Value value : values) {
            if (value.key.equals(key)) {
                return true;
            }
        }
        return false;
    }

    public Value getDefValue() {
        for (Value value : values) {
            if (value.key.equals(defValue)) {
                return value;
            }
        }
        // Reached when no Value's key equals defValue; if keys repeat, the loop returns the first
        // match.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueGroup that = (ValueGroup) o;

        if (defValue != null ? !defValue.equals(that.defValue) : that.defValue != null) return false;
        return values != null ? values.equals(that.values) : that.values == null;
    }

    @Override
    public int hashCode() {
        int result = defValue != null ? defValue.hashCode() : 0;
        result = 31 * result + (values != null ? values.hashCode() : 0);
        return result;
    }
}
