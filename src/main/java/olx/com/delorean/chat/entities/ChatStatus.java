/*
 * Holds mutable flags and ids that describe which chat screen is in front: whether the chat window
 * or the inbox is in the foreground, which conversation is open and the chatWindowUid. It only
 * stores values. The fields start as false and null, and no setter checks or relates them, so
 * callers must keep them consistent.
 */
package olx.com.delorean.chat.entities;

/**
 * What chat screen the user has open: the chat window, the inbox, and which conversation.
 */
public class ChatStatus {

    private boolean chatOnForeground;
    private boolean inboxOnForeground;
    private String currentConversationId;
    private String chatWindowUid;

    public boolean isChatOnForeground() {
        return chatOnForeground;
    }

    public void setChatOnForeground(boolean chatOnForeground) {
        this.chatOnForeground = chatOnForeground;
    }

    public boolean isInboxOnForeground() {
        return inboxOnForeground;
    }

    public void setInboxOnForeground(boolean inboxOnForeground) {
        this.inboxOnForeground = inboxOnForeground;
    }

    public String getCurrentConversationId() {
        return currentConversationId;
    }

    public void setCurrentConversationId(String currentConversationId) {
        this.currentConversationId = currentConversationId;
    }

    public String getChatWindowUid() {
        return chatWindowUid;
    }

    public void setChatWindowUid(String chatWindowUid) {
        this.chatWindowUid = chatWindowUid;
    }
}
