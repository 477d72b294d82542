package com.zenvovik.xmppchat.stanza;

import com.zenvovik.xmppchat.services.XmppConnectionService;

/**
 * Base of the stanza builders, with the service they build for.
 */
public abstract class PacketCreator {

    protected final XmppConnectionService service;

    protected PacketCreator(XmppConnectionService service) {
        this.service = service;
    }
}
