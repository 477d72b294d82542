/*
 * Carries a location id and a construction status. With no constructor or setters, both fields
 * stay null unless something fills them through serialization or reflection.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import java.io.Serializable;

/**
 * The filter a project listing opens with.
 */
public class RealEstateProjectListingFilterEntity implements Serializable {

    private String locationId;
    private String constructionStatus;

    public String getLocationId() {
        return locationId;
    }

    public String getConstructionStatus() {
        return constructionStatus;
    }
}
