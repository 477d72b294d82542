/*
 * Implements Search for one suggestion in a search list. It carries a title, optional category
 * ids, a saved flag that marks history entries, and a type. A search term, a user query and a
 * LocationQuery can be added through setters after construction. Equality covers only the title
 * and the two category ids, so suggestions that differ only in type, icon, saved state or location
 * count as the same.
 */
package olx.com.delorean.domain.entity.search;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.utils.TextUtils;

public class Suggestion implements Search {
    private String title;
    private String subtitle;
    private String categoryId;
    private String subcategoryId;
    private boolean saved;
    private SuggestionType suggestionType;
    private int defaultIconResource;
    private String searchTerm;
    private LocationQuery location;
    private String userQuery;

    public Suggestion(String title, String subtitle, String categoryId, String subcategoryId,
            boolean saved, SuggestionType suggestionType, int defaultIconResource) {
        this.title = title;
        this.subtitle = subtitle;
        this.categoryId = categoryId;
        this.subcategoryId = subcategoryId;
        this.saved = saved;
        this.suggestionType = suggestionType;
        this.defaultIconResource = defaultIconResource;
    }

    /**
     * The short constructor leaves the subtitle and category ids null, saved false, the icon 0,
     * and the location, search term and user query null.
     */
    public Suggestion(String title, SuggestionType suggestionType) {
        this.title = title;
        this.suggestionType = suggestionType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    @Override
    public boolean isFromHistory() {
        return saved;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getDefaultIcon() {
        return defaultIconResource;
    }

    /**
     * Reads the same saved flag as isFromHistory, so only history entries show an icon.
     */
    @Override
    public boolean showIcon() {
        return saved;
    }

    @Override
    public String categoryId() {
        return categoryId;
    }

    @Override
    public String subcategoryId() {
        return subcategoryId;
    }

    /**
     * Returns SUGGESTION whatever the suggestionType field holds.
     */
    @Override
    public SearchType getType() {
        return SearchType.SUGGESTION;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    /**
     * Compares categoryId, then subcategoryId, then title, and treats two nulls as equal. It
     * ignores every other field, so hashCode below uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Suggestion that = (Suggestion) o;

        if (categoryId != null ? !categoryId.equals(that.categoryId) : that.categoryId != null)
            return false;
        if (subcategoryId != null ? !subcategoryId.equals(that.subcategoryId)
                : that.subcategoryId != null) {
            return false;
        }
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31. A null field adds 0.
        int result = categoryId != null ? categoryId.hashCode() : 0;
        result = 31 * result + (subcategoryId != null ? subcategoryId.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    @Override
    public SuggestionType getSuggestionType() {
        return suggestionType;
    }

    /**
     * Is true only when a location is set and both its location match and its search query are
     * non-empty, as TextUtils.isEmpty decides.
     */
    public boolean hasLocationSuggestion() {
        return location != null && !TextUtils.isEmpty(location
                .getLocationMatch()) && !TextUtils.isEmpty(location.getSearchQuery());
    }

    public void setLocation(LocationQuery location) {
        this.location = location;
    }

    /**
     * Returns "" rather than null when no location is set. The same holds for
     * getLocationSuggestion.
     */
    public String getLocationTitle() {
        return location != null ? location.getSearchQuery() : "";
    }

    public String getLocationSuggestion() {
        return location != null ? location.getLocationMatch() : "";
    }

    /**
     * Returns the whole stored LocationQuery, which may be null, not just its match string.
     */
    public LocationQuery getLocationMatch() {
        return location;
    }

    /**
     * Requires both latitude and longitude to be non-null. It does not check whether the text
     * fields are empty.
     */
    public boolean hasLocationCoordinates() {
        return location != null && location.getLatitude() != null && location.getLongitude() != null;
    }

    public String getUserQuery() { return userQuery; }
    public void setUserQuery(String userQuery) { this.userQuery = userQuery; }
}
