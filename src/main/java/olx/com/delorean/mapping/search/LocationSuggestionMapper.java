/*
 * Converts location suggestion entities into LocationSuggestion objects, recursing through each
 * entity's address components so nested components become nested levels. Every result gets the
 * LOCATION holder type and the entity's own parent id and order.
 */
package olx.com.delorean.mapping.search;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.location.LocationSuggestionEntity;
import olx.com.delorean.domain.mapper.Mapper;

public class LocationSuggestionMapper extends Mapper<LocationSuggestionEntity, LocationSuggestion> {

    public LocationSuggestionMapper() {
    }

    @Override
    public LocationSuggestion map(LocationSuggestionEntity value) {
        return toLocationSuggestion(value);
    }

    public LocationSuggestion toLocationSuggestion(LocationSuggestionEntity entity) {
        List<LocationSuggestion> levels = null;
        // A null or empty component list leaves levels null rather than an empty list, so callers
        // must check for null.
        if (entity.getAddressComponents() != null && entity.getAddressComponents().size() > 0) {
            levels = map(entity.getAddressComponents());
        }
        return new LocationSuggestion(entity.getId(), entity.getName(), entity.getType(), entity.getLatitude(), entity.getLongitude(), levels, LocationSuggestion.LocationHolderType.LOCATION, entity.getParentId() ,entity.getOrder());
    }

    @Override
    public List<LocationSuggestion> map(List<LocationSuggestionEntity> value) {
        List<LocationSuggestion> locations = new ArrayList<>();
        for (LocationSuggestionEntity locationEntity: value) {
            locations.add(toLocationSuggestion(locationEntity));
        }

        return locations;
    }
}
