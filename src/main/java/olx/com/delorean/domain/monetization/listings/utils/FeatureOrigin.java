/*
 * Declares five fixed origin constants; the suppression silences warnings when none are
 * referenced.
 */
package olx.com.delorean.domain.monetization.listings.utils;

@SuppressWarnings("unused")
public enum FeatureOrigin {
    MYORDERS,
    POSTING,
    MY_ADS,
    ITEM_DETAILS,
    DEEP_LINK
}
