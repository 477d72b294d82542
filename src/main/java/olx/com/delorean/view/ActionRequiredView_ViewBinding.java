/*
 * Connects ActionRequiredView's @BindView fields to the inflated hierarchy. The constructor looks
 * up each id in source and assigns the view to the matching field on target. unbind clears those
 * fields and forgets target, so each binding can be released once.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ActionRequiredView_ViewBinding implements Unbinder {
  private ActionRequiredView target;

  public ActionRequiredView_ViewBinding(ActionRequiredView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted field name appears in that error message.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.action_required_close_button, "field 'closeButton'", ImageButton.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_required_button, "field 'actionButton'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.action_required_image, "field 'image'", ImageView.class);
    target.layoutPlaceholder = Utils.findRequiredViewAsType(source, R.id.action_required_view, "field 'layoutPlaceholder'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.action_required_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.action_required_subtitle, "field 'subtitleTextView'", TextView.class);
    target.placeholderContainer = Utils.findRequiredViewAsType(source, R.id.action_required_placeholder, "field 'placeholderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActionRequiredView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is detached before its fields are nulled, so later calls hit the check above.
    this.target = null;

    // Nulling the fields drops the view references even if the ActionRequiredView object itself
    // stays reachable.
    target.closeButton = null;
    target.actionButton = null;
    target.image = null;
    target.layoutPlaceholder = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.placeholderContainer = null;
  }
}
