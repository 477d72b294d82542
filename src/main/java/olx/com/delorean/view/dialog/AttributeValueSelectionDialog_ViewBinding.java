/*
 * Binds the six view fields of an AttributeValueSelectionDialog to views found by id inside the
 * given root view, and clears them again on unbind. The constructor fills every field at once;
 * unbind empties them and works only once per binding object.
 */
package olx.com.delorean.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.LockableHorizontalScrollView;

public class AttributeValueSelectionDialog_ViewBinding implements Unbinder {
  private AttributeValueSelectionDialog target;

  public AttributeValueSelectionDialog_ViewBinding(AttributeValueSelectionDialog target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type, so the layout must contain all six ids.
    target.breadcrumbScrollView = Utils.findRequiredViewAsType(source, R.id.breadcrumb_container, "field 'breadcrumbScrollView'", LockableHorizontalScrollView.class);
    target.stepTwoContainer = Utils.findRequiredViewAsType(source, R.id.dialog_step_two_container, "field 'stepTwoContainer'", LinearLayout.class);
    // The gradient field is a plain View, so this lookup checks no type.
    target.transparentGradient = Utils.findRequiredView(source, R.id.transparent_gradient, "field 'transparentGradient'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_select_title, "field 'dialogTitle'", TextView.class);
    target.stepTwoTitle = Utils.findRequiredViewAsType(source, R.id.dialog_select_title_step_two, "field 'stepTwoTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_select_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    AttributeValueSelectionDialog target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any dialog code that still touches them
    // fails.
    target.breadcrumbScrollView = null;
    target.stepTwoContainer = null;
    target.transparentGradient = null;
    target.dialogTitle = null;
    target.stepTwoTitle = null;
    target.recyclerView = null;
  }
}
