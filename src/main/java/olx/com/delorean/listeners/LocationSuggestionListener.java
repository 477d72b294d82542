package olx.com.delorean.listeners;

import olx.com.delorean.domain.entity.location.LocationSuggestion;

/**
 * Called with the clicked location suggestion.
 */
public interface LocationSuggestionListener {

    void onClick(LocationSuggestion locationSuggestion);

}
