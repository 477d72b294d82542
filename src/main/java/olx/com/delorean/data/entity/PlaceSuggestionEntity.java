/*
 * Gson-mapped place suggestion with an id, name, type, coordinates and parent id.
 * addressComponents nests further suggestions of the same type, so one entry can describe a whole
 * address chain.
 */
package olx.com.delorean.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceSuggestionEntity {

  @SerializedName(value = "addressComponents")
  private List<PlaceSuggestionEntity> addressComponents;
  /**
   * All numeric fields are boxed, so a key missing from the JSON leaves them null rather than
   * zero.
   */
  @SerializedName(value = "id")
  private Long id;
  @SerializedName(value = "name")
  private String name;
  @SerializedName(value = "latitude")
  private Float latitude;
  @SerializedName(value = "type")
  private String type;
  @SerializedName(value = "longitude")
  private Float longitude;
  @SerializedName(value = "parentId")
  private Long parentId;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Float getLatitude() {
    return latitude;
  }

  public String getType() {
    return type;
  }

  public Float getLongitude() {
    return longitude;
  }

  public Long getParentId() {
    return parentId;
  }

  public List<PlaceSuggestionEntity> getAddressComponents() {
    return addressComponents;
  }
}
