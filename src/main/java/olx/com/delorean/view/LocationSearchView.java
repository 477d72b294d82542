package olx.com.delorean.view;

import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

/**
 * Host activity of the search, filter and landing screens: holds the working copies of the
 * filters and the location until saveAndFinish writes them back.
 */
public interface LocationSearchView {

    SearchExperienceFilters getSearchFilters();

    /**
     * The location chosen so far in the host screen.
     */
    UserLocation getUserLocation();

    void setLocation(UserLocation location);

    void saveAndFinish();
}
