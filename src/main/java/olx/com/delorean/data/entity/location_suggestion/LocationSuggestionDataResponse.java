/*
 * Envelope whose data JSON field holds the AutocompleteLocationEntity; getData returns null when
 * data is absent.
 */
package olx.com.delorean.data.entity.location_suggestion;

import com.google.gson.annotations.SerializedName;

public class LocationSuggestionDataResponse {

    @SerializedName("data")
    private AutocompleteLocationEntity data;

    public AutocompleteLocationEntity getData() {
        return data;
    }
}
