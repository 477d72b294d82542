/*
 * Builds a card for an ad with a current package. It inflates its layout into itself, binds the
 * child views, and marks three feature lines with the same icon and color resources. setData fills
 * the favourites and views counters from the ad on every call. It fills the package name and
 * remaining time only when the ad carries a monetizable part with a current package. The remaining
 * time is shown in days, hours or minutes, depending on how far off the package expiration date
 * is.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.FavouriteAd;
import olx.com.delorean.domain.monetization.vas.entity.VASFeature;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.StatisticsView;

public class AdFeaturedCardView extends LinearLayout {

    @BindView(R.id.feature_ad_statistics_container)
    protected StatisticsView statisticsView;
    @BindView(R.id.package_name)
    protected TextView packageName;
    @BindView(R.id.remaining_time)
    protected TextView remainingTime;
    @BindView(R.id.top_position)
    protected TextView topPositionTxt;
    @BindView(R.id.get_noticed)
    protected TextView getNoticedTxt;
    @BindView(R.id.package_exposure)
    protected TextView packageExposureTxt;

    public AdFeaturedCardView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflate must run before bind, because the bound IDs exist only once the layout is
        // attached under this view. Binding first would throw on the first missing view.
        inflate(getContext(), R.layout.view_ad_featured_card, this);
        ButterKnife.bind(this);

        DrawableUtils.setCompoundDrawables(topPositionTxt, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(getNoticedTxt, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(packageExposureTxt, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
    }

    /**
     * Can be called again with another item. Each call overwrites the counters, but when the new
     * item has no current package, the package name and remaining time keep their old text.
     */
    public void setData(AdItem adItem) {
        setStatisticsForFeatureAdCard(adItem);
        VASFeature.AdMonetizable adMonetizable = adItem.getAdMonetizable();

        if (adMonetizable != null && adMonetizable.getCurrentPackage() != null) {
            setupPackage(adItem);
        }
    }

    private void setStatisticsForFeatureAdCard(AdItem adItem) {
        setFavouritesStatistics(adItem);
        setViewsStatistics(adItem);
    }

    private void setFavouritesStatistics(AdItem adItem) {
        // Defaults to "0" when the ad has no favourite record, so the counter is never blank.
        String favouritesCount = "0";
        FavouriteAd favouriteAd = adItem.getFavouriteAd();
        if (favouriteAd != null) {
            favouritesCount = String.valueOf(favouriteAd.getFavouriteCount());
        }
        statisticsView.setFavourites(favouritesCount);
    }

    private void setViewsStatistics(AdItem adItem) {
        String viewsString = adItem.getViews();
        // Views that TextFormatter.isEmpty reports as empty are shown as "0".
        if (TextFormatter.isEmpty(viewsString)) {
            viewsString = "0";
        }
        statisticsView.setViews(viewsString);
    }

    private void setupPackage(AdItem adItem) {
        // Called only after setData has checked that the monetizable part and its current package
        // are non-null, which these chained getters rely on.
        packageName.setText(adItem.getAdMonetizable().getCurrentPackage().getPackageName());
        setRemainingTime(adItem.getAdMonetizable().getCurrentPackage().getExpirationDate());
    }

    // Shows days left, falling back to hours and then minutes when the larger unit is not positive
    private void setRemainingTime(String expirationDate) {
        DateFormatter dateFormatter = new DateFormatter(getContext());
        // The true flag goes to all three diff calls, and its meaning lies in DateFormatter.
        // Example: an expiry 3 days ahead gives quantity 3 and the days plural. An expiry 5 hours
        // ahead gives 0 days, then 5 with the hours plural.
        int quantity = dateFormatter.getDaysDiffFromToday(expirationDate, true);
        int resId;
        if (quantity > 0) {
            resId = R.plurals.featured_ad_card_item_days_remaining;
        } else {
            quantity = dateFormatter.getHoursDiffFromNow(expirationDate, true);
            if (quantity > 0) {
                resId = R.plurals.featured_ad_card_item_hours_remaining;
            } else {
                // This last branch has no positivity check, so the minute count is formatted as
                // returned.
                quantity = dateFormatter.getMinutesDiffFromNow(expirationDate, true);
                resId = R.plurals.featured_ad_card_item_minutes_remaining;
            }
        }

        // The first quantity picks the plural form, and the second fills the number placeholder in
        // the string.
        remainingTime.setText(getResources().getQuantityString(resId, quantity, quantity));
    }

    private void setExposure(String exposureText) {
        packageExposureTxt.setText(exposureText);
    }
}
