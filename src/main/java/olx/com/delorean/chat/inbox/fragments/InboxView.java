/*
 * Contract an inbox screen implements for switching conversation tabs with unread counts and for
 * toggling its loading and empty states.
 */
package olx.com.delorean.chat.inbox.fragments;

import olx.com.delorean.domain.Constants;

public interface InboxView {

    void showConversationTab(Constants.Chat.Conversation.ConversationType conversationType, int unreadCount);

    void setLoading(boolean state);

    void setEmptyVisible(boolean show);

    boolean isLoading();

}
