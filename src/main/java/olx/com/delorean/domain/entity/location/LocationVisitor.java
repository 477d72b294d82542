/*
 * Each row type has its own accept overload, so a row's visitLocation passing itself picks the
 * overload for its static type and one visitor handles every kind of row.
 */
package olx.com.delorean.domain.entity.location;

/**
 * Receives each kind of location list row.
 */
public interface LocationVisitor {

    void accept(NearMeItem nearMeItem);

    void accept(SeparatorItem separatorItem);

    void accept(HistoryItem historyItem);

    void accept(ParentItem parentItem);

    void accept(SuggestionItem suggestionItem);

    void accept(WholeCountryItem wholeCountryItem);

    void accept(PlaceItem placeItem);

    void accept(PlaceHeaderItem placeHeaderItem);
}
