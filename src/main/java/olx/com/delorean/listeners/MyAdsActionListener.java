package olx.com.delorean.listeners;

import olx.com.delorean.domain.entity.ad.AdItem;

/**
 * Extends AdClickListener's position callbacks with delete, boost, edit and solve-moderation
 * actions that take the AdItem itself.
 */
public interface MyAdsActionListener extends AdClickListener {

    void deleteAd(AdItem item);

    void boostAd(AdItem item);

    void editAd(AdItem item);

    void solveModeration(AdItem item);
}
