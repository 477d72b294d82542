/*
 * Implements the notification hub on top of its configuration, a notifications database, a
 * preferences store, the analytics helper and the dispatch hub. Every network call follows one
 * pattern: read the authentication token from the config and build an endpoint request against the
 * config's base URL when the token is non-empty. Otherwise it logs a warning and uses a bare
 * MainThreadRequest. In both cases it executes the request with the caller's callback and returns
 * it. start reports last seen and marks new notifications as seen, while stop runs the upload task
 * and clears the store.
 */
package com.solrarel.notificationhub;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solrarel.notificationhub.analytics.AnalyticsHelper;
import com.solrarel.notificationhub.logging.Logger2;
import com.solrarel.notificationhub.network.ResponseCallback;
import com.solrarel.notificationhub.network.request.MainThreadRequest;
import com.solrarel.notificationhub.network.request.Request2;
import com.solrarel.notificationhub.network.request.endpoint.LastSeenRequest;
import com.solrarel.notificationhub.network.request.endpoint.MarkReadRequest;
import com.solrarel.notificationhub.network.request.endpoint.MessagesRequest;
import com.solrarel.notificationhub.network.response.NoContentResponse;
import com.solrarel.notificationhub.network.response.NotificationsResponse;
import com.solrarel.notificationhub.database.NotificationPrefs;
import com.solrarel.notificationhub.database.NotificationsDatabase;
import com.solrarel.notificationhub.storage.task.BackgroundTask;
import com.solrarel.notificationhub.storage.task.NotificationIdsQueryTask;
import com.solrarel.notificationhub.storage.database.task.UploadTask;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Set;

/**
 * Default implementation of {@link NotificationHub}.
 */
@Instrumented
public class NotificationHubImpl extends NotificationHub {

    protected HubConfigBuilder config;
    protected NotificationsDatabase remoteSource;
    protected AnalyticsHelper analyticsHelper;
    protected NotificationPrefs store;
    protected com.solrarel.notificationhub.dispatch.NotificationHub scheduler;

    /**
     * All collaborators are obtained once here, from the config's context or from singletons, and
     * the getters below hand out these same instances.
     */
    public NotificationHubImpl(HubConfigBuilder config) {
        this.config = config;
        this.remoteSource = new NotificationsDatabase(config.getContext());
        this.analyticsHelper = AnalyticsHelper.getInstance();
        this.store = NotificationPrefs.obtain(config.getContext());
        this.scheduler = com.solrarel.notificationhub.dispatch.NotificationHub.getInstance();
    }

    @Override
    protected void onConfigChanged() {
        // Clears the dispatch hub first, so the count sent afterwards is the badge total read from
        // the store.
        scheduler.notifyClear();
        scheduler.notifyCountChanged(store.getBadgeTotal());
    }

    @Override
    public HubConfigBuilder getConfig() {
        return config;
    }

    @Override
    public NotificationsDatabase getApi() {
        return remoteSource;
    }

    @Override
    public NotificationPrefs getStore() {
        return store;
    }

    @Override
    public com.solrarel.notificationhub.dispatch.NotificationHub getTracker() {
        return scheduler;
    }

    @Override
    public Request2 refreshNotifications() {
        // The (Long) cast selects the overload taking a Long first, and the nulls leave skip,
        // limit and callback unset.
        return fetchNotificationsPage((Long) null, null, null);
    }

    @Override
    public Request2 fetchNotifications(ResponseCallback<NotificationsResponse> callback) {
        return fetchNotificationsPage((Long) null, null, callback);
    }

    @Override
    public Request2 fetchNotificationsPage(Long skip, Integer limit, ResponseCallback<NotificationsResponse> callback) {
        Request2 request;
        final String authToken = config.getAuthenticationToken();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token also takes the
        // fallback branch.
        if (!TextUtils.isEmpty(authToken)) {
            request = createFetchRequest(skip, limit);
        } else {
            Logger2.warn("Authentication token is empty! Skipping get notifications");
            // The fallback request is still executed with the same callback and returned, so
            // callers get a Request2 on both paths.
            request = new MainThreadRequest<>();
        }
        request.execute(callback);
        return request;
    }

