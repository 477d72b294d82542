/*
 * Sorting choice shown as a one-line scrolling button row. It is built from an OptionsModel whose
 * options become Values in order. Its selection is never reloaded from the search filters.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;

public class SortingField extends ScrollButtonGroupFilterField {

    public SortingField(String id, String title, OptionsModel value) {
        super(id, title, transformValues(value));
        // Preselects the option whose key equals the model's group key. When no option key
        // matches, the data stays null.
        setDataByKey(value.getGroupKey());
    }

    public static List<Value> transformValues(OptionsModel value) {
        ArrayList<Value> values = new ArrayList<>();
        for (OptionModel option : value.getOptions()) {
            // Each option's key and name are copied into a Value, and the list order follows the
            // options.
            values.add(new Value(option.key, option.name));
        }
        return values;
    }

    public String getSortingSelected() {
        // Returns the key of the selected Value, the one used to preselect or set by setDataByKey.
        return getData().key;
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.ONELINE_BUTTON_SCROLL;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        //NOTHING to do here
    }

}
