/*
 * Empty-state view for order lists. It inflates an image, a title, a subtitle and one action
 * button. It switches between connection-error, server-error and three empty-list states.
 * setStatus picks the empty state from an order status. The error states show the action button
 * and forward its taps to an OnButtonClickListener. The context given to the constructor is kept
 * for reading the shared empty-list title.
 */
package olx.com.delorean.view.limits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.view.RecyclerViewWithEmptyView;

public class MyOrderEmptyView extends FrameLayout implements
        RecyclerViewWithEmptyView.EmptyView {

    @BindView(R.id.empty_ads_action)
    TextView action;
    @BindView(R.id.empty_ads_subtitle)
    TextView subtitle;
    @BindView(R.id.empty_ads_title)
    TextView title;
    @BindView(R.id.empty_ads_image)
    ImageView image;
    /**
     * Needed once an error state has shown the button, because taps call it without a null check.
     */
    protected OnButtonClickListener buttonClickListener;
    /**
     * Set in init. The three empty-state methods read the title string through it, so they depend
     * on init having run.
     */
    private Context context;
    /**
     * Kept for the EmptyView interface. This class only stores it and returns it.
     */
    private boolean needToShow;

    public void setOnButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public MyOrderEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Inflate before binding, as binding looks up the children by id.
        inflate(getContext(), R.layout.empty_orders_view, this);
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
        image.setImageResource(R.drawable.pic_error_connection);
        title.setText(R.string.connection_error_title);
        subtitle.setText(R.string.connection_error_subtitle);
        action.setText(R.string.payment_error_try_again_button);
        action.setVisibility(VISIBLE);
        subtitle.setVisibility(VISIBLE);
        // The connection retry and the server-error button both report OnPrimaryButtonClick.
        action.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        buttonClickListener.OnPrimaryButtonClick();
    }

    public void showServerError() {
        image.setImageResource(R.drawable.pic_error);
        title.setText(R.string.payment_error_message);
        subtitle.setText(R.string.my_order_sever_error_sub_title);
        subtitle.setVisibility(VISIBLE);
        action.setText(R.string.payment_error_try_again_button);
        action.setVisibility(VISIBLE);
        action.setOnClickListener(this::onPrimaryClicked);
    }

    private void onPrimaryClicked(View v) {
        buttonClickListener.OnPrimaryButtonClick();
    }

    public interface OnButtonClickListener {
        void OnPrimaryButtonClick();
    }

    public void setStatus(OrderStatusType status) {
        // A null status throws NullPointerException from the switch. Any status other than ACTIVE,
        // SCHEDULED or EXPIRED leaves the view in whatever state it showed before.
        switch (status) {
            case ACTIVE:
                // ACTIVE maps to the purchased message, SCHEDULED to the scheduled one and EXPIRED
                // to the expired one.
                this.showPurchasedEmpty();
                break;
            case SCHEDULED:
                this.showScheduledEmpty();
                break;
            case EXPIRED:
                this.showExpiredEmpty();
                break;
            default:
                break;
        }
    }

    public void showPurchasedEmpty() {
        // The three empty states differ only in the subtitle text. Each hides the action button
        // but leaves its earlier click handler attached.
        title.setText(context.getResources().getString(R.string.nothing_here));
        subtitle.setText(R.string.my_order_empty_title_purchased_sub);
        image.setImageResource(R.drawable.pic_error_empty);
        action.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
    }

    public void showScheduledEmpty() {
        title.setText(context.getResources().getString(R.string.nothing_here));
        subtitle.setText(R.string.my_order_empty_title_scheduled_sub);
        image.setImageResource(R.drawable.pic_error_empty);
        action.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
    }

    public void showExpiredEmpty() {
        title.setText(context.getResources().getString(R.string.nothing_here));
        subtitle.setText(R.string.my_order_empty_title_expired_sub);
        image.setImageResource(R.drawable.pic_error_empty);
        action.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
    }

}
