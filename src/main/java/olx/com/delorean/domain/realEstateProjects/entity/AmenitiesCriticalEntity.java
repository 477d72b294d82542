/*
 * Builds a key-amenity row for the amenities list, carrying its icon and whether the project has
 * it.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * A key amenity row, with its icon and whether the project has it.
 */
public class AmenitiesCriticalEntity extends BaseEntity {

    private final String label;
    private final String iconUrl;
    private final boolean available;

    public AmenitiesCriticalEntity(String label, String iconUrl, boolean available) {
        this.label = label;
        this.iconUrl = iconUrl;
        this.available = available;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int getViewType() {
        // In the amenities list, 1 means key amenity. The heading row uses 0, minor amenities 2,
        // and the more-amenities row 3.
        return 1;
    }
}
