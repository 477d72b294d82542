/*
 * Builds a unit row for the floor plan list, pairing a unit with its floor plan image URL and the
 * area unit used to show its sizes.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * A unit row, with its floor plan image and area unit.
 */
public class ProjectUnitDataEntity extends BaseEntity {

    private final UnitEntity unitEntity;
    private final String imageUrl;
    private final String areaUnit;

    public ProjectUnitDataEntity(UnitEntity unitEntity, String imageUrl, String areaUnit) {
        this.unitEntity = unitEntity;
        this.imageUrl = imageUrl;
        this.areaUnit = areaUnit;
    }

    public UnitEntity getUnitEntity() {
        return unitEntity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    @Override
    public int getViewType() {
        // View type 1 draws this as a unit row. The unit-type heading row uses 0.
        return 1;
    }
}
