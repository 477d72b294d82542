/*
 * Callback that receives each bandwidth speed sample as a double.
 */
package com.syletia.api;

public interface BandwidthListener {
    void onBandwidthSample(double speed);
}
