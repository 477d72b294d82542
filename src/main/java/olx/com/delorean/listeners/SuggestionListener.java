package olx.com.delorean.listeners;

import olx.com.delorean.domain.entity.search.Suggestion;

/**
 * Callbacks for when a search suggestion is selected, removed or shown.
 */
public interface SuggestionListener {

    void onSuggestionSelected(Suggestion suggestion);

    void onSuggestionRemoved(Suggestion suggestion);

    void onSuggestionShown(Suggestion suggestion);
}
