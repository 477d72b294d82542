/*
 * An AsyncTask that calls recreateTables on a worker thread and, once that returns, tells the hub
 * on the main thread that the list was cleared and the count is now zero.
 */
package com.solrarel.notificationhub.storage.database.task;

import android.os.AsyncTask;

import com.solrarel.notificationhub.database.NotificationsDatabase;
import com.solrarel.notificationhub.dispatch.NotificationHub;

/**
 * Empties the local notification tables off the main thread, then tells the listeners.
 */
public class UploadTask extends AsyncTask<Object, Void, Void> {

    protected NotificationsDatabase database;
    protected NotificationHub dispatcher;

    public UploadTask(NotificationsDatabase database, NotificationHub dispatcher) {
        this.database = database;
        this.dispatcher = dispatcher;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // The params passed to execute are not read; the task does only this rebuild.
        database.recreateTables();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs after doInBackground has finished, so listeners hear of the clear only once the
        // tables exist again.
        dispatcher.notifyClear();
        dispatcher.notifyCountChanged(0);
    }
}
