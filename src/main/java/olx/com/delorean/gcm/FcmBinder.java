package olx.com.delorean.gcm;

import android.content.Context;

/**
 * Binds the push token that the push library holds to the backend.
 */
public class FcmBinder {

    public static void bind(Context context) {
        PushTokenUpdater.syncToken(context);
    }
}
