package olx.com.delorean.domain.repository;

import io.b.r;

import java.util.List;

import olx.com.delorean.domain.entity.GetAutocompleteResponse;
import olx.com.delorean.domain.entity.location.LocationSuggestion;

public interface AutocompleteService {

    r<List<LocationSuggestion>> getAutocompleteLocations(String term);

    r<GetAutocompleteResponse> getAutocompleteSuggestions(String term, String categoryId);

    r<List<LocationSuggestion>> getRecentSearchLocations();

    r<List<LocationSuggestion>> getRecentPostingLocations();

    r<List<LocationSuggestion>> getPopularLocations(String filter);

    /**
     * Overloaded by reference location id or by latitude and longitude. All the parameter types
     * are boxed and accept null.
     */
    r<List<LocationSuggestion>> getPathLocations(Long refLocationId);

    r<List<LocationSuggestion>> getPathLocations(Double latitude, Double longitude);

}
