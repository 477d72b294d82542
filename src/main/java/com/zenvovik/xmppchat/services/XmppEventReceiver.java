/*
 * Forwards broadcast intents to XmppConnectionService through ChatHelper, copying the action and
 * using "other" when there is none. A "ui" action is always forwarded. Any other action is
 * forwarded only when the DAO says the service should start.
 */
package com.zenvovik.xmppchat.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.utils.Logger2;

/**
 * Event receiver to handle incoming xmpp events from outside
 * the xmpp service
 */
public abstract class XmppEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Drops the broadcast when the chat helper or its host is not set up yet.
        if (ChatHelper.getInstance() == null ||
                ChatHelper.getInstance().getHost() == null) {
            return;
        }

        Logger2.info("XmppEventReceiver: onReceive action " + intent.getAction());

        Intent intentBroadcastNotification = new Intent(context, XmppConnectionService.class);
        if (intent.getAction() != null) {
            intentBroadcastNotification.setAction(intent.getAction());
        } else {
            intentBroadcastNotification.setAction("other");
        }
        final boolean aggressiveAction = "ui".equals(intent.getAction());
        if (aggressiveAction || ChatHelper.getInstance().getXmppDao().shouldStartService()) {
            ChatHelper.getInstance().handleIntent(intentBroadcastNotification);
        } else {
            Logger2.info("XmppEventReceiver: skip starting service");
        }
    }
}
