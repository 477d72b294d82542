/*
 * Declares three fixed feature code constants with no fields or behaviour beyond their names and
 * order.
 */
package olx.com.delorean.domain.monetization.listings.utils;

public enum MonetizationFeatureCodes {
    LIMIT,
    FEATURED,
    UPGRADE
}
