/*
 * Adapts the place and autocomplete network clients and on-device place storage to the
 * AutocompleteService interface. Each network lookup returns the client's Observable with a map
 * step that unwraps the response entity and runs it through a mapper, so mapping happens once per
 * emitted response on whatever scheduler the subscriber uses. Text suggestions pass through
 * unmapped, tagged with the injected country's site code. Recent-search and recent-posting
 * locations come from device storage rather than the network.
 */
package olx.com.delorean.repository.search;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import olx.com.delorean.data.entity.location_suggestion.LocationSuggestionDataResponse;
import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;
import olx.com.delorean.data.entity.relevance.autocomplete.GetSuggestionsRequest;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.net.AutocompleteContract;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.GetAutocompleteResponse;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.mapping.search.LocationSuggestionMapper;
import olx.com.delorean.mapping.search.PlaceDescriptionMapper2;

public class AutocompleteRepository implements AutocompleteService {

  private final AutocompleteContract autocompleteContract;
  private final PlaceClient placeClient;
  private final Country country;
  private final LocationSuggestionMapper suggestionMapper;
  /**
   * Converts place-tree entities into suggestion lists. It is shared by the coordinate lookup, the
   * place-id lookup, the popular lookup and the stored recent places.
   */
  private final PlaceDescriptionMapper2 placeTreeMapper;
  private final PlaceMapper placeMapper;
  private final PlaceDeviceStorage placeDeviceStorage;

  public AutocompleteRepository(PlaceClient placeClient,
                                AutocompleteContract autocompleteContract,
                                Country country,
                                LocationSuggestionMapper suggestionMapper,
                                PlaceDescriptionMapper2 placeTreeMapper,
                                PlaceMapper placeMapper,
                                PlaceDeviceStorage placeDeviceStorage) {
    this.autocompleteContract = autocompleteContract;
    this.placeClient = placeClient;
    this.country = country;
    this.suggestionMapper = suggestionMapper;
    this.placeTreeMapper = placeTreeMapper;
    this.placeMapper = placeMapper;
    this.placeDeviceStorage = placeDeviceStorage;
  }

  /**
   * Fetches autocomplete suggestions for the search term on the current country's site.
   *
   * @param searchTerm text to search
   * @param version    suggestions version sent to the backend
   * @return new search suggestions for the term
   */
  @Override
  public Observable<GetAutocompleteResponse> getAutocompleteSuggestions(String searchTerm, String version) {
    // The term is wrapped in GetSuggestionsRequest and read back before the call. The backend
    // receives it with the country's site code and the caller's version.
    final GetSuggestionsRequest request = new GetSuggestionsRequest(searchTerm);
    return autocompleteContract.getAutocompleteSuggestions(request.getSearchTerm(),
                                                           country.getSiteCode(),
                                                           version);
  }

  @Override
  public Observable<List<LocationSuggestion>> getAutocompleteLocations(String term) {
    // Each upstream response is unwrapped to its data's suggestions list and mapped, giving one
    // list per response.
    return placeClient.getAutocompleteLocations(term).map(new Function<LocationSuggestionDataResponse, List<LocationSuggestion>>() {
      @Override
      public List<LocationSuggestion> apply(LocationSuggestionDataResponse response) throws Exception {
        return suggestionMapper.map(response.getData().getSuggestions());
      }
    });
  }

  @Override
  public Observable<List<LocationSuggestion>> getPathLocations(Double lat, Double lon) {
    // Resolves coordinates to the place tree that contains them, flattened into suggestions by the
    // tree mapper.
    return placeClient.getPath(lat, lon).map(new Function<PlaceTreeEntity, List<LocationSuggestion>>() {
      @Override
      public List<LocationSuggestion> apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeTreeMapper.map(placeTreeEntity.getPlaceTree());
      }
    });
  }

  @Override
  public Observable<List<LocationSuggestion>> getPopularLocations(String term) {
    // Uses the same tree mapping as the path lookups, only with the popular-locations endpoint.
    return placeClient.getPopularLocations(term).map(new Function<PlaceTreeEntity, List<LocationSuggestion>>() {
      @Override
      public List<LocationSuggestion> apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeTreeMapper.map(placeTreeEntity.getPlaceTree());
      }
    });
  }

  @Override
  public Observable<List<LocationSuggestion>> getPathLocations(Long placeId) {
    // Same as the coordinate overload but keyed by a place id.
    return placeClient.getPath(placeId).map(new Function<PlaceTreeEntity, List<LocationSuggestion>>() {
      @Override
      public List<LocationSuggestion> apply(PlaceTreeEntity placeTreeEntity) throws Exception {
        return placeTreeMapper.map(placeTreeEntity.getPlaceTree());
      }
    });
  }

  @Override
  public Observable<List<LocationSuggestion>> getRecentSearchLocations() {
    // Observable.just takes an already built value, so storage is read and mapped when this method
    // is called, not at subscription. Every subscriber gets that same list.
    return Observable.just(placeTreeMapper.toSuggestionList(placeDeviceStorage.getLastSearchPlacesSelected()));
  }

  @Override
  public Observable<List<LocationSuggestion>> getRecentPostingLocations() {
    // Reads the posting history eagerly in the same way as the recent-search list.
    return Observable.just(placeTreeMapper.toSuggestionList(placeDeviceStorage.getLastPostingPlacesSelected()));
  }
}
