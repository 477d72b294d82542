/*
 * Converts place description server entities into domain PlaceDescription objects. The
 * single-entity and list overloads call each other, so the nested levels of a place are mapped
 * recursively to any depth.
 */
package olx.com.delorean.data.mapper;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.location_tree.PlaceDescriptionEntity;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.mapper.Mapper;

public class PlaceDescriptionMapper extends Mapper<PlaceDescriptionEntity, PlaceDescription> {

    public PlaceDescriptionMapper() {
    }

    @Override
    public PlaceDescription map(PlaceDescriptionEntity serverEntity) {

        // Null levels and empty levels both give null rather than an empty list; for example, an
        // entity with 0 levels gets places = null.
        List<PlaceDescription> places = serverEntity.getLevels() != null && serverEntity.getLevels().size() > 0 ?
                map(serverEntity.getLevels()) : null;
        return new PlaceDescription(serverEntity.getId(), serverEntity.getName(), serverEntity.getType(),
                serverEntity.getChildren(), serverEntity.getAdsCount(),
                places, serverEntity.getParentId(), serverEntity.getOrder(),
                serverEntity.getLongitude(), serverEntity.getLatitude());
    }

    @Override
    public List<PlaceDescription> map(List<PlaceDescriptionEntity> entities) {
        List<PlaceDescription> places = new ArrayList<>();
        // The list overload expects a non-null list, and each element goes through the
        // single-entity map, which then recurses into that element's own levels.
        for (PlaceDescriptionEntity entity : entities) {
            places.add(map(entity));
        }
        return places;
    }
}
