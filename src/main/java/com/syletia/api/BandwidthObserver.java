/*
 * Signals that a download or upload sample was recorded, without its value.
 */
package com.syletia.api;

public interface BandwidthObserver {
    void onDownloadSample();
    void onUploadSample();
}
