/*
 * Base type that keeps an XmppConnectionService for subclasses to use.
 */
package com.zenvovik.xmppchat.services;

public class ConnectionServiceHolder {
    protected XmppConnectionService connectionService;

    public ConnectionServiceHolder(XmppConnectionService service) {
        connectionService = service;
    }
}
