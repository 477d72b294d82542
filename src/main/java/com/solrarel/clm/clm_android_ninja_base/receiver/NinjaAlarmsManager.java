/*
 * Schedules a repeating, inexact alarm that broadcasts to UpdateMatrixAlarmReceiver, and checks
 * whether that alarm already exists. Both methods build the same explicit Intent with request code
 * 0, so isAlarmSet finds the PendingIntent that setMatrixUpdateAlarm created.
 */
package com.solrarel.clm.clm_android_ninja_base.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;

public class NinjaAlarmsManager {

    public static void setMatrixUpdateAlarm(Context context, int nextUpdateHours) {
        //An Alarm is set only when there is not one already.
        if (context != null && !isAlarmSet(context)) {
            Logger.d("NinjaAlarmsManager", "Setting alarm to update matrix at the next: " + nextUpdateHours + " hours");
            // For example, 24 hours gives 86,400,000 ms. The long literal keeps large hour counts,
            // such as 1000, from overflowing int.
            long intervalMillis = nextUpdateHours * 3600000L;
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, UpdateMatrixAlarmReceiver.class);
            // ELAPSED_REALTIME does not wake the device, and the first firing comes one full
            // interval from now.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            /* Set the alarm to start in the next X hours
             * and repeat according to the interval
             */
            alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + intervalMillis,
                    intervalMillis,
                    alarmIntent);
        } else {
            // This branch is also taken when context is null.
            Logger.d("NinjaAlarmsManager", "Not setting alarm to update matrix, since it exists");
        }
    }

    public static boolean isAlarmSet(Context ctx) {
        Intent alarmIntent = new Intent(ctx, UpdateMatrixAlarmReceiver.class);
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when
        // none matches.
        return null != PendingIntent.getBroadcast(ctx, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE);
    }

}
