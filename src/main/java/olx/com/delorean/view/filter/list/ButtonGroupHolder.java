/*
 * Shows a button-group filter field as a row of buttons and writes a tap back into that field. The
 * adapter sets the selectable filter before it calls populate. populate wires each click to
 * selectButton, which stores the tapped child as the field's data and reports the change.
 */
package olx.com.delorean.view.filter.list;

import android.view.View;

import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;
import com.norravia.button_group_view.view.ButtonGroupView;

import java.util.List;

import olx.com.delorean.domain.entity.filter.search_fields.ButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ButtonModelEntity;
import olx.com.delorean.mapping.view.ButtonModelMapper;

public class ButtonGroupHolder extends FilterHolder {
  private final ButtonGroupView buttonGroup;

  public ButtonGroupHolder(View itemView) {
    super(itemView);
    buttonGroup = (ButtonGroupView)itemView;
  }

  @Override
  public void populate(final ButtonGroupFilterField field) {
    List<ButtonModelEntity> buttonGroupModels = field.getButtonModel();

    // Runs before setButtons so that a reused view shows only this field's buttons.
    buttonGroup.clearButtons();
    buttonGroup.setTitle(field.getTitle());
    buttonGroup.setButtons(new ButtonModelMapper().map(buttonGroupModels));
    // A new listener on each bind keeps the click tied to the field that is currently shown.
    buttonGroup.setButtonClickListener(new ButtonClickListener() {
      @Override
      public void onButtonClick(ButtonItem button) {
        selectButton(button.id, field);
      }
    });
  }

  private void selectButton(int buttonIndex, ButtonGroupFilterField field) {
    field.setData(field.getChild(buttonIndex));
    field.onSelected(selectedFilter);
  }
}
