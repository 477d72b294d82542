/*
 * Small app-wide helpers: opening the app's store page, checking whether another package is
 * installed, and prefixing text with the app name.
 */
package olx.com.delorean.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;

public class AppHelper {

    public static void openAppStore() {

        // Falls back to a plain view intent when no activity handles the store intent.
        try {
            Intent intent = IntentFactory2.getAppDeepLinkIntent();
            DeloreanApplication.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException noAppStore) {
            // The application context is not an activity, so the fallback intent needs
            // FLAG_ACTIVITY_NEW_TASK to start.
            DeloreanApplication.getAppContext()
                    .startActivity(new Intent(Intent.ACTION_VIEW, AppLinks.getPlayStoreUri())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns true if the app is installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only signal used here.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String getAppName() {
        return DeloreanApplication.getInstance().getResources().getString(R.string.app_name);
    }

    public static String prefixWithAppName(String text) {
        // Joins with an underscore: text "share" becomes the app_name string followed by "_share".
        return getAppName() + "_" + text;
    }
}
