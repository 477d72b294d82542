/*
 * Shows the packages a user can buy for an ad and hands every user action to an injected
 * presenter, which drives the screen back through the View methods of the contract. onCreate reads
 * the arguments and injects the presenter. initializeViews then registers this fragment with the
 * presenter, sets up the toolbar and list, and asks the presenter to loadData. The
 * isBusinessPackage flag picks one of two adapters, and the primary button reads its selection
 * from whichever adapter was built. A purchase opens the payment screen for a result. On success
 * the presenter is told, and showSuccess clears the back stack and adds a success fragment. The
 * presenter is stopped in onPause and again in onDestroy.
 */
package olx.com.delorean.fragments.limits;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.letgo.ar.R;

import java.util.ArrayList;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.adapters.monetization.BusinessPackageAdapter;
import olx.com.delorean.adapters.monetization.PackagePropositionAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.contract.PackagePropositionContract;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.limits.PackagePropositionEmptyView;

public class PackagePropositionFragment extends BaseFragment
                                      implements PackagePropositionAdapter.PackagePropositionListener, PackagePropositionContract.View, PackagePropositionEmptyView.PackageActionListener {

    /**
     * Every view field here is assigned by the view binding class after the layout is inflated,
     * and its unbind sets each one back to null.
     */
    @BindView(R.id.package_proposition_recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout propositionCollapsingToolbarLayout;
    @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
    @BindView(R.id.more_btn_layout) public ConstraintLayout mBusinesslayout;
    @BindView(R.id.ev_proposition) public PackagePropositionEmptyView mErrorView;
    @BindView(R.id.proposition_progress) public ProgressBar mProgressBar;
    @BindView(R.id.proposition_primary_btn) public AppCompatButton mPropositionButton;
    @BindView(R.id.ad_consumption_info_text) public TextView mAdInformationText;
    @BindView(R.id.imageView) public ImageView mImageView;
    @BindView(R.id.select_package_text) public TextView mSelectPackageText;
    @BindView(R.id.ad_consumption_sub_text) public TextView mAdConsumptionSubText;
    @BindView(R.id.cl_package_applicability) public ConstraintLayout constraintLayoutPackageApplicability;
    @BindView(R.id.text_package_applicability) public TextView PackageApplicabilityText;

    /**
     * populatePackages builds only one of these two adapters, chosen by isBusinessPackage, so the
     * other stays null.
     */
    private PackagePropositionAdapter mPackagePropositionAdapter;
    private BusinessPackageAdapter mBusinessPropositionAdapter;

    /**
     * Assigned by the members injector from the onCreate inject call, before any lifecycle method
     * here uses it.
     */
    @Inject
    public PackagePropositionPresenter mPresenter;

    public AdItem mAdItem;

    private MonetizationFeatureCodes mMonetizationFeatureCodes;
    private FeatureOrigin mFeatureOrigin;
    private UserPackages mUserPackages;
    private PackageListingActivity activity;
    /**
     * Boxed flags read from the arguments and auto-unboxed in if tests, so they must be set before
     * initializeViews or populatePackages runs.
     */
    private Boolean isBusinessPackage;
    private Boolean isFromConsumption;

    public PackagePropositionFragment() {
        // Required empty public constructor
    }

    /**
     * The presenter decides what the banner does; one path it can take is showBusinessProposition,
     * which opens this fragment again in business mode.
     */
    @OnClick(R.id.business_banner_button) public void onBusinessButtonClick(){
       mPresenter.onBusinessButtonClick();
    }


    /**
     * Business mode buys the package at the business adapter's selected position. Otherwise a
     * selected free-skip option goes to My Ads, and any other selection buys at the adjusted
     * position. If the matching adapter has not been built yet because packages have not loaded,
     * the tap does nothing.
     */
    @OnClick(R.id.proposition_primary_btn) public void onActivateClick() {
        if(isBusinessPackage) {
            if (mBusinessPropositionAdapter != null) getPresenter().onPurchaseButtonClick(mBusinessPropositionAdapter.getSelectedPosition());
        }else {
            if (mPackagePropositionAdapter != null) {
                if(mPackagePropositionAdapter.getFreeSkipSelected()){
                    getPresenter().onGoToMyAdsClick();
                }else
                    getPresenter().onPurchaseButtonClick(mPackagePropositionAdapter.getAdjustedPosition());
            }
        }
    }

    /**
     * Needs the activity field from onAttach. The toolbar is made transparent with an empty title
     * so the collapsing toolbar's title is the only one shown.
     */
    private void setToolBar(){
        //aplly toolbar options
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();

            // Tints the back arrow to the toolbar text color before it is set as the up indicator.
            Drawable backDrawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_back, R.color.toolbar_text);
            getSupportActionBar().setHomeAsUpIndicator(backDrawable);
        }
        activity.getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        activity.getToolbar().setTitle("");
        activity.setToolbarVisible(true);
        setCollapsingToolbar();
    }

    private void setCollapsingToolbar(){
        propositionCollapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        propositionCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_text));
        // pushes the expanded title out of view
        propositionCollapsingToolbarLayout.setExpandedTitleMargin(0, 0, 0, -1000);
        propositionCollapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(getContext(), R.color.toolbar_background));
        propositionCollapsingToolbarLayout.setStatusBarScrimColor(ContextCompat.getColor(getContext(), R.color.toolbar_background));
        // equals is called on the LIMIT constant, so a null feature code is safe here and falls to
        // the upper-cased sell-faster title.
        propositionCollapsingToolbarLayout.setTitle(MonetizationFeatureCodes.LIMIT.equals(mMonetizationFeatureCodes) ? getString(R.string.feature_ad_package_table_title) : getString(R.string.sell_faster_now).toUpperCase());
    }

    /**
     * Packs the arguments under the same keys that readBundle reads, so a key renamed in one place
     * must be renamed in the other. The Boolean flags are stored with putSerializable but read
     * back with getBoolean.
     */
    public static PackagePropositionFragment newInstance(AdItem adItem, MonetizationFeatureCodes featureCode, UserPackages userPackages, FeatureOrigin featureOrigin, Boolean isBusinessPackage, Boolean isFromConsumption) {
        PackagePropositionFragment fragment = new PackagePropositionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ad_item", adItem);
        bundle.putSerializable("feature_code", featureCode);
        bundle.putSerializable("user_packages", userPackages);
        bundle.putSerializable("origin",featureOrigin);
        bundle.putSerializable("is_business", isBusinessPackage);
        bundle.putSerializable("from-consumption", isFromConsumption);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * setView must come before loadData so the presenter's callbacks have a view to reach. The
     * arguments read in onCreate are passed straight to loadData.
     */
    @Override protected void initializeViews() {
        mPresenter.setView(this);
        setToolBar();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Turns off nested scrolling for the list so it does not pass nested scroll events to its
        // parent.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        mErrorView.setOnButtonClickListener(this);
        setHasOptionsMenu(true);
        mPresenter.loadData(mAdItem, mMonetizationFeatureCodes, mUserPackages, mFeatureOrigin, isBusinessPackage, isFromConsumption);
    }

    /**
     * Reads the arguments before injecting, and both happen before initializeViews needs the
     * fields and the presenter.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBundle(getArguments());
        getNetComponent().inject(this);
    }

    /**
     * A null bundle leaves every field null. getBoolean returns false for a missing key, so each
     * absent flag becomes false rather than null.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            mAdItem = (AdItem) bundle.getSerializable("ad_item");
            mMonetizationFeatureCodes = (MonetizationFeatureCodes) bundle.getSerializable("feature_code");
            mUserPackages = (UserPackages) bundle.getSerializable("user_packages");
            mFeatureOrigin = (FeatureOrigin) bundle.getSerializable("origin");
            isBusinessPackage = bundle.getBoolean("is_business");
            isFromConsumption = bundle.getBoolean("from-consumption");
        }
    }

    @Override protected int getLayout() {
        return R.layout.fragment_package_proposition;
    }

    @Override public PackagePropositionPresenter getPresenter() {
        return mPresenter;
    }


    /**
     * Each call replaces the current adapter. The business adapter sends its button text straight
     * to presenter.setButtonText, while the proposition adapter calls back into this fragment as
     * its listener, for example through updateButtonText.
     */
    @Override public void populatePackages(ArrayList<VASPackage> vasPackages) {
        if(isBusinessPackage) {
            mBusinessPropositionAdapter = new BusinessPackageAdapter(getContext(), vasPackages, mMonetizationFeatureCodes, btnTxt -> getPresenter().setButtonText(btnTxt));
            mRecyclerView.setAdapter(mBusinessPropositionAdapter);
        }else {
            mPackagePropositionAdapter = new PackagePropositionAdapter(getContext(), vasPackages, mMonetizationFeatureCodes, mAdItem);
            mPackagePropositionAdapter.setListener(this);
            mRecyclerView.setAdapter(mPackagePropositionAdapter);
        }
    }


    @Override public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the ad's detail screen only when an ad is given, but always finishes the host
     * activity.
     */
    @Override public void showMyAds(AdItem adItem) {
        if(adItem != null){
            startActivity(IntentFactory2.getItemDetailsIntent(adItem));
        }
        getActivity().finish();
    }

    /**
     * error must not be null, since equals is called on it. NETWORK shows the connection string,
     * API_FAILURE shows the server's message as given, and any other value shows the generic
     * error.
     */
    @Override public void showErrorSnackBar(MonetizationError error,String message) {
        if (error.equals(MonetizationError.NETWORK)) {
            showErrorSnackBar(getView(), R.string.connection_error_title);
        } else if (error.equals(MonetizationError.API_FAILURE)) {
            showErrorSnackBar(getView(), message);
        } else {
            showErrorSnackBar(getView(), R.string.something_went_wrong);
        }
    }

    @Override public void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    /**
     * Both the server error and the empty screen hide the buy button. showNetworkError further
     * down leaves the button's visibility unchanged.
     */
    @Override public void showServerError() {
        mPropositionButton.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.showServerError();
    }

    @Override
    public void showEmptyScreen() {
        mPropositionButton.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.showNoPackages();
    }

    @Override
    public void hidePrimaryButton() {
        mPropositionButton.setVisibility(View.GONE);
    }

    @Override
    public void showPrimaryButton() {
        mPropositionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrevious() {
        getActivity().onBackPressed();
    }

    /**
     * Branches on the business flag passed in by the presenter, not on the isBusinessPackage
     * field.
     */
    @Override
    public void setInformationView(int adConsumed, int maxAllowedAd, String locationName, MonetizationFeatureCodes featureCode, boolean isBusinessPackaage) {
        if(isBusinessPackaage){
            setInformationForBusiness();
        }else {
            setInformation(adConsumed, maxAllowedAd, locationName, featureCode);
        }
    }

    @Override
    public void showBusinessLayout(boolean show) {
        mBusinesslayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showHelp() {
        startActivity(IntentFactory2.getWebViewIntent());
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
    public void showPackageApplicabilityView(String value, boolean isCountry) {
        constraintLayoutPackageApplicability.setVisibility(View.VISIBLE);
        PackageApplicabilityText.setText(isCountry ? getString(R.string.package_applicability_country, value) : getString(R.string.package_applicability_cities, value));
    }

    @Override
    public void hidePackageApplicabilityView() {
        constraintLayoutPackageApplicability.setVisibility(View.GONE);
    }

    @Override
    public void changeButtonText(String message) {
        mPropositionButton.setText(message);
    }

    @Override
    public void showBusinessProposition(AdItem item, MonetizationFeatureCodes featureCode, FeatureOrigin origin) {
        getNavigationActivity().openFragment(PackagePropositionFragment.newInstance(item, featureCode, null, origin,true,false), false);
    }

    @Override
    public void showPayments(VASPackage mVASPackage, AdItem mAdItem, VASPurchaseOrigin mOrigin) {
        // 13000 is the request code that onActivityResult matches to recognise the payment result.
        startActivityForResult(IntentFactory2.getVasPaymentIntent(mVASPackage, mAdItem, mOrigin,true), 13000);
    }

    @Override
    public void showNetworkError() {
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.showConnectionError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && data != null) {
            if(requestCode == 13000){
                if(data.hasExtra("payment_context")) {
                    PaymentContext paymentContext = (PaymentContext) data.getSerializableExtra("payment_context");
                    if (mPresenter != null && paymentContext != null) {
                        mPresenter.onPaymentSuccess(paymentContext);
                    }
                }else {
                    showErrorSnackBar(getView(), R.string.something_went_wrong);
                }
            }
        }
    }

    @Override
    public void showSuccess(MonetizationFeatureCodes featureCode, FeatureOrigin mFeatureOrigin, AdItem mAdItem, PaymentContext paymentContext) {
        if(getActivity() != null) getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getNavigationActivity().addFragment(ConsumptionSuccessFragment.newInstance(null, mAdItem, featureCode, false, mFeatureOrigin, true, paymentContext));
    }

    /**
     * The presenter is stopped here and again in onDestroy, so its stop is called twice when the
     * fragment is destroyed.
     */
    @Override public void onPause() {
        mPresenter.stop();
        super.onPause();
    }

    /**
     * The callbacks from the empty or error view are passed straight to the presenter.
     */
    @Override public void OnMyAdsClick() {
        mPresenter.onGoToMyAdsClick();
    }

    @Override public void OnTryAgainClick() {
        mPresenter.onTryAgainButtonClick();
    }

    @Override public void OnBackButtonClick() {
        mPresenter.onGoBack();
    }

    @Override
    public void updateButtonText(String btnText) {
        mPresenter.setButtonText(btnText);
    }

    /**
     * Makes both texts visible first, because the feature branch then hides the sub text and a
     * later call may need it shown again.
     */
    public void setInformation(int adConsumed, int maxAllowedAd, String locationName,
                               MonetizationFeatureCodes featureCode) {
        mAdInformationText.setVisibility(View.VISIBLE);
        mAdConsumptionSubText.setVisibility(View.VISIBLE);
        if (MonetizationFeatureCodes.LIMIT.equals(featureCode)) {
            setInformationForLimits(adConsumed, maxAllowedAd, locationName);
        } else {
            setInformationForFeature();
        }
    }

    /**
     * With adConsumed 3 and maxAllowedAd 5, the plural form for quantity 3 is chosen and formatted
     * with 3, 5 and the location name. With 0 the all-paid string with the location is shown
     * instead. Html.fromHtml renders markup in both strings.
     */
    private void setInformationForLimits(int adConsumed, int maxAllowedAd, String locationName) {
        mSelectPackageText.setVisibility(View.VISIBLE);
        mAdInformationText.setText(getResources().getString(R.string.ad_not_posted));
        if(adConsumed > 0) {
            mAdConsumptionSubText.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.proposition_info_sub_text, adConsumed, adConsumed, maxAllowedAd, locationName)));
        }else{
            mAdConsumptionSubText.setText(Html.fromHtml(getResources().getString(R.string.all_paid_ad, locationName)));
        }
        mImageView.setImageResource(R.drawable.ic_danger);
        mSelectPackageText.setText(getResources().getString(R.string.proposition_do_next_text));
    }

    private void setInformationForFeature() {
        mAdInformationText.setText(getString(R.string.fa_exposure_text));
        mAdConsumptionSubText.setVisibility(View.GONE);
        mSelectPackageText.setVisibility(View.GONE);
        mImageView.setImageResource(R.drawable.ic_feature_ad);
    }

    /**
     * Hides the sub text and the select text but leaves mAdInformationText's visibility as it was.
     */
    private void setInformationForBusiness() {
        mImageView.setImageResource(R.drawable.ic_business_packages);
        mAdConsumptionSubText.setVisibility(View.GONE);
        mSelectPackageText.setVisibility(View.GONE);
        String businessInfo = getResources().getString(R.string.special_business_packages);
        mAdInformationText.setText(businessInfo);
    }


    @Override
    public void onAttach(Activity activity) {
        this.activity = (PackageListingActivity) getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_monet_help, menu);
        final MenuItem item = menu.findItem(R.id.help_monet);
        item.getActionView().setOnClickListener(v -> mPresenter.onHelpButtonClick());
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Stops the presenter before its onDestroy so no work is running when it is torn down.
     */
    @Override
    public void onDestroy() {
        mPresenter.stop();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
