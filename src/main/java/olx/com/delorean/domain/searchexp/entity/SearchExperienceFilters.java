/*
 * Serializable filter state for a search: category, a free-form params map, sorting, search terms,
 * autocomplete origin, near-me flag and visualization mode. There are two ways to copy it. The
 * copy constructor gives the copy its own params map. update takes over the other instance's map,
 * so later changes to the map show in both objects.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.entity.category.Category;

public class SearchExperienceFilters implements Serializable {

    Category category;
    Map<String, Object> params;
    String sorting;
    String searchTerms = "";
    boolean isFromAutocomplete = false;
    private String visualizationMode;
    private boolean isNearMe;

    public SearchExperienceFilters() {
        // Starts with an empty map, so getParams is non-null on a new instance.
        params = new HashMap<>();
    }

    public SearchExperienceFilters(SearchExperienceFilters filters) {
        // A new HashMap, so adding or removing keys on the copy leaves the source alone. The
        // values themselves are shared.
        this.params = new HashMap<>(filters.params);
        this.category = filters.category;
        this.sorting = filters.sorting;
        this.searchTerms = filters.searchTerms;
        this.isFromAutocomplete = filters.isFromAutocomplete();
        this.isNearMe = filters.isNearMe;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getSearchTerms() {
        return searchTerms;
    }

    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    public boolean isFromAutocomplete() {
        return isFromAutocomplete;
    }

    public void setFromAutocomplete(boolean fromAutocomplete) {
        isFromAutocomplete = fromAutocomplete;
    }

    public void update(SearchExperienceFilters searchExperienceFilters) {
        // Takes the same map instance, not a copy.
        params = searchExperienceFilters.params;
        category = searchExperienceFilters.category;
        sorting = searchExperienceFilters.sorting;
        searchTerms = searchExperienceFilters.searchTerms;
        isFromAutocomplete = searchExperienceFilters.isFromAutocomplete;
        isNearMe = searchExperienceFilters.isNearMe;
        visualizationMode = searchExperienceFilters.visualizationMode;
    }

    public String getCategoryName() {
        // Returns null when no category is set, so callers need not check the category first.
        return category == null ? null : category.getName();
    }

    public String getVisualizationMode() {
        return visualizationMode;
    }

    /**
     * Despite its name, this sets the visualizationMode field that getVisualizationMode returns.
     */
    public void setVisualizationType(String visualizationType) {
        this.visualizationMode = visualizationType;
    }
}
