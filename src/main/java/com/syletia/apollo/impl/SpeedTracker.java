/*
 * Turns a count of overlapping transfers into bandwidth samples for a BandwidthEstimator. The
 * first start captures the device's total received and sent byte counters as a baseline, on a
 * private HandlerThread. When the count falls back to zero, a finish message takes the byte deltas
 * since then and records them with the elapsed milliseconds. Both messages are handled in order on
 * that thread, which the constructor starts once per instance.
 */
package com.syletia.apollo.impl;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.syletia.api.TransferCallback;

import java.util.concurrent.atomic.AtomicInteger;

public class SpeedTracker implements TransferCallback {

    private final BandwidthEstimator parent;
    /**
     * Volatile because onStart and onCancel use it on the caller's thread, while the handler
     * thread resets it when it takes the baseline.
     */
    private volatile long lastUpdateTime;
    private AtomicInteger activeCount;

    private Handler handler;
    private HandlerThread thread;

    public SpeedTracker(BandwidthEstimator tracker) {
        activeCount = new AtomicInteger();
        parent = tracker;
        thread = new HandlerThread("ParseThread");
        thread.start();
        handler = new TrackingHandler(thread.getLooper());
    }

    @Override
    public void onStart() {
        // getAndIncrement returns the old count, so only the step from 0 to 1 sends a start, and
        // two overlapping starts send only one.
        int value = activeCount.getAndIncrement();
        if (value == 0) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            lastUpdateTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onComplete() {
        // Ends a transfer without a sample: at zero, a finish with no elapsed time stops the
        // sampling loop and clears the baseline, and the estimator drops zero-time samples.
        if (activeCount.intValue() > 0 && activeCount.decrementAndGet() == 0) {
            // Reached only on the step from 1 to 0; the > 0 check keeps extra calls from making
            // the count negative.
            Message message = new Message();
            message.what = 2;
            message.obj = 0L;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onCancel() {
        int value = activeCount.decrementAndGet();
        if (value == 0) {
            Message message = new Message();
            message.what = 2;
            // The time since the baseline: a baseline at 10000 ms and a cancel at 12500 ms give
            // 2500.
            message.obj = SystemClock.elapsedRealtime() - lastUpdateTime;
            handler.sendMessage(message);
        }
    }

    private class TrackingHandler extends Handler {
        private long lastRxBytes = -1;
        private long lastTxBytes = -1;

        public TrackingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // started
                case 1:
                    updateTraffic(false, 0);
                    // Re-posts itself with zero delay, so sampling loops until a finish calls
                    // removeMessages(1). A start sample only sets the baseline, once per transfer.
                    sendEmptyMessageDelayed(1, 0);
                    break;
                // finished
                case 2:
                    updateTraffic(true, message.obj);
                    // Pending start messages are removed after the sample on the same thread, so
                    // none of them can run between the two steps.
                    removeMessages(1);
                    break;
            }
        }

        private void updateTraffic(boolean shouldUpdate, Object elapsedMS) {
            synchronized (this) {
                long now = SystemClock.elapsedRealtime();
                long rxDiff = 0, txDiff = 0;
                long rtt = 0;
                if (shouldUpdate && elapsedMS instanceof Long) {
                    rtt = (long) elapsedMS;
                }

                // TrafficStats counts the traffic of the whole device, so transfers by other apps
                // also end up in the deltas.
                long rxBytes = TrafficStats.getTotalRxBytes();
                long txBytes = TrafficStats.getTotalTxBytes();

                if (lastRxBytes != -1 && shouldUpdate) {
                    // A baseline of 1,000,000 bytes and a current count of 1,250,000 record
                    // 250,000 bytes over the elapsed time; without a baseline nothing is recorded.
                    rxDiff = rxBytes - lastRxBytes;
                    parent.recordDownload(rxDiff, rtt);
                }

                if (lastTxBytes != -1 && shouldUpdate) {
                    txDiff = (txBytes - lastTxBytes);
                    parent.recordUpload(txDiff, rtt);
                }

                // A finish clears the baseline, and a start sets one only when none exists, so the
                // looping start messages leave it where it is.
                if (shouldUpdate) {
                    lastRxBytes = -1;
                    lastTxBytes = -1;
                } else if (lastRxBytes == -1) {
                    lastRxBytes = rxBytes;
                    lastTxBytes = txBytes;
                    lastUpdateTime = now;
                }
            }
        }
    }
}
