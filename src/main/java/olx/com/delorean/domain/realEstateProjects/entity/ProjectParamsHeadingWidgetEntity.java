package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The heading row of a group of project parameters.
 */
public class ProjectParamsHeadingWidgetEntity extends BaseEntity {

    private final String heading;

    public ProjectParamsHeadingWidgetEntity(String heading) {
        this.heading = heading;
    }

    public String getHeading() {
        return heading;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
