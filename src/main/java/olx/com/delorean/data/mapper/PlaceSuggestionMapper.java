/*
 * Converts place suggestions into place descriptions, one for each suggestion. The list overload
 * and the single-item map call each other, so nested address components become nested levels. The
 * recursion stops at any suggestion that has no components.
 */
package olx.com.delorean.data.mapper;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.PlaceSuggestionEntity;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.mapper.Mapper;

/**
 * Address components become the levels of the place, mapped the same way.
 */
public class PlaceSuggestionMapper extends Mapper<PlaceSuggestionEntity, PlaceDescription> {

    public PlaceSuggestionMapper() {
    }

    @Override
    public PlaceDescription map(PlaceSuggestionEntity entity) {
        // Missing and empty components both give null levels, not an empty list.
        List<PlaceDescription> levels = entity.getAddressComponents() != null && !entity.getAddressComponents().isEmpty()
                ? map(entity.getAddressComponents()) : null;
        // Longitude is passed before latitude, each widened from Float to Double with null kept as
        // null; the three zero arguments are always the same.
        return new PlaceDescription(entity.getId(), entity.getName(), entity.getType(), 0, 0, levels,
                entity.getParentId(), 0, toDouble(entity.getLongitude()), toDouble(entity.getLatitude()));
    }

    @Override
    public List<PlaceDescription> map(List<PlaceSuggestionEntity> entities) {
        List<PlaceDescription> places = new ArrayList<>();
        // A null list maps to an empty one.
        if (entities != null) {
            for (PlaceSuggestionEntity entity : entities) {
                places.add(map(entity));
            }
        }
        return places;
    }

    private static Double toDouble(Float value) {
        return value == null ? null : value.doubleValue();
    }
}
