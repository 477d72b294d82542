/*
 * Fetches the first page of notifications when asked to sync in the foreground, but only if the
 * hub is initialized and its config enables refresh on startup; ending the sync needs no cleanup.
 */
package com.solrarel.notificationhub;

import com.solrarel.notificationhub.dispatch.Syncer;
import com.solrarel.notificationhub.logging.Logger2;

public class ForegroundNotificationSyncer extends Syncer {
    @Override
    public void fetchInForeground() {
        if (isInForeground()) {
            if (getHub().getConfig().isRefreshOnStartup()) {
                Logger2.info("App is in foreground, fetching latest notifications...");
                getHub().fetchNotificationsPage(null, 0, null);
            }
        }
    }

    @Override
    public void onEnd() {
        // nothing to do
    }

    /**
     * Hub initialization serves as the foreground check here.
     */
    protected boolean isInForeground() {
        return NotificationHub.isInitialized();
    }

    protected NotificationHub getHub() {
        return NotificationHub.getCurrentInstance();
    }
}
