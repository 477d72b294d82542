/*
 * Gson-mapped, Serializable data for one unit type of a project. Prices are strings, areas and
 * room counts are ints, and images are referenced by integer ids. Accessors only read or write
 * fields, so an absent key leaves strings and the id list null and numbers 0.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UnitEntity implements Serializable {

    /**
     * priceLabel, minPrice, maxPrice and displayPrice are four independent strings; nothing here
     * derives one from another.
     */
    @SerializedName(value = "priceLabel")
    private String priceLabel;
    /**
     * As an int field, a fractional JSON value such as 1250.5 fails Gson parsing rather than being
     * rounded, and a missing key reads as 0.
     */
    @SerializedName(value = "superBuiltupArea")
    private int superBuiltupArea;
    @SerializedName(value = "propertyType")
    private String propertyType;
    @SerializedName(value = "carpetArea")
    private int carpetArea;
    @SerializedName(value = "name")
    private String name;
    /**
     * Holds integer ids only, not image objects; nothing in this class resolves them.
     */
    @SerializedName(value = "imageIds")
    private List<Integer> imageIds;
    /**
     * Strings here, unlike the int minPrice and maxPrice of the project entity, so numeric
     * comparison needs parsing first.
     */
    @SerializedName(value = "minPrice")
    private String minPrice;
    @SerializedName(value = "maxPrice")
    private String maxPrice;
    /**
     * Room and parking counts default to 0 when the key is absent, so 0 may mean either none or
     * not sent.
     */
    @SerializedName(value = "balconyCount")
    private int balconyCount;
    @SerializedName(value = "parkingCount")
    private int parkingCount;
    @SerializedName(value = "bedroomCount")
    private int bedroomCount;
    @SerializedName(value = "bathroomCount")
    private int bathroomCount;
    @SerializedName(value = "kitchenCount")
    private int kitchenCount;
    @SerializedName(value = "displayPrice")
    private String displayPrice;

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public int getSuperBuiltupArea() {
        return superBuiltupArea;
    }

    public void setSuperBuiltupArea(int superBuiltupArea) {
        this.superBuiltupArea = superBuiltupArea;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public int getCarpetArea() {
        return carpetArea;
    }

    public void setCarpetArea(int carpetArea) {
        this.carpetArea = carpetArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getBalconyCount() {
        return balconyCount;
    }

    public void setBalconyCount(int balconyCount) {
        this.balconyCount = balconyCount;
    }

    public int getParkingCount() {
        return parkingCount;
    }

    public void setParkingCount(int parkingCount) {
        this.parkingCount = parkingCount;
    }

    public int getBedroomCount() {
        return bedroomCount;
    }

    public void setBedroomCount(int bedroomCount) {
        this.bedroomCount = bedroomCount;
    }

    public int getBathroomCount() {
        return bathroomCount;
    }

    public void setBathroomCount(int bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public int getKitchenCount() {
        return kitchenCount;
    }

    public void setKitchenCount(int kitchenCount) {
        this.kitchenCount = kitchenCount;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }
}
