/*
 * Builds the broadcast PendingIntents that CoreReceiver gets when a notification or group summary
 * is opened or dismissed. Both methods take the same steps in the same order: set the action, add
 * a random category, copy id, group and thread, merge the push's bundle and flags, attach the
 * caller's own PendingIntent, and then let the group flag decide dismissibility.
 */
package com.solrarel.plush.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.solrarel.plush.model.PushNotification
import com.solrarel.plush.receivers.CoreReceiver
import java.util.UUID

open class DefaultNotificationIntentFactory : NotificationIntentFactory() {
    override fun createOpenIntent(
        context: Context?, id: Int, group: String?, thread: String?,
        pushExtras: PushNotification?, intent: PendingIntent?,
        chosenDeeplink: String?, isGroup: Boolean
    ): PendingIntent {
        val openIntent = Intent(context, CoreReceiver::class.java)
        openIntent.action = "com.solrarel.plush.action.CORE_PUSH_OPENED"
        // A random category makes each Intent unequal under filterEquals, so two notifications
        // with the same id still get separate PendingIntents.
        openIntent.addCategory(UUID.randomUUID().toString())
        openIntent.putExtra("pn_id", id)
        openIntent.putExtra("pn_group", group)
        openIntent.putExtra("pn_thread", thread)
        openIntent.putExtra("pn_ui_element", "main")
        openIntent.putExtra("chosen_deeplink", chosenDeeplink)
        pushExtras?.let {
            // putExtras overwrites keys set above, such as pn_id, if the bundle holds them, while
            // silent and pn_dismissible are put after it and win.
            openIntent.putExtras(it.bundle)
            openIntent.putExtra("silent", it.silentValue)
            openIntent.putExtra("pn_dismissible", it.isDismissible)
        }
        intent?.let {
            openIntent.putExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", intent)
        }
        // Runs last, so a group summary always carries pn_dismissible true, whatever the push
        // said.
        if (isGroup) {
            openIntent.putExtra("pn_is_group", true)
            openIntent.putExtra("pn_dismissible", true)
        }
        // The request code is the notification id, and FLAG_CANCEL_CURRENT cancels any matching
        // earlier PendingIntent before this one is made.
        return PendingIntent.getBroadcast(context, id, openIntent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    override fun createDismissIntent(
        context: Context?, id: Int, group: String?, thread: String?,
        pushExtras: PushNotification?, intent: PendingIntent?, isGroup: Boolean
    ): PendingIntent {
        // Mirrors createOpenIntent but uses the dismissed action and adds no ui element, deeplink
        // or silent extra.
        val dismissIntent = Intent(context, CoreReceiver::class.java)
        dismissIntent.action = "com.solrarel.plush.action.CORE_PUSH_DISMISSED"
        dismissIntent.addCategory(UUID.randomUUID().toString())
        dismissIntent.putExtra("pn_id", id)
        dismissIntent.putExtra("pn_group", group)
        dismissIntent.putExtra("pn_thread", thread)
        pushExtras?.let {
            dismissIntent.putExtras(it.bundle)
            dismissIntent.putExtra("pn_dismissible", it.isDismissible)
        }
        intent?.let {
            dismissIntent.putExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", intent)
        }
        if (isGroup) {
            dismissIntent.putExtra("pn_is_group", true)
            dismissIntent.putExtra("pn_dismissible", true)
        }
        return PendingIntent.getBroadcast(context, id, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
