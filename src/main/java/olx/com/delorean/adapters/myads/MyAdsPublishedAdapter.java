/*
 * Shows the user's published ads. Each row is a MyAdsPublishedAdView built in code at full width
 * and content height, wrapped in a MyAdsPublishedHolder, and bound to the ad at its position.
 */
package olx.com.delorean.adapters.myads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.holder.MyAdsPublishedHolder;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.MyAdsActionListener;
import olx.com.delorean.view.ad.MyAdsPublishedAdView;

public class MyAdsPublishedAdapter extends MyAdsBaseAdapter {

    /**
     * Accepts only a MyAdsActionListener. onCreateViewHolder relies on this when it casts the
     * stored callback to hand it to the holder.
     */
    public MyAdsPublishedAdapter(MyAdsActionListener callback) {
        super(callback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyAdsPublishedAdView myAdsPublishedAdView = new MyAdsPublishedAdView(parent.getContext());
        myAdsPublishedAdView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyAdsPublishedHolder(myAdsPublishedAdView, (MyAdsActionListener) callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdItem adItem = items.get(position);
        ((MyAdsPublishedHolder) holder).bind(adItem);
    }
}
