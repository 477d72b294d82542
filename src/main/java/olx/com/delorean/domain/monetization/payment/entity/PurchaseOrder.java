/*
 * Holds the reply to an order creation: order id, payment id and a redirect URL that the checkout
 * presenter loads into its view.
 */
package olx.com.delorean.domain.monetization.payment.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class PurchaseOrder implements Serializable {

    static final long serialVersionUID = PurchaseOrder.class.getName().hashCode();

    @KeepNamingFormat
    private String orderId;

    @KeepNamingFormat
    private String redirectUrl;

    @KeepNamingFormat
    private String paymentId;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns redirectUrl under a checkout name, and the presenter opens it unless the payment is
     * already processed.
     */
    public String getPlutusCheckoutUrl() {
        return redirectUrl;
    }

    public String getPaymentId() {
        return paymentId;
    }

}
