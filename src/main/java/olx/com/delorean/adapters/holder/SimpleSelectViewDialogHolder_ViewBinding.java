/*
 * Assigns SimpleSelectViewDialogHolder's value text view from the required id in a source view.
 * unbind clears it once and throws IllegalStateException on a repeated call.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SimpleSelectViewDialogHolder_ViewBinding implements Unbinder {
  private SimpleSelectViewDialogHolder target;

  public SimpleSelectViewDialogHolder_ViewBinding(SimpleSelectViewDialogHolder target, View source) {
    this.target = target;

    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSelectViewDialogHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValue = null;
  }
}
