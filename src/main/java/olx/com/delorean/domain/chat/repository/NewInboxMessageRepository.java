/*
 * Gives the new inbox one unread-message count across a list of conversations.
 */
package olx.com.delorean.domain.chat.repository;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;

public interface NewInboxMessageRepository {

    int messageUnReadCountBasedOnConversationList(List<Conversation> conversationList);

}
