/*
 * Immutable holder of one search term, stored and returned unchanged; null is accepted.
 */
package olx.com.delorean.data.entity.relevance.autocomplete;

public class GetSuggestionsRequest {

    private final String searchTerm;

    public GetSuggestionsRequest(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
