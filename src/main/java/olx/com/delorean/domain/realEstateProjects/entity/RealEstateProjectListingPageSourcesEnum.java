package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * Where the project listing was opened from, as the tracking reports it.
 */
public enum RealEstateProjectListingPageSourcesEnum {
    CAROUSEL, DEEPLINK
}
