/*
 * Callback that widgets use to report a user action: the enum names the kind of action, and the
 * string carries any data for it.
 */
package olx.com.delorean.domain.searchexp.entity;

public interface WidgetActionListener {
    void onWidgetAction(Type type, String data);

    enum Type {
        NEAR_ME_ADS,
        CATEGORY_SEARCH,
        CATEGORY_LIST,
        AD_DETAILS,
        AD_DETAILS_CAROUSEL,
        RETRY,
        POST,
        FAVOURITE_AD,
        FAVOURITE_AD_CAROUSEL,
        SELECT_LOCATION,
        CHANGE_VIEW,
        CHANGE_SORTING,
        CHANGE_FILTERS,
        NO_RESULTS,
        NATIVE_AD_PLACEHOLDER
    }
}
