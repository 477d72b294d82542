/*
 * Shows the result screen after a package has been used on an ad, then sends the user on.
 * newInstance writes the arguments into a Bundle. onCreate reads them back into fields and then
 * has the presenter injected, and initializeViews registers this view and passes those fields to
 * the presenter's loadData. The presenter answers through the ConsumptionSuccessContract.View
 * methods, which fill the info card and relabel the buttons for boost or limits, or open another
 * fragment or activity. Both button clicks go back to the presenter, which is stopped in onPause
 * and released in onDestroyView.
 */
package olx.com.delorean.fragments.limits;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.contract.ConsumptionSuccessContract;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionSuccessPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.view.base.BaseFragment;

public class ConsumptionSuccessFragment extends BaseFragment implements ConsumptionSuccessContract.View {
    /**
     * The host must be a PackageListingActivity, or the cast in onAttach throws
     * ClassCastException.
     */
    private PackageListingActivity activity;
    /**
     * Boxed so it can be handed to loadData. It stays null only if readBundle got no arguments.
     */
    private Boolean isPaidConsumption;
    private Boolean isPaymentDone;
    @BindView(R.id.ad_consume_text)
    public TextView mAdConsumedText;
    private AdItem mAdItem;
    @BindView(R.id.boost_info_text)
    public TextView mBoostSubtitleText;
    /**
     * Package-private rather than public. The binding class is in the same package, so it can
     * still assign this field.
     */
    @BindView(R.id.info_text)
    TextView mConsumedAdInfo;
    private ConsumptionPackage mConsumptionPackage;
    @BindView(R.id.regular_exposure_text)
    public TextView mExposureText;
    @BindView(R.id.rl_feature_ad)
    public RelativeLayout mFeatureAdRelativeLayout;
    private FeatureOrigin mFeatureOrigin;
    @BindView(R.id.info_card)
    public LinearLayout mInfoCard;
    private MonetizationFeatureCodes mMonetizationFeatureCodes;
    @BindView(R.id.more_exposure_btn)
    public AppCompatButton mMoreExposureButton;
    @BindView(R.id.my_ad_btn)
    public AppCompatButton mMyAdButton;
    private PaymentContext mPaymentContext;
    /**
     * Assigned by the members injector during onCreate, so nothing that uses it may run before
     * that.
     */
    public ConsumptionSuccessPresenter mPresenter;
    @BindView(R.id.success_progress)
    public ProgressBar mSuccessProgress;

    /**
     * The annotation carries no id. The binding class ties this handler to more_exposure_btn
     * through a debounced listener.
     */
    @OnClick
    public void onMoreExposureButtonClick() {
        // Passes the ad and feature code read from the arguments, and the presenter decides what
        // comes next.
        this.mPresenter.onIncreaseViewsButtonClick(this.mAdItem, this.mMonetizationFeatureCodes);
    }

    /**
     * Tied to my_ad_btn by the binding class in the same way.
     */
    @OnClick
    public void onMyAdButtonClick() {
        this.mPresenter.onDontBoostButtonClick(this.mAdItem);
    }

    /**
     * readBundle reads these keys back, so a renamed key must change in both places.
     * isPaidConsumption and isPaymentDone must be non-null because putBoolean takes a primitive.
     */
    public static ConsumptionSuccessFragment newInstance(ConsumptionPackage consumptionPackage, AdItem adItem, MonetizationFeatureCodes monetizationFeatureCodes, Boolean isPaidConsumption, FeatureOrigin featureOrigin, Boolean isPaymentDone, PaymentContext paymentContext) {
        // Uses the no-argument constructor plus setArguments, so the framework can recreate the
        // fragment with the same arguments.
        ConsumptionSuccessFragment consumptionSuccessFragment = new ConsumptionSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("consumed_package", consumptionPackage);
        bundle.putSerializable("ad_item", adItem);
        bundle.putSerializable("feature_code", monetizationFeatureCodes);
        // This key mixes a hyphen with underscores, and readBundle must use exactly the same
        // string.
        bundle.putBoolean("is_paid-consumption", isPaidConsumption);
        bundle.putSerializable("origin", featureOrigin);
        bundle.putBoolean("is_payment_done", isPaymentDone);
        bundle.putSerializable("payment_context", paymentContext);
        consumptionSuccessFragment.setArguments(bundle);
        return consumptionSuccessFragment;
    }

