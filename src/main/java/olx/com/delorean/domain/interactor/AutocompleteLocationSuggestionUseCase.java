/*
 * Fetches location suggestions as a tracked use case, choosing the search service call from the
 * Params type. Params are made by a Builder that takes the type up front and optional fields
 * through chained setters, or by static factory methods that set exactly the fields each type
 * reads. buildUseCaseObservable then switches on that type and passes only the matching fields to
 * the service.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class AutocompleteLocationSuggestionUseCase
        extends TrackedUseCase<List<LocationSuggestion>, AutocompleteLocationSuggestionUseCase.Params> {

    private final SearchService searchService;

    AutocompleteLocationSuggestionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                          InteractionsService interactionsService, SearchService searchService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.searchService = searchService;
    }

    @Override
    protected Observable<List<LocationSuggestion>> buildUseCaseObservable(Params params) {
        // Each case reads only its own fields; the rest may be null. For example,
        // forLocationId(42L) sets type LOCATION_ID and locationId 42, so only the id overload is
        // called. RECENT_LOCATIONS and POPULAR_LOCATIONS both read parentId but call different
        // service methods. A null type, which the Builder accepts, throws NullPointerException at
        // this switch, as any Java switch on a null enum does.
        switch (params.getType()) {
            case LOCATION:
                return searchService.getLocationSuggestions(params.latitude, params.longitude);
            case LOCATION_ID:
                return searchService.getLocationSuggestions(params.locationId);
            case RECENT_LOCATIONS:
                return searchService.getRecentSearchLocations(params.parentId);
            case SEARCH_TERM:
                return searchService.getLocationSuggestions(params.searchTerm);
            case POPULAR_LOCATIONS:
                return searchService.getPopularLocations(params.parentId);
            default:
                return null;
        }
    }

    /**
     * Immutable snapshot of a Builder's values; the private constructor means Params only come
     * from Builder.build() or the static factories below.
     */
    public static final class Params {

        private final String searchTerm;
        private final Double latitude;
        private final Double longitude;
        private final Long locationId;
        private final Type type;
        private final String parentId;

        private Params(Builder builder) {
            searchTerm = builder.searchTerm;
            latitude = builder.latitude;
            longitude = builder.longitude;
            locationId = builder.locationId;
            type = builder.type;
            parentId = builder.parentId;
        }

        public Type getType() {
            return type;
        }

        /**
         * The setters don't check that a field fits the chosen type, so a LOCATION builder given
         * only a searchTerm still builds and passes null coordinates to the service.
         */
        public static final class Builder {
            private String searchTerm;
            private Double latitude;
            private Double longitude;
            private Long locationId;
            private String parentId;
            private Type type;

            /**
             * The type is the one required value and decides which of the other fields
             * buildUseCaseObservable will read.
             */
            public Builder(Type type) {
                this.type = type;
            }

            public Builder searchTerm(String searchTerm) {
                this.searchTerm = searchTerm;
                return this;
            }

            public Builder latitude(Double latitude) {
                this.latitude = latitude;
                return this;
            }

            public Builder longitude(Double longitude) {
                this.longitude = longitude;
                return this;
            }

            public Builder locationId(Long locationId) {
                this.locationId = locationId;
                return this;
            }

            public Builder parentId(String parentId) {
                this.parentId = parentId;
                return this;
            }

            public Params build() {
                return new Params(this);
            }

        }

        /**
         * These factories are the simplest way to get consistent Params: each sets the type and
         * exactly the fields its switch case reads.
         */
        public static Params forSearchTerm(String searchTerm) {
            return new Builder(Type.SEARCH_TERM).searchTerm(searchTerm).build();
        }

        public static Params forRecent(String parentId) {
            return new Builder(Type.RECENT_LOCATIONS).parentId(parentId).build();
        }

        public static Params forNearbyLocations(Double latitude, Double longitude) {
            return new Builder(Type.LOCATION).latitude(latitude).longitude(longitude).build();
        }

        public static Params forLocationId(Long locationId) {
            return new Builder(Type.LOCATION_ID).locationId(locationId).build();
        }

        public static Params forPopularLocations(String parentId) {
            return new Builder(Type.POPULAR_LOCATIONS).parentId(parentId).build();
        }

        /**
         * Adding a constant here needs a matching case in buildUseCaseObservable, otherwise the
         * switch falls through to its default branch.
         */
        public enum Type {
            LOCATION, LOCATION_ID, SEARCH_TERM, POPULAR_LOCATIONS, RECENT_LOCATIONS
        }
    }
}
