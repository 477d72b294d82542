package olx.com.delorean.domain.chat.entity;

/**
 * A placeholder message shown before the conversation has real ones.
 */
public class FakeMessage extends Message {

    public FakeMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
              int status, boolean read, int type) {
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
    }
}
