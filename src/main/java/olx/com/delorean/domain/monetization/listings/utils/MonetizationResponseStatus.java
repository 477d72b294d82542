package olx.com.delorean.domain.monetization.listings.utils;

/**
 * Status codes of the monetization server answers.
 */
public enum MonetizationResponseStatus {

    SUCCESS(200);

    private final int value;

    MonetizationResponseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
