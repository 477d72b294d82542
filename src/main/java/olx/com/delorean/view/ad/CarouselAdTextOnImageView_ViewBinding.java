/*
 * Binds the image, title and price views of a CarouselAdTextOnImageView by id, and clears all
 * three fields on unbind.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CarouselAdTextOnImageView_ViewBinding implements Unbinder {
  private CarouselAdTextOnImageView target;

  public CarouselAdTextOnImageView_ViewBinding(CarouselAdTextOnImageView target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, throws. The inflated
    // layout must therefore hold an ImageView and two TextViews under these ids.
    target.adImage = Utils.findRequiredViewAsType(source, R.id.item_ad_image, "field 'adImage'", ImageView.class);
    target.adItemTitle = Utils.findRequiredViewAsType(source, R.id.item_ad_title, "field 'adItemTitle'", TextView.class);
    target.adItemPrice = Utils.findRequiredViewAsType(source, R.id.item_ad_price, "field 'adItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CarouselAdTextOnImageView target = this.target;
    // Unbinding a second time throws, since the target reference was already nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.adItemTitle = null;
    target.adItemPrice = null;
  }
}
