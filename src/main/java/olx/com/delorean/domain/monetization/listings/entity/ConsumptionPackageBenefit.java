/*
 * Serializable benefit inside a consumption package: a feature code, original and remaining
 * quantities, a duration and an unlimited-quantity flag, all read through getters only.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class ConsumptionPackageBenefit implements Serializable{

    @KeepNamingFormat
    protected int duration;

    @KeepNamingFormat
    protected String feature;

    @KeepNamingFormat
    protected int originalQuantity;

    @KeepNamingFormat
    protected int remainingQuantity;

    @KeepNamingFormat
    protected boolean unlimitedQuantity;

    public ConsumptionPackageBenefit() {}

    /**
     * Returns the feature field under the name getCode, which matches the code passed to
     * ConsumablePackageBenefit.setFeatureCode.
     */
    public String getCode() {
        return feature;
    }

    public int getOriginalQuantity() {
        return originalQuantity;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The boolean getter uses the get prefix rather than is.
     */
    public boolean getUnlimitedQuantity() {
        return unlimitedQuantity;
    }
}
