package olx.com.delorean.domain.monetization.listings.utils;

/**
 * Kinds of failure the monetization screens tell apart.
 */
public enum MonetizationError {

    NETWORK,
    API_FAILURE,
    UNKNOWN
}
