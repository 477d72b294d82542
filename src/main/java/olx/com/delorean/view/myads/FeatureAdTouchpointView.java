/*
 * Shows a featured-ad touchpoint for one ad in My Ads, and picks one of two layouts once, in the
 * constructor. If the ad's monetizable info is active, the active layout shows the current package
 * name and how long it has left. Otherwise the inactive layout sends button clicks to the
 * listener's boostAd. Views are bound after inflation with optional lookups, so a layout that
 * lacks a view leaves that field null.
 */
package olx.com.delorean.view.myads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.MyAdsActionListener;
import olx.com.delorean.util.DateFormatter;

public class FeatureAdTouchpointView extends LinearLayout {

    @BindView(R.id.package_title)
    TextView packageTitle;

    @BindView(R.id.package_info_text)
    TextView packageInfoText;

    @BindView(R.id.feature_ad_btn)
    TextView featureAdBtn;

    private AdItem ad;
    private MyAdsActionListener adActions;

    public FeatureAdTouchpointView(Context context, AdItem ad, MyAdsActionListener adActions) {
        super(context);
        this.ad = ad;
        this.adActions = adActions;
        updateView();
    }

    /**
     * The null check runs first, so an ad with no monetizable info gets the inactive layout
     * instead of throwing.
     */
    private void updateView() {
        if (ad.getAdMonetizable() != null && ad.getAdMonetizable().isActive()) {
            bindActiveView();
        } else {
            bindInactiveView();
        }
    }

    /**
     * Inflation into this view has to come before the bind, because the bindings search the
     * children just inflated.
     */
    private void inflateLayout(int layoutResId) {
        inflate(getContext(), layoutResId, this);
        ButterKnife.bind(this);
    }

    private void bindInactiveView() {
        inflateLayout(R.layout.view_fa_touchpoint_inactive);
        // With no listener, or no button in the layout, the button gets no click handler.
        if (featureAdBtn != null && adActions != null) {
            featureAdBtn.setOnClickListener(this::onBoostClicked);
        }
    }

    private void onBoostClicked(View view) {
        adActions.boostAd(ad);
    }

    /**
     * This assumes the current package is non-null, because its name and expiration date are read
     * directly.
     */
    private void bindActiveView() {
        inflateLayout(R.layout.view_fa_touchpoint_active);
        setPackageName(ad.getAdMonetizable().getCurrentPackage().getPackageName());
        setRemainingTime(ad.getAdMonetizable().getCurrentPackage().getExpirationDate());
    }

    private void setPackageName(String packageName) {
        if (packageTitle != null) {
            packageTitle.setText(packageName);
        }
    }

    /**
     * Shows the largest unit whose count is positive: days first, then hours, then minutes. The
     * minutes count is shown even when it is zero or below. For example, a days difference of 0
     * and an hours difference of 5 stops at the hours plural with 5.
     */
    private void setRemainingTime(String remainingTime) {
        int duration;
        DateFormatter dateFormatter = new DateFormatter(getContext());
        duration = dateFormatter.getDaysDiffFromToday(remainingTime, true);
        if (duration > 0) {
            setPackageInfoText(R.plurals.featured_ad_card_item_days_remaining, duration);
            return;
        }
        duration = dateFormatter.getHoursDiffFromNow(remainingTime, true);
        if (duration > 0) {
            setPackageInfoText(R.plurals.featured_ad_card_item_hours_remaining, duration);
            return;
        }
        duration = dateFormatter.getMinutesDiffFromNow(remainingTime, true);
        setPackageInfoText(R.plurals.featured_ad_card_item_minutes_remaining, duration);
    }

    private void setPackageInfoText(int stringId, int duration) {
        // The duration is passed twice: once as the plural quantity that picks the form, and once
        // as the number formatted into the text.
        packageInfoText.setText(getResources().getQuantityString(stringId, duration, duration));
    }
}
