package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A picture: the local file until it is uploaded, then its URL and thumbnail URL. The body is the
 * URL.
 */
public class ImageMessage extends BaseMessage {

    public static final int TYPE = 1;

    public ImageMessage(String localUrl, String url, String thumbnailUrl, Extras extras) {
        super(TYPE, url == null ? localUrl : url, extras);
        put("localUrl", localUrl);
        put("url", url);
        put("thumbnailUrl", thumbnailUrl);
    }

    public ImageMessage(String body, Extras extras) {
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

    /**
     * The uploaded URL, or the local file while not uploaded.
     */
    public String getUrl() {
        String url = extra("url");
        return url == null ? getLocalUrl() : url;
    }

    public String getThumbnailUrl() {
        return extra("thumbnailUrl");
    }
}
