package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * Keeps the new leads: conversations started less than 72 hours ago whose messages are all unread.
 */
public class GetNewLeadService {

    public List<Conversation> filter(List<Conversation> conversations) {
        List<Conversation> filtered = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (isNewLead(conversation)) {
                filtered.add(conversation);
            }
        }
        return filtered;
    }

    private boolean isNewLead(Conversation conversation) {
        long age = System.currentTimeMillis() - conversation.getCreatedTime();
        return TimeUnit.MILLISECONDS.toHours(age) < 72 && conversation.getUnreadMsgCount() == conversation.getTotalMessage();
    }

    public ChatConversations<Conversation> filter(ChatConversations<Conversation> chatConversations) {
        List<Conversation> filtered = filter(chatConversations.conversations);
        // The counts stay the whole inbox's: they tell whether it has loaded, which keeps the filter bar shown.
        return new ChatConversations<>(filtered, chatConversations.totalCount, chatConversations.currentCount,
                chatConversations.unreadCount);
    }
}