    @Override
    protected void initializeViews() {
        // The view is registered before loadData, so the presenter can call back into this
        // fragment while it loads.
        this.mPresenter.setView(this);
        setUpToolbar();
        this.mPresenter.loadData(this.mAdItem, this.mConsumptionPackage, this.mMonetizationFeatureCodes, this.isPaidConsumption, this.mFeatureOrigin, this.isPaymentDone, this.mPaymentContext);
    }

    private void setUpToolbar() {
        // Hosts without a support action bar are skipped. Otherwise the bar is hidden for this
        // screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void readBundle(Bundle bundle) {
        // Null arguments leave every field null instead of failing here.
        if (bundle != null) {
            this.mConsumptionPackage = (ConsumptionPackage) bundle.getSerializable("consumed_package");
            this.mAdItem = (AdItem) bundle.getSerializable("ad_item");
            this.mMonetizationFeatureCodes = (MonetizationFeatureCodes) bundle.getSerializable("feature_code");
            // getBoolean returns false for a missing key, so after a non-null bundle these
            // Booleans are never null.
            this.isPaidConsumption = bundle.getBoolean("is_paid-consumption");
            this.mFeatureOrigin = (FeatureOrigin) bundle.getSerializable("origin");
            this.isPaymentDone = bundle.getBoolean("is_payment_done");
            this.mPaymentContext = (PaymentContext) bundle.getSerializable("payment_context");
        }
    }

    @Override
    public void showMyAd(AdItem adItem) {
        // A null ad does nothing, and the screen stays open.
        if (adItem != null) {
            startActivity(IntentFactory2.getItemDetailsIntent(adItem));
            // The host activity is finished after the ad details screen starts, so going back does
            // not return here.
            getActivity().finish();
        }
    }

    @Override
    public void showBoostProposition(AdItem adItem, UserPackages userPackages, MonetizationFeatureCodes monetizationFeatureCodes, FeatureOrigin featureOrigin) {
        // Builds a PackagePropositionFragment from the presenter's data, with both boolean
        // arguments of newInstance fixed at false.
        getNavigationActivity().openFragmentWithAnimation(PackagePropositionFragment.newInstance(adItem, monetizationFeatureCodes, userPackages, featureOrigin, false, false), true, 0, false);
    }

    @Override
    public void showBoostConsumption(AdItem adItem, ConsumptionPackages consumptionPackages, MonetizationFeatureCodes monetizationFeatureCodes, FeatureOrigin featureOrigin) {
        // Builds a ConsumptionPackageFragment from the presenter's data and opens it with the same
        // navigation arguments as above.
        getNavigationActivity().openFragmentWithAnimation(ConsumptionPackageFragment.newInstance(adItem, consumptionPackages, monetizationFeatureCodes, featureOrigin), true, 0, false);
    }

    @Override
    public void showGSTPage() {
        startActivity(IntentFactory2.getBillingInfoIntent());
    }

    @Override
    public void showProgress() {
        this.mSuccessProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        this.mSuccessProgress.setVisibility(View.GONE);
    }

    @Override
    public void showConsumedAdInfoTextBoost(int remainingCount, String packageName, String expiryDate, String featureCode) {
        // Turns the timestamp into remaining-time text with the String overload, then reuses the
        // boost setter.
        setConsumedAdInfoTextForBoost(remainingCount, packageName, setRemainingTime(expiryDate), featureCode);
    }

