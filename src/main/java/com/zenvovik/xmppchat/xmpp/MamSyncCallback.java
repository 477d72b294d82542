/*
 * Callback handed the account concerned when it is reported idle.
 */
package com.zenvovik.xmppchat.xmpp;

import com.zenvovik.xmppchat.entities.Account;

public interface MamSyncCallback {

    void onAccountIdle(Account account);
}
