package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The row that leads to the full amenities list.
 */
public class AmenitiesMoreIconEntity extends BaseEntity {

    private final String description;

    public AmenitiesMoreIconEntity(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
