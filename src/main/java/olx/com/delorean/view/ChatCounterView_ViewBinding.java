/*
 * Binds ChatCounterView's counter container, unread TextView and arrow ImageView from source by
 * id, and fails when any is missing or has the wrong type. unbind nulls those fields and detaches
 * target, so a second unbind throws IllegalStateException.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ChatCounterView_ViewBinding implements Unbinder {
  private ChatCounterView target;

  public ChatCounterView_ViewBinding(ChatCounterView target, View source) {
    this.target = target;

    target.counterContainer = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counterContainer'", LinearLayout.class);
    target.unreadCounter = Utils.findRequiredViewAsType(source, R.id.unread_counter, "field 'unreadCounter'", TextView.class);
    target.arrowBottom = Utils.findRequiredViewAsType(source, R.id.arrow_bottom, "field 'arrowBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatCounterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view references are cleared here so the bound views are no longer held through these
    // fields.
    target.counterContainer = null;
    target.unreadCounter = null;
    target.arrowBottom = null;
  }
}
