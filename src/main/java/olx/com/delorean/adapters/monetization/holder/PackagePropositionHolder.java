/*
 * Fills one row of a monetization package list that the user picks from with a radio button. The
 * adapter calls clearViews, then bindProposition, and setPropositionChecked for the selected row.
 * bindProposition picks the LIMIT layout or the default layout from the feature code. Both layouts
 * read the package's current and previous prices. A drop from previous to current shows the
 * previous price struck through. The views are reused across positions, so every branch sets both
 * visibility and text again rather than relying on earlier state.
 */
package olx.com.delorean.adapters.monetization.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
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

public class PackagePropositionHolder extends BaseHolder {

    /**
     * The views below are assigned by ButterKnife.bind in the constructor, through
     * PackagePropositionHolder_ViewBinding, and must exist in the row layout.
     */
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

    @BindView(R.id.rl_package_info)
    public RelativeLayout mPackageInfoRelativeLayout;

    @BindView(R.id.rl_price_info)
    public RelativeLayout mPriceInfo;

    @BindView(R.id.rl_value_propositions)
    public RelativeLayout mValuePropositions;

    @BindView(R.id.discount_percent)
    public TextView mDiscountTextView;

    @BindView(R.id.discount_banner)
    public ConstraintLayout mDiscountBanner;

    @BindView(R.id.ll_package_info)
    public LinearLayout mPackageInfoLinearLayout;


    /**
     * Cached from the item view so the bind methods can read colors, strings and plurals.
     */
    public Context context;

