/*
 * Category filter shown as a list. Its selection is taken straight from the current search
 * filters' category. getSubtitle builds the label from the selected node and its parent. A null
 * selection gives the default text, and an entry with id "-1" is labelled by its parent's name.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.posting.entity.SelectField;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.utils.TextUtils;

public class CategoryFilterField extends FilterField<Category> {

    public CategoryFilterField(String id, String title) {
        super(id, title);
    }

    @Override
    public void populate(IFieldPopulable populable) {
        populable.populate(this);
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.LIST;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        // The selection is overwritten every time, including with whatever getCategory returns
        // when no category is set.
        setData(currentFilters.getCategory());
    }

    public String getSubtitle(String defaultText) {
        ICategorization categorization = getData();
        if (categorization == null) {
            return defaultText;
        }

        String subtitle = categorization.getName();
        ICategorization rootCategory = categorization.getParent();

        if (rootCategory != null) {
            // When the selected entry's id is "-1", the parent's name replaces the entry's own
            // name as the label.
            if (!TextUtils.isEmpty(categorization.getId()) && categorization.getId()
                    .equals("-1")) {
                subtitle = rootCategory.getName();
            }
            if (rootCategory instanceof AttributeValue) {
                // An AttributeValue parent is prefixed, so parent "Cars" with child "Sedan" gives
                // "Cars / Sedan".
                subtitle = rootCategory.getName() + " / " + subtitle;
            } else if (rootCategory instanceof SelectField) {
                // A SelectField parent appends the selected entry's name only when the label
                // changed. For example, parent "Brand" with an id "-1" entry named "All" gives
                // "Brand / All", while any other child keeps its own name alone.
                subtitle = getAttributeName(subtitle, getData());
            }
        }

        return subtitle;
    }

    private String getAttributeName(String selectedName, ICategorization data) {
        String nextName = data.getName();
        if (!selectedName.equals(nextName)) {
            return selectedName + " / " + nextName;
        }
        return selectedName;
    }
}
