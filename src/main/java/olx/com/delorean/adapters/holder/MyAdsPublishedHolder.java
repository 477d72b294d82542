/*
 * Published-ad row that fills a MyAdsPublishedAdView from an AdItem and the action listener. Row
 * clicks and long clicks go to that same listener with getLayoutPosition() unchanged.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.MyAdsActionListener;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;

public class MyAdsPublishedHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private MyAdsPublishedAdView publishedAdView;
    private final MyAdsActionListener publishedListener;

    public MyAdsPublishedHolder(MyAdsPublishedAdView publishedAdView, MyAdsActionListener publishedListener) {
        super(publishedAdView);
        publishedAdView.setOnClickListener(this);
        publishedAdView.setOnLongClickListener(this);
        this.publishedListener = publishedListener;
        this.publishedAdView = publishedAdView;
    }

    public void bind(AdItem ad) {
        // The view receives the ad together with the same listener the row's clicks use.
        publishedAdView.setData(ad, publishedListener);
    }

    @Override
    public void onClick(View v) {
        if (publishedListener != null) {
            publishedListener.onClick(getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (publishedListener != null) {
            publishedListener.onLongClick(getLayoutPosition());
        }
        // Always true, so the long press is consumed whether or not a listener is set.
        return true;
    }
}
