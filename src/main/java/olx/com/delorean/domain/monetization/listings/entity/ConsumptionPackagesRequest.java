/*
 * Serializable request carrying a category id, city id, feature code and user id, each written by
 * a setter and read by a matching getter. Fields that are never set stay at their defaults, zero
 * for the ids and null for the feature.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class ConsumptionPackagesRequest implements Serializable {

    @KeepNamingFormat
    private int categoryId;

    /**
     * City and user ids are longs, while the category id is an int.
     */
    @KeepNamingFormat
    private long cityId;

    @KeepNamingFormat
    private String feature;

    @KeepNamingFormat
    private long userId;

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Named setUser but writes userId, which getUserId reads back.
     */
    public void setUser(long userId) {
        this.userId = userId;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }

    public long getCityId() {
        return cityId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public long getUserId() {
        return userId;
    }
}
