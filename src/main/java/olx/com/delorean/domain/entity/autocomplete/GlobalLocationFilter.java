/*
 * Immutable value of an autocomplete location filter. id, name and type are set once in the
 * constructor and only read back. id is a Long, so it may be null.
 */
package olx.com.delorean.domain.entity.autocomplete;

/**
 * The place an autocomplete query was limited to.
 */
public class GlobalLocationFilter {

    private final Long id;
    private final String name;
    private final String type;

    public GlobalLocationFilter(Long id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
