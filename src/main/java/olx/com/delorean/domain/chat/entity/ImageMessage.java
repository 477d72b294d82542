/*
 * Extends the base message with an image URL and a thumbnail URL, both set once in the constructor
 * and then only read.
 */
package olx.com.delorean.domain.chat.entity;

/**
 * A chat message carrying an image, with the URL of its thumbnail.
 */
public class ImageMessage extends Message {

    private final String url;
    private final String thumb;

    public ImageMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
                        int status, boolean read, int type, String url, String thumb) {
        // The eight base fields pass unchanged to Message.
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
        this.url = url;
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
