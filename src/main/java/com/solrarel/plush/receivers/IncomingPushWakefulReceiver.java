/*
 * Passes pushes received on releases before API 22 to IncomingPushIntentService. It copies the
 * incoming extras onto a service intent and starts it through the wakeful receiver, so the device
 * stays awake while the service starts.
 */
package com.solrarel.plush.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.solrarel.plush.services.IncomingPushIntentService;

public class IncomingPushWakefulReceiver extends WakefulBroadcastReceiver {
    public IncomingPushWakefulReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.startWakefulService(context, this.buildServiceIntent(context, intent));
    }

    protected Intent buildServiceIntent(Context context, Intent incomingIntent) {
        Intent serviceIntent = new Intent(context, IncomingPushIntentService.class);
        serviceIntent.putExtras(incomingIntent.getExtras());
        return serviceIntent;
    }
}
