package com.solrarel.plush.notification;

import androidx.core.app.j;

import com.solrarel.plush.model.PushNotification;

/**
 * A style that can be switched off through isEnabled and applied to a j.d_2.
 */
public interface StyleBuilder extends StyleBase{
    String getTitle();


    /**
     * layoutType is passed through unchanged; the returned j.d_2 is the one to keep using.
     */
    j.d_2 applyStyle(j.d_2 builder, PushNotification pushNotification, int layoutType, j.g_2 notificationStyle);


    boolean isEnabled();
}
