/*
 * Empty-state view that inflates an image, a title, a subtitle and two action buttons. It switches
 * them between a connection-error state and a server-error state. Button taps go to an
 * OnButtonClickListener. The shouldShow flag is set from outside through the EmptyView interface.
 * Both show methods rewrite texts, visibility and click handlers, so the latest call decides what
 * is shown.
 */
package olx.com.delorean.view.limits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewWithEmptyView;

public class ConsumptionPackageEmptyView extends FrameLayout implements
        RecyclerViewWithEmptyView.EmptyView {

    @BindView(R.id.empty_ads_action)
    TextView primaryAction;
    @BindView(R.id.empty_ads_action2)
    TextView secondaryAction;
    @BindView(R.id.empty_ads_subtitle)
    TextView subtitle;
    @BindView(R.id.empty_ads_title)
    TextView title;
    @BindView(R.id.empty_ads_image)
    ImageView image;
    /**
     * Must be set before a button is tapped, since the click handlers call it without a null
     * check.
     */
    protected OnButtonClickListener buttonClickListener;
    /**
     * Only stored and returned. This view never changes its own visibility from it.
     */
    private boolean needToShow;

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public ConsumptionPackageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        // Inflation must come before binding, because binding looks up the child views by id and
        // fails if one is missing.
        inflate(getContext(), R.layout.consumption_package_empty_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setNeedToShow(boolean needToShow) {
        this.needToShow = needToShow;
    }

    @Override
    public boolean shouldShow() {
        return needToShow;
    }

    public void showConnectionError() {

        // The connection image is built as a vector drawable against the current theme.
        VectorDrawableCompat
                connectionDrawable = VectorDrawableCompat.create(getResources(), R.drawable.pic_error_connection,
                getContext().getTheme());
        image.setImageDrawable(connectionDrawable);
        title.setText(R.string.connection_error_title);
        subtitle.setText(R.string.connection_error_subtitle);
        primaryAction.setText(R.string.payment_error_try_again_button);
        primaryAction.setVisibility(VISIBLE);
        // Only the retry button shows. The secondary text is still set but stays hidden, and any
        // secondary handler attached by an earlier showServerError stays in place.
        secondaryAction.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
        secondaryAction.setText(R.string.preview_ad_text);
        // Retry reports as a primary click, the same event the server-error primary button sends.
        primaryAction.setOnClickListener(this::onRetryClicked);

    }

    private void onRetryClicked(View v) {
        buttonClickListener.OnPrimaryButtonClick();
    }

    public void showServerError() {

        image.setImageResource(R.drawable.pic_error);
        title.setText(R.string.payment_error_message);
        subtitle.setText(R.string.my_order_sever_error_sub_title);
        subtitle.setVisibility(VISIBLE);
        primaryAction.setText(R.string.payment_error_try_again_button);
        primaryAction.setVisibility(VISIBLE);
        secondaryAction.setVisibility(VISIBLE);
        secondaryAction.setText(R.string.preview_ad_text);
        // Secondary taps go to OnSecondaryButtonClick and primary taps to OnPrimaryButtonClick.
        secondaryAction.setOnClickListener(this::onSecondaryClicked);
        primaryAction.setOnClickListener(this::onPrimaryClicked);
    }

    private void onSecondaryClicked(View v) {
        buttonClickListener.OnSecondaryButtonClick();
    }

    private void onPrimaryClicked(View v) {
        buttonClickListener.OnPrimaryButtonClick();
    }

    public interface OnButtonClickListener {
        void OnPrimaryButtonClick();
        void OnSecondaryButtonClick();
    }

}
