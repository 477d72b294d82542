package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xmpp.ChatEventListener;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

/**
 * Handles the reply to an unblock request; only a RESULT reply removes the JID from the blocklist.
 */
class XmppConnectionService$3 implements ChatEventListener {
    final XmppConnectionService connectionService;
    final Jid jid;
    
    XmppConnectionService$3(XmppConnectionService service, Jid unblockedJid) {
        connectionService = service;
        jid = unblockedJid;
    }
    
    @Override
    public void onIqPacketReceived(Account account, IqPacket iqpacket) {
        if (iqpacket.getType() == IqPacket.IqPacketType.RESULT) {
            account.getBlocklist().remove(jid);
            XmppConnectionService.access$2900(connectionService, jid, 0);
            // The contact is updated after the blocklist no longer holds the JID.
            connectionService.updateContact(account, connectionService.contactManager.getContact(account, jid));
        }
    }
}
