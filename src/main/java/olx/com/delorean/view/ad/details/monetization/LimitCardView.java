/*
 * Reuses the shared card layout with the statistics hidden, the danger icon and a fixed button
 * label. The title is a plural message built from the days until the next free limit. Clicks set
 * on the card go to its button.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.view.StatisticsView;

public class LimitCardView extends LinearLayout{

    @BindView(R.id.feature_ad_statistics_container)
    protected StatisticsView statisticsView;
    @BindView(R.id.feature_ad_btn)
    protected Button featureAdBtn;
    @BindView(R.id.feature_ad_title)
    protected TextView title;
    @BindView(R.id.feature_ad_image)
    protected ImageView image;

    public LimitCardView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_feature_ad_card_new, this);
        ButterKnife.bind(this);
        // GONE removes the statistics from the layout, so they take no space.
        statisticsView.setVisibility(GONE);
        featureAdBtn.setText(getContext().getString(R.string.my_ads_limits_button));
        VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_danger, getContext().getTheme());
        image.setImageDrawable(icon);
    }

    public void setData(AdItem adItem) {
        // Requires an item whose getAdMonetizable() is non-null, since it is dereferenced without
        // a check. Example: 4 days selects the locale's plural form for 4 and shows 4.
        int quantity = adItem.getAdMonetizable().getNextFreeLimitAvailableDays();
        title.setText(getResources().getQuantityString(R.plurals.my_ads_limits_wait, quantity, quantity));
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is placed on the button only. The card itself is not made clickable here.
        featureAdBtn.setOnClickListener(onClickListener);
    }
}
