/*
 * One unit type as mapped by Gson from the JSON keys in the annotations, read only through
 * getters. Implementing RealEstateProjectData lets an instance be handed over as the data a detail
 * page opens with.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A type of unit a project offers, with its units, area range and price.
 */
public class UnitTypesEntity implements Serializable, RealEstateProjectData {

    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "displayPrice")
    private String displayPrice;
    /**
     * Integer rather than int, so a missing area stays null instead of becoming 0. Callers must
     * check for null before unboxing it.
     */
    @SerializedName(value = "minArea")
    private Integer minArea;
    @SerializedName(value = "maxArea")
    private Integer maxArea;
    @SerializedName(value = "areaUnit")
    private String areaUnit;
    /**
     * Gson leaves this null, not empty, when the JSON has no "units" key.
     */
    @SerializedName(value = "units")
    private List<UnitEntity> units;

    public String getLabel() {
        return label;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public Integer getMinArea() {
        return minArea;
    }

    public Integer getMaxArea() {
        return maxArea;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public List<UnitEntity> getUnits() {
        return units;
    }
}
