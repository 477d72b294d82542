/*
 * Scrolling button filter that allows exactly one option and starts with the ValueGroup's default
 * value selected. It uses the SINGLE_SELECTION view type and its own visitor overloads.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;

public class SingleOptionFilterField extends ScrollButtonGroupFilterField {

    public SingleOptionFilterField(String id, String title, ValueGroup singleOption) {
        super(id, title, singleOption.values);
        setData(singleOption.getDefValue());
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
        return FilterType.SINGLE_SELECTION;
    }

    /**
     * The first value whose key equals the given key becomes selected. If none matches, the
     * current selection is kept.
     */
    @Override
    public void setDataByKey(String key) {
        for (Value value : getValues()) {
            if (key.equals(value.key)) {
                setData(value);
                break;
            }
        }
    }
}
