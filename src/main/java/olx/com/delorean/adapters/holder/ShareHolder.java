/*
 * Share row built on a ShareView. A click anywhere on the view calls onShareClick when a listener
 * exists, and the same listener is also handed to the view for its banner clicks.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;

import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.listeners.BaseListHolder;
import olx.com.delorean.view.follow.find.ShareView;

public class ShareHolder extends BaseListHolder implements View.OnClickListener {

    private final UserToFollowAdapter2.OnShareClickListener shareListener;

    public ShareHolder(ShareView view, UserToFollowAdapter2.OnShareClickListener shareListener) {
        super(view);
        this.shareListener = shareListener;
        view.setOnClickListener(this);
        view.setOnBannerClickListener(shareListener);
    }

    @Override
    public void onClick(View v) {
        if (shareListener != null) {
            shareListener.onShareClick();
        }
    }
}
