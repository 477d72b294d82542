package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.xmpp.cache.CachedChat;

import java.util.concurrent.ConcurrentHashMap;

public class KeyedCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so put with null throws.
     */
    public ConcurrentHashMap<String, CachedChat> entries = new ConcurrentHashMap<>();

    public void put(String key, CachedChat value){
        entries.put(key,value);
    }

    public CachedChat get(String key){
        return entries.get(key);
    }
}
