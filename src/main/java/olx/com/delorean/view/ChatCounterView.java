/*
 * A clickable chat badge with two states. The collapsed state shows a bottom arrow; the expanded
 * state shows the unread-count text on its own background. setUnreadCounter sets the text, expands
 * and shows the view. A tap, when a listener is set, notifies the listener and then hides the
 * view, which also collapses it. isShowing reports the visible flag that show and hide keep, not
 * the View's actual visibility.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class ChatCounterView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.counter) LinearLayout counterContainer;
    @BindView(R.id.unread_counter) TextView unreadCounter;
    @BindView(R.id.arrow_bottom) ImageView arrowBottom;

    /**
     * Only show and hide change this flag, so calls to setVisibility from elsewhere do not affect
     * isShowing.
     */
    private boolean visible = false;

    private OnChatCounterListener listener;

    public ChatCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_chat_counter, this);
        ButterKnife.bind(this);
        // The whole badge is the click target, not only the counter text.
        setOnClickListener(this);
    }

    public void show() {
        visible = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        visible = false;
        // The badge collapses before hiding, so a later show() without a new counter brings back
        // the arrow state.
        updateLayout(false);
        setVisibility(GONE);
    }

    private void updateLayout(boolean expanded) {
        counterContainer.setVisibility(expanded ? VISIBLE : GONE);
        arrowBottom.setVisibility(expanded ? GONE : VISIBLE);
        setBackgroundResource(expanded ? R.drawable.background_chat_counter : R.drawable.background_chat_bottom);
    }

    public boolean isShowing() {
        return visible;
    }

    public void setUnreadCounter(String counter) {
        unreadCounter.setText(counter);
        updateLayout(true);
        show();
    }

    public void setOnChatCounterListener(OnChatCounterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // When no listener is set, a tap leaves the badge as it is.
        if (listener != null) {
            listener.onCounterClicked();
            // The listener runs before the badge hides.
            hide();
        }
    }

    public interface OnChatCounterListener {
        void onCounterClicked();
    }
}
