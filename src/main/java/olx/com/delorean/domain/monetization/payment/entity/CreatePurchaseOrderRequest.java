/*
 * Holds the values for a new purchase order request: ad, city, package pricing, quantity, an
 * optional related order, platform, origin, payment provider and user action. It is a plain
 * mutable bean with a getter and setter for each field and no checks of its own. Six fields carry
 * the KeepNamingFormat mark, while quantity, platform and origin do not, so a maintainer adding a
 * field must choose whether it needs the mark too.
 */
package olx.com.delorean.domain.monetization.payment.entity;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class CreatePurchaseOrderRequest {

    @KeepNamingFormat
    private String adId;

    /**
     * Boxed, so the city can stay null when none is set.
     */
    @KeepNamingFormat
    private Long cityId;

    /**
     * Primitive, so an unset pricing id reads as 0 rather than null.
     */
    @KeepNamingFormat
    private int packagePricingId;

    /**
     * Primitive like packagePricingId, so an unset quantity also reads as 0.
     */
    private int quantity;

    @KeepNamingFormat
    private Long relatedOrderId; /* Related order ID (optional) related to the new order */

    private String platform;

    private String origin;

    @KeepNamingFormat
    private String paymentProviderCode;

    @KeepNamingFormat
    private String userAction;

    public int getPackagePricingId() {
        return packagePricingId;
    }

    public void setPackagePricingId(int packagePricingId) {
        this.packagePricingId = packagePricingId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Long getRelatedOrderId() {
        return relatedOrderId;
    }

    public void setRelatedOrderId(Long relatedOrderId) {
        this.relatedOrderId = relatedOrderId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPlatform() {
        return platform;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPaymentProviderCode() {
        return paymentProviderCode;
    }

    public void setPaymentProviderCode(String paymentProviderCode) {
        this.paymentProviderCode = paymentProviderCode;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }
}
