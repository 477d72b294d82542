/*
 * Base chat message whose constructor sets every field once and whose other members are only
 * getters, so a Message never changes after creation. Subclasses pass the same eight values up and
 * add their own fields for images, places or system details.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * A chat message as the screens show it. The type code tells which subclass carries its media.
 */
public class Message implements Serializable {

    private final String uuid;
    private final String conversationId;
    /**
     * A string here, while Conversation keeps its item id as a long.
     */
    private final String itemId;
    private final String message;
    private final long sentDate;
    private final int status;
    private final boolean read;
    private final int type;

    public Message(String uuid, String conversationId, String itemId, String message, long sentDate,
                   int status, boolean read, int type) {
        this.uuid = uuid;
        this.conversationId = conversationId;
        this.itemId = itemId;
        this.message = message;
        this.sentDate = sentDate;
        this.status = status;
        this.read = read;
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMessage() {
        return message;
    }

    public long getSentDate() {
        return sentDate;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Returned exactly as passed in; the subclass chosen and this code are both set by whoever
     * constructs the message.
     */
    public int getType() {
        return type;
    }
}
