/*
 * Keeps place data on the device in a private SharedPreferences file through PreferenceDataSource,
 * using Gson to turn it into JSON. Separate keys hold the current place list, the country-level
 * place, and two recent-selection lists, one for searching and one for posting. Each recent list
 * is capped at three entries, newest first. Saving or loading the place list also records the
 * first country-type entry as the country definition. The store calls write at once, and the
 * Observable they return only signals completion.
 */
package olx.com.delorean.data.repository.datasource.place;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import olx.com.delorean.data.repository.datasource.PreferenceDataSource;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class PlaceDeviceStorage extends PreferenceDataSource implements PlaceRepository {

  /**
   * Name of the SharedPreferences file the constructor opens in MODE_PRIVATE; every key below
   * lives in it.
   */
  private static final String PANAMERA_PREFERENCES = "panamera_preferences";
  /**
   * Key for the JSON array that savePlace writes and getPlaces reads.
   */
  private static final String PANAMERA_LOCATION = "panamera_location";
  /**
   * Key for the single country PlaceDescription as JSON; whether it is present also decides if
   * updateCountryDefinitionIfNeeded runs.
   */
  private static final String WHOLE_COUNTRY_PLACE = "panamera_country_place";

  /**
   * Search and posting history use separate keys so the two lists never mix.
   */
  private static final String PREF_LAST_SEARCHED_PLACES = "recently_searched_places";
  private static final String PREF_LAST_POSTED_PLACES = "recently_posted_places";

  /**
   * Cap on each recent list, enforced by limitTheLastSelected after every insert.
   */
  private static final int LIMIT_LAST_SEARCHES = 3;

  public PlaceDeviceStorage(Context context, Gson gson) {
    super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
  }

  @Override
  public void savePlace(List<PlaceDescription> placeDescriptions) {
    // Runs first because it may set the country entry's levels, and that change has to be in the
    // JSON written below.
    updateCountryDefinitionIfNeeded(placeDescriptions);
    Gson gson = new Gson();
    String placesJson = gson.toJson(placeDescriptions);
    setStringPreference(PANAMERA_LOCATION, placesJson);
  }

  @Override
  public List<PlaceDescription> getPlaces() {
    List<PlaceDescription> descriptions;
    // With nothing stored, Gson parses the empty default to null, and that case ends as an empty
    // list below.
    String placesJson = getStringPreference(PANAMERA_LOCATION, "");
    // The TypeToken keeps the generic element type so Gson builds PlaceDescription objects rather
    // than maps.
    Type type = new TypeToken<ArrayList<PlaceDescription>>(){}.getType();
    Gson gson = new Gson();
    descriptions = gson.fromJson(placesJson, type);
    if (descriptions != null) {
      // Loading also refreshes the country definition, so a list saved while no country was stored
      // still fills WHOLE_COUNTRY_PLACE.
      updateCountryDefinitionIfNeeded(descriptions);
    }
    return descriptions != null ? descriptions : new ArrayList<>();
  }

  @Override
  public Observable<PlaceTree> getTree() {
    return null;
  }

  @Override
  public Observable<PlaceTree> getTree(long placeId) {
    return null;
  }

  @Override
  public Observable<PlaceTree> getPath(double lat, double lon, boolean isPosting) {
    return null;
  }

  @Override
  public Observable<PlaceTree> getPath(long id) {
    return null;
  }

  @Override
  public Observable<List<PlaceDescription>> getSuggestions(String text) {
    return null;
  }

  @Override
  public void updateCountryDefinitionIfNeeded(List<PlaceDescription> placeDescriptions) {
    // The body is skipped only when WholeCountryItem reports its place id updated and a country is
    // already stored; if either condition fails, it runs.
    if (!WholeCountryItem.WAS_PLACE_ID_UPDATED || !hasPreference(WHOLE_COUNTRY_PLACE)) {
      if (placeDescriptions != null && placeDescriptions.size() > 0) {
        for (PlaceDescription place : placeDescriptions) {
          if (WholeCountryItem.COUNTRY_TYPE.equals(place.getType())) {
            // A country with no levels gets a one-element level list built from itself, so
            // WholeCountryItem is never handed null levels from here.
            if (place.getLevels() == null) {
              place.setLevels(Collections.singletonList(new PlaceDescription(place)));
            }
            Gson gson = new Gson();
            String placesJson = gson.toJson(place);
            setStringPreference(WHOLE_COUNTRY_PLACE, placesJson);
            WholeCountryItem.updateCountryDefinitionIfNeeded(place.getLevels());
            // Only the first country-type entry is used; any later ones are ignored.
            break;
          }
        }
      }
    }
  }

  @Override
  public PlaceDescription getCountryDefinition() {
    // The null default plus the emptiness check means nothing stored gives null instead of a parse
    // attempt.
    String countryJson = getStringPreference(WHOLE_COUNTRY_PLACE, null);
    if (!TextUtils.isEmpty(countryJson)) {
      Gson gson = new Gson();
      return gson.fromJson(countryJson, PlaceDescription.class);
    }
    return null;
  }

  @Override
  public Observable<Void> storeSearchPlaceSelected(PlaceDescription placeDescription) {
    // The write happens here, when the method is called, not on subscription; the returned
    // Observable only completes.
    storeSearchedPlace(placeDescription);
    return createEmptyObservable();
  }

  @Override
  public Observable<Void> storePostingPlaceSelected(PlaceDescription placeDescription) {
    storePostingPlace(placeDescription);
    return createEmptyObservable();
  }

  private Observable<Void> createEmptyObservable() {

    // Emits no items and completes on subscribe, skipping onComplete if the subscriber has already
    // disposed.
    return Observable.create(new ObservableOnSubscribe<Void>() {
      @Override
      public void subscribe(ObservableEmitter<Void> e) throws Exception {
        if (!e.isDisposed()) {
          e.onComplete();
        }
      }
    });
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslySearchedPlaces() {
    // The list is read when this method is called, so a store made later is not seen through this
    // Observable.
    List<PlaceDescription> places = getLastSearchPlacesSelected();
    return Observable.just(places);
  }

  @Override
  public Observable<List<PlaceDescription>> getPreviouslyPostedPlaces() {
    List<PlaceDescription> places = getLastPostingPlacesSelected();
    return Observable.just(places);
  }

  private void storeSearchedPlace(PlaceDescription placeSelected) {
    List<PlaceDescription> lastSelected = getLastSearchPlacesSelected();

    // Order matters: the new place goes to the front before the tail is cut, so it always
    // survives. Example: [A,B,C] plus D gives [D,A,B,C], trimmed to [D,A,B].
    addOnLastSearches(lastSelected, placeSelected);
    limitTheLastSelected(lastSelected);

    Gson gson = new Gson();
    String searchedPlaces = gson.toJson(lastSelected);
    setStringPreference(PREF_LAST_SEARCHED_PLACES, searchedPlaces);
  }

  private void storePostingPlace(PlaceDescription placeSelected) {
    List<PlaceDescription> lastSelected = getLastPostingPlacesSelected();

    addOnLastSearches(lastSelected, placeSelected);
    limitTheLastSelected(lastSelected);

    Gson gson = new Gson();
    String searchedPlaces = gson.toJson(lastSelected);
    setStringPreference(PREF_LAST_POSTED_PLACES, searchedPlaces);
  }

  private void addOnLastSearches(List<PlaceDescription> lastSelected, PlaceDescription placeSelected) {
    // Matching uses PlaceDescription.equals. A repeat is moved to the front instead of duplicated,
    // so [A,B,C] plus B gives [B,A,C].
    if (lastSelected.contains(placeSelected)) {
      lastSelected.remove(lastSelected.indexOf(placeSelected));
    }
    lastSelected.add(0, placeSelected);
  }

  private void limitTheLastSelected(List<PlaceDescription> lastSelected) {
    if (lastSelected.size() > LIMIT_LAST_SEARCHES) {
      // Example: with size 4 the loop removes index 3, the size becomes 3, and the loop stops.
      for (int i = LIMIT_LAST_SEARCHES; i < lastSelected.size(); i++) {
        lastSelected.remove(i);
      }
    }
  }

  /**
   * A TypeToken for ArrayList makes Gson return a mutable list, which the add and remove calls in
   * the store path need; with nothing stored, a new empty ArrayList is returned.
   */
  public List<PlaceDescription> getLastSearchPlacesSelected() {
    List<PlaceDescription> lastSearched;

    String searchedPlaces = getStringPreference(PREF_LAST_SEARCHED_PLACES, null);

    if (searchedPlaces != null) {
      Type type = new TypeToken<ArrayList<PlaceDescription>>() {
      }.getType();
      Gson gson = new Gson();
      lastSearched = gson.fromJson(searchedPlaces, type);
    } else {
      lastSearched = new ArrayList<>();
    }

    return lastSearched;
  }

  /**
   * Same as getLastSearchPlacesSelected, but reads the posting key.
   */
  public List<PlaceDescription> getLastPostingPlacesSelected() {
    List<PlaceDescription> lastSearched;

    String searchedPlaces = getStringPreference(PREF_LAST_POSTED_PLACES, null);

    if (searchedPlaces != null) {
      Type type = new TypeToken<ArrayList<PlaceDescription>>() {
      }.getType();
      Gson gson = new Gson();
      lastSearched = gson.fromJson(searchedPlaces, type);
    } else {
      lastSearched = new ArrayList<>();
    }

    return lastSearched;
  }
}
