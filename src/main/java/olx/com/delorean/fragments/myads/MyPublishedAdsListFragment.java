/*
 * Shows the user's published ads with a filter bar, sends row actions (edit, delete, boost, fix
 * moderation) to other screens or to the presenter, and applies the results those screens return.
 * The presenter is injected in onCreate, asked to reload if needed on each resume, and told to
 * stop listening for new posts on destroy. The filter screen gets the possible filters, the
 * unfiltered count and the current key, and returns a key for the presenter plus a label for the
 * bar. Deleting asks for confirmation, shows a progress dialog until finishDelete, and shows a
 * snackbar on error.
 */
package olx.com.delorean.fragments.myads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.MyAdsFilterActivity;
import olx.com.delorean.activities.MyAdsLearnMoreActivity;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.adapters.myads.MyAdsBaseAdapter;
import olx.com.delorean.adapters.myads.MyAdsPublishedAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.myads.contract.MyPublishedAdsListContract;
import olx.com.delorean.domain.myads.presenter.MyAdsListBasePresenter;
import olx.com.delorean.domain.myads.presenter.MyPublishedAdsListPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.listeners.MyAdsActionListener;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;

/**
 * Published Ads.
 */
public class MyPublishedAdsListFragment extends MyAdsListBaseFragment
    implements MyAdsActionListener, MyPublishedAdsListContract.View {

  MyPublishedAdsListPresenter presenter;

  /**
   * Both filter views are assigned by the generated view binding and cleared again when it
   * unbinds.
   */
  @BindView(R.id.filter_container) protected LinearLayout filterContainer;
  @BindView(R.id.filter_text) protected TextView filterText;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNetComponent().inject(this);
  }

  @Override public void onResume() {
    super.onResume();
    presenter.reloadListIfNeeded();
  }

  @Override public void onDestroy() {
    // Stops the presenter's listening before the fragment's own teardown runs.
    presenter.stopListeningForNewPosts();
    super.onDestroy();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override protected void initializeViews() {
    filterContainer.setOnClickListener(view -> openFilters());
    super.initializeViews();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK is ignored, whatever the request code.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == Constants.ActivityResultCode.ITEM_DETAILS) {
        // The ad id comes back as the Intent's action, not as an extra.
        String adId = data.getAction();

        if (data.getBooleanExtra("deleted", false)) {
          presenter.updateDeletedAd(adId);
        }
        // Checked separately from the deleted flag, so one result can trigger both updates.
        if (data.getBooleanExtra("mark_as_sold", false)) {
          presenter.updateSoldAd(adId);
        }
      } else if (requestCode == Constants.ActivityResultCode.MY_ADS_FILTER
          && data.getExtras() != null && data.hasExtra("my_ads_selected_filter_key")) {
        // Applied only when the result carries a filter key; the label extra is shown unchanged in
        // the bar.
        presenter.onFilterSelected(data.getStringExtra("my_ads_selected_filter_key"));
        filterText.setText(data.getStringExtra("my_ads_selected_filter_value"));
      } else if (requestCode == Constants.ActivityResultCode.MY_ADS_SOLVE_MODERATION && data.getExtras() != null) {
        if (data.hasExtra("my_ads_delete_moderated")) {
          // A delete from the moderation screen goes through the same confirmation dialog as a
          // delete from a row.
          deleteAd((AdItem) data.getSerializableExtra("currentAd"));
        } else if (data.hasExtra("my_ads_edit_moderated")) {
          editAd((AdItem) data.getSerializableExtra("currentAd"));
        }
      }
    }
  }

  @Override protected MyAdsListBasePresenter getPresenter() {
    return presenter;
  }

  @Override protected MyAdsBaseAdapter createAdapter() {
    return new MyAdsPublishedAdapter(this);
  }

  @Override public void showEmptyView() {
    emptyView.setPublished("");
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override public void openLimitsValueProposition(AdItem adItem) {
    // Both Boolean flags are passed as FALSE and the second argument is null; all three limit
    // screens use the LIMIT feature code and the MY_ADS origin.
    startActivity(PackageListingActivity.createValuePropositionIntent(adItem, null, FeatureOrigin.MY_ADS, Boolean.FALSE,
        MonetizationFeatureCodes.LIMIT, Boolean.FALSE));
  }

  @Override public void openLimitsConsumption(AdItem adItem) {
    startActivity(PackageListingActivity.createIntent(adItem, null, FeatureOrigin.MY_ADS, MonetizationFeatureCodes.LIMIT ));
  }

  @Override public void openLimitsSuccess(AdItem adItem) {
    startActivity(
        PackageListingActivity.createSuccessIntent(adItem, null, Boolean.FALSE, FeatureOrigin.MY_ADS, MonetizationFeatureCodes.LIMIT, Boolean.FALSE, null));
  }

  @Override public void showLimitError() {
    Toast.makeText(getContext(), R.string.error_title, Toast.LENGTH_LONG).show();
  }

  /**
   * Always dismisses the progress dialog opened by the confirm button in askToDeleteAd, whether or
   * not the delete failed.
   */
  @Override public void finishDelete(boolean error) {
    DialogHelper.dismissProgressDialog(getActivity());
    if (error) {
      showFailureSnackbar();
    }
  }

  @Override public void updateAdsTotal(int adsTotal) {
    // For example, with adsTotal 5 the bar shows the view-all label combined with the counter 5,
    // in whatever format TextFormatter builds.
    filterText.setText(
        TextFormatter.buildStringWithCounter(getString(R.string.my_ads_filters_view_all), adsTotal));
  }

  @Override public void showFilters() {
    filterContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideFilters() {
    filterContainer.setVisibility(View.GONE);
  }

  /**
   * Separate from showEmptyView: this empty state is for a filter that matches no ads, not for a
   * user with none.
   */
  @Override public void showEmptyViewForFilters() {
    emptyView.setMyAdsFilterEmpty();
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override public void boostAd(AdItem adItem) {
    // The boost is tracked before the package listing screen opens for the UPGRADE feature.
    presenter.onBoostAd(adItem);
    startActivityForResult(PackageListingActivity.createIntent(adItem, null, FeatureOrigin.MY_ADS, MonetizationFeatureCodes.UPGRADE), 13000);
  }

  @Override public void solveModeration(AdItem adItem) {
    presenter.trackLearnMoreClick(adItem);
    Intent learnMoreIntent = new Intent(getContext(), MyAdsLearnMoreActivity.class);
    learnMoreIntent.putExtra("currentAd", adItem);
    // The learn-more screen gets the ad, the posting guidelines link and whether the ad is hard
    // moderated; its result returns under MY_ADS_SOLVE_MODERATION.
    learnMoreIntent.putExtra("my_ads_posting_guidelines_link", presenter.getPostingGuidelinesLink());
    learnMoreIntent.putExtra("my_ads_is_hard_moderated", adItem.statusIsHardModerated());
    startActivityForResult(learnMoreIntent, Constants.ActivityResultCode.MY_ADS_SOLVE_MODERATION);
  }

  @Override public void editAd(AdItem adItem) {
    presenter.onEditAd(adItem);
    startActivity(IntentFactory2.getPostingEditIntent(adItem));
  }

  @Override public void deleteAd(AdItem adItem) {
    // The delete tap is tracked even if the user then cancels; only the confirm button tracks the
    // confirmed deletion.
    presenter.trackDeleteAd(adItem);
    askToDeleteAd(adItem);
  }

  private void askToDeleteAd(final AdItem adItem) {
    new CustomAlertDialog.Builder(getContext())
        .setTitle(getString(R.string.item_details_delete_ad_title))
        .setMessage(getString(R.string.item_details_delete_ad_message))
        .setPositiveButtonText(getString(R.string.item_details_delete_ok))
        .setNegativeButtonText(getString(android.R.string.cancel))
        .setPositiveButton((dialog, which) -> {
          // The progress dialog opens before the presenter starts deleting and stays up until
          // finishDelete.
          DialogHelper.showProgressDialog(getActivity(), null,
              DeloreanApplication.getInstance().getResources().getString(R.string.removing_ad));
          presenter.trackConfirmDeleteAd(adItem, "deletion");
          presenter.deleteAd(adItem);
        }).show();
  }

  private void showFailureSnackbar() {
    SnackbarUtils.showSnackbar(getView(), R.string.error_title, Snackbar.LENGTH_SHORT);
  }

  private void openFilters() {
    Intent filtersIntent = new Intent(getContext(), MyAdsFilterActivity.class);
    filtersIntent.putExtra("my_ads_possible_filters", presenter.getPossibleFilters());
    filtersIntent.putExtra("my_ads_unfiltered_qty", presenter.getAdsUnfilteredTotal());
    String selectedFilter = presenter.getSelectedFilter();
    // The current key is sent only when it is non-empty, so with no selection the filter screen
    // gets no key.
    if (!TextFormatter.isEmpty(selectedFilter)) {
      filtersIntent.putExtra("my_ads_selected_filter_key", selectedFilter);
    }
    startActivityForResult(filtersIntent, Constants.ActivityResultCode.MY_ADS_FILTER);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_my_ads_list;
  }
}
