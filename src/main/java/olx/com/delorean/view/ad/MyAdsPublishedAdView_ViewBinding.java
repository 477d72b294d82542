/*
 * Looks up each of the nine bound views of MyAdsPublishedAdView by id in a source view and assigns
 * them to its fields, then nulls them all on unbind. Every lookup is required: a missing id or a
 * wrong type makes construction fail, naming the field in the error.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyAdsPublishedAdView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; null afterwards marks the bindings as cleared.
     */
    private MyAdsPublishedAdView target;

    public MyAdsPublishedAdView_ViewBinding(MyAdsPublishedAdView target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.item_ad_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_ad_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_ad_price, "field 'price'", TextView.class);
        target.views = Utils.findRequiredViewAsType(source, R.id.item_ad_views, "field 'views'", TextView.class);
        target.likes = Utils.findRequiredViewAsType(source, R.id.item_ad_likes, "field 'likes'", TextView.class);
        target.stats = Utils.findRequiredViewAsType(source, R.id.item_ad_stats, "field 'stats'", LinearLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.item_ad_status_text, "field 'statusText'", TextView.class);
        target.touchpointContainer = Utils.findRequiredViewAsType(source, R.id.fa_touchpoint_container, "field 'touchpointContainer'", FrameLayout.class);
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menu_btn, "field 'menuBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyAdsPublishedAdView target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the view no longer holds its children through these fields.
        target.image = null;
        target.title = null;
        target.price = null;
        target.views = null;
        target.likes = null;
        target.stats = null;
        target.statusText = null;
        target.touchpointContainer = null;
        target.menuBtn = null;
    }
}
