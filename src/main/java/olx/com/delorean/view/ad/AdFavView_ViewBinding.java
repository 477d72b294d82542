/*
 * Finds the favourite ImageView of an AdFavView by id when the view is bound, and releases it on
 * unbind.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdFavView_ViewBinding implements Unbinder {
  private AdFavView target;

  public AdFavView_ViewBinding(AdFavView target, View source) {
    this.target = target;

    // Binding throws if the inflated layout has no ImageView under this id.
    target.favImage = Utils.findRequiredViewAsType(source, R.id.ad_fav_icon, "field 'favImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdFavView target = this.target;
    // This guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favImage = null;
  }
}
