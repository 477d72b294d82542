/*
 * Immutable query for location autocomplete, combining a global location filter, search and user
 * text, a match string and optional coordinates. Instances come only from the nested Builder:
 * callers chain its setters and then call build, which copies every field into a new query.
 */
package olx.com.delorean.domain.entity.autocomplete;

public class LocationQuery {

    private GlobalLocationFilter globalLocationFilter;
    private String searchQuery;
    private String userQuery;
    private String locationMatch;
    private Double latitude;
    private Double longitude;

    /**
     * Private so that the only way to create a query is Builder.build; it copies the builder's
     * current values into this instance.
     */
    private LocationQuery(Builder builder) {
        globalLocationFilter = builder.globalLocationFilter;
        searchQuery = builder.searchQuery;
        userQuery = builder.userQuery;
        locationMatch = builder.locationMatch;
        latitude = builder.latitude;
        longitude = builder.longitude;
    }

    public GlobalLocationFilter getGlobalLocationFilter() {
        return globalLocationFilter;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getUserQuery() {
        return userQuery;
    }

    public String getLocationMatch() {
        return locationMatch;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Each setter stores its value and returns the same builder so calls can be chained. Any field
     * never set stays null; latitude and longitude are boxed Double so that missing coordinates
     * stay null rather than becoming 0.
     */
    public static final class Builder {
        private GlobalLocationFilter globalLocationFilter;
        private String searchQuery;
        private String userQuery;
        private String locationMatch;
        private Double latitude;
        private Double longitude;

        public Builder() {
        }

        public Builder globalLocationFilter(GlobalLocationFilter val) {
            globalLocationFilter = val;
            return this;
        }

        public Builder searchQuery(String val) {
            searchQuery = val;
            return this;
        }

        public Builder userQuery(String val) {
            userQuery = val;
            return this;
        }

        public Builder locationMatch(String val) {
            locationMatch = val;
            return this;
        }

        public Builder latitude(Double val) {
            latitude = val;
            return this;
        }

        public Builder longitude(Double val) {
            longitude = val;
            return this;
        }

        /**
         * Every call returns a new query holding a snapshot of the builder's fields, so later
         * setter calls affect only later builds.
         */
        public LocationQuery build() {
            return new LocationQuery(this);
        }
    }
}
