/*
 * Receives a push notification and integer type from notifyIndexed.
 */
package com.solrarel.plush.listener.event;

import com.solrarel.plush.model.PushNotification;

public interface IndexedListener {
    void onIndexedEvent(int type, PushNotification pushNotification);
}
