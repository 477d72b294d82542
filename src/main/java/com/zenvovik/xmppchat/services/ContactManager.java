package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Contact;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

/**
 * Finds the contacts of an account, adding one to its roster when it is not there yet.
 */
public class ContactManager {

    public Contact getContact(Account account, Jid jid) {
        return account.getRoster().getContact(jid);
    }
}