    public PackagePropositionHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Binding has to happen before the listener and drawable calls below, or those fields are
        // still null.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        // The radio button handles its own touches, so it gets the same listener as the row;
        // either one reports the row click.
        mPropositionRadioButton.setOnClickListener(this);
        // The check icon and tint do not depend on the package, so they are set once here rather
        // than on each bind.
        DrawableUtils.setCompoundDrawables(mValueProposition1, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(mValueProposition2, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
        DrawableUtils.setCompoundDrawables(mValueProposition3, R.color.monetization, R.drawable.ic_single_check, 0, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is detached or
        // its data is pending, so such clicks are dropped.
        int pos = getAdapterPosition();
        if (pos != -1 && clickListener != null) {
            clickListener.onItemClick(view, pos);
        }
    }

    public void setPropositionChecked(boolean checked) {
        mPropositionRadioButton.setChecked(checked);
    }

    /**
     * Clears text and checked state but leaves visibility alone, because both bind paths set
     * visibility themselves.
     */
    public void clearViews() {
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

    /**
     * Compares the previous amount with the current price. Example: previous 150, price 100 gives
     * a positive compare, so "150" is shown struck through in grey beside "100" in black, with the
     * discount banner shown. When there is no drop, the strike-through view shows the current
     * price in black and the second price view is hidden.
     */
    public void bindPricing(VASPackage vasPackage) {
        Float strikeThroughPriceValue = vasPackage.getPricing().getPreviousAmount();
        Float originalPriceValue = vasPackage.getPricing().getPrice();
        String strikeThroughPriceText = formatPrice(vasPackage, true);
        String originalPriceText = formatPrice(vasPackage, false);
        int originalPriceDiffStrikeThrough = Float.compare(strikeThroughPriceValue, originalPriceValue);
        mStrikeThroughPrice.setVisibility(View.VISIBLE);
        if(originalPriceDiffStrikeThrough > 0){
            mOriginalPrice.setVisibility(View.VISIBLE);
            mDiscountTextView.setVisibility(View.VISIBLE);
            mDiscountBanner.setVisibility(View.VISIBLE);
            mStrikeThroughPrice.setTextColor(context.getResources().getColor(R.color.textColorSecondaryDark));
            mStrikeThroughPrice.setPaintFlags(mStrikeThroughPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mStrikeThroughPrice.setText(strikeThroughPriceText);
            mOriginalPrice.setText(originalPriceText);
            mOriginalPrice.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            mDiscountTextView.setVisibility(View.GONE);
            mDiscountBanner.setVisibility(View.GONE);
            // The strike flag has to be cleared here, because a reused view may still carry it
            // from a discounted package.
            mStrikeThroughPrice.setPaintFlags(mStrikeThroughPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mStrikeThroughPrice.setText(originalPriceText);
            mOriginalPrice.setVisibility(View.GONE);
            mStrikeThroughPrice.setTextColor(context.getResources().getColor(R.color.black));
        }

    }

    /**
     * Only MonetizationFeatureCodes.LIMIT takes the compact layout; every other code, including
     * null, takes the default one.
     */
    public void bindProposition(VASPackage vasPackage, MonetizationFeatureCodes featureCode, int remainingFreeTimeDurationInSeconds) {
        if (MonetizationFeatureCodes.LIMIT.equals(featureCode)) {
            bindLimitProposition(vasPackage, remainingFreeTimeDurationInSeconds);
        } else {
            bindDefaultProposition(vasPackage);
        }
    }

    /**
     * The compact layout hides the price column and the value propositions, and gives the package
     * info the whole weight of 1.0. The title carries all the information instead.
     */
    private void bindLimitProposition(VASPackage vasPackage, int remainingFreeTimeDurationInSeconds) {
        mValuePropositions.setVisibility(View.GONE);
        mPriceInfo.setVisibility(View.GONE);
        mPackageInfoLinearLayout.setWeightSum(1.0f);
        mPriceInfo.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.0f));
        mPackageInfoRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));

        // For a free skip, the remaining seconds serve both as the plural quantity and as the
        // format argument.
        if(vasPackage.getFreeSkip()){
            mPackageTitle.setText(context.getResources().getQuantityString(R.plurals.wait_duration_to_next_free_ad, remainingFreeTimeDurationInSeconds, remainingFreeTimeDurationInSeconds));
        }else{
            int originalPriceDiffStrikeThrough = Float.compare(vasPackage.getPricing().getPreviousAmount(), vasPackage.getPricing().getPrice());
            if (originalPriceDiffStrikeThrough > 0){
                // With a discount, both formatted prices go into the pay-to-post text, and only
                // the previous price is struck through. Without a discount, an empty string takes
                // the first slot.
                mPackageTitle.setText(highlightStrikeThrough(context.getResources().getString(R.string.pay_to_post_text, formatPrice(vasPackage, true), formatPrice(vasPackage, false)) , formatPrice(vasPackage, true)));
            }else{
                mPackageTitle.setText(context.getResources().getString(R.string.pay_to_post_text, "", formatPrice(vasPackage, false)));
            }
        }
        mDiscountTextView.setVisibility(View.GONE);
        mDiscountBanner.setVisibility(View.GONE);
    }

    /**
     * Splits the row 0.8 for package info and 0.2 for price. The layout params are reset because a
     * LIMIT bind on the same view may have left the price column at weight 0.
     */
    private void bindDefaultProposition(VASPackage vasPackage){

        mPackageInfoLinearLayout.setWeightSum(1.0f);
        mPriceInfo.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.2f));
        mPackageInfoRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,0.8f));
        mValuePropositions.setVisibility(View.VISIBLE);
        mPriceInfo.setVisibility(View.VISIBLE);
        mPackageTitle.setText(vasPackage.getName());
        bindPricing(vasPackage);
        // See calculateDiscountPercent for how the percent sign and size come out; the text is set
        // even when bindPricing hides the discount view.
        mDiscountTextView.setText(context.getResources().getString(R.string.discount_percent, calculateDiscountPercent(vasPackage)));
        // A first product of type "BTT", ignoring case, gets a single value line. Any other
        // package gets a validity-in-days line plus the noticed tag. The second line is made
        // visible again because a recycled view may have hidden it.
        if(vasPackage.hasProducts() && vasPackage.getFirstProduct().getType().equalsIgnoreCase("BTT")){
            mValueProposition1.setText(context.getResources().getString(R.string.btt_value_proposition));
            mValueProposition2.setVisibility(View.GONE);
        }else{
            mValueProposition1.setText(context.getResources().getQuantityString(R.plurals.fa_validity_in_days, getDurationDays(vasPackage), getDurationDays(vasPackage)));
            mValueProposition2.setText(context.getResources().getString(R.string.fa_noticed_tag));
            mValueProposition2.setVisibility(View.VISIBLE);
        }
        // The third line shows only when the package settings carry a value proposition.
        mValueProposition3.setVisibility(vasPackage.getSettings().getValueProposition()!=null ? View.VISIBLE : View.GONE);
        mValueProposition3.setText(vasPackage.getSettings().getValueProposition());

    }

    /**
     * Strikes only the first occurrence of subString. subString must occur in wholeString, since
     * indexOf gives -1 otherwise and setSpan then rejects the range.
     */
    private SpannableStringBuilder highlightStrikeThrough(String wholeString, String subString){
        SpannableStringBuilder builder = new SpannableStringBuilder(wholeString);
        builder.setSpan(
                new StrikethroughSpan(),
                wholeString.indexOf(subString),
                wholeString.indexOf(subString) + String.valueOf(subString).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * true formats the previous amount and false formats the current price, each turned into a
     * string and given a currency through CurrencyUtils.
     */
    private String formatPrice(VASPackage vasPackage, boolean isStrikeThroughPrice){
        return isStrikeThroughPrice ? CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vasPackage.getPricing().getPreviousAmount())) :
                CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(vasPackage.getPricing().getPrice()));
    }

    /**
     * Computes (price - previous) * 100 / previous and truncates toward zero. Example: price 80,
     * previous 100 gives -20, so a drop comes out negative.
     */
    private int calculateDiscountPercent(VASPackage vasPackage){
        float fa = vasPackage.getPricing().getPrice() - vasPackage.getPricing().getPreviousAmount();
        return  (int) (fa * 100.0f / vasPackage.getPricing().getPreviousAmount());
    }

    /**
     * Falls back to 0 days when there is no package or no product, so the plural call still gets a
     * number.
     */
    private int getDurationDays(VASPackage vasPackage) {
        if (vasPackage != null && vasPackage.hasProducts()) {
            return vasPackage.getFirstProduct().getDuration();
        }
        return 0;
    }
}
