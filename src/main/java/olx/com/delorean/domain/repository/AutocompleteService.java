/*
 * Declares location and search suggestion lookups, each returning an Observable: free-text terms,
 * recent search and posting locations, popular locations, and location paths.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.GetAutocompleteResponse;
import olx.com.delorean.domain.entity.location.LocationSuggestion;

public interface AutocompleteService {

    Observable<List<LocationSuggestion>> getAutocompleteLocations(String term);

    Observable<GetAutocompleteResponse> getAutocompleteSuggestions(String term, String categoryId);

    Observable<List<LocationSuggestion>> getRecentSearchLocations();

    Observable<List<LocationSuggestion>> getRecentPostingLocations();

    Observable<List<LocationSuggestion>> getPopularLocations(String filter);

    /**
     * Overloaded: a path can be looked up from a reference location id or from coordinates; all of
     * these arguments are boxed and may be null.
     */
    Observable<List<LocationSuggestion>> getPathLocations(Long refLocationId);

    Observable<List<LocationSuggestion>> getPathLocations(Double latitude, Double longitude);

}
