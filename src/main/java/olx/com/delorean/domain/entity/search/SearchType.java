package olx.com.delorean.domain.entity.search;

/**
 * What kind of search a Search is.
 */
public enum SearchType {
    SUGGESTION, PLACE
}
