/*
 * Notified when the chosen quality or the measured bandwidth changes.
 */
package com.syletia.api;

public interface QualityListener {
    void onQualityChanged(int new_quality);
    void onBandwidthChanged(double bandwidth);
}
