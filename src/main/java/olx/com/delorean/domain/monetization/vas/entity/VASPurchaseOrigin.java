/*
 * Enumerates four origins that a value-added purchase can be tagged with.
 */
package olx.com.delorean.domain.monetization.vas.entity;

public enum VASPurchaseOrigin {
    AFTER_POSTING,
    MY_ADS,
    HOME,
    ITEM_DETAILS
}
