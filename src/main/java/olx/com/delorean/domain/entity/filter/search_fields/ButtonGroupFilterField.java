/*
 * Filter field whose choices are a fixed list of Values, shown as buttons. Buttons and stored
 * selections are matched by the hash code of each Value's key. retrieveCurrentSelection reads the
 * search params under this field's id and looks up the Value whose key hash matches.
 * getButtonModel then turns every Value into a button, using that hash as the button id, and marks
 * one as active.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class ButtonGroupFilterField extends FilterField<Value> {

    /**
     * Key of the "view all" entry, which is shown as active while nothing is selected.
     */
    private static final String VIEW_ALL = "-1";

    protected final List<Value> values;

    public ButtonGroupFilterField(String id, String title, List<Value> values) {
        super(id, title);
        this.values = values;
    }

    public List<Value> getValues() {
        return values;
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
        return FilterType.BUTTON_SELECT;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        if (currentFilters.getParams().containsKey(getId())) {
            // The param value's hashCode is compared with each key's hashCode. If no key matches,
            // the selection becomes null.
            setData(getChild(currentFilters.getParams().get(getId()).hashCode()));
        }
    }

    public Value getChild(int hashCode) {
        for (Value child : values) {
            if (child.key.hashCode() == hashCode) {
                return child;
            }
        }
        return null;
    }

    public List<ButtonModelEntity> getButtonModel() {
        List<ButtonModelEntity> buttonModelEntities = new ArrayList<>();

        for (Value value : values) {
            ButtonModelEntity modelEntity = new ButtonModelEntity(value.key.hashCode(), value.name);
            // With keys "-1", "new" and "used": when data is null only "-1" is active, and when
            // data is "used" only "used" is active.
            modelEntity.isActive = isActive(value);
            buttonModelEntities.add(modelEntity);
        }

        return buttonModelEntities;
    }

    private boolean isActive(Value value) {
        // && binds tighter than ||, so this reads as (fake and nothing selected) or (something
        // selected and its key hash equals this one's).
        return isFake(value) && getData() == null || getData() != null && getData().key
                .hashCode() == value.key.hashCode();
    }

    private boolean isFake(Value value) {
        return value.key.equals(VIEW_ALL);
    }

    @Override
    public void setDataByKey(String key) {
        // The first Value whose key equals the given key becomes the selection. If none matches,
        // the current selection is kept.
        for (Value value : getValues()) {
            if (value.key.equals(key)) {
                setData(value);
                break;
            }
        }
    }
}
