/*
 * One page of projects as Gson maps it from JSON, using the keys named in the @SerializedName
 * annotations.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the project listing.
 */
public class RealEstateProjectListingItemsEntity implements Serializable {

    @SerializedName(value = "projects")
    private List<RealEstateProjectItemDataEntity> projectsList;
    /**
     * Token for asking for the following page. Gson leaves it null when the key is absent from the
     * JSON.
     */
    @SerializedName(value = "nextPageToken")
    private String nextPageToken;

    public List<RealEstateProjectItemDataEntity> getProjectsList() {
        return projectsList;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
