package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The separator after a group of project parameters.
 */
public class ProjectParamsSeperatorEntity extends BaseEntity {

    public ProjectParamsSeperatorEntity() {
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
