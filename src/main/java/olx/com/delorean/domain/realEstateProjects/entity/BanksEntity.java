/*
 * Holds a financing bank read from JSON by Gson, with a display name and a logo URL.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bank that finances the project.
 */
public class BanksEntity implements Serializable {

    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName(value = "displayName")
    private String displayName;
    @SerializedName(value = "logoUrl")
    private String logoUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
