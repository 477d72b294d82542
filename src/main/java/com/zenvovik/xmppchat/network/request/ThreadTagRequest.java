/*
 * A request body that sets one thread's tag. All four fields are fixed by the constructor, and
 * only the conversation id and tag have getters.
 */
package com.zenvovik.xmppchat.network.request;

/**
 * Sets the tag of one thread on the server.
 */
public class ThreadTagRequest {

    private String conversationId;
    private String tag;
    private String peerId;
    private String adId;

    public ThreadTagRequest(String conversationId, String tag, String peerId, String adId) {
        this.conversationId = conversationId;
        this.tag = tag;
        this.peerId = peerId;
        this.adId = adId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTag() {
        return tag;
    }
}
