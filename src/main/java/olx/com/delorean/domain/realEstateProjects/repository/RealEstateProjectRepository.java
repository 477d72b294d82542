/*
 * Declares the reads for a single real-estate project's detail: the project data itself, plus its
 * amenities, important info, floor plans, location, images, disclaimer and builder info. Each read
 * returns an RxJava Observable, so callers only get a value once they subscribe.
 */
package olx.com.delorean.domain.realEstateProjects.repository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.BuilderInformationEntity;
import olx.com.delorean.domain.realEstateProjects.entity.LocationEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectFloorPlanDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectAmenitiesDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;

public interface RealEstateProjectRepository {

    /**
     * The only read here that takes a project id and a Location; every other read takes no
     * argument or a single position or image id.
     */
    Observable<RealEstateProjectItemDataEntity> getRealEstateProjectData(Integer projectId, Location location);

    Observable<RealEstateProjectAmenitiesDataEntity> getRealEstateProjectAmenitiesData();

    Observable<RealEstateProjectImportantInfoDataEntity> getRealEstateProjectImportantInfo();

    Observable<RealEstateProjectItemDataEntity> getRealEstateProjectInfo();

    /**
     * Floor-plan units are exposed in two ways: as a whole list of unit types here, and as one
     * unit type by position further down.
     */
    Observable<List<UnitTypesEntity>> getRealEstateProjectDetailFloorPlanData();

    Observable<LocationEntity> getRealEstateProjectLocationInfo();

    /**
     * The declared element type is ArrayList rather than List, so any implementation must emit
     * that concrete type.
     */
    Observable<ArrayList<ProjectImagesEntity>> getRealEstateProjectImages();

    /**
     * Fetches one image by its boxed id, alongside the full image list above.
     */
    Observable<ProjectImagesEntity> getRealEstateProjectImageById(Integer imageId);

    Observable<String> getRealEstateProjectDisclaimerInfo();

    /**
     * position is a primitive int here and in getRealEstateProjectFloorPlanUnits, so it cannot
     * be null. projectId and imageId are boxed Integer and can be.
     */
    Observable<ProjectFloorPlanDataEntity> getFloorPlanRelatedData(int position);

    Observable<BuilderInformationEntity> getRealEstateProjectBuilderInfo();

    Observable<List<AmenitiesEntity>> getRealEstateProjectAmenities();

    Observable<UnitTypesEntity> getRealEstateProjectFloorPlanUnits(int position);

}
