/*
 * Butter Knife view binding for ChatFragment. The constructor looks up three required views in the
 * given root and assigns them to the fragment's fields; it throws with the field's name if a view
 * is missing or of another type. unbind clears those fields so the fragment holds no views
 * afterwards.
 */
package olx.com.delorean.chat.message.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ChatCounterView;
import olx.com.delorean.view.InputChatView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment fragment;

  public ChatFragment_ViewBinding(ChatFragment fragment, View source) {
    this.fragment = fragment;

    fragment.counterView = Utils.findRequiredViewAsType(source, R.id.chat_unread_counter, "field 'counterView'", ChatCounterView.class);
    fragment.messagesList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messagesList'", RecyclerView.class);
    fragment.inputChatView = Utils.findRequiredViewAsType(source, R.id.input_chat, "field 'inputChatView'", InputChatView.class);
  }

  @Override
  public void unbind() {
    ChatFragment fragment = this.fragment;
    // A second unbind finds the reference already cleared and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.counterView = null;
    fragment.messagesList = null;
    fragment.inputChatView = null;
  }
}
