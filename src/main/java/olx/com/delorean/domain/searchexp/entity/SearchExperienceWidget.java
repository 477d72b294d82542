/*
 * The common type of every feed item. getWidgetType tells which Type an item is, and the feed
 * shows it by that value. The enum holds base kinds such as AD alongside masonry, list and gallery
 * variants.
 */
package olx.com.delorean.domain.searchexp.entity;

public interface SearchExperienceWidget {

    Type getWidgetType();

    enum Type {
        AD,
        AD_MASONRY,
        AD_LIST,
        AD_GALLERY,
        NATIVE_AD,
        NATIVE_AD_MASONRY,
        NATIVE_AD_LIST,
        NATIVE_AD_GALLERY,
        FLUID_AD,
        FLUID_AD_MASONRY,
        FLUID_AD_LIST,
        FLUID_AD_GALLERY,
        RESULTS_HEADER,
        RECOMMENDED_HEADER,
        CATEGORIES_HEADER,
        CAROUSEL,
        LOADING,
        ERROR,
        LISTING_SUBHEADER
    }

}
