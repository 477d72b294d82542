package olx.com.delorean.domain.chat.entity;

import java.util.List;

/**
 * The rows of an inbox with its counts: conversations in total, conversations listed and unread ones.
 */
public class ChatConversations<T> {

    public final List<T> conversations;
    public final int totalCount;
    public final int currentCount;
    public final int unreadCount;

    public ChatConversations(List<T> conversations, int totalCount, int currentCount, int unreadCount) {
        this.conversations = conversations;
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        this.unreadCount = unreadCount;
    }
}
