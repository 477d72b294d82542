package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.List;

import olx.com.delorean.domain.entity.category.Value;

/**
 * The buttons that switch how the results are shown, starting on the current mode.
 */
public class ViewTypesField extends ButtonGroupFilterField {

    public ViewTypesField(String id, String title, List<Value> values, String selectedKey) {
        super(id, title, values);
        setDataByKey(selectedKey);
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }
}
