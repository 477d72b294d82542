/*
 * Turns an incoming wakeful intent into a push notification on the service's worker thread. The
 * intent's extras are copied into a fresh bundle, parsed into a PushNotification and handed to an
 * IncomingPushRunnable, which runs synchronously. Subclasses can replace the runnable through
 * createPushRunnable.
 */
package com.solrarel.plush.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.receivers.IncomingPushWakefulReceiver;

public class IncomingPushIntentService extends IntentService {

    public IncomingPushIntentService() {
        super("IncomingPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putAll(intent.getExtras());
            if (!bundle.isEmpty()) {
                Runnable runnable = createPushRunnable(PushNotification.fromBundle(bundle));
                runnable.run();
            } else {
                PlushLogger.logWarning("IncomingPushIntentService", "Cannot process push, push extra is null!");
            }
        } finally {
            // The finally block releases the wakeful receiver's hold on the intent in every case:
            // after processing, after an empty bundle, or after an exception.
            IncomingPushWakefulReceiver.completeWakefulIntent(intent);
        }
    }

    protected Runnable createPushRunnable(PushNotification push){
        return new IncomingPushRunnable(this, push);
    }
}
