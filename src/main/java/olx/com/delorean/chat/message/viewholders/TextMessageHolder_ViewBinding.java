/*
 * Assigns and clears the messageText field of a TextMessageHolder: the constructor looks up the
 * required view in the source, and unbind drops the reference.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds the text view of a text message row.
 */
public class TextMessageHolder_ViewBinding implements Unbinder {
  private TextMessageHolder target;

  public TextMessageHolder_ViewBinding(TextMessageHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, naming the field in the error message.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextMessageHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
  }
}
