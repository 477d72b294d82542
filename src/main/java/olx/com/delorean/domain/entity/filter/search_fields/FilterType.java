package olx.com.delorean.domain.entity.filter.search_fields;

/**
 * How a filter field is drawn; the ordinal is the adapter view type.
 */
public enum FilterType {

    LIST,
    SINGLE_SELECTION,
    BUTTON_SELECT,
    BUTTON_SCROLL,
    ONELINE_BUTTON_SCROLL,
    OPEN_INPUT,
    SLIDER;

    public static FilterType getByOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
