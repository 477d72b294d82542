/*
 * Immutable map starting point. The builder takes a LatLng and copies its latitude and longitude,
 * and build hands them to the private constructor, so instances can only be made from a LatLng.
 */
package olx.com.delorean.listitem;

import com.google.android.gms.maps.model.LatLng;

import olx.com.delorean.domain.entity.location.IMapLocation;

/**
 * The point a location map opens on, passed between screens as an IMapLocation.
 */
public class LocationMapOptions implements IMapLocation {

    private final Double latitude;
    private final Double longitude;

    private LocationMapOptions(LocationMapOptionsBuilder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    public static class LocationMapOptionsBuilder {

        private final Double latitude;
        private final Double longitude;

        public LocationMapOptionsBuilder(LatLng location) {
            // LatLng holds primitive doubles that are boxed here, so a built instance never
            // returns null from its getters.
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }

        public LocationMapOptions build() {
            return new LocationMapOptions(this);
        }
    }
}
