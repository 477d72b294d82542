/*
 * Abstracts where saved searches are kept: listing them for an account, deleting one and saving
 * one.
 */
package olx.com.delorean.services.savedsearch;

import java.util.List;

import olx.com.delorean.domain.entity.search.SavedSearch;

public interface SavedSearchStorage {

    List<SavedSearch> getSavedSearches(String accountId);

    void delete(SavedSearch search);

    void save(SavedSearch search);

}
