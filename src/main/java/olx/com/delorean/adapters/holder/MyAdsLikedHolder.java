/*
 * Liked-ad row that fills a MyAdsLikedAdView from an AdItem. It sends row clicks, long clicks and
 * favourite-button clicks to a single AdClickListener, each with getLayoutPosition() passed on
 * unchanged.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.AdClickListener;
import olx.com.delorean.view.ad.MyAdsLikedAdView;

public class MyAdsLikedHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private MyAdsLikedAdView likedAdView;
    private final AdClickListener favListener;

    public MyAdsLikedHolder(MyAdsLikedAdView likedAdView, AdClickListener favListener) {
        super(likedAdView);
        likedAdView.setOnClickListener(this);
        likedAdView.setOnLongClickListener(this);
        this.favListener = favListener;
        this.likedAdView = likedAdView;
    }

    public void bind(AdItem ad) {
        likedAdView.setData(ad);
        if (favListener != null) {
            // The favourite button gets a listener only when favListener exists; with none, its
            // clicks are left as they were.
            likedAdView.getFavBtn().setOnClickListener(v -> handleFavClick(v));
        }
    }

    private void handleFavClick(View v) {
        favListener.onFavClick(getLayoutPosition());
    }

    @Override
    public void onClick(View v) {
        if (favListener != null) {
            favListener.onClick(getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (favListener != null) {
            favListener.onLongClick(getLayoutPosition());
        }
        // Always true, so the long press counts as handled even when no listener is set.
        return true;
    }
}
