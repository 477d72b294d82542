/*
 * Receives FCM messages and forwards those with a non-empty data payload to CoreReceiver as an
 * explicit broadcast, after tagging the payload with the message ID and the current FCM token.
 * Messages with no data are reported through ListenerRegistry and dropped.
 */
package com.solrarel.plush.fcm.services;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.receivers.CoreReceiver;

import java.util.Map;

public class MessageService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        if (data.size() > 0) {
            // The plush.pushId and plush.fcmToken keys overwrite any payload entries that already
            // use those names.
            data.put("plush.pushId", remoteMessage.getMessageId());
            data.put("plush.fcmToken", getInstanceId().getToken());

            broadcastMessage(getApplicationContext(), data);
        } else {
            getErrorReporter().notifyString("FCM message received with no data",
                    "MessageService::onMessageReceived",
                    "FCM_MESSAGE_NO_DATA");
        }
    }

    protected void broadcastMessage(Context context, Map<String, String> data) {
        // Naming CoreReceiver makes the intent explicit, so only that receiver class in this app
        // gets it.
        Intent intent = new Intent(context, CoreReceiver.class);
        intent.setAction("com.solrarel.plush.action.CORE_PUSH_RECEIVED");
        for (String key : data.keySet()) {
            // Every value becomes a String extra; String.valueOf turns a null value into the text
            // "null".
            intent.putExtra(key, String.valueOf(data.get(key)));
        }
        context.sendBroadcast(intent);
    }

    protected FirebaseInstanceId getInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    protected ListenerRegistry getErrorReporter() {
        return ListenerRegistry.getInstance();
    }
}
