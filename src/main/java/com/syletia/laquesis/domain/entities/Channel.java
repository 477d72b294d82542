/*
 * Names the two channels a test or flag can belong to, each carrying the one-letter code that
 * toString returns.
 */
package com.syletia.laquesis.domain.entities;

/**
 * This enum class represents the channels.
 */

public enum Channel {
    /**
     * Android channel
     */
    ANDROID("a"),
    /**
     * Backend channel
     */
    BACKEND("b");

    private final String value;

    Channel(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Parsing ignores case and surrounding spaces, and null, empty or unknown text falls back to
     * ANDROID instead of failing.
     */
    public static Channel fromString(String text) {
        if (text != null && !text.isEmpty()) {
            String channelStr = text.toLowerCase().trim();
            if (channelStr.equals("a")) {
                return Channel.ANDROID;
            } else if (channelStr.equals("b")) {
                return Channel.BACKEND;
            }
        }
        return Channel.ANDROID;
    }
}
