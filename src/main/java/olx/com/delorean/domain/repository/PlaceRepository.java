/*
 * Declares place lookups. Place trees can be fetched by id, with no id, or as a path by
 * coordinates or id. It also covers text suggestions and lists of places earlier used for
 * searching and posting, which the store methods record.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;

public interface PlaceRepository {

    Observable<PlaceTree> getTree(long placeId);

    Observable<PlaceTree> getTree();

    /**
     * The boolean sales is the only extra input beside the coordinates; the id-based path overload
     * has no such flag.
     */
    Observable<PlaceTree> getPath(double latitude, double longitude, boolean sales);

    Observable<PlaceTree> getPath(long placeId);

    Observable<List<PlaceDescription>> getSuggestions(String text);

    Observable<List<PlaceDescription>> getPreviouslySearchedPlaces();

    Observable<List<PlaceDescription>> getPreviouslyPostedPlaces();

    /**
     * Observable<Void> can emit no items in RxJava 2, which forbids null emissions, so callers can
     * only observe completion or error.
     */
    Observable<Void> storeSearchPlaceSelected(PlaceDescription place);

    Observable<Void> storePostingPlaceSelected(PlaceDescription place);

    void savePlace(List<PlaceDescription> places);

    /**
     * These last methods return plain values, not Observable.
     */
    PlaceDescription getCountryDefinition();

    List<PlaceDescription> getPlaces();

    void updateCountryDefinitionIfNeeded(List<PlaceDescription> places);
}
