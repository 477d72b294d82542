/*
 * Holds one place of the location tree: its ids, counts and coordinates, plus the list of levels
 * down its path, from which it derives display names and ancestors. The last entry of levels is
 * read as the place itself, the one before it as the parent, and so on upward. The copy
 * constructor shares the source's levels list. For that reason, removeNeighbourhood hands the copy
 * a new filtered list through setLevels instead of changing the shared list.
 */
package olx.com.delorean.domain.entity.location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place of the location tree. Its levels are the path from the country down to the place itself.
 */
public class PlaceDescription implements Serializable {

    private static final String NEIGHBOURHOOD_TYPE = "NEIGHBOURHOOD";

    private Long id;
    private String name;
    private String type;
    /**
     * Read only by hasChildren, which checks whether it is above zero.
     */
    private long children;
    private long adsCount;
    private List<PlaceDescription> levels;
    private Long parentId;
    private int order;
    private Double latitude;
    private Double longitude;

    public PlaceDescription(Long id, String name, String type, long children, long adsCount,
                            List<PlaceDescription> levels, Long parentId, int order,
                            Double longitude, Double latitude) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.children = children;
        this.adsCount = adsCount;
        this.levels = levels;
        this.parentId = parentId;
        this.order = order;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public PlaceDescription(PlaceDescription other) {
        this(other.id, other.name, other.type, other.children, other.adsCount, other.levels,
                other.parentId, other.order, other.longitude, other.latitude);
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<PlaceDescription> getLevels() {
        return levels;
    }

    public void setLevels(List<PlaceDescription> levels) {
        this.levels = levels;
    }

    public Long getParentId() {
        return parentId;
    }

    public int getOrder() {
        return order;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getLevel() {
        // This is the length of levels, or 0 when levels is null; for example, levels of country,
        // state and city give 3.
        return levels == null ? 0 : levels.size();
    }

    public boolean hasChildren() {
        return children > 0;
    }

    public Location getLocation() {
        // A missing latitude or longitude becomes 0, so a place without a point yields 0,0 rather
        // than null.
        return new Location(latitude != null ? latitude : 0d, longitude != null ? longitude : 0d);
    }

    /**
     * The name followed by the name of the level above it, when there is one.
     */
    public String getNameAndParent() {
        // Needs at least two levels, because the last one is taken as this place. With levels [X,
        // Y, Z] and name "Z" the result is "Z, Y". The parent is left out when it is null, has no
        // name or has the same name as this place.
        if (levels != null && levels.size() > 1) {
            PlaceDescription parent = levels.get(levels.size() - 2);
            if (parent != null && parent.getName() != null && !parent.getName().equals(name)) {
                return name + ", " + parent.getName();
            }
        }
        return name;
    }
    /**
     * A copy of the place whose levels leave out neighbourhoods.
     */
    public static PlaceDescription removeNeighbourhood(PlaceDescription place) {
        if (place == null || place.getLevels() == null) {
            return place;
        }
        List<PlaceDescription> levels = new ArrayList<>();
        for (PlaceDescription level : place.getLevels()) {
            // The type is matched ignoring case, and a level with a null type is kept because
            // equalsIgnoreCase(null) is false.
            if (!NEIGHBOURHOOD_TYPE.equalsIgnoreCase(level.getType())) {
                levels.add(level);
            }
        }
        // The copy shares every other field with the input; only its levels are replaced, so the
        // input keeps its own list.
        PlaceDescription copy = new PlaceDescription(place);
        copy.setLevels(levels);
        return copy;
    }

    /**
     * A new list of the levels, from the country down to the place, which the caller may change.
     */
    public List<PlaceDescription> getLevelsWithParents() {
        return levels != null ? new ArrayList<>(levels) : new ArrayList<PlaceDescription>();
    }

    public String getParentLocationName() {
        return getAncestorName(1);
    }

    public String getGrandParentLocationName() {
        return getAncestorName(2);
    }

    private String getAncestorName(int generations) {
        // Needs more entries than generations. With three levels, 1 reads index 1 and 2 reads
        // index 0; with only two levels, the grandparent is null.
        if (levels == null || levels.size() <= generations) {
            return null;
        }
        PlaceDescription ancestor = levels.get(levels.size() - 1 - generations);
        return ancestor != null ? ancestor.getName() : null;
    }
}
