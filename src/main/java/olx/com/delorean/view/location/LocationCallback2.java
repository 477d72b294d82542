/*
 * Callback for reporting a chosen location or place, and for asking whether the current flow is
 * posting.
 */
package olx.com.delorean.view.location;

import olx.com.delorean.domain.entity.location.UserLocation;

public interface LocationCallback2 {
    void onLocationSelected(UserLocation userLocation, boolean uploadLocation);

    boolean isPosting();

    void onPlaceSelected(long placeId, String name);
}
