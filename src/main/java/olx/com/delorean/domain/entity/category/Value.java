/*
 * Pairs a key with a display name; equality, hashing and toString all cover both fields.
 */
package olx.com.delorean.domain.entity.category;

public class Value {
    public String key;
    public String name;

    public Value() {}

    public Value(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Value value = (Value) o;

        // A null field equals only a null field, so a null key matches only another null key.
        if (key != null ? !key.equals(value.key) : value.key != null) return false;
        return name != null ? name.equals(value.name) : value.name == null;
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // For key "k" and name "n" this gives "[ key: k, name: n ]", and a null field prints as
        // "null".
        return String.format("[ key: %s, name: %s ]", key, name);
    }
}
