package com.solrarel.clm.clm_android_ninja_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrarel.clm.clm_android_ninja_base.Ninja;

/**
 * Fired by the matrix update alarm; reloads the configuration matrix.
 */
public class UpdateMatrixAlarmReceiver extends BroadcastReceiver {

    /**
     * Only this receiver can make one, so only it can trigger the update.
     */
    public static final class Secure {
        private Secure() {
        }
    }

    private static final Secure SECURE = new Secure();

    @Override
    public void onReceive(Context context, Intent intent) {
        Ninja.setUpConfigurationMatrix(context, SECURE);
    }
}
