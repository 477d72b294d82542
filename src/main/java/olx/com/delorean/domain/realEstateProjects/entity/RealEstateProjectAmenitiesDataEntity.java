/*
 * Holds a project's amenities as four lists supplied by the caller: all of them, key ones present,
 * key ones missing, and minor ones. The class stores each list as given and does no splitting or
 * checking of its own. Whether the three sublists cover the full list depends entirely on the
 * caller.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import java.util.List;

/**
 * The amenities of a project: all of them, the key ones it has, the key ones it lacks and the minor ones.
 */
public class RealEstateProjectAmenitiesDataEntity {

    private final List<AmenitiesEntity> allAmenities;
    private final List<AmenitiesEntity> criticalAvailableAmenities;
    private final List<AmenitiesEntity> criticalUnavailableAmenities;
    private final List<AmenitiesEntity> nonCriticalAmenities;

    /**
     * Arguments are stored in order, so swapping the two key-amenity lists would swap present and
     * missing amenities without any error.
     */
    public RealEstateProjectAmenitiesDataEntity(List<AmenitiesEntity> allAmenities, List<AmenitiesEntity> criticalAvailableAmenities, List<AmenitiesEntity> criticalUnavailableAmenities, List<AmenitiesEntity> nonCriticalAmenities) {
        this.allAmenities = allAmenities;
        this.criticalAvailableAmenities = criticalAvailableAmenities;
        this.criticalUnavailableAmenities = criticalUnavailableAmenities;
        this.nonCriticalAmenities = nonCriticalAmenities;
    }

    public List<AmenitiesEntity> getAllAmenities() {
        return allAmenities;
    }

    public List<AmenitiesEntity> getCriticalAvailableAmenities() {
        return criticalAvailableAmenities;
    }

    public List<AmenitiesEntity> getCriticalUnavailableAmenities() {
        return criticalUnavailableAmenities;
    }

    public List<AmenitiesEntity> getNonCriticalAmenities() {
        return nonCriticalAmenities;
    }
}
