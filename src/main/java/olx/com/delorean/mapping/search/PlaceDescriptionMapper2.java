/*
 * Builds LocationSuggestion trees from place descriptions through two parallel paths. The entity
 * path, map and entityToSuggestion, copies each PlaceDescriptionEntity as is, including its parent
 * id. The domain path, toSuggestionList and toSuggestion, does the same for PlaceDescription but
 * fills in a missing parent id. Both recurse into levels first, so nested levels are fully
 * converted before their owner, and both give every result the LOCATION holder type.
 */
package olx.com.delorean.mapping.search;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.entity.location_tree.PlaceDescriptionEntity;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.mapper.Mapper;

public class PlaceDescriptionMapper2 extends Mapper<PlaceDescriptionEntity, LocationSuggestion> {

    public PlaceDescriptionMapper2() {
    }

    @Override
    public LocationSuggestion map(PlaceDescriptionEntity value) {
        return entityToSuggestion(value);
    }

    public LocationSuggestion entityToSuggestion(PlaceDescriptionEntity value) {

        List<LocationSuggestion> levels = null;
        // A null or empty level list gives null levels, not an empty list.
        if (value.getLevels() != null && !value.getLevels().isEmpty()) {
            levels = map(value.getLevels());
        }

        return new LocationSuggestion(
                value.getId(),
                value.getName(),
                value.getType(),
                value.getLatitude(),
                value.getLongitude(),
                levels,
                LocationSuggestion.LocationHolderType.LOCATION,
                value.getParentId(),
                value.getOrder()
        );
    }

    @Override
    public List<LocationSuggestion> map(List<PlaceDescriptionEntity> value) {
        List<LocationSuggestion> locations = new ArrayList<>();
        for (PlaceDescriptionEntity v : value) {
            locations.add(entityToSuggestion(v));
        }

        return locations;
    }

    public List<LocationSuggestion> toSuggestionList(List<PlaceDescription> value) {
        List<LocationSuggestion> locations = new ArrayList<>();
        for (PlaceDescription v : value) {
            locations.add(toSuggestion(v));
        }

        return locations;
    }

    /**
     * Levels are converted before the parent id is resolved, so the level it reads already has its
     * own parent id filled in by this same rule.
     */
    public LocationSuggestion toSuggestion(PlaceDescription value) {
        List<LocationSuggestion> levels = null;
        if (value.getLevels() != null && !value.getLevels().isEmpty()) {
            levels = toSuggestionList(value.getLevels());
        }

        // Without a parent id, take the parent of the second-to-last level, else the whole country
        long defaultParentId = WholeCountryItem.PLACE_ID;
        // Example: with no parent id and three levels, index 1 is read and its parent id is used;
        // with zero or one level the whole-country id is kept.
        long parentId = defaultParentId;
        if (value.getParentId() == null) {
            if (levels != null && levels.size() > 1) {
                parentId = levels.get(levels.size() - 2).getParentId();
            }
        }
        else {
            // A non-null parent id always wins, whatever the levels hold.
            parentId = value.getParentId();
        }
        return new LocationSuggestion(
                value.getId(),
                value.getName(),
                value.getType(),
                value.getLatitude(),
                value.getLongitude(),
                levels,
                LocationSuggestion.LocationHolderType.LOCATION,
                parentId,
                value.getOrder()
        );
    }
}
