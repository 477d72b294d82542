/*
 * Shows a scroll button-group filter field as a scrollable row of buttons and writes a tap back
 * into the field, the same way the fixed button group does. selectButton accepts the field as a
 * ButtonGroupFilterField, so the scroll variant is handled as that type.
 */
package olx.com.delorean.view.filter.list;

import android.view.View;

import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;
import com.norravia.button_group_view.view.ScrollableButtonGroupView;

import olx.com.delorean.domain.entity.filter.search_fields.ButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ScrollButtonGroupFilterField;
import olx.com.delorean.mapping.view.ButtonModelMapper;

public class ScrollButtonGroupHolder extends FilterHolder {
  private final ScrollableButtonGroupView scrollButtonGroup;

  public ScrollButtonGroupHolder(View itemView) {
    super(itemView);
    scrollButtonGroup = (ScrollableButtonGroupView)itemView;
  }

  @Override
  public void populate(final ScrollButtonGroupFilterField field) {
    scrollButtonGroup.clearButtons();
    scrollButtonGroup.setTitle(field.getTitle());
    scrollButtonGroup.setButtons(new ButtonModelMapper().map(field.getButtonModel()));
    scrollButtonGroup.setButtonClickListener(new ButtonClickListener() {
      @Override
      public void onButtonClick(ButtonItem button) {
        selectButton(button.id, field);
      }
    });
  }

  /**
   * The clicked button's id picks the child that becomes the field's data. onSelected then reports
   * the change with the filter the adapter set before binding.
   */
  private void selectButton(int buttonIndex, ButtonGroupFilterField field) {
    field.setData(field.getChild(buttonIndex));
    field.onSelected(selectedFilter);
  }
}
