/*
 * Receives an iq stanza together with the account whose connection delivered it.
 */
package com.zenvovik.xmppchat.xmpp;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

public interface ChatEventListener {

    void onIqPacketReceived(Account account, IqPacket packet);
}
