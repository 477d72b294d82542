package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * The pages of a project that can be opened directly.
 */
public enum RealEstateProjectDetailNavigationPageTypeEnum {
    DETAIL, ABOUT_PROJECT, ABOUT_BUILDER, AMENITIES, FLOOR_PLAN, IMPORTANT_INFO, LOCATION, DISCLAIMER
}
