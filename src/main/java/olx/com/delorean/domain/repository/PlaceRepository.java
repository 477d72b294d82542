package olx.com.delorean.domain.repository;

import io.b.r;

import java.util.List;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;

public interface PlaceRepository {

    r<PlaceTree> getTree(long placeId);

    /**
     * Overload without a placeId, separate from getTree(long).
     */
    r<PlaceTree> getTree();

    r<PlaceTree> getPath(double latitude, double longitude, boolean sales);

    r<PlaceTree> getPath(long placeId);

    r<List<PlaceDescription>> getSuggestions(String text);

    r<List<PlaceDescription>> getPreviouslySearchedPlaces();

    r<List<PlaceDescription>> getPreviouslyPostedPlaces();

    /**
     * Search and posting selections are stored through separate methods, which match the separate
     * previously-searched and previously-posted lists.
     */
    r<Void> storeSearchPlaceSelected(PlaceDescription place);

    r<Void> storePostingPlaceSelected(PlaceDescription place);

    void savePlace(List<PlaceDescription> places);

    /**
     * These last methods return plain values, not r.
     */
    PlaceDescription getCountryDefinition();

    List<PlaceDescription> getPlaces();

    void updateCountryDefinitionIfNeeded(List<PlaceDescription> places);
}
