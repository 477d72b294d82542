/*
 * Binds ButtonSelectionView's TextInputLayout, question TextView and ButtonGroupView from source
 * by id, and fails when any is missing or has the wrong type. unbind nulls those fields and
 * detaches target, so a second unbind throws IllegalStateException.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;
import com.norravia.button_group_view.view.ButtonGroupView;

public class ButtonSelectionView_ViewBinding implements Unbinder {
  private ButtonSelectionView target;

  public ButtonSelectionView_ViewBinding(ButtonSelectionView target, View source) {
    this.target = target;

    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btnContainer'", ButtonGroupView.class);
  }

  @Override
  public void unbind() {
    ButtonSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are dropped here so the bound views are no longer held through these
    // fields.
    target.textInputLayout = null;
    target.question = null;
    target.btnContainer = null;
  }
}
