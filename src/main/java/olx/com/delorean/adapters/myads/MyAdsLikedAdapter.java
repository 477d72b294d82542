/*
 * Shows liked ads. Each row is a MyAdsLikedAdView built in code at full width and content height,
 * wrapped in a MyAdsLikedHolder with the shared callback, and bound to the ad at its position.
 */
package olx.com.delorean.adapters.myads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.holder.MyAdsLikedHolder;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.AdClickListener;
import olx.com.delorean.view.ad.MyAdsLikedAdView;

public class MyAdsLikedAdapter extends MyAdsBaseAdapter {

    public MyAdsLikedAdapter(AdClickListener callback) {
        super(callback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyAdsLikedAdView baseAdsView = new MyAdsLikedAdView(parent.getContext());
        // The view is created without inflation, so it gets no layout parameters from a parent.
        // RecyclerView.LayoutParams are therefore set here explicitly.
        baseAdsView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyAdsLikedHolder(baseAdsView, callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdItem adItem = items.get(position);
        ((MyAdsLikedHolder) holder).bind(adItem);
    }
}
