/*
 * Declares synchronous storage of saved searches. Entries can be read all at once or by id, saved
 * or updated from a Place or a SavedSearch, listed with a limit, and deleted by id, entry or
 * place.
 */
package olx.com.delorean.domain.repository;

import java.util.List;

import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.Search;

public interface SavedSearchesRepository {

    List<SavedSearch> getSavedSearch();

    List<SavedSearch> getSavedSearch(String id);

    void saveOrUpdate(final Place place);

    void saveOrUpdate(SavedSearch savedSearch);

    /**
     * Both getPlaces overloads take an int limit; the second also narrows by text.
     */
    List<Search> getPlaces(final int limit);

    List<Search> getPlaces(final String text, final int limit);

    void delete(final String id);

    void delete(SavedSearch savedSearch);

    void delete(Place place);

}
