/*
 * Builds an OptionsModel either from a ValueGroup or from a SingleOptionFilterField. Options go
 * through OptionModelMapper, whose per-value map marks each option unselected. The chosen key
 * therefore travels separately, passed as both the first and the last OptionsModel argument.
 */
package olx.com.delorean.domain.mapper.filters;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.domain.viewmodel.OptionsModel;

/**
 * Turns a group of values into the option list of a single-choice screen. The group key is the
 * key of the selected option.
 */
public class OptionsModelMapper extends Mapper<ValueGroup, OptionsModel> {

    private final OptionModelMapper optionModelMapper;
    private final String groupTitle;
    private final String optionSelected;

    /**
     * Leaves the title and override null, so map(ValueGroup) then yields a null title and takes
     * the selection from the group's default.
     */
    public OptionsModelMapper(OptionModelMapper optionModelMapper) {
        this.optionModelMapper = optionModelMapper;
        this.groupTitle = null;
        this.optionSelected = null;
    }

    public OptionsModelMapper(String groupTitle, String optionSelected) {
        this.optionModelMapper = new OptionModelMapper();
        this.groupTitle = groupTitle;
        this.optionSelected = optionSelected;
    }

    @Override
    public OptionsModel map(ValueGroup valueGroup) {
        // The override comes first, then the default value's key, else an empty string. For
        // example, a null override with default key "new" gives "new", while an override of "used"
        // gives "used" whatever the default.
        String selected = optionSelected != null ? optionSelected : valueGroup.getDefValue() != null ? valueGroup.getDefValue().key : "";
        return new OptionsModel(selected, groupTitle, optionModelMapper.map(valueGroup.values), selected);
    }

    public OptionsModel map(SingleOptionFilterField field) {
        Value selectedValue = field.getData();
        // A field with no current value gives an empty selection key, not null.
        String selected = selectedValue != null ? selectedValue.key : "";
        return new OptionsModel(selected, field.getTitle(), optionModelMapper.map(field.getValues()), selected);
    }
}
