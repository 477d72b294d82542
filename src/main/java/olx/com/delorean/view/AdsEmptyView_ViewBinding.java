/*
 * Binds AdsEmptyView's image, title, subtitle and action fields from source by id and fails when
 * any is missing. unbind nulls them and detaches target.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdsEmptyView_ViewBinding implements Unbinder {
  private AdsEmptyView target;

  public AdsEmptyView_ViewBinding(AdsEmptyView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.empty_ads_image, "field 'image'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.empty_ads_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_ads_title, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.empty_ads_action, "field 'action'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsEmptyView target = this.target;
    // Unbinding twice throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.subtitle = null;
    target.title = null;
    target.action = null;
  }
}
