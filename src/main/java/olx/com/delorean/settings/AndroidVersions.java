/*
 * Maps an Android API level to a human-readable version string such as "Android 6.0". The map is
 * built on the first call that passes the fixed-version check and is reused afterwards. The public
 * static useFixedVersion flag overrides every lookup.
 */
package olx.com.delorean.settings;

import android.os.Build;

import java.util.HashMap;

/**
 * Android versions tools
 */

public class AndroidVersions {

    protected static HashMap<Integer, String> versionNames;
    public static boolean useFixedVersion = false;

    public static String getVersionName(Integer apiLevel) {
        // When the flag is set, every level, including unknown or null ones, returns "Android
        // 4.4", and the map is never built.
        if (useFixedVersion) {
            return "Android 4.4";
        }

        // The map is filled once; later calls skip this block and go straight to the lookup.
        if (versionNames == null) {
            versionNames = new HashMap<>();

            versionNames.put(Build.VERSION_CODES.FROYO, "Android 2.2");
            versionNames.put(Build.VERSION_CODES.GINGERBREAD, "Android 2.3");
            versionNames.put(Build.VERSION_CODES.GINGERBREAD_MR1, "Android 2.3.3");
            versionNames.put(Build.VERSION_CODES.HONEYCOMB, "Android 3.0");
            versionNames.put(Build.VERSION_CODES.HONEYCOMB_MR1, "Android 3.1");
            versionNames.put(Build.VERSION_CODES.HONEYCOMB_MR2, "Android 3.2");
            versionNames.put(Build.VERSION_CODES.ICE_CREAM_SANDWICH, "Android 4.0");
            versionNames.put(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1, "Android 4.0.3");
            versionNames.put(Build.VERSION_CODES.JELLY_BEAN, "Android 4.1");
            versionNames.put(Build.VERSION_CODES.JELLY_BEAN_MR1, "Android 4.2");
            versionNames.put(Build.VERSION_CODES.JELLY_BEAN_MR2, "Android 4.3");
            versionNames.put(Build.VERSION_CODES.KITKAT, "Android 4.4");
            versionNames.put(Build.VERSION_CODES.KITKAT_WATCH, "Android 5.0");
            versionNames.put(Build.VERSION_CODES.LOLLIPOP, "Android 5.0");
            versionNames.put(Build.VERSION_CODES.LOLLIPOP_MR1, "Android 5.1");
            versionNames.put(Build.VERSION_CODES.M, "Android 6.0");
            versionNames.put(Build.VERSION_CODES.N, "Android 7.0");
            versionNames.put(Build.VERSION_CODES.N_MR1, "Android 7.1");
        }

        // Levels with no entry, such as anything above N_MR1, below FROYO or null, give "Android
        // 0.0"; for example, M (23) gives "Android 6.0" and 28 gives "Android 0.0".
        return versionNames.containsKey(apiLevel) ? versionNames.get(apiLevel) : "Android 0.0";
    }
}
