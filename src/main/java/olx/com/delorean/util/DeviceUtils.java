/*
 * Reads screen facts from an activity's resources: the current width in pixels, and whether the
 * smallest screen width reaches the tablet threshold.
 */
package olx.com.delorean.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DeviceUtils {

    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    /**
     * The screen width in pixels.
     */
    public static float getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static boolean isTablet(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // The smallest width does not change with rotation, so the answer is the same in portrait
        // and landscape.
        return configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }
}
