/*
 * Immutable header model for a search results list, exposed as a widget of type RESULTS_HEADER. It
 * holds the result count, a main and an extended location name, and a flag marking an empty
 * search. The constructor is private, so instances come only from the static factories.
 */
package olx.com.delorean.domain.searchexp.entity;

import olx.com.delorean.domain.utils.TextUtils;

public class SearchResultHeader implements SearchExperienceWidget {
    private long resultCount;
    private String extendedLocationName;
    private String locationName;
    private boolean isEmptyHeader;

    /**
     * This is the only factory that sets the empty-search flag. The extended name is still stored
     * here and still drives hasExtendedLocation.
     */
    public static SearchResultHeader ForEmptySearch (long resultCount, String extendedLocationName, String locationName){
        return new SearchResultHeader(resultCount, extendedLocationName, locationName, true);
    }

    /**
     * This returns the same object as WithoutExtendedLocation for the same arguments. Whether an
     * extended location shows depends only on the string passed in.
     */
    public static SearchResultHeader WithExtendedLocation (long resultCount, String extendedLocationName, String locationName){
        return new SearchResultHeader(resultCount, extendedLocationName, locationName, false);
    }

    public static SearchResultHeader WithoutExtendedLocation (long resultCount, String extendedLocationName, String locationName){
        return new SearchResultHeader(resultCount, extendedLocationName, locationName, false);
    }

    public static SearchResultHeader Default (long resultCount, String locationName){
        return new SearchResultHeader(resultCount, null, locationName, false);
    }

    private SearchResultHeader(long resultCount, String extendedLocationName, String locationName, boolean isEmptyHeader) {
        this.resultCount = resultCount;
        this.extendedLocationName = extendedLocationName;
        this.locationName = locationName;
        this.isEmptyHeader = isEmptyHeader;
    }

    public boolean isEmptySearch(){
        return isEmptyHeader;
    }

    /**
     * Returns true for any non-empty string, so a header built by Default, which passes null,
     * always returns false.
     */
    public boolean hasExtendedLocation(){
        return !TextUtils.isEmpty(this.extendedLocationName);
    }

    public long getResultCount() {
        return resultCount;
    }

    public String getExtendedLocationName() {
        return extendedLocationName;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public SearchExperienceWidget.Type getWidgetType() {
        return Type.RESULTS_HEADER;
    }
}
