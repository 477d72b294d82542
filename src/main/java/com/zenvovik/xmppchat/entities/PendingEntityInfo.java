package com.zenvovik.xmppchat.entities;

/**
 * The outcome of one fetch for a pending thread: its request and, when it succeeded, the
 * response.
 */
public class PendingEntityInfo<T> {

    private final MessageRequest messageRequest;
    private final T pendingEntityResponse;
    private final boolean success;

    public PendingEntityInfo(MessageRequest messageRequest, T pendingEntityResponse, boolean success) {
        this.messageRequest = messageRequest;
        this.pendingEntityResponse = pendingEntityResponse;
        this.success = success;
    }

    public PendingEntityInfo(MessageRequest messageRequest, boolean success) {
        this(messageRequest, null, success);
    }

    public MessageRequest getMessageRequest() {
        return messageRequest;
    }

    public T getPendingEntityResponse() {
        return pendingEntityResponse;
    }

    public boolean isSuccess() {
        return success;
    }
}
