package com.zenvovik.xmppchat.entities;

/**
 * A request for the messages of one thread since a time, for a pending thread.
 */
public class MessageRequest {

    private String uuid;
    private String adId;
    private String peerId;
    private long timestamp;

    public MessageRequest(String uuid, String adId, String peerId, long timestamp) {
        this.uuid = uuid;
        this.adId = adId;
        this.peerId = peerId;
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAdId() {
        return adId;
    }

    public String getPeerId() {
        return peerId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
