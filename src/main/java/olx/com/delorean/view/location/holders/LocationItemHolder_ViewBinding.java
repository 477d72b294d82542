/*
 * Connects LocationItemHolder's three views and its container tap to the row layout, and undoes
 * this on unbind. Each lookup by id fails at once if the view is missing or has the wrong type.
 * The container listener is debounced, so rapid repeat taps do not each reach onClick.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class LocationItemHolder_ViewBinding implements Unbinder {
  private LocationItemHolder target;

  /**
   * Kept only so that unbind can detach the container's click listener.
   */
  private View containerView;

  public LocationItemHolder_ViewBinding(final LocationItemHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'icon'", ImageView.class);
    target.drillDown = Utils.findRequiredViewAsType(source, R.id.item_drill_down, "field 'drillDown'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationItemHolder target = this.target;
    // Target is set to null on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.icon = null;
    target.drillDown = null;

    // Detaching the listener drops its reference to target, along with the nulled fields above.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
