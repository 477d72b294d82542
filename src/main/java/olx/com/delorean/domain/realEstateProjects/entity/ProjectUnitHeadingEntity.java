/*
 * Builds the heading row that starts a unit type in the floor plan list.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The heading row of a unit type.
 */
public class ProjectUnitHeadingEntity extends BaseEntity {

    private final String heading;

    public ProjectUnitHeadingEntity(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    @Override
    public int getViewType() {
        // View type 0 draws this as a unit-type heading.
        return 0;
    }
}
