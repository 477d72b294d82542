/*
 * Binds the number picker and title fields of a PickerDialog to views found by id in a root view,
 * and nulls them on unbind. A missing view or a view of the wrong type makes the constructor
 * throw.
 */
package olx.com.delorean.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.MaterialNumberPicker;

public class PickerDialog_ViewBinding implements Unbinder {
  private PickerDialog target;

  public PickerDialog_ViewBinding(PickerDialog target, View source) {
    this.target = target;

    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.dialog_year_picker, "field 'numberPicker'", MaterialNumberPicker.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_year_title, "field 'dialogTitle'", TextView.class);
  }

  @Override public void unbind() {
    PickerDialog target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;
    target.dialogTitle = null;
  }
}
