/*
 * Wraps a BaseAdView as a list row and turns its clicks, long clicks and binding into calls that
 * carry the item's index in the adapter's data rather than its row position. The two click paths
 * and bind all use getAdjustedPosition, which subtracts one row when the adapter reports a header.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.view.ad.BaseAdView;

/**
 * Holder adapting <b>AdView</b> implementations.
 */

public class AdHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * May be null; clicks are then ignored, but bind still passes the null on to the view.
     */
    private final ListingWidgetAdapter.ListingClickListener clickListener;
    private BaseAdView adView;
    private ListingWidgetAdapter baseAdapter;

    public AdHolder(BaseAdView adView, ListingWidgetAdapter.ListingClickListener clickListener,
                    ListingWidgetAdapter baseAdapter) {
        super(adView);
        this.adView = adView;
        this.baseAdapter = baseAdapter;
        this.clickListener = clickListener;

        adView.setOnClickListener(this);
        adView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, getAdjustedPosition());
        }
    }

    // Skips the header row when the adapter shows one.
    private int getAdjustedPosition() {
        // Example: with a header, layout position 3 maps to item 2, and the header row itself at 0
        // would map to -1.
        int position = getLayoutPosition();
        return baseAdapter != null && baseAdapter.hasHeader() ? position - 1 : position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (clickListener != null) {
            clickListener.onItemLongClick(v, getAdjustedPosition());
        }
        // Returning false leaves the long press unconsumed, even after the listener has been told.
        return false;
    }

    public void bind(AdItem ad) {
        // The view gets the same adjusted index, so anything it reports matches what the click
        // paths send.
        adView.bind(ad, clickListener, getAdjustedPosition());
    }

}
