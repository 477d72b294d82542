/*
 * Serializable request naming a user, an ad and a list of ConsumablePackageBenefit entries, each
 * holding a feature code and a user package id. Every field has a setter and a getter.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;
import java.util.ArrayList;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class PackageConsumptionRequest implements Serializable {

    @KeepNamingFormat
    private long userId;

    @KeepNamingFormat
    private long adId;

    @KeepNamingFormat
    private ArrayList<ConsumablePackageBenefit> features;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setFeatures(ArrayList<ConsumablePackageBenefit> features) {
        this.features = features;
    }

    public long getUserId() {
        return userId;
    }

    public long getAdId() {
        return adId;
    }

    public ArrayList<ConsumablePackageBenefit> getFeatures() {
        return features;
    }
}
