/*
 * Static readers for the push data bundle. They return the silent flag, the action key and the
 * JSON message, which the notification builder and the push service use to route each push.
 */
package olx.com.delorean.gcm;

import android.os.Bundle;

public class PushBundleUtils {

    public static boolean isSilent(Bundle input) {
        // Any letter case of "true" counts as silent. A missing key gives null, and so false.
        String silent = input.getString("silent");
        return "true".equalsIgnoreCase(silent);
    }

    public static boolean isOfflineMessage(String actionKey) {
        return "offline_message".equals(actionKey);
    }

    public static String getActionKey(Bundle input) {
        String actionKey = null;
        // A dismissal's intent has no extras left once its push message is taken out.
        if (input != null && input.containsKey("actionKey")) {
            actionKey = input.getString("actionKey");
        }
        return actionKey;
    }

    public static String getMessage(Bundle input) {
        String message = null;
        // Unlike getActionKey, this needs a non-null bundle, and the cast needs the stored value
        // to be a String.
        if (input.containsKey("message")) {
            message = (String) input.get("message");
        }
        return message;
    }
}
