package com.zenvovik.xmppchat.media;

import java.util.HashMap;
import java.util.Map;

/**
 * The tracking parameters sent along with media uploads and API error reports; the host keeps
 * them current.
 */
public class MediaStore2 {

    private final HashMap<String, String> params = new HashMap<>();

    public synchronized void setParams(Map<String, String> params) {
        this.params.clear();
        this.params.putAll(params);
    }

    /**
     * A copy, which callers may add to.
     */
    public synchronized HashMap<String, String> getParams() {
        return new HashMap<>(params);
    }
}
