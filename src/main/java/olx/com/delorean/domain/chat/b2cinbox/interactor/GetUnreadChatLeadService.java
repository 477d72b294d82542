package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * Keeps the conversations with unread messages.
 */
public class GetUnreadChatLeadService {

    public List<Conversation> filter(List<Conversation> conversations) {
        List<Conversation> filtered = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (conversation.getUnreadMsgCount() > 0) {
                filtered.add(conversation);
            }
        }
        return filtered;
    }

    public ChatConversations<Conversation> filter(ChatConversations<Conversation> chatConversations) {
        List<Conversation> filtered = filter(chatConversations.conversations);
        // The counts stay the whole inbox's: they tell whether it has loaded, which keeps the filter bar shown.
        return new ChatConversations<>(filtered, chatConversations.totalCount, chatConversations.currentCount,
                chatConversations.unreadCount);
    }
}
