package com.zenvovik.xmppchat.state;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.ChatHelper;

import java.util.HashMap;

/**
 * Progress of loading the thread list: whether a refresh or a load-more is running, and how many
 * threads are known and loaded. Loading errors are reported to the host with the time since the
 * load started.
 */
public class LoadingState {

    private boolean refreshing;
    private boolean loadingMore;
    private int totalThreads;
    private int loadedThreads;
    private long loadStartedAt;

    public synchronized void onLoadStarted(boolean isRefresh) {
        loadStartedAt = System.currentTimeMillis();
        setLoading(true, isRefresh);
    }

    public synchronized void setLoading(boolean loading, boolean isRefresh) {
        if (isRefresh) {
            refreshing = loading;
        } else {
            loadingMore = loading;
        }
    }

    public synchronized boolean isRefreshing() {
        return refreshing;
    }

    public synchronized boolean isLoadingMore() {
        return loadingMore;
    }

    public void onLoadError(int status, Throwable throwable) {
        int timeTaken = (int) (System.currentTimeMillis() - loadStartedAt);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("status", String.valueOf(status));
        ChatHelper.getInstance().getHost().trackThreadLoadingFailed(timeTaken, throwable, extras, ChatEnums.ConversationType.THREAD);
    }

    public synchronized int getTotalThreads() {
        return totalThreads;
    }

    public synchronized void setTotalThreads(int totalThreads) {
        this.totalThreads = totalThreads;
    }

    public synchronized int getLoadedThreads() {
        return loadedThreads;
    }

    public synchronized void setLoadedThreads(int loadedThreads) {
        this.loadedThreads = loadedThreads;
    }
}
