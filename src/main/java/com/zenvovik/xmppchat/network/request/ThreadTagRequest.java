package com.zenvovik.xmppchat.network.request;

/**
 * Sets the tag of one thread on the server.
 */
public class ThreadTagRequest {

    private String conversationId;
    private String tag;

    public ThreadTagRequest(String conversationId, String tag) {
        this.conversationId = conversationId;
        this.tag = tag;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTag() {
        return tag;
    }
}
