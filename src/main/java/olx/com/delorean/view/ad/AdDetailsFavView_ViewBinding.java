/*
 * Finds the favourite ImageView of an AdDetailsFavView by id when the view is bound, and clears
 * that field on unbind.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdDetailsFavView_ViewBinding implements Unbinder {
  private AdDetailsFavView target;

  public AdDetailsFavView_ViewBinding(AdDetailsFavView target, View source) {
    this.target = target;

    // This is a required lookup, so binding throws if the layout has no ImageView under this id.
    target.favImage = Utils.findRequiredViewAsType(source, R.id.ad_fav_icon, "field 'favImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdDetailsFavView target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favImage = null;
  }
}
