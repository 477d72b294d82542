package com.zenvovik.xmppchat.xmpp.cache;

import com.zenvovik.xmppchat.entities.Message;

/**
 * What is cached in memory for one conversation: the peer's last chat state and when the last
 * message came in and went out.
 */
public class CachedChat {

    private com.zenvovik.xmppchat.xmpp.chatstate.CachedChat chatState;
    private long lastReceived;
    private long lastSent;

    public synchronized com.zenvovik.xmppchat.xmpp.chatstate.CachedChat getChatState() {
        return chatState;
    }

    public synchronized void setChatState(com.zenvovik.xmppchat.xmpp.chatstate.CachedChat chatState) {
        this.chatState = chatState;
    }

    /**
     * STATUS_RECEIVED is a received message; any other is one sent by the user. Older times are kept.
     */
    public synchronized void recordMessage(int status, long timestamp) {
        if (status == Message.STATUS_RECEIVED) {
            lastReceived = Math.max(lastReceived, timestamp);
        } else {
            lastSent = Math.max(lastSent, timestamp);
        }
    }

    public synchronized long getLastReceived() {
        return lastReceived;
    }

    public synchronized long getLastSent() {
        return lastSent;
    }
}
