package olx.com.delorean.domain.chat.entity;

/**
 * Whether the counterpart of a conversation can be reached, and when they were last seen.
 */
public class ChatStatus {

    private final int status;
    private final long lastSeen;

    public ChatStatus(int status) {
        this(status, 0L);
    }

    public ChatStatus(int status, long lastSeen) {
        this.status = status;
        this.lastSeen = lastSeen;
    }

    public int getStatus() {
        return status;
    }

    public long getLastSeen() {
        return lastSeen;
    }
}
