/*
 * Generic filter with an id and a value, both fixed at construction. It counts as valid only when
 * the value is non-null.
 */
package olx.com.delorean.domain.entity.filter.types;

public abstract class Filter<T> extends AdFilter {
    private final String id;
    private final T value;

    public Filter(String id, T value) {
        this.id = id;
        this.value = value;
    }

    public boolean isValid() {
        return value != null;
    }

    @Override public String getId() {
        return id;
    }

    @Override public T getValue() {
        return value;
    }
}
