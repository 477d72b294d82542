/*
 * Serializable price of a package: its id, category, currency text placed before or after the
 * amount, the current price and a previous amount. BaseMonetizationPresenter sends the id as the
 * pricing id of a purchase order.
 */
package olx.com.delorean.domain.monetization.vas.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class VASPricing implements Serializable {
    static final long serialVersionUID = VASPricing.class.getName().hashCode();

    protected Long id;


    @KeepNamingFormat
    protected Integer categoryId;
    @KeepNamingFormat
    protected String preCurrency;
    @KeepNamingFormat
    protected String postCurrency;
    /**
     * Gson reads this from either a "price" or an "amount" key and writes it as "price".
     */
    @SerializedName(value = "price", alternate = "amount")
    protected Float price;

    @KeepNamingFormat
    private Float previousAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getPreCurrency() {
        return preCurrency;
    }

    public String getPostCurrency() {
        return postCurrency;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    /**
     * A missing previous amount is returned as 0.0f rather than null, so callers can compare it
     * with the price without a null check.
     */
    public Float getPreviousAmount() {
        return previousAmount == null ? 0 : previousAmount;
    }
}
