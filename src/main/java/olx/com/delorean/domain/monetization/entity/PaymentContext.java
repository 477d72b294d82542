/*
 * Serializable state carried through a VAS purchase: the buyer, the origin, the ad, the selected
 * package and quantity. It also holds the order id, payment id, purchase URL and status, which are
 * filled in as the flow goes on. Choosing a different package drops any order id made for the
 * previous one. clearOrder resets the package, order id and quantity together.
 */
package olx.com.delorean.domain.monetization.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;

public class PaymentContext implements Serializable {

    /**
     * Taken from the hash of the class name, so it stays the same while the name is unchanged;
     * renaming or moving the class changes it and breaks reading instances serialized before.
     */
    static final long serialVersionUID = PaymentContext.class.getName().hashCode();
    private static final String NOT_ENOUGH_UNITS = "not_enough_units";
    private static final int DEFAULT_PACKAGE_QUANTITY = 1;

    protected Integer quantity;
    protected String purchaseUrl;
    protected AdItem ad;
    protected VASPackage selectedVASPackage;
    protected VASPurchaseOrigin origin;

    protected String orderId;
    protected String paymentId;
    protected String userId;

    /**
     * Starts as the NOT_ENOUGH_UNITS text until a caller replaces it.
     */
    private String valueForTrackingReason = NOT_ENOUGH_UNITS;
    private PaymentStatus paymentStatus;

    /**
     * This constructor leaves quantity null; the two longer constructors set it to 1.
     */
    public PaymentContext(String userId) {
        this.userId = userId;
    }

    public PaymentContext(String userId, VASPurchaseOrigin origin) {
        this(userId);
        this.origin = origin;
        this.quantity = DEFAULT_PACKAGE_QUANTITY;
    }

    public PaymentContext(String userId, VASPurchaseOrigin origin, AdItem ad) {
        this(userId, origin);
        this.ad = ad;
    }

    public VASPurchaseOrigin getOrigin() {
        return origin;
    }

    public AdItem getAd() {
        return ad;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public VASPackage getSelectedVASPackage() {
        return selectedVASPackage;
    }

    public void setSelectedVASPackage(VASPackage VASPackage) {
        // The order id is dropped when no package was selected yet or the new package has a
        // different id. Choosing a package with the same id again keeps the existing order id.
        if (this.selectedVASPackage == null || !this.selectedVASPackage.getId().equals(VASPackage.getId())) {
            this.orderId = null;
        }
        this.selectedVASPackage = VASPackage;
    }

    /**
     * Clears everything tied to the current order but keeps user, origin, ad, purchase URL,
     * payment id and status.
     */
    public void clearOrder() {
        this.selectedVASPackage = null;
        this.orderId = null;
        this.quantity = DEFAULT_PACKAGE_QUANTITY;
    }

    public String getUserId() {
        return userId;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Puts quantity back to 1 without touching the package or the order id.
     */
    public void resetQuantity() {
        this.quantity = DEFAULT_PACKAGE_QUANTITY;
    }

    public String getValueForTrackingReason() {
        return valueForTrackingReason;
    }

    public void setValueForTrackingReason(String value) {
        this.valueForTrackingReason = value;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Outcome of the payment; the field stays null until setPaymentStatus is called.
     */
    public enum PaymentStatus {
        PROCESSED, PENDING, ERROR, CANCELED
    }
}
