package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xmpp.ChatEventListener;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

/**
 * Handles the reply to a block request; only a RESULT reply adds the JID to the blocklist, and any
 * other reply changes nothing.
 */
class XmppConnectionService$2 implements ChatEventListener {
    final XmppConnectionService connectionService;
    final Jid jid;
    
    XmppConnectionService$2(XmppConnectionService service, Jid blockedJid) {
        connectionService = service;
        jid = blockedJid;
    }
    
    @Override
    public void onIqPacketReceived(Account account, IqPacket iqpacket) {
        if (iqpacket.getType() == IqPacket.IqPacketType.RESULT) {
            account.getBlocklist().add(jid);
            XmppConnectionService.access$2900(connectionService, jid, 3);
        }
    }
}
