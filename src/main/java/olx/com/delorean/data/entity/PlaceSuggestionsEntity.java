/*
 * Holds the input text that was searched and the list of place suggestions that Gson reads for it.
 */
package olx.com.delorean.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceSuggestionsEntity {

  @SerializedName(value = "suggestions")
  private List<PlaceSuggestionEntity> suggestions;
  @SerializedName(value = "input")
  private String input;

  public String getInput() {
    return input;
  }

  public List<PlaceSuggestionEntity> getSuggestions() {
    return suggestions;
  }
}
