/*
 * Fills FriendView's name and image fields from a source view and nulls them on unbind. Both
 * lookups are required, so a missing view or one of the wrong type fails at construction, and a
 * second unbind throws.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class FriendView_ViewBinding implements Unbinder {
  private FriendView target;

  public FriendView_ViewBinding(FriendView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.friend_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
