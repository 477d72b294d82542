/*
 * Schedules and cancels inexact repeating broadcast alarms aimed at UpdateAbTestDataAlarmReceiver
 * through one shared instance. Each alarm type's value is used as the PendingIntent request code,
 * so createIntent, getExistingIntent and cancel all address the same pending broadcast for a given
 * type. The AlarmManager is looked up from the first non-null Context passed in and then reused.
 */
package com.syletia.laquesis.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.syletia.laquesis.common.Logger;

import java.util.concurrent.TimeUnit;

class LaquesisAlarm {

    /**
     * Created on the first getInstance call; nothing here resets it.
     */
    private static LaquesisAlarm instance;
    /**
     * Fetched on the first scheduleRepeating or cancel call with a non-null context, then reused.
     */
    private AlarmManager alarmManager;

    static LaquesisAlarm getInstance() {
        if (instance == null) {
            instance = new LaquesisAlarm();
        }
        return instance;
    }

    void scheduleRepeating(Context context, int timeInMinutes, AlarmType alarmType) {
        if (context != null) {
            Logger.i("LaquesisAlarm", "Setting " + alarmType.description + " cycle alarm to update test definitions in the next: " +
                    timeInMinutes + " minutes");
            // The interval is also the delay to the first trigger: 30 minutes gives 1,800,000 ms,
            // so the first broadcast comes about 1,800,000 ms after now, then roughly every
            // 1,800,000 ms.
            long time = TimeUnit.MINUTES.toMillis(timeInMinutes);
            PendingIntent pendingIntent = createIntent(context, alarmType);
            if (alarmManager == null) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
            if (pendingIntent != null) {
                // ELAPSED_REALTIME counts time since boot, including sleep, and does not wake the
                // device; an inexact alarm lets the system batch deliveries.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                        SystemClock.elapsedRealtime() + time, time, pendingIntent);
            }
        }
    }

    void cancel(Context context, AlarmType alarmType) {
        if (context == null) {
            return;
        }
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // FLAG_NO_CREATE makes this a lookup only: a type never scheduled yields null, and then
        // nothing is cancelled or logged.
        PendingIntent existingPendingIntent = getExistingIntent(context, alarmType);
        if (existingPendingIntent != null) {
            alarmManager.cancel(existingPendingIntent);
            Logger.i("LaquesisAlarm", alarmType.description + " cycle alarm canceled");
        }
    }

    private boolean isSet(Context context, AlarmType alarmType) {
        return getExistingIntent(context, alarmType) != null;
    }

    /**
     * PendingIntent matching ignores extras, so this intent without alarm_type still finds the one
     * createIntent built for the same request code.
     */
    PendingIntent getExistingIntent(Context context, AlarmType alarmType) {
        return PendingIntent.getBroadcast(context, alarmType.value,
                new Intent(context, UpdateAbTestDataAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
    }

    PendingIntent createIntent(Context context, AlarmType alarmType) {
        Intent intent = new Intent(context, UpdateAbTestDataAlarmReceiver.class);
        intent.putExtra("alarm_type", alarmType.value);
        // If a PendingIntent already exists for this type, FLAG_NO_CREATE returns that one with
        // its original extras; otherwise FLAG_UPDATE_CURRENT creates one carrying alarm_type.
        int flag = isSet(context, alarmType) ? PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(context, alarmType.value, intent, flag);
    }
}
