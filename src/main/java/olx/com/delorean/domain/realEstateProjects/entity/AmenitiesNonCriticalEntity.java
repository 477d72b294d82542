/*
 * Builds a minor-amenity row that carries only a label.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * A minor amenity row.
 */
public class AmenitiesNonCriticalEntity extends BaseEntity {

    private final String label;

    public AmenitiesNonCriticalEntity(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getViewType() {
        // View type 2 draws this row as a minor amenity.
        return 2;
    }
}
