/*
 * User row with a name, an avatar and a follow action view. When the row is not clickable, the
 * action is force-hidden. Otherwise this holder listens to the action's clicks and sends them with
 * the layout position to the inherited clickListener.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import de.hdodenhof.circleimageview.CircleImageView;

import olx.com.delorean.listeners.BaseListHolder;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.view.follow.FollowActionView;

public class UserToFollowHolder extends BaseListHolder {

    @BindView(R.id.follow_name)
    TextView mName;
    @BindView(R.id.follow_image)
    CircleImageView mImage;
    @BindView(R.id.follow_action)
    FollowActionView mAction;

    public UserToFollowHolder(View itemView, boolean isClickable) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        if (!isClickable) {
            mAction.forceHide();
        } else {
            mAction.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getLayoutPosition();
        if (position != -1) {
            if (clickListener != null) {
                clickListener.onItemClick(v, position);
            }
        }
    }

    public void bind(User user) {
        mName.setText(user.getName());
        // The user id serves as the key passed, together with the user, to the inherited
        // loadImage.
        loadImage(mImage, user, user.getId());
        // The action view is given the same user id for its current status.
        mAction.setCurrentStatus(user.getId());
    }
}
