/*
 * Binds the favourite ImageView of a MyAdsAdFavView by id, and clears that field on unbind.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyAdsAdFavView_ViewBinding implements Unbinder {
  private MyAdsAdFavView target;

  public MyAdsAdFavView_ViewBinding(MyAdsAdFavView target, View source) {
    this.target = target;

    // This is a required lookup, so the layout must hold an ImageView under this id or binding
    // throws.
    target.favImage = Utils.findRequiredViewAsType(source, R.id.ad_fav_icon, "field 'favImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAdsAdFavView target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favImage = null;
  }
}
