/*
 * Reuses the shared card layout as a static card. At construction it hides the statistics and sets
 * a fixed title, a fixed button label and a tinted check icon. It has no setData, so nothing on it
 * depends on an ad. Clicks set on the card go to its button.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.StatisticsView;

public class LimitFreeCardView extends LinearLayout {

    @BindView(R.id.feature_ad_statistics_container)
    protected StatisticsView statisticsView;
    @BindView(R.id.feature_ad_btn)
    protected Button featureAdBtn;
    @BindView(R.id.feature_ad_title)
    protected TextView title;
    @BindView(R.id.feature_ad_image)
    protected ImageView image;

    public LimitFreeCardView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_feature_ad_card_new, this);
        ButterKnife.bind(this);
        // GONE drops the statistics from the layout, leaving only the title, the image and the
        // button.
        statisticsView.setVisibility(GONE);
        title.setText(getContext().getString(R.string.my_ads_limits_post_now_text));
        featureAdBtn.setText(getContext().getString(R.string.my_ads_limits_button));
        DrawableUtils.setTintedDrawable(image, R.drawable.ic_check, R.color.highlight_80);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Super is not called, so the listener is on the button and not on the card.
        featureAdBtn.setOnClickListener(onClickListener);
    }
}
