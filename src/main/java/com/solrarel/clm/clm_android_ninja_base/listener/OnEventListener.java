/*
 * Callback for reporting a named event, or an error with its details.
 */
package com.solrarel.clm.clm_android_ninja_base.listener;

public interface OnEventListener {
    void trackEvent(String name);
    void trackError(String screenName, String message, String custom, String clientInfo);
}
