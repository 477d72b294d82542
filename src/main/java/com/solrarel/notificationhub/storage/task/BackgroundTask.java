package com.solrarel.notificationhub.storage.task;

import android.os.AsyncTask;

import java.util.Set;

/**
 * Runs a query off the main thread and hands its result to the callback on the main thread.
 */
public abstract class BackgroundTask extends AsyncTask<Object, Void, Set<String>> {

    protected Callback2<Set<? extends String>> callback;

    public BackgroundTask(Callback2<Set<? extends String>> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(Set<String> result) {
        if (callback != null) {
            callback.onComplete(result);
        }
    }

    public interface Callback2<T> {
        Void onComplete(T result);
    }
}