    public Request2 updateMessageStatus(HashMap<String, String> messageStatusMap,
                                        ResponseCallback<NoContentResponse> callback) {
        Request2 request;
        final String authToken = config.getAuthenticationToken();
        if (!TextUtils.isEmpty(authToken)) {
            request = createUpdateRequest(messageStatusMap);
        } else {
            Logger2.warn("Authentication token is empty! Skipping update message status");
            request = new MainThreadRequest<>();
        }
        request.execute(callback);
        return request;
    }

    @Override
    public Request2 fetchNotificationDetails(String status, String messageId,
                                             ResponseCallback<NoContentResponse> callback) {
        Request2 request;
        final String authToken = config.getAuthenticationToken();
        if (!TextUtils.isEmpty(authToken)) {
            // Builds a one-entry status update through the same MarkReadRequest endpoint that
            // updateMessageStatus uses.
            request = createSingleUpdateRequest(status, messageId);
        } else {
            Logger2.warn("Authentication token is empty! Skipping update message status");
            request = new MainThreadRequest<>();
        }
        request.execute(callback);

        return request;
    }

    @Override
    public void start() {
        // The last-seen request runs with no callback, so its response is not handled here.
        createReadRequest().execute(null);
        // Report every stored notification with status "new" as seen
        BackgroundTask.Callback2<Set<String>> callback = createSeenCallback("seen");
        // Queries the database for IDs of notifications whose status is "new"; the callback then
        // turns them into one "seen" status update.
        AsyncTask seenTask = createSyncTask(new String[]{"new"}, callback);
        Object[] params = new Object[0];
        if (!(seenTask instanceof AsyncTask)) {
            seenTask.execute(params);
        } else {
            AsyncTaskInstrumentation.execute(seenTask, params);
        }
    }

    @Override
    public void initialize(Context context) {
        analyticsHelper.getTracker().initialize(context);
    }


    @Override
    public void stop() {
        AsyncTask uploadTask = createUploadTask();
        Object[] params = new Object[0];
        if (!(uploadTask instanceof AsyncTask)) {
            uploadTask.execute(params);
        } else {
            AsyncTaskInstrumentation.execute(uploadTask, params);
        }
        // The store is cleared as soon as the upload task has been started, not when it finishes,
        // because AsyncTask work runs in the background.
        store.clear();
    }

    @Override
    public int getNotificationCount() {
        // Unseen-message count from the store, which is separate from the badge total returned by
        // getUnreadCount.
        return store.getUnseenMessagesCount();
    }

    @Override
    public int getUnreadCount() {
        return store.getBadgeTotal();
    }

    public Request2 createUpdateRequest(HashMap<String, String> messageStatusMap) {
        return new MarkReadRequest(config.getBaseUrl(), messageStatusMap);
    }

    /**
     * Wraps a single messageId-to-status pair in a map so one endpoint serves both single and
     * batch updates; for example status "read" with id "m1" becomes {m1=read}.
     */
    public Request2 createSingleUpdateRequest(String status, String messageId) {
        HashMap<String, String> messageStatusMap = new HashMap<>();
        messageStatusMap.put(messageId,status);
        return new MarkReadRequest(config.getBaseUrl(), messageStatusMap);
    }

    public Request2 createFetchRequest(Long after, Integer limit) {

        String baseUrl = config.getBaseUrl();
        return new MessagesRequest(baseUrl, after, limit);
    }

    public AsyncTask createSyncTask(String[] status, BackgroundTask.Callback2<Set<String>> callback) {
        return new NotificationIdsQueryTask(remoteSource, status, callback);
    }

    public BackgroundTask.Callback2<Set<String>> createSeenCallback(final String statusToBeUpdated) {
        return new BackgroundTask.Callback2<Set<String>>() {
            @Override
            public Void onComplete(Set<String> result) {
                // A null or empty result sends nothing. Otherwise every ID maps to the same
                // status, so {"a","b"} with "seen" becomes {a=seen, b=seen}, sent as one update
                // request with no callback.
                if (result != null && !result.isEmpty()) {
                    HashMap<String, String> messageStatusMap = new HashMap<>();
                    for (String messageId : result) {
                        messageStatusMap.put(messageId, statusToBeUpdated);
                    }
                    updateMessageStatus(messageStatusMap,
                            null);
                }
                return null;
            }
        };
    }


    /**
     * Targets the config's base URL, like every endpoint request built in this class.
     */
    protected Request2 createReadRequest() {
        return new LastSeenRequest(config.getBaseUrl());
    }

    public AsyncTask createUploadTask() {
        return new UploadTask(remoteSource, scheduler);
    }
}
