/*
 * Binds SocialEditVerificationsView's title TextView and status Switch by id, and clears both on
 * unbind.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SocialEditVerificationsView_ViewBinding implements Unbinder {
  private SocialEditVerificationsView target;

  public SocialEditVerificationsView_ViewBinding(SocialEditVerificationsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_profile_social_title, "field 'title'", TextView.class);
    target.verified = Utils.findRequiredViewAsType(source, R.id.status, "field 'verified'", Switch.class);
  }

  @Override
  public void unbind() {
    SocialEditVerificationsView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.verified = null;
  }
}
