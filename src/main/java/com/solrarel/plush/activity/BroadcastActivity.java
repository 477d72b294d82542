/*
 * Wraps a broadcast in an activity PendingIntent: createPendingIntent builds a launch intent that
 * carries the broadcast as an extra, and onCreate later unpacks that extra, sends it and closes.
 */
package com.solrarel.plush.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Invisible activity behind a notification tap: it sends the wrapped broadcast and finishes.
 */
public class BroadcastActivity extends Activity {

    private static final String EXTRA_BROADCAST = "com.solrarel.plush.extra.BROADCAST_INTENT";

    public static PendingIntent createPendingIntent(Context context, int requestCode, Intent broadcast, int flags) {
        Intent intent = new Intent(context, BroadcastActivity.class);
        // Action and categories are copied because Intent.filterEquals ignores extras, so wrappers
        // of different broadcasts under one request code stay distinct PendingIntents.
        intent.setAction(broadcast.getAction());
        if (broadcast.getCategories() != null) {
            for (String category : broadcast.getCategories()) {
                intent.addCategory(category);
            }
        }
        intent.putExtra(EXTRA_BROADCAST, broadcast);
        // NEW_TASK allows the launch from outside an activity, such as a notification, and
        // NO_ANIMATION hides the brief start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the caller's flags are widened with FLAG_IMMUTABLE, so whoever fires the
            // PendingIntent cannot fill in or change the wrapped intent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent broadcast = getIntent().getParcelableExtra(EXTRA_BROADCAST);
        if (broadcast != null) {
            sendBroadcast(broadcast);
        }
        // finish runs even when the extra is missing, so the activity never stays open.
        finish();
    }
}
