/*
 * Loads one real-estate project's details from the network and serves parts of them to later
 * callers. getRealEstateProjectData fetches the project, caches its data in
 * realEstateProjectDataResponse and builds the amenities Observable from it. The other getters
 * read these cached values, so each must be called only after that fetch has emitted. Most getters
 * wrap cached values with Observable.just, which reads the cache when the getter is called, not
 * when it is subscribed. Amenities are split into critical available, critical unavailable and
 * non-critical lists, and parameters are turned into heading, data and separator rows for display.
 */
package olx.com.delorean.data.realEstateProjects.repository;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.realEstateProjects.entity.AmenitiesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.BuilderInformationEntity;
import olx.com.delorean.domain.realEstateProjects.entity.LocationEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectFloorPlanDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectParametersDisplayOrderEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectParametersEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectParamsDataWidgetEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectParamsHeadingWidgetEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectParamsSeperatorEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectAmenitiesDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;

public class RealEstateProjectNetwork implements RealEstateProjectRepository {


    private RealEstateProjectClient realEstateProjectClient;
    /**
     * Project data from the most recent fetch; it stays null until the Observable from
     * getRealEstateProjectData emits.
     */
    private RealEstateProjectItemDataEntity realEstateProjectDataResponse;

    /**
     * Built once per fetch from the cached amenities and returned as is by
     * getRealEstateProjectAmenitiesData; null before the first fetch.
     */
    private Observable<RealEstateProjectAmenitiesDataEntity> realEstateProjectAmenitiesDataEntity;

    public RealEstateProjectNetwork(RealEstateProjectClient realEstateProjectClient) {
        this.realEstateProjectClient = realEstateProjectClient;
    }

    @Override
    public Observable<RealEstateProjectItemDataEntity> getRealEstateProjectData(Integer projectId, Location userPreferredLocation) {
        return realEstateProjectClient.getRealEstateProjectItemData(projectId)
                .map(response -> {
                    realEstateProjectDataResponse = response.getData();
                    // Must run after the cache is set, because the amenity helpers read
                    // realEstateProjectDataResponse as soon as they are called.
                    realEstateProjectAmenitiesDataEntity = getRealEstateProjectAmenitiesByType();
                    return response.getData();
                });
    }

    @Override
    public Observable<List<UnitTypesEntity>> getRealEstateProjectDetailFloorPlanData() {
        return Observable.just(realEstateProjectDataResponse.getUnitsList());
    }

    @Override
    public Observable<UnitTypesEntity> getRealEstateProjectFloorPlanUnits(int position) {
        // position must be a valid index into the units list, or get throws
        // IndexOutOfBoundsException at call time rather than through the Observable.
        UnitTypesEntity unitTypesEntity = realEstateProjectDataResponse.getUnitsList().get(position);
        return Observable.just(unitTypesEntity);
    }

    @Override
    public Observable<ArrayList<ProjectImagesEntity>> getRealEstateProjectImages() {
        return Observable.just(realEstateProjectDataResponse.getImagesList());
    }

    @Override
    public Observable<ProjectFloorPlanDataEntity> getFloorPlanRelatedData(int position) {
        // Each source emits one item, so the zip emits a single ProjectFloorPlanDataEntity pairing
        // the full image list with the unit at position.
        return Observable.zip(getRealEstateProjectImages(),
                getRealEstateProjectFloorPlanUnits(position),
                new BiFunction<ArrayList<ProjectImagesEntity>, UnitTypesEntity, ProjectFloorPlanDataEntity>() {
                    @Override
                    public ProjectFloorPlanDataEntity apply(ArrayList<ProjectImagesEntity> projectImagesEntities, UnitTypesEntity unitTypesEntity) throws Exception {
                        return new ProjectFloorPlanDataEntity(projectImagesEntities, unitTypesEntity);
                    }
                });
    }

    @Override
    public Observable<List<AmenitiesEntity>> getRealEstateProjectAmenities() {
        return Observable.just(realEstateProjectDataResponse.getAmenities());
    }

    @Override
    public Observable<LocationEntity> getRealEstateProjectLocationInfo() {
        return Observable.just(realEstateProjectDataResponse.getLocations());
    }

    @Override
    public Observable<BuilderInformationEntity> getRealEstateProjectBuilderInfo() {
        return Observable.just(realEstateProjectDataResponse.getBuilderInformation());
    }

    @Override
    public Observable<RealEstateProjectImportantInfoDataEntity> getRealEstateProjectImportantInfo() {
        // Combines the getReraIdList values, authorities and specifications with the parameter
        // display rows built below.
        return Observable.just(new RealEstateProjectImportantInfoDataEntity(realEstateProjectDataResponse.getReraIdList(),
                realEstateProjectDataResponse.getAuthorities(), realEstateProjectDataResponse.getSpecifications(),
                getRealEstateProjectImportantInformation()));
    }

    @Override
    public Observable<RealEstateProjectItemDataEntity> getRealEstateProjectInfo() {
        return Observable.just(realEstateProjectDataResponse);
    }

