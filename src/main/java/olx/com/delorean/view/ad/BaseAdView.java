/*
 * Abstract FrameLayout base for ad item views; each subclass fills itself from an ad through bind.
 */
package olx.com.delorean.view.ad;

import android.content.Context;
import android.widget.FrameLayout;

import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;

abstract public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * Receives the click listener and the item's list position along with the ad.
     */
    abstract public void bind(AdItem adItem, ListingWidgetAdapter.ListingClickListener clickListener,
                              int position);
}
