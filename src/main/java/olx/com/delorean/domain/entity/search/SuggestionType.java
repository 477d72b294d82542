package olx.com.delorean.domain.entity.search;

/**
 * Kinds of row in the search suggestions list.
 */
public enum SuggestionType {

    DIDYOUMEAN,
    SAVED_SEARCH,
    TOP_CATEGORY,
    SEPARATOR
}
