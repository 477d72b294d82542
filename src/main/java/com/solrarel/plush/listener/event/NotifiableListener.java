package com.solrarel.plush.listener.event;

import com.solrarel.plush.model.PushNotification;

/**
 * Receives each push notification passed to notifyNotifiable, with no type.
 */
public interface NotifiableListener {
    void onNotify(PushNotification pushNotification);
}
