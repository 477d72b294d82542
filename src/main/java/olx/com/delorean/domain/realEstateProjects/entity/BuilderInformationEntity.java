/*
 * Holds the project's builder, read from JSON by Gson: a display name, a description and a logo
 * URL.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The builder of a project.
 */
public class BuilderInformationEntity implements Serializable {

    /**
     * Each field is filled from the JSON key named in its annotation. A key that is absent leaves
     * the field null.
     */
    @SerializedName(value = "displayName")
    private String displayName;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "logoUrl")
    private String logoUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
