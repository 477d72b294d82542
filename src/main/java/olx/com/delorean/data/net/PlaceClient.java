/*
 * Retrofit declarations for location lookups: whole or partial place trees, the path to a place
 * found by id or by coordinates, and three text searches with different answer types.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.data.entity.PlaceSuggestionsTreeEntity;
import olx.com.delorean.data.entity.location_suggestion.LocationSuggestionDataResponse;
import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlaceClient {
  @GET("api/v1/locations/tree") Observable<PlaceTreeEntity> getTree();

  /**
   * The overloads differ only in their arguments; the id form fills the placeId segment, and the
   * coordinate form of getPath sends lat and lon as queries.
   */
  @GET("api/v1/locations/{placeId}/tree") Observable<PlaceTreeEntity> getTree(@Path("placeId") long placeId);

  @GET("api/v1/locations/path") Observable<PlaceTreeEntity> getPath(@Query("lat") double lat, @Query("lon") double lon);

  @GET("api/v1/locations/{placeId}/path") Observable<PlaceTreeEntity> getPath(@Path("placeId") long placeId);

  @GET("api/v1/locations/suggestions") Observable<PlaceSuggestionsTreeEntity> getSuggestions(@Query("q") String text);

  /**
   * Autocomplete and popular both send the term as input, while suggestions send it as q.
   */
  @GET("api/v1/locations/autocomplete") Observable<LocationSuggestionDataResponse> getAutocompleteLocations(@Query("input") String term);

  @GET("api/v1/locations/popular") Observable<PlaceTreeEntity> getPopularLocations(@Query("input") String term);
}
