package olx.com.delorean.domain.chat.entity;

/**
 * A chat message carrying a voice recording: where it is served, where it is stored on the device,
 * and how long it lasts in milliseconds.
 */
public class VoiceMessage extends Message {

    private final String url;
    private final String localUrl;
    private final long duration;

    public VoiceMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
                        int status, boolean read, int type, String url, String localUrl, long duration) {
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
        this.url = url;
        this.localUrl = localUrl;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public long getDuration() {
        return duration;
    }
}
