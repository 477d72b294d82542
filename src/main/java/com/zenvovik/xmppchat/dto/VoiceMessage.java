package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A voice recording: the local file until it is uploaded, then its URL and short URL, with its
 * length in seconds. The body is the short URL, else the URL.
 */
public class VoiceMessage extends BaseMessage {

    public static final int TYPE = 12;

    public VoiceMessage(String localUrl, String url, String shortUrl, long duration, Extras extras) {
        super(TYPE, shortUrl != null ? shortUrl : url != null ? url : localUrl, extras);
        put("localUrl", localUrl);
        put("url", url);
        put("shortUrl", shortUrl);
        put("duration", String.valueOf(duration));
    }

    public VoiceMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }

    private void put(String key, String value) {
        if (value != null) {
            getExtras().getExtras().put(key, value);
        }
    }

    public String getLocalUrl() {
        return extra("localUrl");
    }

    public String getUrl() {
        return extra("url");
    }

    public String getShortUrl() {
        return extra("shortUrl");
    }

    /**
     * 0 when unknown.
     */
    public long getDuration() {
        try {
            return Long.parseLong(extra("duration"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
