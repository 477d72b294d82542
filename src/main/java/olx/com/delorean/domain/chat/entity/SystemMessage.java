package olx.com.delorean.domain.chat.entity;

/**
 * A chat message sent by the marketplace itself, with the detail it shows.
 */
public class SystemMessage extends Message {

    private final SystemMessageDetail detail;

    public SystemMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
                         int status, boolean read, int type, SystemMessageDetail detail) {
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
        this.detail = detail;
    }

    public SystemMessageDetail getDetail() {
        return detail;
    }
}
