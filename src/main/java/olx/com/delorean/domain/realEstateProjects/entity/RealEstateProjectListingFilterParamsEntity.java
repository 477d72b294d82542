/*
 * The request-side filter, holding a location id and a construction status. Both are set once in
 * the constructor and only read afterwards. Being Serializable lets it be passed as a serialized
 * object.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import java.io.Serializable;

/**
 * The filter values sent with a project listing request.
 */
public class RealEstateProjectListingFilterParamsEntity implements Serializable {

    private String locationId;
    private String constructionStatus;

    /**
     * Either value may be null; nothing here validates them.
     */
    public RealEstateProjectListingFilterParamsEntity(String locationId, String constructionStatus) {
        this.locationId = locationId;
        this.constructionStatus = constructionStatus;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }
}
