/*
 * Stand-in for the mobile bot-detection SDK the network library calls (not served on Maven
 * Central). init remembers the app; getSensorData gives the value of the sensor header: a stable
 * per-install id with the app and device it runs on, instead of the real SDK's sensor fingerprint.
 */
package com.sensorshield.mobile;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public final class SensorShield {

    private static final String PREFS = "sensor_shield";
    private static final String KEY_ID = "install_id";

    private static volatile String sensorData = "";

    private SensorShield() {
    }

    public static synchronized void init(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(PREFS, Application.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        sensorData = id + ";" + application.getPackageName() + ";" + Build.MANUFACTURER + " " + Build.MODEL
                + ";" + Build.VERSION.SDK_INT + ";" + System.currentTimeMillis();
    }

    /**
     * "" until init has run.
     */
    public static String getSensorData() {
        return sensorData;
    }
}
