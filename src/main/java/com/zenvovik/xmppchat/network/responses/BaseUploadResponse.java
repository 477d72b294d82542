package com.zenvovik.xmppchat.network.responses;

/**
 * The answer to a media upload: where the file now is.
 */
public class BaseUploadResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
