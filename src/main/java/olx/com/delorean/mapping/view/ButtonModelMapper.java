/*
 * Converts a ButtonModelEntity into a ButtonItem, passing id and text to the constructor and then
 * copying the active flag onto the item.
 */
package olx.com.delorean.mapping.view;

import com.norravia.button_group_view.model.ButtonItem;

import olx.com.delorean.domain.entity.filter.search_fields.ButtonModelEntity;
import olx.com.delorean.domain.mapper.Mapper;

public class ButtonModelMapper extends Mapper<ButtonModelEntity, ButtonItem> {

    public ButtonModelMapper() {
    }

    @Override
    public ButtonItem map(ButtonModelEntity value) {
        return toButtonModel(value);
    }

    public ButtonItem toButtonModel(ButtonModelEntity entity) {
        ButtonItem item = new ButtonItem(entity.id, entity.text);
        item.active = entity.isActive;
        return item;
    }
}
