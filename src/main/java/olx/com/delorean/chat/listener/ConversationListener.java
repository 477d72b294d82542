/*
 * Callback contract for conversation list events. Each event passes the item's position together
 * with its Conversation, and actions also carry an action string.
 */
package olx.com.delorean.chat.listener;

import olx.com.delorean.domain.chat.entity.Conversation;

public interface ConversationListener {

  void onConversationAction(int position, String action, Conversation conversation);

  void onConversationSelected(int position, Conversation conversation);

  void onConversationRemoved(int position, Conversation conversation);
}
