package com.syletia.laquesis.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the update cycle alarms; fetches new test definitions when they are due.
 */
public class UpdateAbTestDataAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Laquesis.refreshIfNeeded();
    }
}
