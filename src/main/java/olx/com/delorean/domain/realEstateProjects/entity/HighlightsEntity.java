/*
 * Holds the project's highlight lines, read by Gson from a JSON list.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The highlights of a project.
 */
public class HighlightsEntity implements Serializable {

    /**
     * Null if the key is absent from the JSON.
     */
    @SerializedName(value = "values")
    private List<String> values;

    public List<String> getValues() {
        return values;
    }
}
