package com.zenvovik.xmppchat.entities;

import com.google.gson.Gson;

/**
 * A thread whose messages are still to be fetched, with the time of the last message already
 * stored. toString gives the JSON the pending store keeps.
 */
public class PendingThreadMetadata {

    private transient String uuid;
    private ThreadMetadata threadMetadata;
    private long lastMessageSyncTimestamp;

    public PendingThreadMetadata(ThreadMetadata threadMetadata, long lastMessageSyncTimestamp) {
        this.threadMetadata = threadMetadata;
        this.lastMessageSyncTimestamp = lastMessageSyncTimestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ThreadMetadata getThreadMetadata() {
        return threadMetadata;
    }

    public long getLastMessageSyncTimestamp() {
        return lastMessageSyncTimestamp;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
