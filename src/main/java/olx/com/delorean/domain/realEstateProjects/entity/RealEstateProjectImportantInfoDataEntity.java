/*
 * Holds the important-info section of one project. It is set once through the constructor and read
 * back through getters. The final fields fix which objects are held, but the lists are the same
 * references the caller passed in. A change made to a list by the caller, or by anyone who got it
 * from a getter, is seen by every other holder.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The legal information of a project: its registration ids, approving authorities, specifications and parameter rows.
 */
public class RealEstateProjectImportantInfoDataEntity {

    private final ArrayList<String> reraIds;
    private final ArrayList<ApprovingAuthorityEntity> authorities;
    private final String specifications;
    private final List<BaseEntity> parameters;

    /**
     * No argument is checked, so any of the four may be null and the matching getter will then
     * return null.
     */
    public RealEstateProjectImportantInfoDataEntity(ArrayList<String> reraIds, ArrayList<ApprovingAuthorityEntity> authorities, String specifications, List<BaseEntity> parameters) {
        this.reraIds = reraIds;
        this.authorities = authorities;
        this.specifications = specifications;
        this.parameters = parameters;
    }

    public ArrayList<String> getReraIds() {
        return reraIds;
    }

    public ArrayList<ApprovingAuthorityEntity> getAuthorities() {
        return authorities;
    }

    public String getSpecifications() {
        return specifications;
    }

    public List<BaseEntity> getParameters() {
        return parameters;
    }
}
