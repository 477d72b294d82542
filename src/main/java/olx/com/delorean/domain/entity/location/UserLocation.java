/*
 * Bundles the point the user browses with, the place it resolves to and two flags, and derives a
 * display name and an id list from the place. The place-only constructor takes the point from the
 * place, where missing coordinates become 0, and sets the without-permissions flag.
 */
package olx.com.delorean.domain.entity.location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The location the user browses with: a point, the place it resolves to, and whether it follows the device.
 */
public class UserLocation implements Serializable {

    private Location location;
    private PlaceDescription placeDescription;
    /**
     * Starts false in both constructors and changes only through setNearMe.
     */
    private boolean nearMe;
    private boolean withLocationPermissions;

    public UserLocation(Location location, PlaceDescription placeDescription, boolean withLocationPermissions) {
        this.location = location;
        this.placeDescription = placeDescription;
        this.withLocationPermissions = withLocationPermissions;
    }

    public UserLocation(PlaceDescription placeDescription) {
        this(placeDescription.getLocation(), placeDescription, false);
    }

    public Location getLocation() {
        return location;
    }

    public PlaceDescription getPlaceDescription() {
        return placeDescription;
    }

    public boolean isNearMe() {
        return nearMe;
    }

    public void setNearMe(boolean nearMe) {
        this.nearMe = nearMe;
    }

    public boolean requestedWithLocationPermissions() {
        return withLocationPermissions;
    }

    public String getLocationName() {
        // Returns an empty string, not null, when no place is set.
        return placeDescription != null ? placeDescription.getName() : "";
    }

    public List<Long> getLocationIds() {
        List<Long> ids = new ArrayList<>();
        // Holds at most one id, and the list is empty when the place or its id is missing.
        if (placeDescription != null && placeDescription.getId() != null) {
            ids.add(placeDescription.getId());
        }
        return ids;
    }
}
