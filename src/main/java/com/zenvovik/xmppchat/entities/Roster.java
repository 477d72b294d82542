package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The contacts of an account by bare JID; getContact adds one for a JID it has not seen.
 */
public class Roster {

    private final HashMap<Jid, Contact> contacts = new HashMap<>();

    public synchronized Contact getContact(Jid jid) {
        Jid bare = jid.toBareJid();
        Contact contact = contacts.get(bare);
        if (contact == null) {
            contact = new Contact(bare);
            contacts.put(bare, contact);
        }
        return contact;
    }

    public synchronized List<Contact> getContacts() {
        return new ArrayList<>(contacts.values());
    }

    public synchronized void clear() {
        contacts.clear();
    }
}
