/*
 * Resolves the title and subtitle TextViews and the left and right ImageViews of a ListItemHolder
 * from its item layout, and clears all four on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ListItemHolder_ViewBinding implements Unbinder {
  private ListItemHolder target;

  public ListItemHolder_ViewBinding(ListItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_preference_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.item_preference_subtitle, "field 'subtitle'", TextView.class);
    // The icon field is bound to item_preference_image and rightIcon to right_icon. A missing id
    // or a view of the wrong class makes construction fail.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_preference_image, "field 'icon'", ImageView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListItemHolder target = this.target;
    // The first unbind() sets target to null, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four view fields are set to null, so the holder must be bound again before it is used.
    target.title = null;
    target.subtitle = null;
    target.icon = null;
    target.rightIcon = null;
  }
}
