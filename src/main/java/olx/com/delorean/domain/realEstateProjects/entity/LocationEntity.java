/*
 * Holds where a project is, read by Gson: a label and its coordinates.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a project is.
 */
public class LocationEntity implements Serializable {

    @SerializedName(value = "locationLabel")
    private String locationLabel;
    /**
     * The coordinates are boxed Doubles, so a missing key gives null rather than 0.
     */
    @SerializedName(value = "latitude")
    private Double latitude;
    @SerializedName(value = "longitude")
    private Double longitude;

    public String getLocationLabel() {
        return locationLabel;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
