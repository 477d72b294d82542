/*
 * Serves place trees and paths from three sources. The in-memory cache is checked first. Otherwise
 * the network is called, and each emitted result is written back into the cache so the next call
 * with the same key is answered from memory. Path lookups also save the resulting place list to
 * device storage. The remaining methods pass straight through to device storage, or to the network
 * for suggestions.
 */
package olx.com.delorean.data.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.data.repository.datasource.place.PlaceMemCache;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.repository.PlaceRepository;

public class PlaceDataRepository implements PlaceRepository {

  private final PlaceNetwork placeNetwork;
  private final PlaceMemCache placeMemCache;
  private final PlaceDeviceStorage placeDeviceStorage;

  public PlaceDataRepository(PlaceNetwork placeNetwork,
      PlaceMemCache placeMemCache, PlaceDeviceStorage placeDeviceStorage) {
    this.placeNetwork = placeNetwork;
    this.placeMemCache = placeMemCache;
    this.placeDeviceStorage = placeDeviceStorage;
  }

  @Override
  public Observable<PlaceTree> getTree() {

    // The argument-less tree is cached under the key -1L; the read here and the write below must
    // use the same key.
    if (this.placeMemCache.hasIdTree(-1L)) {
      return this.placeMemCache.getTree(-1L);
    } else {
      // The cache is filled only when a subscriber actually runs the network call and an item
      // arrives; a failed or unsubscribed call leaves the cache empty.
      return this.placeNetwork.getTree().doOnNext(new Consumer<PlaceTree>() {
        @Override
        public void accept(PlaceTree placeTree) throws Exception {
          placeMemCache.setPlaceTree(-1L, placeTree);
        }
      });
    }
  }

  @Override
  public Observable<PlaceTree> getTree(final long placeId) {
    if (this.placeMemCache.hasIdTree(placeId)) {
      return this.placeMemCache.getTree(placeId);
    } else {
      return this.placeNetwork.getTree(placeId).doOnNext(new Consumer<PlaceTree>() {
        @Override
        public void accept(PlaceTree placeTree) throws Exception {
          placeMemCache.setPlaceTree(placeId, placeTree);
        }
      });
    }
  }

  @Override
  public Observable<PlaceTree> getPath(final double latitude, final double longitude, final boolean savePlaceInPreviouslySelectedPlacesCache) {
    if (this.placeMemCache.hasSearchTree(latitude, longitude)) {
      // On a cache hit the places are still saved to device storage on each emission, with the
      // same trimming as the network branch.
      return this.placeMemCache.getPath(latitude, longitude, savePlaceInPreviouslySelectedPlacesCache).doOnNext(
              new Consumer<PlaceTree>() {
                @Override
                public void accept(PlaceTree placeTree) throws Exception {
                  savePlaceInDeviceStorage(placeTree, savePlaceInPreviouslySelectedPlacesCache);
                }
              });
    } else {
      // Each network result is cached by its coordinates first and then saved to device storage,
      // in that order.
      return this.placeNetwork.getPath(latitude, longitude, savePlaceInPreviouslySelectedPlacesCache)
              .doOnNext(new Consumer<PlaceTree>() {
                @Override
                public void accept(final PlaceTree placeTree) throws Exception {
                  placeMemCache.setPlaceTreeSearch(latitude, longitude, placeTree);
                }
              })
              .doOnNext(new Consumer<PlaceTree>() {
                @Override
                public void accept(PlaceTree placeTree) throws Exception {
                  savePlaceInDeviceStorage(placeTree, savePlaceInPreviouslySelectedPlacesCache);
                }
              });
    }
  }

  /**
   * Walks the places from last to first, inserting each at the front so the original order is
   * kept. When the flag is true it stops after the CITY entry nearest the end, dropping everything
   * before it. Example: [X, CITY, Y] with the flag true gives [CITY, Y]; with the flag false, or
   * with no CITY entry, the whole list is kept. A null list is passed to savePlace unchanged.
   */
  private void savePlaceInDeviceStorage(PlaceTree placeTree, boolean savePlaceInPreviouslySelectedPlacesCache) {
    List<PlaceDescription> places = placeTree.getPlaces();
    if (places != null) {
      int size = places.size();
      List<PlaceDescription> placesSorted = new ArrayList<>(size);
      for (int i = size-1; i >= 0; i--) {
        if (places.get(i).getType().equals("CITY") && savePlaceInPreviouslySelectedPlacesCache) {
          placesSorted.add(0, places.get(i));
          break;
        }
        placesSorted.add(0, places.get(i));
      }
      places = placesSorted;
    }
    placeDeviceStorage.savePlace(places);

  }

  @Override
  public Observable<PlaceTree> getPath(final long placeId) {

    // On a cache hit the places are saved immediately, when getPath is called, whereas the network
    // branch saves only when an item is emitted after subscription.
    if (this.placeMemCache.hasPathById(placeId)) {
      Observable<PlaceTree> result = this.placeMemCache.getPath(placeId);
      placeDeviceStorage.savePlace(this.placeMemCache.getPlaceTreeByPath(placeId).getPlaces());
      return result;
    } else {
      // The network result is cached under placeId before its full place list is saved to device
      // storage; unlike the coordinate path, no trimming is applied.
      return this.placeNetwork.getPath(placeId).doOnNext(new Consumer<PlaceTree>() {
        @Override
        public void accept(PlaceTree placeTree) throws Exception {
          placeMemCache.setPlaceTreePath(placeId, placeTree);
        }
      }).doOnNext(new Consumer<PlaceTree>() {
        @Override
        public void accept(PlaceTree placeTree) throws Exception {
          placeDeviceStorage.savePlace(placeTree.getPlaces());
        }
      });
    }
  }

  @Override
  public Observable<Void> storeSearchPlaceSelected(PlaceDescription placeSelected) {
    return this.placeDeviceStorage.storeSearchPlaceSelected(placeSelected);
  }

  @Override
  public Observable<Void> storePostingPlaceSelected(PlaceDescription placeSelected) {
    return this.placeDeviceStorage.storePostingPlaceSelected(placeSelected);
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslySearchedPlaces() {
    return this.placeDeviceStorage.getPreviouslySearchedPlaces();
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslyPostedPlaces() {
    return this.placeDeviceStorage.getPreviouslyPostedPlaces();
  }

  @Override
  public Observable<List<PlaceDescription>> getSuggestions(String hint) {
    // Suggestions for a typed hint always come from the network and are not cached here.
    return this.placeNetwork.getSuggestions(hint);
  }

  @Override
  public void savePlace(List<PlaceDescription> places) {
    this.placeDeviceStorage.savePlace(places);
  }

  @Override
  public List<PlaceDescription> getPlaces() {
    return placeDeviceStorage.getPlaces();
  }

  @Override
  public void updateCountryDefinitionIfNeeded(List<PlaceDescription> places) {
    placeDeviceStorage.updateCountryDefinitionIfNeeded(places);
  }

  @Override
  public PlaceDescription getCountryDefinition() {
    return placeDeviceStorage.getCountryDefinition();
  }
}
