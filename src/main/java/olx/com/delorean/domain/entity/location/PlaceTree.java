/*
 * Holds either a list of places or a ready map, depending on the constructor, and answers queries
 * from whichever one is set. getPlaceTree returns the stored map as is, or else builds a fresh map
 * of level ids from the first place; addTree copies that map into a caller's parameter map.
 * getCityName and getPlaceDescriptionById read only the list, so a tree built from a map returns
 * null from both.
 */
package olx.com.delorean.domain.entity.location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The places that a lookup resolved to, first the closest one; or, once stored, the tree as a map of
 * level type to place id.
 */
public class PlaceTree {

    private static final String CITY_TYPE = "CITY";
    private static final String ID_SUFFIX = "_id";

    private List<PlaceDescription> places;
    private Map<String, Object> placeTree;

    public PlaceTree(List<PlaceDescription> places) {
        this.places = places;
    }

    public PlaceTree(Map<String, Object> placeTree) {
        this.placeTree = placeTree;
    }

    public List<PlaceDescription> getPlaces() {
        return places;
    }

    public PlaceDescription getFirst() {
        return places != null && !places.isEmpty() ? places.get(0) : null;
    }

    public boolean isEmpty() {
        // Counts as empty only when both the list and the map are null or empty.
        return (places == null || places.isEmpty()) && (placeTree == null || placeTree.isEmpty());
    }

    /**
     * Each level of the first place, keyed by its lower-case type plus "_id", with its id.
     */
    public Map<String, Object> getPlaceTree() {
        if (placeTree != null) {
            return placeTree;
        }
        Map<String, Object> tree = new HashMap<>();
        PlaceDescription first = getFirst();
        if (first != null) {
            List<PlaceDescription> levels = first.getLevels() != null ? first.getLevels() : new ArrayList<PlaceDescription>();
            for (PlaceDescription level : levels) {
                if (level.getType() != null && level.getId() != null) {
                    // Levels are added first and the place itself last, so a place type equal to a
                    // level type overwrites that entry. For example, levels COUNTRY 1 and STATE 2
                    // with a CITY place of id 3 give country_id 1, state_id 2 and city_id 3.
                    tree.put(level.getType().toLowerCase(Locale.US) + ID_SUFFIX, level.getId());
                }
            }
            if (first.getType() != null && first.getId() != null) {
                tree.put(first.getType().toLowerCase(Locale.US) + ID_SUFFIX, first.getId());
            }
        }
        return tree;
    }

    public void addTree(Map<String, Object> params) {
        // params must be non-null and mutable, and any existing keys with the same names are
        // overwritten.
        params.putAll(getPlaceTree());
    }

    public String getCityName() {
        if (places != null) {
            for (PlaceDescription place : places) {
                // Checks each place before its levels and returns the first city found in list
                // order.
                if (CITY_TYPE.equals(place.getType())) {
                    return place.getName();
                }
                if (place.getLevels() != null) {
                    for (PlaceDescription level : place.getLevels()) {
                        if (CITY_TYPE.equals(level.getType())) {
                            return level.getName();
                        }
                    }
                }
            }
        }
        return null;
    }

    public PlaceDescription getPlaceDescriptionById(Long id) {
        if (places != null && id != null) {
            for (PlaceDescription place : places) {
                if (id.equals(place.getId())) {
                    return place;
                }
            }
        }
        return null;
    }
}
