/*
 * A request object filled by setters. The getters return boxed types, so a field that was never
 * set reads as null. The place and category setters take primitives, so once those ids are set
 * they cannot be cleared back to null.
 */
package olx.com.delorean.domain.monetization.listings.entity;

/**
 * What the packages on sale are asked for by: place, category, tags, package group and price order.
 */
public class GetListingPackageRequest {

    private Long stateId;
    private Long cityId;
    private Integer categoryId;
    private String tags;
    private String packageGroup;
    private Boolean priceOrderDesc;

    public Long getStateId() {
        return stateId;
    }

    /**
     * The argument is autoboxed; for example, setStateId(7) makes getStateId() return 7L.
     */
    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPackageGroup() {
        return packageGroup;
    }

    public void setPackageGroup(String packageGroup) {
        this.packageGroup = packageGroup;
    }

    public Boolean getPriceOrderDesc() {
        return priceOrderDesc;
    }

    /**
     * Takes a Boolean, so passing null clears the price order, unlike the numeric setters.
     */
    public void setPriceOrderDesc(Boolean priceOrderDesc) {
        this.priceOrderDesc = priceOrderDesc;
    }
}
