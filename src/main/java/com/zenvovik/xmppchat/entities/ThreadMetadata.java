/*
 * One thread entry as the threads API lists it. Each getter returns its field unchanged with no
 * conversion or check, so both timestamps stay strings for callers to parse, and deleted is read
 * through getDeleted rather than an is-prefixed getter.
 */
package com.zenvovik.xmppchat.entities;

/**
 * One chat thread as the threads API lists it.
 */
public class ThreadMetadata {

    private String peerId;
    private String adId;
    private boolean deleted;
    private String tag;
    private String offer;
    private String phonenumber;
    private String lastMsgTimestamp;
    private String updatedAt;

    public String getPeerId() {
        return peerId;
    }

    public String getAdId() {
        return adId;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public String getTag() {
        return tag;
    }

    public String getOffer() {
        return offer;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getLastMsgTimestamp() {
        return lastMsgTimestamp;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
