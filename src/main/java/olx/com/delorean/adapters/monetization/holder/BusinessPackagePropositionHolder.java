/*
 * Shows one purchasable package as a selectable card: title, up to three check-marked
 * value-proposition lines, a price block and a discount banner. Clicks on the whole row or on its
 * radio button both go to onClick, which forwards the adapter position to the inherited listener.
 * bindPackage makes the price and proposition areas visible, runs bindPricing to choose between
 * the plain and the discounted price layout, then sets the title, the discount text, a 0.2/0.8
 * width split and the proposition lines according to the feature code. clear blanks the texts and
 * unchecks the radio button for reuse.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.util.DrawableUtils;

public class BusinessPackagePropositionHolder extends BaseHolder {

    @BindView(R.id.proposition_package_radio_button)
    public RadioButton mPropositionRadioButton;
    @BindView(R.id.package_title)
    public TextView mPackageTitle;
    @BindView(R.id.vp_1)
    public TextView mValueProposition1;
    @BindView(R.id.vp_2)
    public TextView mValueProposition2;
    @BindView(R.id.vp_3)
    public TextView mValueProposition3;
    @BindView(R.id.strike_through_price)
    public TextView mStrikeThroughPrice;
    @BindView(R.id.original_price)
    public TextView mOriginalPrice;
    @BindView(R.id.rl_price_info)
    public RelativeLayout mPriceInfo;
    @BindView(R.id.rl_value_propositions)
    public RelativeLayout mValuePropositions;
    @BindView(R.id.rl_package_info)
    public RelativeLayout mPackageInfoRelativeLayout;
    @BindView(R.id.ll_package_info)
    public LinearLayout mPackageInfoLinearLayout;
    @BindView(R.id.discount_percent)
    public TextView mDiscountTextView;
    @BindView(R.id.discount_banner)
    public ConstraintLayout mDiscountBanner;

    public Context mContext;


    public BusinessPackagePropositionHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        mPropositionRadioButton.setOnClickListener(this);
        // All three proposition lines get the same check icon and monetization color once here, so
        // binding only changes their text and visibility.
        DrawableUtils.setCompoundDrawables(mValueProposition1,
                R.color.monetization,
                R.drawable.ic_single_check,
                0, 0, 0);
        DrawableUtils.setCompoundDrawables(mValueProposition2,
                R.color.monetization,
                R.drawable.ic_single_check,
                0, 0, 0);
        DrawableUtils.setCompoundDrawables(mValueProposition3,
                R.color.monetization,
                R.drawable.ic_single_check,
                0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int position = this.getAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, so clicks on a holder not tied to an item, or with no
        // listener set, are dropped.
        if (position != -1 && clickListener != null) {
            clickListener.onItemClick(view, position);
        }
    }

    public void setRadioChecked(boolean checked) {
        mPropositionRadioButton.setChecked(checked);
    }

    public void clear() {
        mPackageTitle.setText(null);
        mValueProposition1.setText(null);
        mValueProposition2.setText(null);
        mValueProposition3.setText(null);
        mPropositionRadioButton.setText(null);
        mPropositionRadioButton.setChecked(false);
        mStrikeThroughPrice.setText(null);
        mOriginalPrice.setText(null);
        mDiscountTextView.setText(null);
    }

    public void bindPricing(VASPackage vasPackage) {
        Float previousAmount = vasPackage.getPricing().getPreviousAmount();
        Float price = vasPackage.getPricing().getPrice();
        String formattedPreviousAmount = formatPrice(vasPackage, true);
        String formattedAmount = formatPrice(vasPackage, false);
        // Float.compare is positive only when the previous amount is strictly greater than the
        // current price, e.g. 100 against 80; equal prices or a higher current price take the
        // plain layout.
        int isStriked = Float.compare(previousAmount, price);
        // The strike-through view is shown in both layouts: it carries the old price when
        // discounted and the only price otherwise.
        mStrikeThroughPrice.setVisibility(View.VISIBLE);
        if (isStriked > 0) {
            mOriginalPrice.setVisibility(View.VISIBLE);
            mDiscountTextView.setVisibility(View.VISIBLE);
            mDiscountBanner.setVisibility(View.VISIBLE);
            mStrikeThroughPrice.setTextColor(mContext.getResources().getColor(R.color.textColorSecondaryDark));
            // The strike flag is OR-ed into the existing paint flags so any other flags on the
            // view are kept.
            mStrikeThroughPrice.setPaintFlags(mStrikeThroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mStrikeThroughPrice.setText(formattedPreviousAmount);
            mOriginalPrice.setText(formattedAmount);
            mOriginalPrice.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            mDiscountTextView.setVisibility(View.GONE);
            mDiscountBanner.setVisibility(View.GONE);
            // Removing the flag matters because a recycled row may still carry the strike from an
            // earlier discounted bind.
            mStrikeThroughPrice.setPaintFlags(mStrikeThroughPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mStrikeThroughPrice.setText(formattedAmount);
            mOriginalPrice.setVisibility(View.GONE);
            mStrikeThroughPrice.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void bindPackage(VASPackage vasPackage, MonetizationFeatureCodes featureCode) {
        mValuePropositions.setVisibility(View.VISIBLE);
        mPriceInfo.setVisibility(View.VISIBLE);
        bindPricing(vasPackage);
        mPackageTitle.setText(vasPackage.getName());
        // calculateDiscountPercent supplies the int inserted into the discount_percent string.
        mDiscountTextView.setText(mContext.getResources().getString(R.string.discount_percent, calculateDiscountPercent(vasPackage)));
        mValueProposition1.setVisibility(View.VISIBLE);
        // With a weight sum of 1 and zero widths, the price block takes 20% and the package info
        // 80% of the row width.
        mPackageInfoLinearLayout.setWeightSum(1);
        mPriceInfo.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,.2f));
        mPackageInfoRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,.8f));

        // LIMIT packages show a single line with the validity in days; every other code shows the
        // product line, the validity line and an optional third line.
        if (MonetizationFeatureCodes.LIMIT.equals(featureCode)) {
            mValueProposition2.setVisibility(View.GONE);
            mValueProposition3.setVisibility(View.GONE);
            // getDaysToExpire is unboxed for the plural quantity and also passed as the format
            // argument, e.g. 30 picks the plural form for 30 and inserts 30.
            mValueProposition1.setText(mContext.getResources().getQuantityString(R.plurals.package_validity, vasPackage.getDaysToExpire().intValue(), vasPackage.getDaysToExpire()));
        } else {
            mValueProposition2.setVisibility(View.VISIBLE);
            mValueProposition3.setVisibility(View.VISIBLE);
            mValueProposition2.setText(mContext.getResources().getQuantityString(R.plurals.package_validity, vasPackage.getDaysToExpire().intValue(), vasPackage.getDaysToExpire()));
            // Only the first product's type is checked, ignoring case; packages without products
            // fall through to the duration text, which then uses 0 days.
            if (vasPackage.hasProducts() && vasPackage.getFirstProduct().getType().equalsIgnoreCase("BTT")) {
                mValueProposition1.setText(mContext.getResources().getString(R.string.btt_value_proposition));
            } else {
                mValueProposition1.setText(mContext.getResources().getQuantityString(R.plurals.feature_ad_duration_days,
                        getProductDuration(vasPackage), getProductDuration(vasPackage)));
            }
            // The third line is hidden when the package settings hold no value proposition.
            mValueProposition3.setVisibility(vasPackage.getSettings().getValueProposition() == null ? View.GONE : View.VISIBLE);
            mValueProposition3.setText(vasPackage.getSettings().getValueProposition());
        }
    }

    private int getProductDuration(VASPackage vasPackage) {
        // Returns 0 for a null package or one with no products, otherwise the first product's
        // duration.
        return vasPackage != null && vasPackage.hasProducts() ? vasPackage.getFirstProduct().getDuration() : 0;
    }

    private String formatPrice(VASPackage vasPackage, boolean isStriked) {
        // The chosen amount becomes a string through String.valueOf, so a Float of 80 reaches the
        // currency formatter as "80.0".
        return isStriked ?
                CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vasPackage.getPricing().getPreviousAmount())) :
                CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vasPackage.getPricing().getPrice()));
    }

    private int calculateDiscountPercent(VASPackage vasPackage) {
        int discount = 0;
        try {
            // Computes (price − previous) × 100 ÷ previous in float arithmetic and truncates
            // toward zero with the int cast, e.g. price 75 and previous 100 give -25.
            discount = (int) (((vasPackage.getPricing().getPrice() - vasPackage.getPricing().getPreviousAmount()) * 100) / vasPackage.getPricing().getPreviousAmount());
        } catch (ArithmeticException e) {
            // Do nothing
        }
        return discount;
    }
}
