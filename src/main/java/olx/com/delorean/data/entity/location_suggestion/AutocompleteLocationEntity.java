/*
 * Autocomplete result read by Gson: the input JSON field gives the query that the suggestions
 * answer, and suggestions gives the list of LocationSuggestionEntity. Either getter returns null
 * when its field is absent.
 */
package olx.com.delorean.data.entity.location_suggestion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import olx.com.delorean.domain.entity.location.LocationSuggestionEntity;

public class AutocompleteLocationEntity {

    @SerializedName("input")
    private String query;

    @SerializedName("suggestions")
    private List<LocationSuggestionEntity> suggestions;

    public String getQuery() {
        return query;
    }

    public List<LocationSuggestionEntity> getSuggestions() {
        return suggestions;
    }
}
