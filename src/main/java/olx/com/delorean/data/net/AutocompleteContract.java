/*
 * Declares the autosuggest request, sending the typed query, the site code and the language. The
 * leading slash makes the path resolve from the host root.
 */
package olx.com.delorean.data.net;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.GetAutocompleteResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AutocompleteContract {
  @GET("/autosuggest/v2") Observable<GetAutocompleteResponse> getAutocompleteSuggestions(@Query("q") String query,
      @Query("site_code") String siteCode, @Query("sl") String language);
}
