/*
 * Builds the heading row of the amenities list.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The heading row of the amenities list.
 */
public class AmenitiesHeadingTextEntity extends BaseEntity {

    private final String heading;

    public AmenitiesHeadingTextEntity(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    @Override
    public int getViewType() {
        // View type 0 draws this row as the amenities heading.
        return 0;
    }
}
