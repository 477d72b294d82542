package olx.com.delorean.domain.entity.listing;

/**
 * An entry of an ad list, telling what kind of ad it is.
 */
public interface ListingWidget {

    AdType getAdType();
}
