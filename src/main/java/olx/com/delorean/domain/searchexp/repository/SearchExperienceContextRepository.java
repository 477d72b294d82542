/*
 * Declares access to the mutable search state: the user location and last GPS location, the active
 * filters, sorting, a category filter, filters set from a deep link, and two search contexts. The
 * results context has its own create and discard calls, while the home context is only read.
 */
package olx.com.delorean.domain.searchexp.repository;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public interface SearchExperienceContextRepository {
    String getUserLocationName();

    UserLocation getLastGPSLocation();

    UserLocation getUserLocation();

    void setUserLocation(UserLocation userLocation);

    SearchExperienceFilters getSearchExperienceFilters();

    void setSearchExperienceFilters(SearchExperienceFilters filters);

    void setSorting(String sortingStr);

    SearchExperienceContext getSearchExperienceHomeContext();

    SearchExperienceContext getSearchExperienceResultsContext();

    void createSearchExperienceResultsContext();

    void discardSearchExperienceResultsContext();

    void setCategoryFilter(Category category);

    void setFiltersByDeepLink(String filters);
}
