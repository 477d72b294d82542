/*
 * Holds one project parameter read by Gson. The key identifies it, the label names it, and the
 * value is already formatted for display.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One parameter of a project, with its value formatted for display.
 */
public class ProjectParametersEntity implements Serializable {

    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "label")
    private String label;
    /**
     * The value is display text and is shown as given.
     */
    @SerializedName(value = "formattedValue")
    private String formattedValue;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getFormattedValue() {
        return formattedValue;
    }
}
