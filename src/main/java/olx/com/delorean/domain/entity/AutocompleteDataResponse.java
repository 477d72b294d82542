package olx.com.delorean.domain.entity;

import java.util.List;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;

public class AutocompleteDataResponse {
  private String version;
  private List<AutocompleteSuggestion> suggestions;
  private LocationQuery query;

  public String getVersion() {
    return version;
  }

  public List<AutocompleteSuggestion> getSuggestions() {
    return suggestions;
  }

  public LocationQuery getQuery() {
    return query;
  }

  /**
   * Convenience method to return the user query that returned suggestions. This query comes inside
   * the query field of the response, and it's mapped to here.
   */
  public String getUserQuery() {
    // Null when the response carried no query object, so callers must handle a missing user query.
    return query != null ? query.getUserQuery() : null;
  }
}
