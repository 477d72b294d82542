/*
 * Plugs Firebase Cloud Messaging into the push setup as a PushStyle. Attaching only checks that a
 * google_app_id string resource exists and reports a missing one through ListenerRegistry. The
 * name it gives is the current FCM registration token.
 */
package com.solrarel.plush.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solrarel.plush.PlushConfig;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.notification.PushStyle;

public class FcmComponent implements PushStyle {
    protected Context context;

    public FcmComponent(Context context) {
        this.context = context;
    }

    @Override
    public void attachTo(PlushConfig config) {
        // getIdentifier returns 0 when no such resource exists; the check only reports the problem
        // and does not stop attaching.
        if(getAppIdResId()==0) {
            getErrorReporter().notifyString("google_app_id not found! Firebase may not be properly configured.",
                    "FCMComponentImpl::init", "GOOGLE_APP_ID_NOT_FOUND");
        }
    }

    @Override
    public String getName() {
        // FirebaseInstanceId.getToken can return null before a token has been generated.
        return FirebaseInstanceId.getInstance().getToken();
    }

    protected int getAppIdResId() {
        return context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
    }

    protected ListenerRegistry getErrorReporter() {
        return ListenerRegistry.getInstance();
    }

    @Override
    public String getTag() {
        return "FCM";
    }
}
