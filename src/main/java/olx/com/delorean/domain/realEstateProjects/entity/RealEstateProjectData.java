package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * Data a project detail page is opened with.
 */
public interface RealEstateProjectData {
}
