package olx.com.delorean.domain.repository;

import io.b.r;

import java.util.List;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.SearchCategory;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.utils.Pair;

public interface SearchService {

    /**
     * Suggestions can come from a place id, coordinates or text. The boxed Long and Double types
     * let null be passed.
     */
    r<List<LocationSuggestion>> getLocationSuggestions(Long placeId);

    r<List<LocationSuggestion>> getLocationSuggestions(Double lat, Double lon);

    r<List<LocationSuggestion>> getLocationSuggestions(String text);

    r<Void> saveOrUpdate(final Suggestion suggestion);

    r<Void> saveOrUpdate(SavedSearch savedSearch);

    r<Void> delete(Suggestion item);

    String getFrontendVersion();

    String getBackendVersion();

    /**
     * Returns a LocationQuery together with the suggestion list in one Pair.
     */
    r<Pair<LocationQuery, List<Suggestion>>> getSuggestions(
            String text,
            String categoryId);

    /**
     * Visible suggestions and user input are plain get/set state, not wrapped in r.
     */
    List<Suggestion> getVisibleSuggestions();

    void setVisibleSuggestions(List<Suggestion> suggestions);

    String getUserInput();

    void setUserInput(String userInput);

    r<List<SearchCategory>> getSubcategories();

    r<List<LocationSuggestion>> getRecentSearchLocations(String input);

    r<List<LocationSuggestion>> getRecentPostingLocations();

    r<List<LocationSuggestion>> getPopularLocations(String categoryId);

    String getVersion();
}
