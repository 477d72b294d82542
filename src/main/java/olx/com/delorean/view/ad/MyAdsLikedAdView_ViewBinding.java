/*
 * Wires the five view fields of MyAdsLikedAdView to the children with matching ids in a source
 * view, and clears them again on unbind. Each lookup fails if a view is missing or of another
 * type, and unbind may run only once.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyAdsLikedAdView_ViewBinding implements Unbinder {
    private MyAdsLikedAdView target;

    public MyAdsLikedAdView_ViewBinding(MyAdsLikedAdView target, View source) {
        this.target = target;
        // The quoted field name is used in the error raised when the id is absent.
        target.image = Utils.findRequiredViewAsType(source, R.id.item_ad_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_ad_title, "field 'title'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.item_ad_header, "field 'header'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_ad_price, "field 'price'", TextView.class);
        target.favBtn = Utils.findRequiredViewAsType(source, R.id.item_ad_fav_button, "field 'favBtn'", MyAdsAdFavView.class);
    }

    @Override
    public void unbind() {
        MyAdsLikedAdView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.image = null;
        target.title = null;
        target.header = null;
        target.price = null;
        target.favBtn = null;
    }
}
