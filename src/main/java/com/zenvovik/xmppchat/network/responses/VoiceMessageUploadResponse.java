/*
 * Voice upload answer: the inherited file URL plus a short URL.
 */
package com.zenvovik.xmppchat.network.responses;

public class VoiceMessageUploadResponse extends BaseUploadResponse {

    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
