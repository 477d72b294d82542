/*
 * Models one row of the location list. The full constructor builds a place row from its id,
 * coordinates and chain of levels. The short one builds a row with only a name and a holder type,
 * such as a section title. The levels list drives both the depth that getLevel reports and the
 * parent name that getNameAndParent adds. Coordinates may be null and are replaced by 0 when a
 * Location is built.
 */
package olx.com.delorean.domain.entity.location;

import java.util.List;

/**
 * A row of the search screen's location list: a place, a section title or the near-me row.
 */
public class LocationSuggestion {

    private Long id;
    private String name;
    private String type;
    private Double latitude;
    private Double longitude;
    /**
     * The chain of places this one belongs to. getNameAndParent takes its second-to-last entry as
     * the parent.
     */
    private List<LocationSuggestion> levels;
    private LocationHolderType locationHolderType;
    private long parentId;
    private int order;
    private String searchTerm;

    public LocationSuggestion(Long id, String name, String type, Double latitude, Double longitude,
                              List<LocationSuggestion> levels, LocationHolderType locationHolderType,
                              long parentId, int order) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.levels = levels;
        this.locationHolderType = locationHolderType;
        this.parentId = parentId;
        this.order = order;
    }

    /**
     * Leaves id, coordinates, levels and searchTerm null, and parentId and order at 0.
     */
    public LocationSuggestion(String name, LocationHolderType locationHolderType) {
        this.name = name;
        this.locationHolderType = locationHolderType;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        // The depth is the size of levels, and 0 when levels is null. For example, three levels
        // give 3.
        return levels == null ? 0 : levels.size();
    }

    public long getParentId() {
        return parentId;
    }

    public int getOrder() {
        return order;
    }

    public Location getLocation() {
        // A missing coordinate becomes 0, so a row without coordinates yields the point 0,0 rather
        // than failing.
        return new Location(latitude != null ? latitude : 0d, longitude != null ? longitude : 0d);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public LocationHolderType getLocationHolderType() {
        return locationHolderType;
    }

    public void setLocationHolderType(LocationHolderType locationHolderType) {
        this.locationHolderType = locationHolderType;
    }

    /**
     * The name followed by the name of the level above it, when there is one.
     */
    public String getNameAndParent() {
        // With levels [A, B, C] and the name "Center", the parent is B and the result is "Center,
        // B". A single level, a null parent, a null parent name or a parent with the same name
        // gives the name alone.
        if (levels != null && levels.size() > 1) {
            LocationSuggestion parent = levels.get(levels.size() - 2);
            if (parent != null && parent.getTitle() != null && !parent.getTitle().equals(name)) {
                return name + ", " + parent.getTitle();
            }
        }
        return name;
    }

    public enum LocationHolderType {
        LOCATION, SEPARATOR, NEAR_ME, SAVED_LOCATION;

        /**
         * Throws ArrayIndexOutOfBoundsException for any ordinal outside 0 to 3.
         */
        public static LocationHolderType getByOrdinal(int ordinal) {
            return values()[ordinal];
        }
    }
}
