/*
 * Gson-mapped location query read from snake_case JSON keys. It holds a global location filter,
 * the search and user query texts, a matched location string and coordinates.
 */
package olx.com.delorean.data.entity.autocomplete;

import com.google.gson.annotations.SerializedName;

public class LocationQueryEntity {

  @SerializedName("global_location_filter")
  private GlobalLocationFilterEntity globalLocationFilter;

  @SerializedName("search_query")
  private String searchQuery;

  @SerializedName("user_query")
  private String userQuery;

  @SerializedName("location_match_string")
  private String locationMatch;

  @SerializedName("lat")
  private Double latitude;

  /**
   * The JSON key "long" fills longitude. Both coordinates are boxed Doubles, so they stay null
   * when absent.
   */
  @SerializedName("long")
  private Double longitude;

  public GlobalLocationFilterEntity getGlobalLocationFilter() {
    return globalLocationFilter;
  }

  public String getSearchQuery() {
    return searchQuery;
  }

  public String getUserQuery() {
    return userQuery;
  }

  public String getLocationMatch() {
    return locationMatch;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }
}
