/*
 * Declares the ad operations: feed and search queries built from a key-value map, a single-ad
 * fetch, a user's published and bought listings paged by cursor, and per-ad delete, mark-sold and
 * buyer lookups.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Feed;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.user.User;

public interface AdsRepository {
    Observable<Feed> getAds(Map<String, Object> query);

    Observable<Feed> searchAds(Map<String, Object> query);

    Observable<AdItem> getAd(String adId);

    /**
     * Only getPublishedAds also narrows by status. limit is a primitive int and cannot be null.
     */
    Observable<AdItemListing> getPublishedAds(String userId, int limit, String cursor, String status);

    Observable<AdItemListing> getBoughtAds(String userId, int limit, String cursor);

    /**
     * deleteAd and markAsSold take the same ad id, reason and buyer id arguments, and both emit a
     * Boolean.
     */
    Observable<Boolean> deleteAd(String adId, String reason, String buyerId);

    Observable<Boolean> markAsSold(String adId, String reason, String buyerId);

    Observable<List<User>> getPossibleBuyers(String adId);

}
