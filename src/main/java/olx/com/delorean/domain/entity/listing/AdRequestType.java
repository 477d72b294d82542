package olx.com.delorean.domain.entity.listing;

/**
 * Which list of ads is shown, so that its empty state can say the right thing.
 */
public enum AdRequestType {
    PUBLISHED, FAVOURITES, MY_ADS_FILTER
}
