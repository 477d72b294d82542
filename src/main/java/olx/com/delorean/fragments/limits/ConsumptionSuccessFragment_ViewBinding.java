/*
 * Binds a ConsumptionSuccessFragment to its inflated layout. The constructor looks up nine
 * required views, stores them in the fragment's fields and gives the more-exposure and my-ad
 * buttons debounced listeners that call the fragment's click handlers. unbind clears those fields
 * and listeners, and it can succeed only once for each binding.
 */
package olx.com.delorean.fragments.limits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ConsumptionSuccessFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private ConsumptionSuccessFragment target;
    /**
     * Keeps the more-exposure button so that unbind can detach its listener.
     */
    private View view7f0a02a7;
    /**
     * Keeps the my-ad button for the same reason.
     */
    private View view7f0a02af;

    public ConsumptionSuccessFragment_ViewBinding(final ConsumptionSuccessFragment consumptionSuccessFragment, View view) {
        this.target = consumptionSuccessFragment;
        consumptionSuccessFragment.mConsumedAdInfo = Utils.findRequiredViewAsType(view, R.id.info_text, "field 'mConsumedAdInfo'", TextView.class);
        // Looked up once as a plain View, so the same object is both cast into the field and given
        // the listener.
        View moreExposureView = Utils.findRequiredView(view, R.id.more_exposure_btn, "field 'mMoreExposureButton' and method 'onMoreExposureButtonClick'");
        consumptionSuccessFragment.mMoreExposureButton = Utils.castView(moreExposureView, R.id.more_exposure_btn, "field 'mMoreExposureButton'", AppCompatButton.class);
        this.view7f0a02a7 = moreExposureView;
        // Repeat clicks in quick succession are ignored, so onMoreExposureButtonClick runs once
        // for a fast double tap.
        moreExposureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                consumptionSuccessFragment.onMoreExposureButtonClick();
            }
        });
        View myAdView = Utils.findRequiredView(view, R.id.my_ad_btn, "field 'mMyAdButton' and method 'onMyAdButtonClick'");
        consumptionSuccessFragment.mMyAdButton = Utils.castView(myAdView, R.id.my_ad_btn, "field 'mMyAdButton'", AppCompatButton.class);
        this.view7f0a02af = myAdView;
        // Same debounced wiring, forwarding to onMyAdButtonClick.
        myAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                consumptionSuccessFragment.onMyAdButtonClick();
            }
        });
        consumptionSuccessFragment.mSuccessProgress = Utils.findRequiredViewAsType(view, R.id.success_progress, "field 'mSuccessProgress'", ProgressBar.class);
        consumptionSuccessFragment.mBoostSubtitleText = Utils.findRequiredViewAsType(view, R.id.boost_info_text, "field 'mBoostSubtitleText'", TextView.class);
        consumptionSuccessFragment.mInfoCard = Utils.findRequiredViewAsType(view, R.id.info_card, "field 'mInfoCard'", LinearLayout.class);
        consumptionSuccessFragment.mAdConsumedText = Utils.findRequiredViewAsType(view, R.id.ad_consume_text, "field 'mAdConsumedText'", TextView.class);
        consumptionSuccessFragment.mExposureText = Utils.findRequiredViewAsType(view, R.id.regular_exposure_text, "field 'mExposureText'", TextView.class);
        consumptionSuccessFragment.mFeatureAdRelativeLayout = Utils.findRequiredViewAsType(view, R.id.rl_feature_ad, "field 'mFeatureAdRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConsumptionSuccessFragment consumptionSuccessFragment = this.target;
        // A second unbind call fails here, because target was already cleared.
        if (consumptionSuccessFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so later calls trip the guard above.
        this.target = null;
        consumptionSuccessFragment.mConsumedAdInfo = null;
        consumptionSuccessFragment.mMoreExposureButton = null;
        consumptionSuccessFragment.mMyAdButton = null;
        consumptionSuccessFragment.mSuccessProgress = null;
        consumptionSuccessFragment.mBoostSubtitleText = null;
        consumptionSuccessFragment.mInfoCard = null;
        consumptionSuccessFragment.mAdConsumedText = null;
        consumptionSuccessFragment.mExposureText = null;
        consumptionSuccessFragment.mFeatureAdRelativeLayout = null;
        // The listeners capture the fragment. Detaching them keeps the buttons from calling into
        // it after unbind.
        this.view7f0a02a7.setOnClickListener(null);
        this.view7f0a02a7 = null;
        this.view7f0a02af.setOnClickListener(null);
        this.view7f0a02af = null;
    }
}
