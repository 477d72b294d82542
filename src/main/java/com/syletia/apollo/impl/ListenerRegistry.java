/*
 * Process-wide singleton that keeps four lists of listeners and passes each event to them in the
 * order they were registered. The lists are plain ArrayLists, so a listener added twice is called
 * twice, and adding to a list while a notify loop runs over it throws
 * ConcurrentModificationException.
 */
package com.syletia.apollo.impl;

import com.syletia.api.BandwidthListener;
import com.syletia.api.BandwidthReporter;
import com.syletia.api.EventLogger;
import com.syletia.api.ProgressCallback;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

    private List<ProgressCallback> dataListeners = new ArrayList<>();
    private List<BandwidthListener> speedListeners = new ArrayList<>();
    private List<BandwidthReporter> errorListeners = new ArrayList<>();
    private List<EventLogger> logListeners = new ArrayList<>();

    private static class Holder {
        public static final ListenerRegistry instance = new ListenerRegistry();
    }

    public static ListenerRegistry getInstance() {
        return Holder.instance;
    }

    public void addSpeedListener(BandwidthListener listener) {
        speedListeners.add(listener);
    }

    public void addDataListener(ProgressCallback callback) {
        this.dataListeners.add(callback);
    }

    /**
     * Completion listeners are called through onReset by notifyComplete.
     */
    public void addCompleteListener(BandwidthReporter callback) {
        this.errorListeners.add(callback);
    }
    public void addLogListener(EventLogger logger) {
        this.logListeners.add(logger);
    }

    public void notifyLog(String message, String s, String m) {
        for (EventLogger listener : logListeners) {
            listener.logEvent(message, s, m);
        }
    }

    public void notifyComplete() {
        for (BandwidthReporter listener : errorListeners) {
            listener.onReset();
        }
    }

    public void notifySpeed(double speed) {
        for (BandwidthListener listener : speedListeners) {
            listener.onBandwidthSample(speed);
        }
    }
    /**
     * Quality reaches onProgress and format reaches onFinishCode, each with the speed that
     * DataSaverMode passes.
     */
    public void notifyQuality(int value) {
        for (ProgressCallback listener : dataListeners) {
            listener.onProgress(value);
        }
    }

    public void notifyFormat(int value) {
        for (ProgressCallback listener : dataListeners) {
            listener.onFinishCode(value);
        }
    }

    /**
     * notifyStart calls onFinish and notifyStop calls onStart; DataSaverMode sends the first on a
     * mobile connection and the second on a metered one.
     */
    public void notifyStart() {
        for (ProgressCallback listener : dataListeners) {
            listener.onFinish();
        }
    }

    public void notifyStop() {
        for (ProgressCallback listener : dataListeners) {
            listener.onStart();
        }
    }
}
