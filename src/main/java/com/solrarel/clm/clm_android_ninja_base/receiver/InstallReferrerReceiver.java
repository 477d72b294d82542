package com.solrarel.clm.clm_android_ninja_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrarel.clm.clm_android_ninja_base.Ninja;

/**
 * Receives the install referrer broadcast and hands it to the trackers.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    /**
     * Only this receiver can make one, so only it can dispatch a referrer.
     */
    public static final class Secure {
        private Secure() {
        }
    }

    private static final Secure SECURE = new Secure();

    @Override
    public void onReceive(Context context, Intent intent) {
        Ninja.onInstallReferrerReceived(context, intent, SECURE);
    }
}
