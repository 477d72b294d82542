/*
 * Shows the user's liked ads on top of the shared list fragment, supplying the presenter and
 * adapter the base class works with and reacting to the presenter's requests to remove or reinsert
 * rows. The presenter is injected in onCreate and disposed in onStop. A removal shows an undo
 * snackbar whose action hands the same position back to the presenter, and addAd animates a
 * reinsertion and scrolls to it.
 */
package olx.com.delorean.fragments.myads;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.adapters.myads.MyAdsBaseAdapter;
import olx.com.delorean.adapters.myads.MyAdsLikedAdapter;
import olx.com.delorean.domain.myads.contract.MyLikedAdsListContract;
import olx.com.delorean.domain.myads.presenter.MyAdsListBasePresenter;
import olx.com.delorean.fragments.myads.presenter.MyLikedAdsListPresenter;
import olx.com.delorean.util.SnackbarUtils;

/**
 * Liked Ads
 */
public class MyLikedAdsListFragment extends MyAdsListBaseFragment implements MyLikedAdsListContract.View {

  /**
   * Left package-private so the generated members injector can assign it; it stays null until
   * onCreate runs the injection.
   */
  MyLikedAdsListPresenter presenter;

  /**
   * Holds only the most recent undo snackbar, so a new removal can dismiss the previous one.
   */
  private Snackbar snackbar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate and come before any lifecycle step that reaches the presenter.
    getNetComponent().inject(this);
  }

  @Override public void onStop() {
    super.onStop();
    presenter.dispose();
  }

  @Override protected MyAdsListBasePresenter getPresenter() {
    return presenter;
  }

  @Override protected MyAdsBaseAdapter createAdapter() {
    return new MyAdsLikedAdapter(this);
  }

  @Override public void showEmptyView() {
    emptyView.setFavorites("");
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override public void removeAd(final int position) {
    adapter.notifyItemRemoved(position);
    // Dismissing the earlier snackbar means only the latest removal can still be undone.
    if (snackbar != null) {
      snackbar.dismiss();
    }
    snackbar = SnackbarUtils.makeSnackbar(getView(), getString(R.string.my_liked_ads_unliked_message), Snackbar.LENGTH_LONG);
    // The lambda captures this call's position, so undo restores the row at the index it was
    // removed from.
    snackbar.setAction(getString(R.string.my_liked_ads_unliked_action), view -> {
      presenter.undoRemovedAd(position);
      // Reads the field at click time, which is the snackbar shown by the latest removal.
      snackbar.dismiss();
    });
    snackbar.show();
  }

  @Override public void addAd(int position) {
    adapter.notifyItemInserted(position);
    adsList.scrollToPosition(position);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_my_ads_list;
  }
}
