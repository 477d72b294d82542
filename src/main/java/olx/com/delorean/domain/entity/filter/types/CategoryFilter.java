/*
 * Category filter for ad search. It walks up the parent chain from the given category, skipping
 * nodes whose id is "-1", to find the selected category. That category's id becomes the single
 * "category" search parameter. The filter is fixed and always has the id "category".
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.entity.category.ICategorization;

public class CategoryFilter extends AdFilter {
    public static final String KEY_CATEGORY = "category";
    private final ICategorization category;

    public CategoryFilter(ICategorization category) {
        this.category = category;
    }

    @Override public ICategorization getValue() {
        return getLastCategoryWithValue();
    }

    @Override public Map<String, String> getSearchParams() {
        // Stays null, rather than becoming an empty map, when every node in the chain is "-1" or
        // the category is null.
        Map<String, String> queryParameters = null;
        if (getValue() != null) {
            queryParameters = new HashMap<>();
            queryParameters.put(KEY_CATEGORY, getValue().getId());
        }
        return queryParameters;
    }

    private String getLastCategoryWithValueId() {
        ICategorization categorization = getLastCategoryWithValue();
        return categorization != null ? categorization.getId() : null;
    }

    /**
     * Goes up the categorization tree, skipping the "-1" entries,
     * to find the nearest category that has a selected value.
     */
    private ICategorization getLastCategoryWithValue() {
        ICategorization current = category;
        // Example: a "-1" leaf whose parent has id "362" resolves to the parent, so
        // getSearchParams gives {category=362}.
        while (current != null && current.getId().equals("-1"))
            current = current.getParent();

        return current;
    }

    /**
     * True only when some node in the chain has an id other than "-1".
     */
    public boolean hasAFilterSelected() {
        return getLastCategoryWithValueId() != null;
    }

    @Override public String getId() {
        return KEY_CATEGORY;
    }

    @Override public boolean isFixed() {
        return true;
    }
}
