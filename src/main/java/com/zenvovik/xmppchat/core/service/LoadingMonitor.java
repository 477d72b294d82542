package com.zenvovik.xmppchat.core.service;

/**
 * Counts the loads in progress; loading while any runs.
 */
public class LoadingMonitor {

    private int running;

    public synchronized void onLoadingStarted() {
        running++;
    }

    public synchronized void onLoadingStopped() {
        if (running > 0) {
            running--;
        }
    }

    public synchronized boolean isLoading() {
        return running > 0;
    }
}
