/*
 * Shows a rejected ad's moderation message, with an action button that hands the ad to the
 * listener's solveModeration. The constructor inflates the layout, binds the views, fills the text
 * and then sets the click handler, in that order, so every field is set before it is used.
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
import olx.com.delorean.util.TextFormatter;

public class RejectedAdTouchpointView extends LinearLayout {

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.action_btn)
    TextView actionBtn;

    private AdItem ad;
    private MyAdsActionListener adActions;

    public RejectedAdTouchpointView(Context context, AdItem ad, MyAdsActionListener adActions) {
        super(context);
        this.ad = ad;
        this.adActions = adActions;
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_rejected_ad_touchpoint, this);
        ButterKnife.bind(this);
        bindStatusMessage();
        actionBtn.setOnClickListener(this::onSolveClicked);
    }

    private void onSolveClicked(View view) {
        adActions.solveModeration(ad);
    }

    /**
     * A non-empty message from the ad status wins. Otherwise hard moderation is checked before
     * soft. If neither applies, the text keeps whatever the layout gives it. The ad's status is
     * assumed to be non-null.
     */
    private void bindStatusMessage() {
        String moderationMessage = ad.getStatusAd().getMessage();
        if (!TextFormatter.isEmpty(moderationMessage)) {
            text.setText(moderationMessage);
        } else if (ad.statusIsHardModerated()) {
            text.setText(R.string.my_ads_moderation_hard_text);
        } else if (ad.statusIsSoftModerated()) {
            text.setText(R.string.my_ads_moderation_soft_text);
        }
    }
}