    /**
     * remainingCount -1 means unlimited, 0 means none left, and any other value selects the plural
     * form. featureCode equal to "btt", ignoring case, switches to the btt texts. In this mode the
     * subtitle, the my-ad button and the feature-ad layout are hidden.
     */
    private void setConsumedAdInfoTextForBoost(int remainingCount, String packageName, String remainingTime, String featureCode) {
        // The card is shown in every branch, unlike in showFreeAdInfoText.
        this.mInfoCard.setVisibility(View.VISIBLE);
        if (remainingCount == -1) {
            this.mConsumedAdInfo.setText(Html.fromHtml(getString(R.string.consumed_info_unlimited_fa, packageName, remainingTime)));
        } else if (remainingCount == 0) {
            // With nothing left, only the wording changes with the feature code, and remainingTime
            // is not shown.
            this.mConsumedAdInfo.setText("btt".equalsIgnoreCase(featureCode) ? Html.fromHtml(getString(R.string.all_consumed_btt_info_text, packageName)) : Html.fromHtml(getString(R.string.all_consumed_boost_info_text, packageName)));
        } else {
            // remainingCount is used twice, once to pick the plural form and once as the first
            // format argument. For 3, the text gets 3, then remainingTime, then packageName.
            this.mConsumedAdInfo.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.remaining_ad_quantity, remainingCount, Integer.valueOf(remainingCount), remainingTime, packageName)));
        }
        this.mBoostSubtitleText.setVisibility(View.GONE);
        this.mMyAdButton.setText(getResources().getString(R.string.preview_ad_text));
        this.mAdConsumedText.setText("btt".equalsIgnoreCase(featureCode) ? getResources().getString(R.string.btt_ad_text) : getResources().getString(R.string.featured_ad_text));
        this.mExposureText.setText(getResources().getString(R.string.ad_featured_text));
        // The button is hidden here. showBoostPropositionSuccess then calls
        // setUIButtonsAfterPayment, which shows it again with the billing label.
        this.mMyAdButton.setVisibility(View.GONE);
        this.mMoreExposureButton.setVisibility(View.VISIBLE);
        this.mMoreExposureButton.setText(getResources().getString(R.string.preview_ad_text));
        // Boost mode hides this layout. The limits setters leave it as it is, except for
        // showLimitPropositionSuccess.
        this.mFeatureAdRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showConsumedAdInfoTextLimit(String packageName, int remainingCount, String expiryDate) {
        // The argument order differs from the boost variant: the package name comes before the
        // count.
        setConsumedAdInfoTextLimit(packageName, remainingCount, setRemainingTime(expiryDate));
    }

    private void setConsumedAdInfoTextLimit(String packageName, int remainingCount, String remainingTime) {
        this.mInfoCard.setVisibility(View.VISIBLE);
        // Same count rules as the boost setter: -1 means unlimited, 0 means all used, and any
        // other value uses the plural with count, time and name. Only the string resources differ.
        if (remainingCount == -1) {
            this.mConsumedAdInfo.setText(Html.fromHtml(getString(R.string.consumed_info_unlimited, packageName, remainingTime)));
        } else if (remainingCount == 0) {
            this.mConsumedAdInfo.setText(Html.fromHtml(getString(R.string.all_consumed_ad_info_text, packageName)));
        } else {
            this.mConsumedAdInfo.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.remaining_ad_quantity, remainingCount, Integer.valueOf(remainingCount), remainingTime, packageName)));
        }
        // Unlike boost mode, the subtitle keeps a text, and setUpUIForLimits makes it visible.
        this.mBoostSubtitleText.setText(getResources().getString(R.string.fa_sub_text));
        this.mMyAdButton.setText(getResources().getString(R.string.preview_ad_text));
        setUpUIForLimits();
    }

    @Override
    public void showFreeAdInfoText(String categoryLabel, int freeLimitDuration, int freeCountRemaining, int totalFreeCount) {
        // The card is shown only when freeCountRemaining is 0 or 1, and any other value hides it.
        // totalFreeCount chooses the plural and is the first argument, followed by
        // freeLimitDuration and categoryLabel.
        if (freeCountRemaining == 0 || freeCountRemaining == 1) {
            this.mInfoCard.setVisibility(View.VISIBLE);
            this.mConsumedAdInfo.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.free_ad_consumed_info_text, totalFreeCount, Integer.valueOf(totalFreeCount), Integer.valueOf(freeLimitDuration), categoryLabel)));
        } else {
            this.mInfoCard.setVisibility(View.GONE);
        }
        // These labels are set whether or not the card is shown.
        this.mMyAdButton.setText(getResources().getString(R.string.preview_ad_text));
        this.mBoostSubtitleText.setText(getResources().getString(R.string.fa_sub_text));
        setUpUIForLimits();
    }

    /**
     * Shows the subtitle and both buttons, which boost mode hides, and applies the limits labels.
     * Both limits paths finish here.
     */
    private void setUpUIForLimits() {
        this.mBoostSubtitleText.setVisibility(View.VISIBLE);
        this.mBoostSubtitleText.setVisibility(View.VISIBLE);
        this.mAdConsumedText.setText(getResources().getString(R.string.ad_live_soon_text));
        this.mExposureText.setText(getResources().getString(R.string.fa_exposure_text));
        this.mMyAdButton.setVisibility(View.VISIBLE);
        this.mMoreExposureButton.setVisibility(View.VISIBLE);
        this.mMoreExposureButton.setText(getResources().getString(R.string.sell_faster_now));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are read before injection, and both happen in onCreate, so the fields and the
        // presenter are in place for later lifecycle steps.
        readBundle(getArguments());
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_consumption_success;
    }

    @Override
    public void showErrorSnackBar(MonetizationError monetizationError, String message) {
        // monetizationError must not be null. API_FAILURE shows message as given, and other errors
        // besides NETWORK get a generic message.
        if (monetizationError.equals(MonetizationError.NETWORK)) {
            showErrorSnackBar(getView(), R.string.connection_error_title);
        } else if (monetizationError.equals(MonetizationError.API_FAILURE)) {
            showErrorSnackBar(getView(), message);
        } else {
            showErrorSnackBar(getView(), R.string.something_went_wrong);
        }
    }

    @Override
    public void showBoostPropositionSuccess(int remainingQuantity, String packageName, int daysToExpire, String productType) {
        // Here the days arrive as an int, so the int overload of setRemainingTime is used. The
        // button labels are then replaced for the state after payment.
        setConsumedAdInfoTextForBoost(remainingQuantity, packageName, setRemainingTime(daysToExpire), productType);
        setUIButtonsAfterPayment();
    }

    @Override
    public void showLimitPropositionSuccess(String packageName, int remainingQuantity, int daysToExpire) {
        setConsumedAdInfoTextLimit(packageName, remainingQuantity, setRemainingTime(daysToExpire));
        setUIButtonsAfterPayment();
        // Hidden after the limits setup, because setUpUIForLimits does not touch this layout.
        this.mFeatureAdRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Shows both buttons, with more-exposure as the preview action and my-ad as the billing
     * action. It must run after the text setters, or they would overwrite these labels.
     */
    private void setUIButtonsAfterPayment() {
        this.mMoreExposureButton.setVisibility(View.VISIBLE);
        this.mMyAdButton.setVisibility(View.VISIBLE);
        this.mMoreExposureButton.setText(getResources().getString(R.string.preview_ad_text));
        this.mMyAdButton.setText(getResources().getString(R.string.billing_button_text));
    }

    @Override
    public void onPause() {
        // The presenter is stopped before the superclass's pause handling runs.
        this.mPresenter.stop();
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses getActivity rather than the parameter. After super.onAttach both refer to the same
        // host.
        this.activity = (PackageListingActivity) getActivity();
    }

    // Zero remaining days is shown as 23 hours.
    private String setRemainingTime(int daysToExpire) {
        // Any nonzero value uses the days plural. For example, daysToExpire = 5 gives the days text for 5.
        return daysToExpire == 0 ? getResources().getQuantityString(R.plurals.quantity_hours, 23, 23) : getResources().getQuantityString(R.plurals.quantity_days, daysToExpire, Integer.valueOf(daysToExpire));
    }

    // Shows the time left until the given date in days, else hours, else minutes.
    private String setRemainingTime(String expiryDate) {
        DateFormatter dateFormatter = new DateFormatter(getContext());
        // The same timestamp and pattern are parsed at each step. For example, if getDaysDiff
        // gives 0 and getHoursDiff gives 5, the hours text for 5 is returned.
        int daysDiff = dateFormatter.getDaysDiff(expiryDate, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (daysDiff > 0) {
            return getResources().getQuantityString(R.plurals.quantity_days, daysDiff, Integer.valueOf(daysDiff));
        }
        int hoursDiff = dateFormatter.getHoursDiff(expiryDate, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (hoursDiff > 0) {
            return getResources().getQuantityString(R.plurals.quantity_hours, hoursDiff, Integer.valueOf(hoursDiff));
        }
        int minutesDiff = dateFormatter.getMinutesDiff(expiryDate, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Minutes are the last fallback, with no further check, so whatever getMinutesDiff returns
        // is formatted.
        return getResources().getQuantityString(R.plurals.quantity_minutes, minutesDiff, Integer.valueOf(minutesDiff));
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the superclass tears down the view.
        this.mPresenter.onDestroy();
        super.onDestroyView();
    }
}
