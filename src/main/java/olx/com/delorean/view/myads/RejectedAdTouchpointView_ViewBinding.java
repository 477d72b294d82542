/*
 * Sets RejectedAdTouchpointView's text and action button from a source view, and clears them on
 * unbind. Both lookups are required, so a missing id fails when binding instead of leaving a null
 * field.
 */
package olx.com.delorean.view.myads;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RejectedAdTouchpointView_ViewBinding implements Unbinder {
  private RejectedAdTouchpointView target;

  public RejectedAdTouchpointView_ViewBinding(RejectedAdTouchpointView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedAdTouchpointView target = this.target;
    // A repeated unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.actionBtn = null;
  }
}
