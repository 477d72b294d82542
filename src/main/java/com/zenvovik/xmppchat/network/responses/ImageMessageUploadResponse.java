/*
 * Image upload answer: the inherited file URL plus a thumbnail URL.
 */
package com.zenvovik.xmppchat.network.responses;

public class ImageMessageUploadResponse extends BaseUploadResponse {

    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
