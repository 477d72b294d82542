/*
 * Declares the operations a chat service offers callers: the account session lifecycle, receipt
 * packets, sync settings and pending queries. These sit on top of the archive-sync callbacks it
 * inherits from MamSyncCallback.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.utils.SyncState;
import com.zenvovik.xmppchat.xmpp.MamSyncCallback;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

public interface ChatService extends MamSyncCallback {

    QueryManager.PendingQuery getConnection(String batchForUserId);

    SyncState getChatSettings();

    void login(Account account, String tag);

    boolean handleReceipt(MamPacket packet);

    void disconnect();

    void attachAccount(Account account);
}
