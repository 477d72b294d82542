/*
 * Keeps a counter in private shared preferences and hands out notification IDs from it through one
 * process-wide instance.
 */
package com.solrarel.plush.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrarel.plush.log.PlushLogger;

/*
    Generates auto-incrementing numbers to be used as notification IDs
    The IDs will always be between `baseId` and `baseId + idRange`
 */
public class NotificationIdGenerator {
    private static NotificationIdGenerator instance;

    public static NotificationIdGenerator getInstance(Context context) {
        // The first caller's context decides the instance, and only its application context is
        // kept; contexts passed in later calls are ignored.
        if (instance == null) instance = new NotificationIdGenerator(context);
        return instance;
    }

    protected NotificationIdGenerator(Context context) {
        this.context = context.getApplicationContext();
    }

    protected Context context;

    protected static int baseId = 2000;
    protected static int idRange = 40;

    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.solrarel.plush.idgenerator", Context.MODE_PRIVATE);
    }

    protected void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private int getInt(String key, int def) {
        return getPreferences().getInt(key, def);
    }

    public int nextId() {
        // With the defaults, the stored count starts at 2000, so the first ID is 2001. When the
        // stored count is 2039, nextId becomes 2040, the count is reset to 2000, and 2040 is still
        // returned. IDs therefore cycle through 2001 to 2040.
        int nextId = getInt("count", baseId);
        nextId++;
        if (nextId < baseId + idRange) {
            PlushLogger.logVerbose("PlushIdGenerator", "NotificationIdGenerator - Incrementing notification ID count");
            putInt("count", nextId);
        } else {
            PlushLogger.logVerbose("PlushIdGenerator", "NotificationIdGenerator - Resetting notification ID count");
            putInt("count", baseId);
        }

        PlushLogger.logVerbose("PlushIdGenerator", "Notification ID: " + nextId);
        return nextId;
    }
}
