/*
 * Declares search support that mixes RxJava streams with plain state. It covers location
 * suggestions by place id, coordinates or text, and text suggestions scoped to a category.
 * Subcategories and recent and popular locations come as streams, while the visible suggestions
 * and current user input use synchronous getters and setters.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.SearchCategory;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.utils.Pair;

public interface SearchService {

    Observable<List<LocationSuggestion>> getLocationSuggestions(Long placeId);

    /**
     * Parameters are boxed, so each may be null. A bare null literal in the one-argument call
     * would not compile, since it fits both the Long and String overloads.
     */
    Observable<List<LocationSuggestion>> getLocationSuggestions(Double lat, Double lon);

    Observable<List<LocationSuggestion>> getLocationSuggestions(String text);

    Observable<Void> saveOrUpdate(final Suggestion suggestion);

    Observable<Void> saveOrUpdate(SavedSearch savedSearch);

    Observable<Void> delete(Suggestion item);

    /**
     * The frontend, backend and plain version getters return Strings synchronously, unlike the
     * stream-based lookups.
     */
    String getFrontendVersion();

    String getBackendVersion();

    /**
     * The Pair lets one emission carry a LocationQuery together with the Suggestion list for the
     * given text and categoryId.
     */
    Observable<Pair<LocationQuery, List<Suggestion>>> getSuggestions(
            String text,
            String categoryId);

    /**
     * Visible suggestions and user input are plain get/set state, not wrapped in Observable.
     */
    List<Suggestion> getVisibleSuggestions();

    void setVisibleSuggestions(List<Suggestion> suggestions);

    String getUserInput();

    void setUserInput(String userInput);

    Observable<List<SearchCategory>> getSubcategories();

    Observable<List<LocationSuggestion>> getRecentSearchLocations(String input);

    Observable<List<LocationSuggestion>> getRecentPostingLocations();

    Observable<List<LocationSuggestion>> getPopularLocations(String categoryId);

    String getVersion();
}
