package olx.com.delorean.domain.mapper.filters;

import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.domain.viewmodel.OptionModel;

/**
 * Turns a selectable value into an option row, not yet selected.
 */
public class OptionModelMapper extends Mapper<Value, OptionModel> {

    public OptionModelMapper() {
    }

    @Override
    public OptionModel map(Value value) {
        return new OptionModel(value.key, value.name, false);
    }
}
