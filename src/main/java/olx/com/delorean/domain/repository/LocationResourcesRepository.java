/*
 * Supplies the strings and int image resources for location browsing: list and map labels,
 * headers, empty and error states, and recent or current location entries.
 */
package olx.com.delorean.domain.repository;

public interface LocationResourcesRepository {

    String getList();

    String getBrowseTheMap();

    String getPlacesHeaderLabel();

    /**
     * Two of these strings are built from an argument: the header title from a location name and
     * the empty title from the query.
     */
    String getHeaderTitle(String locationName);

    String getErrorTitle();

    String getErrorSubtitle();

    String getEmptyTitle(String query);

    String getEmptySubtitle();

    String getConnectionErrorTitle();

    String getConnectionErrorSubtitle();

    int getEmptyImage();

    int getErrorImage();

    int getConnectionErrorImage();

    String getRecent();

    String getCurrentLocation();

    String getBrowseAllLocations();

    String getWholeCountry();

    String getAdvanced();
}
