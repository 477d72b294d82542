/*
 * Binds one consumption package into a list row with a radio button: the package title, a
 * remaining-time label and an available-ads count. The constructor caches the row's context, binds
 * the views through ButterKnife and routes radio-button clicks to onClick, which forwards the
 * adapter position to the inherited click listener. bindPackage fills the texts through
 * formatExpiry, formatRemainingTime and getAvailableAds. The resource-based texts are skipped or
 * left empty when the context is null. clear and setRadioChecked reset or toggle the row for
 * reuse.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackageBenefit;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.TextFormatter;

public class AdConsumptionPackageHolder extends BaseHolder {

    @BindView(R.id.ad_consumption_package_radio_button)
    public RadioButton mAdConsumptionRadioButton;
    @BindView(R.id.package_title)
    public TextView mPackageTitle;
    @BindView(R.id.package_duration)
    public TextView mPackageDuration;
    @BindView(R.id.available_ads)
    public TextView mAvailableAds;

    /**
     * Taken from the item view once; bindPackage, formatExpiry and formatRemainingTime check it
     * for null before reading string resources.
     */
    public Context mContext;


    public AdConsumptionPackageHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        mAdConsumptionRadioButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = this.getAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, returned while the holder is not tied to an adapter
        // item, so such clicks are dropped; clicks are also dropped when no listener was set.
        if (position != -1 && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }

    public void bindPackage(ConsumptionPackage consumptionPackage, MonetizationFeatureCodes featureCode) {
        mPackageTitle.setText(consumptionPackage.getName());
        mPackageDuration.setText(formatExpiry(consumptionPackage.getExpiryDate()));
        if (mContext != null) {
            int availableAds = getAvailableAds(consumptionPackage.getFeatures());
            // -1 selects the unlimited text; any other count, including 0 from a missing feature,
            // goes through the plural resource as both quantity and format argument, e.g. 3 picks
            // the plural form for 3 and inserts 3.
            mAvailableAds.setText(availableAds == -1 ?
                    TextFormatter.fromHtml(mContext.getResources().getString(R.string.available_unlimited_ads)) :
                    TextFormatter.fromHtml(mContext.getResources().getQuantityString(R.plurals.available_ads, availableAds, availableAds)));
        }
    }

    public void setRadioChecked(boolean checked) {
        mAdConsumptionRadioButton.setChecked(checked);
    }

    public void clear() {
        mPackageTitle.setText(null);
        mPackageDuration.setText(null);
        mAvailableAds.setText(null);
        mAdConsumptionRadioButton.setText(null);
        mAdConsumptionRadioButton.setChecked(false);
    }

    private String formatExpiry(String date) {
        if (mContext != null) {
            String duration = formatRemainingTime(date);
            return mContext.getResources().getString(R.string.package_expires_in_a_day, duration);
        } else {
            return "";
        }
    }

    // -1 stands for an unlimited amount of ads
    private int getAvailableAds(ArrayList<ConsumptionPackageBenefit> features) {
        // Only the first benefit counts: a null list, an empty list or a null first entry give 0,
        // and an unlimited first entry gives -1 whatever its remaining quantity.
        return (features == null || features.isEmpty() || features.get(0) == null) ?
                0 :
                (features.get(0).getUnlimitedQuantity() ?
                        -1 :
                        features.get(0).getRemainingQuantity());
    }

    private String formatRemainingTime(String date) {
        if (mContext != null) {
            DateFormatter dateFormatter = new DateFormatter(mContext);
            // The day count decides first and is shown when positive; otherwise hours are shown
            // when positive, and minutes when they are not. E.g. 0 days and 5 hours gives the
            // hours plural with 5. All three calls parse the date with the same ISO-style UTC
            // pattern.
            int days = dateFormatter.getDaysDiff(date, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            if (days > 0) {
                return mContext.getResources().getQuantityString(R.plurals.quantity_days, days, days);
            }
            int hours = dateFormatter.getHoursDiff(date, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            if (hours > 0) {
                return mContext.getResources().getQuantityString(R.plurals.quantity_hours, hours, hours);
            } else {
                int minutes = dateFormatter.getMinutesDiff(date, true, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                return mContext.getResources().getQuantityString(R.plurals.quantity_minutes, minutes, minutes);
            }
        } else {
            return "";
        }
    }
}
