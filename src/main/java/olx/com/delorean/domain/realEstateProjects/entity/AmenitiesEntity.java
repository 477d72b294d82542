package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An amenity of a project: whether it is a key one and whether the project has it.
 */
public class AmenitiesEntity implements Serializable {

    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "iconUrl")
    private String iconUrl;
    @SerializedName(value = "critical")
    private boolean critical;
    @SerializedName(value = "available")
    private boolean available;

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isCritical() {
        return critical;
    }

    public boolean isAvailable() {
        return available;
    }
}
