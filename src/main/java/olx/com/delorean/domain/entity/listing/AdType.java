package olx.com.delorean.domain.entity.listing;

/**
 * Kinds of entry an ad list holds.
 */
public enum AdType {
    platformAd
}
