/*
 * Serializable pair of a feature code and a user package id, written through setters whose names
 * differ from the fields they fill.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class ConsumablePackageBenefit implements Serializable{

    @KeepNamingFormat
    private String feature;

    @KeepNamingFormat
    private int userPackageId;

    /**
     * Stores the argument in userPackageId, which getPackageId then returns.
     */
    public void setId(int packageId) {
        this.userPackageId = packageId;
    }

    public void setFeatureCode(String feature) {
        this.feature = feature;
    }

    public int getPackageId() {
        return userPackageId;
    }

    public String getFeature() {
        return feature;
    }
}
