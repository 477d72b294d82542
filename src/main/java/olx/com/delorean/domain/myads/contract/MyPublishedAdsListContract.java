/*
 * Extends the shared ad list contract for the user's published ads with deletion, editing,
 * boosting, posting-limit flows, status filters and tracking hooks.
 */
package olx.com.delorean.domain.myads.contract;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.myads.MyAdsFilter;

public interface MyPublishedAdsListContract extends MyAdsListBaseContract {
  interface View extends MyAdsListBaseContract.View {
    void finishDelete(boolean success);

    void openLimitsValueProposition(AdItem adItem);

    void openLimitsSuccess(AdItem adItem);

    void openLimitsConsumption(AdItem adItem);

    void showLimitError();

    void updateAdsTotal(int adsTotal);

    void showFilters();

    void hideFilters();

    void showEmptyViewForFilters();
  }

  /**
   * Besides list handling, callers can query the current filter, the unfiltered ads total and the
   * posting guidelines link. They can also push sold or deleted ad IDs so the list stays current.
   */
  interface Actions extends MyAdsListBaseContract.Actions {
    void reloadListIfNeeded();

    void onEditAd(AdItem adItem);

    void deleteAd(AdItem adItem);

    void solveLimit(AdItem adItem);

    void onBoostAd(AdItem adItem);

    MyAdsFilter getPossibleFilters();

    void onFilterSelected(String filter);

    String getSelectedFilter();

    void updateSoldAd(String adId);

    void updateDeletedAd(String adId);

    int getAdsUnfilteredTotal();

    void stopListeningForNewPosts();

    void trackDeleteAd(AdItem adItem);

    void trackConfirmDeleteAd(AdItem adItem, String reason);

    String getPostingGuidelinesLink();

    void trackLearnMoreClick(AdItem adItem);
  }
}
