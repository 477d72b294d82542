/*
 * Fills MutualFriendsView's avatar row and names text from the inflated layout, failing if either
 * id is missing, and unbind clears both fields once. There are no click handlers, so nothing else
 * needs to be released.
 */
package olx.com.delorean.view.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MutualFriendsView_ViewBinding implements Unbinder {
  private MutualFriendsView target;

  public MutualFriendsView_ViewBinding(MutualFriendsView target, View source) {
    this.target = target;

    target.userImages = Utils.findRequiredViewAsType(source, R.id.user_images, "field 'userImages'", LinearLayout.class);
    target.userNames = Utils.findRequiredViewAsType(source, R.id.user_names, "field 'userNames'", TextView.class);
  }

  @Override
  public void unbind() {
    MutualFriendsView target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImages = null;
    target.userNames = null;
  }
}
