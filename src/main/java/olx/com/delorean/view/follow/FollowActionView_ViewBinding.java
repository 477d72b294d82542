/*
 * ButterKnife binding for FollowActionView. The constructor finds the active and inactive child
 * views by id and throws if either is missing. unbind nulls both fields.
 */
package olx.com.delorean.view.follow;

import android.view.View;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class FollowActionView_ViewBinding implements Unbinder {
  private FollowActionView target;

  public FollowActionView_ViewBinding(FollowActionView target, View source) {
    this.target = target;

    target.followActionActive = butterknife.internal.Utils.findRequiredView(source, R.id.follow_action_active, "field 'followActionActive'");
    target.followActionInactive = butterknife.internal.Utils.findRequiredView(source, R.id.follow_action_inactive, "field 'followActionInactive'");
  }

  @Override
  public void unbind() {
    FollowActionView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followActionActive = null;
    target.followActionInactive = null;
  }
}
