/*
 * Receives an integer type and push notification from notifyInt.
 */
package com.solrarel.plush.listener.event;

import com.solrarel.plush.model.PushNotification;

public interface IntListener {
    void onIntEvent(int type, PushNotification pushNotification);
}
