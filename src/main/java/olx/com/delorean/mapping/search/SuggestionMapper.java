/*
 * Converts a SavedSearch back into a Suggestion for display: title, subtitle and category ids are
 * copied, the flag is set true, and the type is SAVED_SEARCH with the history icon.
 */
package olx.com.delorean.mapping.search;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.domain.mapper.Mapper;

public class SuggestionMapper extends Mapper<SavedSearch, Suggestion> {

    public SuggestionMapper() {
    }

    @Override
    public Suggestion map(SavedSearch value) {
        return toSuggestion(value);
    }

    public Suggestion toSuggestion(SavedSearch search) {
        return new Suggestion(search.getTitle(), search.getSubtitle(),
                    search.getCategoryId(), search.getSubcategoryId(),
                    true, SuggestionType.SAVED_SEARCH, R.drawable.ic_history);
    }
}
