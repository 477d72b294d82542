/*
 * Button-group filter shown as a horizontally scrolling row. It only changes the view type and the
 * visitor overloads to its own type. Selection and button building are inherited.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.List;

import olx.com.delorean.domain.entity.category.Value;

public class ScrollButtonGroupFilterField extends ButtonGroupFilterField {

    public ScrollButtonGroupFilterField(String id, String title, List<Value> values) {
        super(id, title, values);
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
        return FilterType.BUTTON_SCROLL;
    }
}
