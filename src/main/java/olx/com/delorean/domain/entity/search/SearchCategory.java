/*
 * Pairs a Category with a mutable selected flag. Equality and hash code depend only on the
 * category, so two entries for the same category with different selection states count as equal,
 * and collections treat them as duplicates.
 */
package olx.com.delorean.domain.entity.search;

import olx.com.delorean.domain.entity.category.Category;

public class SearchCategory {

    private Category category;
    private boolean selected;

    public SearchCategory(Category category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchCategory that = (SearchCategory) o;

        return category != null ? category.equals(that.category) : that.category == null;

    }

    @Override
    public int hashCode() {
        // Uses 0 for a null category, which matches equals treating two null categories as equal.
        return category != null ? category.hashCode() : 0;
    }

    /**
     * Changing the flag leaves the hash code unchanged, so the object stays findable in hashed
     * collections.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
