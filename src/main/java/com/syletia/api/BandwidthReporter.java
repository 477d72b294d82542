/*
 * Bandwidth sample listener with an added reset notification.
 */
package com.syletia.api;

public interface BandwidthReporter extends BandwidthListener {
    void onReset();
}
