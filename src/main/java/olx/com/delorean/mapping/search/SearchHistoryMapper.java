/*
 * Turns a Search into a QueryPair holding its title and a short source code for tracking.
 */
package olx.com.delorean.mapping.search;

import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.tracking.QueryPair;

public class SearchHistoryMapper extends Mapper<Search, QueryPair> {

    public SearchHistoryMapper() {
    }

    @Override
    public QueryPair map(Search value) {
        return toSearchHint(value);
    }

    public QueryPair toSearchHint(Search search) {
        // "ss" for history entries, "sc" for did-you-mean, "ac" otherwise
        String type = search.isFromHistory() ? "ss" : (SuggestionType.DIDYOUMEAN.equals(search.getSuggestionType()) ? "sc" : "ac");
        return new QueryPair(search.getTitle(), type);
    }
}
