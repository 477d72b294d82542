package olx.com.delorean.domain.entity.search;

/**
 * A search the user can run again: a typed term, a suggestion or a place.
 */
public interface Search {

    boolean isFromHistory();

    String getTitle();

    String getSubtitle();

    int getDefaultIcon();

    boolean showIcon();

    String categoryId();

    String subcategoryId();

    SearchType getType();

    SuggestionType getSuggestionType();
}
