/*
 * Unwraps a JSON envelope whose "data" field contains the suggestions result.
 */
package olx.com.delorean.data.entity;

import com.google.gson.annotations.SerializedName;

public class PlaceSuggestionsTreeEntity {

  @SerializedName(value = "data")
  private PlaceSuggestionsEntity placeSuggestionsTree;

  public PlaceSuggestionsEntity getPlaceSuggesionsTree() {
    return placeSuggestionsTree;
  }
}
