/*
 * Enumerates three flow values: SUCCESS, CONSUMPTION_PAGE and PROPOSITION_PAGE.
 */
package olx.com.delorean.domain.monetization.listings.entity;

public enum LimitsFlow {

    SUCCESS,

    CONSUMPTION_PAGE,

    PROPOSITION_PAGE
}
