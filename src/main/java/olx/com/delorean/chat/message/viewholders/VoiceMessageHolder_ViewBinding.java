/*
 * Binds a VoiceMessageHolder's incoming and outgoing voice containers after super binds the text
 * row fields. unbind clears these two fields first and then delegates, so the parent's fields are
 * cleared as well. Both ids must be present in the layout, and a second unbind throws.
 */
package olx.com.delorean.chat.message.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class VoiceMessageHolder_ViewBinding extends TextMessageHolder_ViewBinding {
  private VoiceMessageHolder target;

  public VoiceMessageHolder_ViewBinding(VoiceMessageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mOutgoingMessageView = Utils.findRequiredViewAsType(source, R.id.outgoing_voice_message, "field 'mOutgoingMessageView'", ViewGroup.class);
    target.mIncomingMessageView = Utils.findRequiredViewAsType(source, R.id.incoming_voice_message, "field 'mIncomingMessageView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VoiceMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOutgoingMessageView = null;
    target.mIncomingMessageView = null;

    // Runs last, after this class has cleared its own fields and target.
    super.unbind();
  }
}