    /**
     * Builds display rows: one heading for each display-order group that has keys, then a data row
     * for each of its keys found among the parameters, and a separator after every group. For
     * example, parameters area and floors with groups Overview [area, price] and Extra [] give
     * heading Overview, data area, separator, separator.
     */
    private List<BaseEntity> getRealEstateProjectImportantInformation() {
        List<BaseEntity> baseEntityList = new ArrayList<>();
        HashMap<String, ProjectParametersEntity> parametersMap = new HashMap<>();

        for (ProjectParametersEntity projectParametersEntity : realEstateProjectDataResponse.getParameters()) {
            // A later parameter with the same key replaces an earlier one in the lookup.
            parametersMap.put(projectParametersEntity.getKey(), projectParametersEntity);
        }
        for (ProjectParametersDisplayOrderEntity projectParametersDisplayOrderEntity : realEstateProjectDataResponse.getParametersDisplayOrder()) {
            if (!projectParametersDisplayOrderEntity.getKeys().isEmpty()) {
                baseEntityList.add(new ProjectParamsHeadingWidgetEntity(projectParametersDisplayOrderEntity.getLabel()));
                for (String key : projectParametersDisplayOrderEntity.getKeys()) {
                    if (parametersMap.containsKey(key)) {
                        baseEntityList.add(new ProjectParamsDataWidgetEntity(parametersMap.get(key).getLabel(), parametersMap.get(key).getFormattedValue()));
                    }
                }
            }
            // Added even for groups with no keys, so empty groups still produce a separator.
            baseEntityList.add(new ProjectParamsSeperatorEntity());
        }
        return baseEntityList;
    }

    @Override
    public Observable<ProjectImagesEntity> getRealEstateProjectImageById(Integer imageId) {
        // Emits every image whose id equals imageId, and completes without emitting when none
        // matches.
        return Observable.just(realEstateProjectDataResponse.getImagesList())
                .flatMap(projectImagesEntities -> Observable.fromIterable(projectImagesEntities))
                .filter(projectImagesEntity -> imageId.equals(projectImagesEntity.getId()));
    }

    @Override
    public Observable<String> getRealEstateProjectDisclaimerInfo() {
        return Observable.just(realEstateProjectDataResponse.getDisclaimer());
    }

    public Observable<List<AmenitiesEntity>> getRealEstateProjectCriticalAvailableAmenities() {
        // Flattens the amenities, keeps the ones that are both critical and available, and
        // collects them back into a single list, which is empty when none match.
        return Observable.just(realEstateProjectDataResponse.getAmenities())
                .flatMap(amenitiesEntities -> Observable.fromIterable(amenitiesEntities))
                .filter(amenitiesEntity -> amenitiesEntity.isCritical() && amenitiesEntity.isAvailable())
                .toList()
                .flatMapObservable(amenitiesEntities -> Observable.just(amenitiesEntities));
    }

    public Observable<List<AmenitiesEntity>> getRealEstateProjectCriticalUnavailableAmenities() {
        // Same pipeline, keeping the critical amenities that are not available.
        return Observable.just(realEstateProjectDataResponse.getAmenities())
                .flatMap(amenitiesEntities -> Observable.fromIterable(amenitiesEntities))
                .filter(amenitiesEntity -> amenitiesEntity.isCritical() && !amenitiesEntity.isAvailable())
                .toList()
                .flatMapObservable(amenitiesEntities -> Observable.just(amenitiesEntities));
    }

    public Observable<List<AmenitiesEntity>> getRealEstateProjectNonCriticalAmenities() {
        // Keeps every non-critical amenity, so together with the two critical lists each amenity
        // falls into exactly one group.
        return Observable.just(realEstateProjectDataResponse.getAmenities())
                .flatMap(amenitiesEntities -> Observable.fromIterable(amenitiesEntities))
                .filter(amenitiesEntity -> !amenitiesEntity.isCritical())
                .toList()
                .flatMapObservable(amenitiesEntities -> Observable.just(amenitiesEntities));
    }

    @Override
    public Observable<RealEstateProjectAmenitiesDataEntity> getRealEstateProjectAmenitiesData() {
        // Returns the Observable built during the last fetch, not a new one, so it reflects the
        // amenities as they were cached at that time.
        return realEstateProjectAmenitiesDataEntity;
    }

    private Observable<RealEstateProjectAmenitiesDataEntity> getRealEstateProjectAmenitiesByType() {
        Observable<List<AmenitiesEntity>> criticalAvailableAmenities = getRealEstateProjectCriticalAvailableAmenities();
        Observable<List<AmenitiesEntity>> criticalUnavailableAmenities = getRealEstateProjectCriticalUnavailableAmenities();
        Observable<List<AmenitiesEntity>> nonCriticalAmenities = getRealEstateProjectNonCriticalAmenities();

        // Every source emits one list, so the zip emits one entity holding the full amenity list
        // followed by the three groups in the order given.
        return Observable.zip(getRealEstateProjectAmenities(),
                criticalAvailableAmenities,
                criticalUnavailableAmenities,
                nonCriticalAmenities,
                (amenitiesEntities, amenitiesEntities2, amenitiesEntities3, amenitiesEntities4) -> {
                    return new RealEstateProjectAmenitiesDataEntity(amenitiesEntities, amenitiesEntities2, amenitiesEntities3, amenitiesEntities4);
                });
    }

}
