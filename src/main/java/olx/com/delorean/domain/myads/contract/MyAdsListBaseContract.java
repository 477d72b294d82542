/*
 * Defines the view and actions shared by the user's ad lists: loading, empty and error states,
 * list refresh, ad detail navigation, and tap, favourite and long-press events addressed by list
 * position.
 */
package olx.com.delorean.domain.myads.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;

public interface MyAdsListBaseContract {
  interface View extends BaseView {
    void showLoading();

    void hideLoading();

    void showEmptyView();

    void updateList(List<AdItem> myAds);

    void openItemDetailsPage(AdItem ad);

    void showServerError();

    void showNoConnectionError();

    void showAdIdToast(String clipboardText);
  }

  interface Actions {
    void fetchAds();

    boolean isLoading();

    void resetAdsList();

    void onAdClicked(int position);

    void onAdFavClicked(int position);

    void onAdLongClicked(int position);
  }
}
