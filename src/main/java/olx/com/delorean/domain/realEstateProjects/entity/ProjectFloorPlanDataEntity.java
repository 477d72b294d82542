package olx.com.delorean.domain.realEstateProjects.entity;

import java.util.ArrayList;

/**
 * The images of a project with one of its unit types, for the floor plan screen.
 */
public class ProjectFloorPlanDataEntity {

    private final ArrayList<ProjectImagesEntity> images;
    private final UnitTypesEntity unitTypes;

    public ProjectFloorPlanDataEntity(ArrayList<ProjectImagesEntity> images, UnitTypesEntity unitTypes) {
        this.images = images;
        this.unitTypes = unitTypes;
    }

    public ArrayList<ProjectImagesEntity> getImages() {
        return images;
    }

    public UnitTypesEntity getUnitTypes() {
        return unitTypes;
    }
}
