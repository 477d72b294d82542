/*
 * Converts an autocomplete suggestion into a search Suggestion, copying title, subtitle, category
 * ids, location match and user query, and setting the history icon with the flag false.
 */
package olx.com.delorean.mapping.search;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.AutocompleteSuggestion;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.domain.mapper.Mapper;

public class AutocompleteSuggestionMapper extends Mapper<AutocompleteSuggestion, Suggestion> {

    public AutocompleteSuggestionMapper() {
    }

    @Override
    public Suggestion map(AutocompleteSuggestion value) {
        return toSuggestion(value);
    }

    public Suggestion toSuggestion(AutocompleteSuggestion item) {
        // The type string is upper-cased with Locale.ROOT so device locale cannot change the
        // letters; for example "didyoumean" becomes DIDYOUMEAN, and a string with no matching
        // constant throws IllegalArgumentException.
        SuggestionType type = SuggestionType.valueOf(item.getType().toUpperCase(java.util.Locale.ROOT));
        Suggestion suggestion = new Suggestion(item.getTitle(), item.getSubtitle(), item.getCategoryId(),
                item.getSubcategoryId(), false, type, R.drawable.ic_history);
        suggestion.setLocation(item.getLocationMatch());
        suggestion.setUserQuery(item.getUserQuery());
        return suggestion;
    }
}
