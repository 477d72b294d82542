/*
 * Follow indicator for a user row. setCurrentStatus hides the whole view when it has been forced
 * hidden, when nobody is logged in, or when user_id is the logged user's own id. Otherwise it
 * shows the view with either the active or the inactive child visible, depending on whether that
 * user is followed.
 */
package olx.com.delorean.view.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.FollowManager;

public class FollowActionView extends RelativeLayout {

    @BindView(R.id.follow_action_active) View followActionActive;
    @BindView(R.id.follow_action_inactive) View followActionInactive;

    /**
     * Sticky: once forceHide has run, no later setCurrentStatus call shows the view, and nothing
     * here resets it.
     */
    private boolean forcedHidden = false;

    public FollowActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this layout before bind, because ButterKnife looks up the children by id.
        inflate(getContext(), R.layout.view_follow_action, this);
        ButterKnife.bind(this);
    }

    public void setCurrentStatus(String user_id) {
        if (forcedHidden) {
            // INVISIBLE rather than GONE keeps the view's space, so the row layout is the same
            // whether or not it shows.
            setVisibility(INVISIBLE);
        } else if (AppPreferences.isUserLoggedIn()) {
            if (AppPreferences.getUserIdLogged().equals(user_id)) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
                // Exactly one of the two children is left visible; the other is set to GONE.
                if (FollowManager.isFollowing(user_id)) {
                    followActionActive.setVisibility(VISIBLE);
                    followActionInactive.setVisibility(GONE);
                } else {
                    followActionInactive.setVisibility(VISIBLE);
                    followActionActive.setVisibility(GONE);
                }
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void forceHide() {
        // Only sets the flag; it takes effect on the next setCurrentStatus call.
        forcedHidden = true;
    }
}
