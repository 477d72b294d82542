package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * Where the project detail screen was opened from, as the tracking reports it.
 */
public enum RealEstateProjectDetailPageSourcesEnum {
    ENLARGE_VIEW
}
