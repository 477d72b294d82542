/*
 * Passes the connection service to its parent holder and sets up two CopyOnWriteArrayList lists of
 * queued and active items, whose iterators work on snapshots, so concurrent writes never disturb a
 * loop.
 */
package com.zenvovik.xmppchat.connection;

import com.zenvovik.xmppchat.services.ConnectionServiceHolder;
import com.zenvovik.xmppchat.services.XmppConnectionService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatServiceHelper extends ConnectionServiceHolder {
    private List<Object> queuedItems;
    private List<Object> activeItems;

    public ChatServiceHelper(XmppConnectionService xmppConnectionService) {
        super(xmppConnectionService);
        queuedItems = new CopyOnWriteArrayList<>();
        activeItems = new CopyOnWriteArrayList<>();
    }
}
