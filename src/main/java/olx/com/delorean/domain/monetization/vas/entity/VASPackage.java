/*
 * Serializable value-added package as it arrives from a JSON payload, with its pricing, settings,
 * products, regions and the user action that is sent on a purchase order. Identity is defined by
 * id, name, target, quantity and duration, which equals and hashCode both use. The helper methods
 * answer bonus and product questions without callers doing null checks.
 */
package olx.com.delorean.domain.monetization.vas.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.monetization.listings.entity.Product;

public class VASPackage implements Serializable {
    static final long serialVersionUID = VASPackage.class.getName().hashCode();

    protected Long id;
    protected String name;
    protected String target;
    protected String group;
    protected String type;
    protected Integer quantity;
    protected Integer duration;
    protected List<VASFeature> features;
    /**
     * Gson reads this from either a "pricing" or a "price" key and writes it as "pricing".
     */
    @SerializedName(value = "pricing", alternate = "price")
    protected VASPricing pricing;
    protected VASSettings settings;
    protected boolean checked;
    @KeepNamingFormat
    protected Integer categoryId;
    @KeepNamingFormat
    protected Integer daysToExpire;
    @KeepNamingFormat
    protected List<Product> products = null;
    /**
     * Starts as false, and a payload that has no value for it leaves it that way. The box can
     * still become null through setFreeSkip.
     */
    protected Boolean isFreeSkip = false;
    protected String userAction = null;
    @KeepNamingFormat
    protected ValidRegions validRegions;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<VASFeature> getFeatures() {
        return features;
    }

    public VASPricing getPricing() {
        return pricing;
    }

    public void setPricing(VASPricing pricing) {
        this.pricing = pricing;
    }

    public VASSettings getSettings() {
        return settings;
    }

    public void setSettings(VASSettings settings) {
        this.settings = settings;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * id, quantity and duration are dereferenced directly, so comparing a package where any of
     * them is null throws NullPointerException. name and target are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VASPackage vasPackage = (VASPackage) o;

        if (!id.equals(vasPackage.id)) return false;
        if (name != null ? !name.equals(vasPackage.name) : vasPackage.name != null) return false;
        if (target != null ? !target.equals(vasPackage.target) : vasPackage.target != null)
            return false;
        if (!quantity.equals(vasPackage.quantity)) return false;
        return duration.equals(vasPackage.duration);

    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public Boolean getFreeSkip() {
        return isFreeSkip;
    }

    public void setFreeSkip(Boolean freeSkip) {
        isFreeSkip = freeSkip;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getDaysToExpire() {
        return daysToExpire;
    }

    public void setDaysToExpire(Integer daysToExpire) {
        this.daysToExpire = daysToExpire;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public ValidRegions getValidRegions() {
        return validRegions;
    }

    public void setValidRegions(ValidRegions validRegions) {
        this.validRegions = validRegions;
    }

    /**
     * Uses the same five fields as equals, with the usual factor of 31, so equal packages hash
     * alike. It throws on a null id, quantity or duration, as equals does.
     */
    @Override
    public int hashCode() {
        int result = getId().hashCode();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
        result = 31 * result + getQuantity().hashCode();
        result = 31 * result + getDuration().hashCode();
        return result;
    }

    /**
     * True only when settings exist and the bonus quantity is above 0, so a bonus of 0 or less
     * counts as none.
     */
    public boolean hasBonus() {
        return getSettings() != null && getSettings().getBonusQuantity() > 0;
    }

    /**
     * Checks only the first element. A list of [null, p] reports no products even though p is
     * present.
     */
    public boolean hasProducts() {
        return products != null && !products.isEmpty() && products.get(0) != null;
    }


    /**
     * Returns null whenever hasProducts is false, so callers must check the result.
     */
    public Product getFirstProduct() {
        if (hasProducts()) {
            return products.get(0);
        } else {
            return null;
        }
    }
}
