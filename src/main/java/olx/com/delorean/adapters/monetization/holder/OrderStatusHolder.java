/*
 * Renders one purchased package in an order-status list: title, order id, description, category,
 * location, activation and expiry dates, and usage counts. bindOrderStatus reads the counts from
 * the package's first benefit, then picks which count views appear from the order status type:
 * active, scheduled or expired. Dates arrive in an ISO-style UTC pattern and are rewritten through
 * formatDate for display. Only the repeat-purchase button has a click listener, and onClick
 * forwards its adapter position to the inherited listener.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackageBenefit;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.util.DateFormatter;

public class OrderStatusHolder extends BaseHolder {

    @BindView(R.id.repeat_purchase_btn)
    public AppCompatButton mRepeatPurchaseButton;
    @BindView(R.id.package_title)
    public TextView mPackageTitle;
    @BindView(R.id.package_description)
    public TextView mPackageDescription;
    @BindView(R.id.package_category)
    public TextView mPackageCategory;
    @BindView(R.id.package_expiry)
    public TextView mPackageExpiry;
    @BindView(R.id.purchase_count_text)
    public TextView mPurchaseCount;
    @BindView(R.id.available_count_text)
    public TextView mAvailableCount;
    @BindView(R.id.used_count_text)
    public TextView mUsedCountText;
    @BindView(R.id.rl_count_info)
    public RelativeLayout mCountInfoRelativelayout;
    @BindView(R.id.order_id_text)
    public TextView mOrderId;
    @BindView(R.id.package_location)
    public TextView mPackageLocation;
    @BindView(R.id.package_activation_date)
    public TextView mDateOfActivation;
    @BindView(R.id.used_ads)
    public TextView mUsedAds;

    public Context mContext;


    public OrderStatusHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        mRepeatPurchaseButton.setOnClickListener(this);
    }

    public void bindOrderStatus(ConsumptionPackage consumptionPackage, OrderStatusType type, String categoryName, String location) {
        // All counts stay 0 and the code stays null when the package is null or has no benefits,
        // so the count texts then read 0.
        int purchaseCount = 0;
        int availableCount = 0;
        int usedCount = 0;
        boolean unlimitedDisplay = false;
        String code = null;
        if (consumptionPackage != null && consumptionPackage.hasFeatures()) {
            ConsumptionPackageBenefit benefit = consumptionPackage.getFirstFeature();
            unlimitedDisplay = benefit.getUnlimitedQuantity();
            availableCount = benefit.getRemainingQuantity();
            purchaseCount = benefit.getOriginalQuantity();
            // Used is derived, not read: e.g. 10 purchased and 3 remaining give 7 used.
            usedCount = purchaseCount - availableCount;
            code = benefit.getCode();
        }
        // equalsIgnoreCase with a null code returns false, so packages without benefits are never
        // treated as autoboost.
        boolean isAutoBoost = "autoboost".equalsIgnoreCase(code);
        // Without a context nothing on the row is updated, not even texts that need no resources.
        if (mContext != null) {
            // Active orders show the three-number count block unless the benefit is unlimited or
            // autoboost, and hide the single used-ads line. Types other than these three leave the
            // button, count block and used-ads line as the last bind set them.
            if (type.equals(OrderStatusType.ACTIVE)) {
                mRepeatPurchaseButton.setVisibility(View.GONE);
                mCountInfoRelativelayout.setVisibility(unlimitedDisplay || isAutoBoost ? View.GONE : View.VISIBLE);
                mUsedAds.setVisibility(View.GONE);
            } else if (type.equals(OrderStatusType.SCHEDULED)) {
                mRepeatPurchaseButton.setVisibility(View.GONE);
                mCountInfoRelativelayout.setVisibility(View.GONE);
                mUsedAds.setVisibility(unlimitedDisplay || isAutoBoost ? View.GONE : View.VISIBLE);
                mUsedAds.setText(mContext.getResources().getQuantityString(R.plurals.purchased_ads, purchaseCount, purchaseCount));
            } else if (type.equals(OrderStatusType.EXPIRED)) {
                mRepeatPurchaseButton.setVisibility(View.GONE);
                mCountInfoRelativelayout.setVisibility(View.GONE);
                mUsedAds.setVisibility(unlimitedDisplay || isAutoBoost ? View.GONE : View.VISIBLE);
                // The plural form follows the purchase count, and the text receives the purchase
                // count and the used count as its two arguments, e.g. 10 and 7.
                mUsedAds.setText(mContext.getResources().getQuantityString(R.plurals.used_ads, purchaseCount, purchaseCount, usedCount));
            }

            // Package texts are set only for a non-null package; category, location and counts
            // below are still written, using the defaults when the package is missing.
            if (consumptionPackage != null) {
                mPackageTitle.setText(consumptionPackage.getName());
                mOrderId.setText(mContext.getResources().getString(R.string.order_id, consumptionPackage.getOrderId()));
                mPackageDescription.setText(consumptionPackage.getValueProposition());
                // Start and expiry dates are converted from the stored ISO-style UTC pattern to
                // day, full month name and year before being inserted into their labels.
                mDateOfActivation.setText(mContext.getResources().getString(R.string.date_of_activation, formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        consumptionPackage.getStartDate(), "dd MMMM yyyy")));
                mPackageExpiry.setText(mContext.getResources().getString(R.string.date_of_expiry, formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        consumptionPackage.getExpiryDate(), "dd MMMM yyyy")));
            }

            mPackageCategory.setText(mContext.getResources().getString(R.string.package_category, categoryName));
            mPackageLocation.setText(mContext.getResources().getString(R.string.package_location, location));

            mAvailableCount.setText(String.valueOf(availableCount));
            mUsedCountText.setText(String.valueOf(usedCount));
            mPurchaseCount.setText(String.valueOf(purchaseCount));
        }
    }

    public void clear() {
        mPackageTitle.setText(null);
        mPackageDescription.setText(null);
        mPackageCategory.setText(null);
        mPackageLocation.setText(null);
        mDateOfActivation.setText(null);
        mOrderId.setText(null);
        mPackageExpiry.setText(null);
        mAvailableCount.setText(null);
        mUsedCountText.setText(null);
        mPurchaseCount.setText(null);
    }

    private String formatDate(String inputFormat, String date, String requiredFormat) {
        DateFormatter dateFormatter = new DateFormatter(mContext);
        return dateFormatter.convertDateFormat(inputFormat, date, requiredFormat);
    }


    @Override
    public void onClick(View view) {
        // The id check keeps only clicks from the repeat-purchase button, the one view the
        // constructor registers with this listener.
        if (view.getId() == mRepeatPurchaseButton.getId()) {
            int position = this.getAdapterPosition();
            if (position != -1 && clickListener != null) {
                clickListener.onItemClick(view, position);
            }
        }
    }
}
