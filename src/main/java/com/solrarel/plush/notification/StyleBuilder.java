package com.solrarel.plush.notification;

import androidx.core.app.NotificationCompat;

import com.solrarel.plush.model.PushNotification;

/**
 * A style that can be switched off through isEnabled and applied to a NotificationCompat.Builder.
 */
public interface StyleBuilder extends StyleBase{
    String getTitle();


    /**
     * layoutType is passed through unchanged; the returned NotificationCompat.Builder is the one to keep using.
     */
    NotificationCompat.Builder applyStyle(NotificationCompat.Builder builder, PushNotification pushNotification, int layoutType, NotificationCompat.Style notificationStyle);


    boolean isEnabled();
}
