/*
 * Binds the five view fields of ConsumptionPackageEmptyView to children of a source view by id,
 * and clears them again on unbind.
 */
package olx.com.delorean.view.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ConsumptionPackageEmptyView_ViewBinding implements Unbinder {
  private ConsumptionPackageEmptyView target;

  public ConsumptionPackageEmptyView_ViewBinding(ConsumptionPackageEmptyView target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a child of the wrong type fails the binding, and
    // the quoted field name appears in the error.
    target.image = Utils.findRequiredViewAsType(source, R.id.empty_ads_image, "field 'image'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.empty_ads_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_ads_title, "field 'title'", TextView.class);
    target.primaryAction = Utils.findRequiredViewAsType(source, R.id.empty_ads_action, "field 'primaryAction'", TextView.class);
    target.secondaryAction = Utils.findRequiredViewAsType(source, R.id.empty_ads_action2, "field 'secondaryAction'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumptionPackageEmptyView target = this.target;
    // A second unbind throws, because the first one drops the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the view's fields are null, so a later show call on the view would throw
    // NullPointerException.
    target.image = null;
    target.subtitle = null;
    target.title = null;
    target.primaryAction = null;
    target.secondaryAction = null;
  }
}
