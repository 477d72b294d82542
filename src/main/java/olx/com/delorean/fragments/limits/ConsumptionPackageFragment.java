/*
 * Shows the packages a user can apply to one ad, either to lift a posting limit (LIMIT) or for
 * other feature codes, and relays the user's choices to ConsumptionPackagePresenter. newInstance
 * puts the ad, packages, feature code and origin into the arguments. onCreate reads them back and
 * then injects the presenter. initializeViews hands the fragment to the presenter as its view
 * before asking it to load data. From then on the presenter drives the screen through the View
 * callbacks: filling the list, toggling progress, error and button states, and opening success,
 * proposition or item-details screens.
 */
package olx.com.delorean.fragments.limits;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.adapters.monetization.AdConsumptionPackageAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.listings.contract.ConsumptionPackageContract;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.limits.ConsumptionPackageEmptyView;

public class ConsumptionPackageFragment extends BaseFragment implements ConsumptionPackageContract.View,
    ConsumptionPackageEmptyView.OnButtonClickListener {
  /**
   * newInstance writes the arguments and readBundle reads them with these same four keys, so both
   * sides must change together.
   */
  private static final String AD_ITEM = "AdItem";
  private static final String CONSUMPTION_PACKAGES = "ConsumptionPackages";
  private static final String ORIGIN = "origin";
  private static final String FEATURE_CODE = "feature_code";

  private AdConsumptionPackageAdapter mAdConsumptionAdapter;
  private AdItem mAdItem;
  /**
   * Assigned by a cast in onAttach and used by setToolBar, so this fragment can only be hosted by
   * a PackageListingActivity.
   */
  private PackageListingActivity activity;
  private ConsumptionPackages mConsumptionPackages;
  private FeatureOrigin mFeatureOrigin;
  private MonetizationFeatureCodes mMonetizationFeatureCodes;
  @BindView(R.id.mAppBarLayout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.consumption_collapsing_toolbar_layout)
  CollapsingToolbarLayout consumptionCollapsingToolbarLayout;
  @BindView(R.id.mErrorView)
  public ConsumptionPackageEmptyView mErrorView;
  @BindView(R.id.imageView)
  public ImageView mImageView;
  @BindView(R.id.select_package_text)
  public TextView mSelectPackageText;
  @BindView(R.id.ad_information_text)
  public TextView mAdInformationText;
  @BindView(R.id.ad_consumption_sub_text)
  public TextView mAdConsumptionSubText;
  @BindView(R.id.mAdConsumptionRecyclerView)
  public RecyclerViewWithEmptyView mAdConsumptionRecyclerView;
  @BindView(R.id.mAdConsumptionProgress)
  public ProgressBar mAdConsumptionProgress;
  @BindView(R.id.mActivateButton)
  AppCompatButton mActivateButton;
  @BindView(R.id.seeMoreButton)
  public AppCompatButton mSeeMoreButton;
  @BindView(R.id.seeMoreLayout)
  public ConstraintLayout mSeeMoreLayout;
  /**
   * Assigned during injection in onCreate, so it is null before then.
   */
  public ConsumptionPackagePresenter mPresenter;

  /**
   * Every value travels as a Serializable argument, so the fragment can recover them from
   * getArguments after the system recreates it.
   */
  public static ConsumptionPackageFragment newInstance(AdItem adItem,
      ConsumptionPackages consumptionPackages,
      MonetizationFeatureCodes monetizationFeatureCodes,
      FeatureOrigin origin) {
    ConsumptionPackageFragment fragment = new ConsumptionPackageFragment();
    Bundle bundle = new Bundle();

    bundle.putSerializable(AD_ITEM, adItem);
    bundle.putSerializable(CONSUMPTION_PACKAGES, consumptionPackages);
    bundle.putSerializable(FEATURE_CODE, monetizationFeatureCodes);
    bundle.putSerializable(ORIGIN, origin);

    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are read before injection and before the view exists, so initializeViews can pass
    // them straight to the presenter; with no arguments, all four fields stay null.
    readBundle(getArguments());
    getNetComponent().inject(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_ad_consumption;
  }

  @Override
  protected void initializeViews() {
    // The view is attached before anything else so that callbacks triggered by loadData at the end
    // of this method find a view to update.
    mPresenter.setView(this);

    setToolBar();

    LinearLayoutManager categoriesGridLayoutManager = new LinearLayoutManager(getContext());
    mAdConsumptionRecyclerView.setLayoutManager(categoriesGridLayoutManager);
    mAdConsumptionRecyclerView.setHasFixedSize(true);
    ViewCompat.setNestedScrollingEnabled(mAdConsumptionRecyclerView, false);

    // The adapter starts with an empty list; rows arrive later through populatePackages.
    mAdConsumptionAdapter = new AdConsumptionPackageAdapter(getContext(), new ArrayList<>(), mMonetizationFeatureCodes);
    mAdConsumptionRecyclerView.setAdapter(mAdConsumptionAdapter);

    mErrorView.setOnButtonClickListener(this);
    // The error view is registered as the list's empty view, but the error callbacks and
    // hideErrorView also set its visibility directly.
    mAdConsumptionRecyclerView.setEmptyView(mErrorView);
    mAdConsumptionRecyclerView.setEmptyViewNeedToShow(false);

    mPresenter.loadData(mAdItem, mConsumptionPackages, mMonetizationFeatureCodes, mFeatureOrigin);
  }

  private void setToolBar() {
    if (getSupportActionBar() != null) {
      getSupportActionBar().show();
      getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_back, R.color.toolbar_text));
    }

    // The activity toolbar is made transparent and untitled, so the collapsing toolbar below
    // supplies the visible title and colours.
    activity.getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    activity.getToolbar().setTitle("");
    activity.setToolbarVisible(true);

    setCollapsingToolbar();
  }

  private void setCollapsingToolbar() {
    consumptionCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    consumptionCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_text));
    // The expanded title is transparent and also offset by a large negative bottom margin, so a
    // title shows only once the bar has collapsed.
    consumptionCollapsingToolbarLayout.setExpandedTitleMargin(0, 0, 0, -1000);
    consumptionCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.toolbar_background));
    consumptionCollapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(getContext(), R.color.toolbar_background));

    // LIMIT gets the package-table title; any other code, including null, gets the upper-cased
    // sell-faster text. Calling equals on the constant keeps a null code from throwing.
    consumptionCollapsingToolbarLayout.setTitle(MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes) ?
        getString(R.string.feature_ad_package_table_title) :
        getString(R.string.sell_faster_now).toUpperCase());
  }

  @Override
  public ConsumptionPackagePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void populatePackages(ArrayList<ConsumptionPackage> consumptionPackages) {
    // Guards against a call that arrives before initializeViews has created the adapter.
    if (mAdConsumptionAdapter != null) {
      mAdConsumptionAdapter.setPackages(consumptionPackages);
    }
  }

  @Override
  public void showProgress() {
    mAdConsumptionProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    mAdConsumptionProgress.setVisibility(View.GONE);
  }

  @Override
  public void hideErrorView() {
    mErrorView.setVisibility(View.GONE);
    mActivateButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showServerError() {
    // Both error callbacks hide the activate button while the error view is shown; hideErrorView
    // brings the button back.
    mActivateButton.setVisibility(View.GONE);
    mErrorView.setVisibility(View.VISIBLE);
    mErrorView.showServerError();
    mAdConsumptionAdapter.notifyDataSetChanged();
  }

  @Override
  public void showNetworkError() {
    mActivateButton.setVisibility(View.GONE);
    mErrorView.setVisibility(View.VISIBLE);
    mErrorView.showConnectionError();
    mAdConsumptionAdapter.notifyDataSetChanged();
  }

  @Override
  public void showConsumptionSuccess(ConsumptionPackage consumptionPackage,
      AdItem item,
      MonetizationFeatureCodes monetizationFeatureCodes,
      FeatureOrigin featureOrigin) {
    // Clears the whole back stack, this screen included, before the success screen opens, so going
    // back from success does not return to package selection.
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    getNavigationActivity().openFragment(
        ConsumptionSuccessFragment.newInstance(consumptionPackage, item,
            monetizationFeatureCodes, true, featureOrigin, false, null), false);
  }

  @Override
  public void showMyAds(AdItem adItem) {
    // With an ad, its details screen opens first; the hosting activity finishes in either case, so
    // this screen closes even when adItem is null.
    if (adItem != null) {
      startActivity(IntentFactory2.getItemDetailsIntent(adItem));
    }
    getActivity().finish();
  }

  @OnClick(R.id.mActivateButton)
  public void onActivateButtonClick() {
    // Sends the adapter's current selection index to the presenter; nothing is sent if the adapter
    // has not been created yet.
    if (mAdConsumptionAdapter != null) {
      mPresenter.onApplyListingClick(mAdConsumptionAdapter.selectedPosition);
    }
  }

  @OnClick(R.id.seeMoreButton)
  public void onSeeMoreButtonClick() {
    mPresenter.onSeeMoreButtonClick();
  }

  private void readBundle(Bundle bundle) {
    if (bundle != null) {
      mAdItem = (AdItem) bundle.getSerializable(AD_ITEM);
      mConsumptionPackages = (ConsumptionPackages) bundle.getSerializable(CONSUMPTION_PACKAGES);
      mMonetizationFeatureCodes = (MonetizationFeatureCodes) bundle.getSerializable(FEATURE_CODE);
      mFeatureOrigin = (FeatureOrigin) bundle.getSerializable(ORIGIN);
    }
  }

  @Override
  public void onPause() {
    // The presenter is stopped here and again in onDestroy, so it is halted whenever the fragment
    // leaves the foreground.
    mPresenter.stop();
    super.onPause();
  }

  @Override
  public void showErrorSnackBar(MonetizationError error, String throwable) {
    if (error.equals(MonetizationError.NETWORK)) {
      showErrorSnackBar(getView(), R.string.connection_error_title);
    } else if (error.equals(MonetizationError.API_FAILURE)) {
      showErrorSnackBar(getView(), throwable);
    } else {
      showErrorSnackBar(getView(), R.string.something_went_wrong);
    }
  }

  @Override
  public void showButtonText(MonetizationFeatureCodes monetizationFeatureCodes) {
    // LIMIT labels the button for applying a listing; every other code, including null, gets the
    // feature apply text.
    if (MonetizationFeatureCodes.LIMIT.equals(monetizationFeatureCodes)) {
      mActivateButton.setText(getResources().getString(R.string.apply_listing_button_text));
    } else {
      mActivateButton.setText(getResources().getString(R.string.fa_apply));
    }
  }

  @Override
  public void hideButton() {
    mActivateButton.setVisibility(View.GONE);
  }

  @Override
  public void showButton() {
    mActivateButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProposition(AdItem adItem, MonetizationFeatureCodes codes, FeatureOrigin featureOrigin) {
    // Unlike showConsumptionSuccess, this pops only the top back-stack entry before opening the
    // proposition screen for the same codes.
    if (getActivity() != null) {
      getActivity().getSupportFragmentManager().popBackStack();
    }
    getNavigationActivity().openFragment(
        PackagePropositionFragment.newInstance(adItem, codes, null, featureOrigin, false, false), false);
  }

  @Override
  public void showSeeMoreButton(MonetizationFeatureCodes monetizationFeatureCodes) {
    mSeeMoreLayout.setVisibility(View.VISIBLE);
    mSeeMoreButton.setText(getResources().getString(R.string.see_more_options_btn_text));
  }

  @Override
  public void showBusinessUpgradeProposition(AdItem adItem, FeatureOrigin origin) {
    // An origin of POSTING opens a FEATURED proposition; any other origin, including null, opens
    // an UPGRADE one.
    if (FeatureOrigin.POSTING.equals(origin)) {
      getNavigationActivity().openFragment(PackagePropositionFragment.newInstance(adItem, MonetizationFeatureCodes.FEATURED, null,
          origin, true, true), false);
    } else {
      getNavigationActivity().openFragment(PackagePropositionFragment.newInstance(adItem, MonetizationFeatureCodes.UPGRADE, null,
          origin, true, true), false);
    }
  }

  @Override
  public void showBusinessLimitProposition(AdItem adItem, FeatureOrigin origin) {
    getNavigationActivity().openFragment(
        PackagePropositionFragment.newInstance(adItem, MonetizationFeatureCodes.LIMIT, null, origin, true, true), false);
  }

  @Override
  public void hideAppBarLayout() {
    mAppBarLayout.setVisibility(View.GONE);
  }

  @Override
  public void showAppBarLayout() {
    mAppBarLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void OnPrimaryButtonClick() {
    mPresenter.onTryAgainButtonClick();
  }

  @Override
  public void OnSecondaryButtonClick() {
    mPresenter.onGoToMyAdsClick();
  }

  @Override
  public void setInformation(MonetizationFeatureCodes monetizationFeatureCodes) {
    this.mSelectPackageText.setVisibility(View.VISIBLE);
    this.mAdInformationText.setVisibility(View.VISIBLE);
    this.mImageView.setVisibility(View.VISIBLE);

    if (monetizationFeatureCodes.equals(MonetizationFeatureCodes.LIMIT)) {
      setInfoForLimits();
    } else {
      setInfoForFeature();
    }
  }

  /**
   * Both info variants hide the sub-text line and differ only in their texts and icon.
   */
  private void setInfoForLimits() {
    mAdInformationText.setText(getResources().getString(R.string.ad_not_posted));
    mSelectPackageText.setText(getResources().getString(R.string.select_package_text));
    mImageView.setImageResource(R.drawable.ic_danger);
    mAdConsumptionSubText.setVisibility(View.GONE);
  }

  private void setInfoForFeature() {
    mAdConsumptionSubText.setVisibility(View.GONE);
    mAdInformationText.setText(getResources().getString(R.string.fa_exposure_text));
    mImageView.setImageResource(R.drawable.ic_feature_ad);
    mSelectPackageText.setText(getResources().getString(R.string.select_fa_package));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Casts getActivity() rather than the argument; a host that is not a PackageListingActivity
    // fails here with ClassCastException.
    this.activity = (PackageListingActivity) getActivity();
  }

  @Override
  public void onDestroy() {
    // The presenter is stopped before its own onDestroy runs, and the fragment's super call comes
    // last.
    mPresenter.stop();
    mPresenter.onDestroy();
    super.onDestroy();
  }
}
