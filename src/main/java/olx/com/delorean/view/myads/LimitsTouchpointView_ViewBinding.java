/*
 * Fills LimitsTouchpointView's limits text and action button from a source view, and nulls them on
 * unbind. Both lookups are required, so ButterKnife throws at bind time if either id is missing
 * from the layout.
 */
package olx.com.delorean.view.myads;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class LimitsTouchpointView_ViewBinding implements Unbinder {
  private LimitsTouchpointView target;

  public LimitsTouchpointView_ViewBinding(LimitsTouchpointView target, View source) {
    this.target = target;

    target.limitsText = Utils.findRequiredViewAsType(source, R.id.limits_text, "field 'limitsText'", TextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitsTouchpointView target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.limitsText = null;
    target.actionBtn = null;
  }
}
