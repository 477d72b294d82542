/*
 * Four independent volatile flags: each setter is a single write that other threads see at once,
 * but no two flags change together atomically, and nothing here stops a full load and a load-more
 * from being flagged at the same time.
 */
package com.zenvovik.xmppchat.utils;

/**
 * Flags of the message sync: running, done, and whether a full load or a load-more is in
 * progress.
 */
public class SyncState {

    private volatile boolean running;
    private volatile boolean synced;
    private volatile boolean inProgress;
    private volatile boolean loadMoreInProgress;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public boolean isLoadMoreInProgress() {
        return loadMoreInProgress;
    }

    public void setLoadMoreInProgress(boolean loadMoreInProgress) {
        this.loadMoreInProgress = loadMoreInProgress;
    }
}
