package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of project parameters, in the order they are shown.
 */
public class ProjectParametersDisplayOrderEntity implements Serializable {

    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "keys")
    private List<String> keys;

    public String getLabel() {
        return label;
    }

    public List<String> getKeys() {
        return keys;
    }
}
