package olx.com.delorean.domain.listingSubHeader.entity;

/**
 * Where a listing carousel tile leads.
 */
public enum ListingSubHeaderRedirectionKeyEnum {
    RE_LISTING
}
