/*
 * Serializable description of a consumption package: category, cities, start and expiry dates as
 * strings, status, order id, value proposition and a list of benefits. The class declares a
 * no-argument constructor and getters but no setters. hasFeatures guards the benefit list, and
 * getFirstFeature relies on it.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;
import java.util.ArrayList;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class ConsumptionPackage implements Serializable {

    @KeepNamingFormat
    protected int categoryId;

    protected ArrayList<City> cities;

    @KeepNamingFormat
    protected boolean countryLevel;

    @KeepNamingFormat
    protected String expiryDate;

    protected ArrayList<ConsumptionPackageBenefit> features;

    protected String name;

    @KeepNamingFormat
    protected String orderId;

    @KeepNamingFormat
    protected String startDate;

    protected String status;

    @KeepNamingFormat
    protected int userPackageId;

    @KeepNamingFormat
    protected String valueProposition;

    public ConsumptionPackage() { }

    public String getStatus() {
        return status;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getValueProposition() {
        return valueProposition;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public ArrayList<ConsumptionPackageBenefit> getFeatures() {
        return features;
    }

    /**
     * Returns userPackageId, so the id here is the user package id and not a separate field.
     */
    public int getId() {
        return userPackageId;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean getCountryLevel() {
        return countryLevel;
    }

    /**
     * True only when the list exists, is non-empty and its first element is non-null; later
     * elements are not checked, so [null, b] gives false while [a, null] gives true.
     */
    public boolean hasFeatures() {
        return features != null && !features.isEmpty() &&  features.get(0) != null;
    }

    /**
     * Goes through hasFeatures so callers get null instead of an exception when the list is null,
     * empty or starts with null.
     */
    public ConsumptionPackageBenefit getFirstFeature() {
        return hasFeatures() ? features.get(0) : null;
    }
}
