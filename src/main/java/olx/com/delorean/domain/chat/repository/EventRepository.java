package olx.com.delorean.domain.chat.repository;

import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * Chat events sent to the chat server.
 */
public interface EventRepository {

    void sendChatWindowOpenEvent(Conversation conversation);
}
