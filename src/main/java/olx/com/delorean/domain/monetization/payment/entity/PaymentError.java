package olx.com.delorean.domain.monetization.payment.entity;

/**
 * Why a payment could not go on.
 */
public enum PaymentError {
    CONNECTIVITY, CREATE_PAYMENT
}
