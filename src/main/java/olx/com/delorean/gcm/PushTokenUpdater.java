/*
 * Decides when the push token must be sent to the backend again, and starts a BindTokenTask on a
 * new thread to do it. The stored token is written before the task starts. When a bind fails, the
 * task clears that stored token, which lets the next check retry.
 */
package olx.com.delorean.gcm;

import android.content.Context;

import com.solrarel.plush.Plush;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.VersionHelper;
import olx.com.delorean.util.TextFormatter;

public class PushTokenUpdater {

    public static void syncToken(Context context) {
        // Skips the comparison and binds whenever the library holds a non-empty token.
        String token = Plush.getInstance().getPushToken();
        if (!TextFormatter.isEmpty(token)) {
            AppPreferences.setFcmToken(token);
            new Thread(new BindTokenTask(context, DeloreanApplication.getInstance().getSessionComponent())).start();
        }
    }

    public static void syncTokenIfChanged(Context context, String token) {
        if (shouldUpdateToken(context, token)) {
            new Thread(new BindTokenTask(context, DeloreanApplication.getInstance().getSessionComponent())).start();
        }
    }

    private static boolean isDeviceChanged(Context context) {
        // Stored version 41 with current version 42 counts as changed. A successful bind then
        // stores 42.
        return AppPreferences.getGcmAppVersion() != VersionHelper.getVersionCode(context);
    }

    private static boolean shouldUpdateToken(Context context, String token) {
        String storedToken = AppPreferences.getFcmToken();
        // A new token or an app version change triggers a bind. The token is saved at once, so a
        // second call with the same token and version returns false even while the first bind is
        // still running.
        if (!TextFormatter.isEmpty(token) && (!storedToken.equals(token) || isDeviceChanged(context))) {
            AppPreferences.setFcmToken(token);
            return true;
        }
        return false;
    }
}
