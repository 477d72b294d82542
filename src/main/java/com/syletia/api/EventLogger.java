/*
 * Records one event as a category, label and value string triple.
 */
package com.syletia.api;

public interface EventLogger {
    void logEvent(String category, String label, String value);
}
