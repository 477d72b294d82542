/*
 * Responds to an incoming push broadcast by asking the current NotificationHub to fetch its latest
 * notifications, but only once the hub is initialized. getHub and isHubEnabled are separate
 * protected methods, so subclasses may override them.
 */
package com.solrarel.notificationhub.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrarel.notificationhub.NotificationHub;
import com.solrarel.notificationhub.logging.Logger2;

public class IncomingPushReceiver extends BroadcastReceiver {

    public IncomingPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored, and checking initialization before getHub stops the fetch
        // from running against an uninitialized hub.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action) && isHubEnabled()) {
            Logger2.debug("App received a push, fetching latest notifications...");
            getHub().fetchNotificationsPage(null, 0, null);
        }
    }

    protected NotificationHub getHub()
    {
        return NotificationHub.getCurrentInstance();
    }

    protected boolean isHubEnabled() {
        return NotificationHub.isInitialized();
    }

}
