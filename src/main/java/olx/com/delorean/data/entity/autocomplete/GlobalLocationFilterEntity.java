/*
 * Maps a location filter's id, name and type from JSON keys of the same names; id is a boxed Long,
 * so an absent id reads as null.
 */
package olx.com.delorean.data.entity.autocomplete;

import com.google.gson.annotations.SerializedName;

public class GlobalLocationFilterEntity {

  @SerializedName("id")
  private Long id;

  @SerializedName("name")
  private String name;

  @SerializedName("type")
  private String type;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }
}
