/*
 * Receives each incoming message stanza, parsed as a MamPacket, with its account.
 */
package com.zenvovik.xmppchat.xmpp;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

public interface OnMessagePacketListener {

    void onMessagePacketReceived(Account account, MamPacket packet);
}
