/*
 * Estimates download and upload throughput from timed transfers, each direction feeding its own
 * geometric moving average with alpha 0.05. The observer is notified after each accepted sample is
 * averaged; readers get kilobytes per second, or -1.0 before the first accepted sample.
 */
package com.syletia.apollo.impl;

import com.syletia.api.BandwidthObserver;
import com.syletia.api.BandwidthProvider;

public class BandwidthEstimator implements BandwidthProvider {

    private MovingAverage downloadEstimator;
    private MovingAverage uploadEstimator;

    private volatile boolean slowStart;
    private int sampleCount;

    protected BandwidthObserver listener = null;

    public BandwidthEstimator(BandwidthObserver listener) {
        downloadEstimator = new MovingAverage(0.05);
        uploadEstimator = new MovingAverage(0.05);

        this.listener = listener;
    }

    /**
     * A zero duration is skipped to avoid dividing by zero; bits per millisecond equal kilobits
     * per second, so 50,000 bytes in 100 ms is 4000 kbps and is kept, while 100 bytes in 100 ms is
     * 8 kbps and is dropped.
     */
    public synchronized void recordDownload(long bytes, long milis) {
        if (milis != 0) {
            double bits = bytes * 8;
            double kbps = bits * 1.0 / milis;
            if (kbps >= 10.0) { // ignore anything under 10kbps.
                downloadEstimator.addSample(kbps);

                if (listener != null) listener.onDownloadSample();

                if (slowStart) {
                    sampleCount++;
                    if (sampleCount >= 10.0) {
                        slowStart = false;
                        sampleCount = 1;
                    }
                }
            }
        }
    }

    public void recordUpload(long bytes, long milis) {
        if (milis != 0) {
            double bits = bytes * 8;
            double kbps = bits * 1.0 / milis;
            if (kbps >= 10.0) { // ignore anything under 10kbps.
                uploadEstimator.addSample(kbps);

                if (listener != null) listener.onUploadSample();

                if (slowStart) {
                    sampleCount++;
                    if (sampleCount >= 10.0) {
                        slowStart = false;
                        sampleCount = 1;
                    }
                }
            }
        }
    }

    /**
     * Converts the kilobit average to kilobytes per second, so 4000 gives 500.
     */
    @Override
    public synchronized double getBandwidth() {
        if (downloadEstimator == null || downloadEstimator.getEstimate() == -1.0)
            return -1.0;
        else
            return downloadEstimator.getEstimate() / 8.0;
    }

    /**
     * Same conversion and -1.0 sentinel, applied to the upload average.
     */
    public double getUploadBandwidth() {
        if (uploadEstimator == null || uploadEstimator.getEstimate() == -1.0)
            return -1.0;
        else
            return uploadEstimator.getEstimate() / 8.0;
    }
}
