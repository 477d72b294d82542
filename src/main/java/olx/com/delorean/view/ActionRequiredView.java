/*
 * Shows a dismissible prompt with an optional title, subtitle, image, call-to-action text and
 * embedded content view, and reports what the user did to an OnActionRequiredListener. In onClick,
 * the action button records a social-invite tracking event with origin "after_posting", notifies
 * the listener and then dismisses with isCloseAction false. The close button dismisses with true.
 * dismiss calls the listener first and then hides the whole view with GONE.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.tracking.TrackingContextImpl;

public class ActionRequiredView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.action_required_close_button)
    ImageButton closeButton;

    @BindView(R.id.action_required_button)
    TextView actionButton;

    @BindView(R.id.action_required_image)
    ImageView image;

    @BindView(R.id.action_required_view) FrameLayout layoutPlaceholder;

    @BindView(R.id.action_required_title) TextView titleTextView;

    @BindView(R.id.action_required_subtitle) TextView subtitleTextView;

    @BindView(R.id.action_required_placeholder) LinearLayout placeholderContainer;

    /**
     * This id is passed back in both listener callbacks so the receiver can tell which prompt
     * fired.
     */
    private int actionId;
    private OnActionRequiredListener listener;

    protected ActionRequiredView() {
        super(null);
    }

    /**
     * Precondition: a listener must be set first, because this line uses it without a null check.
     */
    public void dismiss(boolean isCloseAction) {
        listener.onDismissed(actionId, isCloseAction);
        setVisibility(GONE);
    }

    public void setCTA(int res) {
        actionButton.setText(res);
    }

    public void setOnActionRequiredListener(OnActionRequiredListener onActionListener) {
        listener = onActionListener;
    }

    private void setTitle(int res) {
        // A resource id of 0 hides the title instead of setting text. setSubtitle and setImage
        // follow the same rule.
        if (res != 0) {
            titleTextView.setText(getResources().getString(res));
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
    }

    private void setSubtitle(int res) {
        if (res != 0) {
            subtitleTextView.setText(getResources().getString(res));
            subtitleTextView.setVisibility(VISIBLE);
        } else {
            subtitleTextView.setVisibility(GONE);
        }
    }

    public void setImage(int res) {
        if (res != 0) {
            image.setImageDrawable(getResources().getDrawable(res));
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }
    }

    public void setView(View view) {
        // Every non-null call adds one more child, so earlier views stay. A null view hides the
        // container but does not remove children already added.
        if (view != null) {
            layoutPlaceholder.addView(view);
            layoutPlaceholder.setVisibility(VISIBLE);
        } else {
            layoutPlaceholder.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_required_button:
                // When no listener is set, a tap on the action button does nothing: no tracking
                // and no dismiss.
                if (listener != null) {
                    TrackingContextImpl.getInstance().setOriginSocialFollowing("after_posting");
                    DeloreanApplication.getInstance().getTrackingManager().socialInviteFriends("after_posting");
                    // The listener receives onActionTriggered before dismiss sends
                    // onDismissed(actionId, false).
                    listener.onActionTriggered(actionId);
                    dismiss(false);
                }
                break;
            case R.id.action_required_close_button:
                // The close branch skips the listener check and goes straight to dismiss.
                dismiss(true);
                break;
        }
    }

    public interface OnActionRequiredListener {
        void onActionTriggered(int id);

        void onDismissed(int id, boolean isCloseAction);
    }
}
