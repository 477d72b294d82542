/*
 * Concurrent map from a string key to a per-chat CachedChat record holding a chat state and
 * message statuses with timestamps. Writers go through entry(), which creates a record on first
 * use, while readers never create one.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.xmpp.cache.CachedChat;

import java.util.concurrent.ConcurrentHashMap;

public class KeyedCache {

    public ConcurrentHashMap<String, CachedChat> entries = new ConcurrentHashMap<>();

    public void put(String key, CachedChat value){
        entries.put(key,value);
    }

    public CachedChat get(String key){
        return entries.get(key);
    }

    /**
     * If another thread inserts between get and putIfAbsent, its record wins and the new one is
     * dropped, so all callers share one record per key.
     */
    private CachedChat entry(String key) {
        CachedChat value = entries.get(key);
        if (value == null) {
            value = new CachedChat();
            CachedChat previous = entries.putIfAbsent(key, value);
            if (previous != null) {
                value = previous;
            }
        }
        return value;
    }

    /**
     * The state type is the chatstate package's CachedChat, not the cache record type.
     */
    public void setChatState(String key, com.zenvovik.xmppchat.xmpp.chatstate.CachedChat state) {
        entry(key).setChatState(state);
    }

    public com.zenvovik.xmppchat.xmpp.chatstate.CachedChat getChatState(String key) {
        CachedChat value = entries.get(key);
        return value == null ? null : value.getChatState();
    }

    public void recordMamMessage(String key, int status, long timestamp) {
        entry(key).recordMessage(status, timestamp);
    }

    public void markReceived(String key) {
        entry(key).recordMessage(Message.STATUS_RECEIVED, System.currentTimeMillis());
    }

    public void markSent(String key) {
        entry(key).recordMessage(Message.STATUS_SEND, System.currentTimeMillis());
    }
}
