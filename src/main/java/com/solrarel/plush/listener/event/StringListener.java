/*
 * Receives the input, action and value strings passed to notifyString.
 */
package com.solrarel.plush.listener.event;

public interface StringListener {
    void onEvent(String input, String action, String value);
}
