/*
 * Attaches InputChatView's view fields to children of a source view by id, and detaches them on
 * unbind. Every lookup here is required, so a missing id or a child of the wrong type throws
 * during construction. unbind nulls each field and clears the stored target, so a second call
 * throws IllegalStateException.
 */
package olx.com.delorean.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.ui.XmppEditText;

import olx.com.delorean.view.holdingButton.HoldingButtonLayout;

public class InputChatView_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind uses this to detect a repeated call.
   */
  private InputChatView target;

  public InputChatView_ViewBinding(InputChatView target, View source) {
    this.target = target;

    // The quoted field name only labels the error thrown when the id is absent.
    target.sendMessageContainer = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessageContainer'");
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'edtMessage'", XmppEditText.class);
    target.sendMsgBtnContainer = Utils.findRequiredViewAsType(source, R.id.send_msg_btn_container, "field 'sendMsgBtnContainer'", ViewGroup.class);
    target.imgAttachmentOptions = Utils.findRequiredViewAsType(source, R.id.attachment_options, "field 'imgAttachmentOptions'", ImageView.class);
    target.mHoldingButtonLayout = Utils.findRequiredViewAsType(source, R.id.holding_btn_layout, "field 'mHoldingButtonLayout'", HoldingButtonLayout.class);
    target.mVoiceRecordingTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mVoiceRecordingTimeView'", TextView.class);
    target.mSlideToCancel = Utils.findRequiredView(source, R.id.slide_to_cancel, "field 'mSlideToCancel'");
    target.mSlideToCancelContainer = Utils.findRequiredView(source, R.id.slide_to_cancel_container, "field 'mSlideToCancelContainer'");
  }

  @Override
  public void unbind() {
    InputChatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the guard above.
    this.target = null;

    target.sendMessageContainer = null;
    target.edtMessage = null;
    target.sendMsgBtnContainer = null;
    target.imgAttachmentOptions = null;
    target.mHoldingButtonLayout = null;
    target.mVoiceRecordingTimeView = null;
    target.mSlideToCancel = null;
    target.mSlideToCancelContainer = null;
  }
}
