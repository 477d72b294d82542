package olx.com.delorean.domain.monetization.listings.utils;

/**
 * The state of a bought package that the orders screens list.
 */
public enum OrderStatusType {

    ACTIVE("active"),
    SCHEDULED("scheduled"),
    EXPIRED("expired");

    private final String value;

    OrderStatusType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
