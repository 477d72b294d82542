package olx.com.delorean.domain.chat.entity;

/**
 * A chat message sent to the counterpart by SMS.
 */
public class SMSMessage extends Message {

    public SMSMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
              int status, boolean read, int type) {
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
    }
}
