package olx.com.delorean.domain.entity.search;

/**
 * Kinds of row in the search suggestions list.
 */
public enum SuggestionType {

    AUTOCOMPLETE,
    DIDYOUMEAN,
    SAVED_SEARCH,
    TOP_CATEGORY,
    SEPARATOR
}
