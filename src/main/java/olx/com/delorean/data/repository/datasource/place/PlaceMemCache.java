/*
 * Holds PlaceTree results in memory in three HashMaps: one keyed by a latitude-longitude pair, one
 * by tree id, and one by location id for paths. Callers fill the maps with the set methods and
 * test them with the has methods. The PlaceRepository getters wrap the stored value in
 * Observable.just. Nothing is ever evicted, so entries last as long as the instance.
 */
package olx.com.delorean.data.repository.datasource.place;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.repository.PlaceRepository;

public class PlaceMemCache implements PlaceRepository {

  /**
   * Id under which the root tree is stored; getTree() with no argument looks up this key.
   */
  public static final long ROOT_ID_VALUE = -1L;

  /**
   * Keyed by android.util.Pair, whose equality compares both Double values. Only identical
   * coordinates hit: (10.5, 20.0) matches itself but not (10.5000001, 20.0).
   */
  private Map<Pair<Double, Double>, PlaceTree> placeTrees;
  private Map<Long, PlaceTree> placeTreeById;
  private Map<Long, PlaceTree> placeTreePath;

  /**
   * Package-private, so instances come from the factory in this package.
   */
  PlaceMemCache() {
    placeTrees = new HashMap<>();
    placeTreeById = new HashMap<>();
    placeTreePath = new HashMap<>();
  }

  @Override
  public Observable<PlaceTree> getTree() {
    return getTree(ROOT_ID_VALUE);
  }

  @Override
  public Observable<PlaceTree> getTree(long id) {
    // A missing id gives null, which Observable.just in RxJava 2 rejects with a
    // NullPointerException, so check hasIdTree first.
    return Observable.just(placeTreeById.get(id));
  }

  @Override
  public Observable<PlaceTree> getPath(double lat, double lon, boolean isPosted) {
    // isPosted does not change the lookup; search and posting share one cache entry per coordinate
    // pair.
    return Observable.just(placeTrees.get(getKey(lat, lon)));
  }

  @Override
  public Observable<PlaceTree> getPath(long locationId) {
    return Observable.just(placeTreePath.get(locationId));
  }

  @Override
  public Observable<List<PlaceDescription>> getSuggestions(String text) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public void savePlace(List<PlaceDescription> placeDescriptions) {
  }

  @Override
  public List<PlaceDescription> getPlaces() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public void updateCountryDefinitionIfNeeded(List<PlaceDescription> placeDescriptions) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<Void> storeSearchPlaceSelected(PlaceDescription placeDescription) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<Void> storePostingPlaceSelected(PlaceDescription placeDescription) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public PlaceDescription getCountryDefinition() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslySearchedPlaces() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslyPostedPlaces() {
    throw new RuntimeException("Not implemented");
  }

  private Pair<Double, Double> getKey(double lat, double lon) {
    return new Pair<>(lat, lon);
  }

  public boolean hasSearchTree(double lat, double lon) {
    return placeTrees.containsKey(getKey(lat, lon));
  }

  public boolean hasIdTree(long id) {
    return placeTreeById.containsKey(id);
  }

  public void setPlaceTreeSearch(double lat, double lon, PlaceTree placeTree) {
    placeTrees.put(getKey(lat, lon), placeTree);
  }

  public void setPlaceTree(long id, PlaceTree placeTree) {
    placeTreeById.put(id, placeTree);
  }

  public void setPlaceTreePath(long id, PlaceTree placeTree) {
    placeTreePath.put(id, placeTree);
  }

  public boolean hasPathById(long id) {
    return placeTreePath.containsKey(id);
  }

  public PlaceTree getPlaceTreeByPath(long placeId) {
    return placeTreePath.get(placeId);
  }
}
