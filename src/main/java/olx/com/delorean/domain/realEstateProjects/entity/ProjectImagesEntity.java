/*
 * Holds one project image read by Gson, with its id, URL and label.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a project, with its label.
 */
public class ProjectImagesEntity implements Serializable {

    /**
     * The id is a boxed Integer and stays null if the key is absent.
     */
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "label")
    private String label;

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }
}
