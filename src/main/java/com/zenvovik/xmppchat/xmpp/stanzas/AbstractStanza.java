package com.zenvovik.xmppchat.xmpp.stanzas;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

/**
 * The addressing shared by message and iq stanzas: id, to and from.
 */
public abstract class AbstractStanza extends Element {

    protected AbstractStanza(String name) {
        super(name);
    }

    public String getId() {
        return getAttribute("id");
    }

    public void setId(String id) {
        setAttribute("id", id);
    }

    public Jid getTo() {
        return getAttributeAsJid("to");
    }

    public void setTo(Jid to) {
        if (to != null) {
            setAttribute("to", to.toString());
        }
    }

    public Jid getFrom() {
        return getAttributeAsJid("from");
    }

    public void setFrom(Jid from) {
        if (from != null) {
            setAttribute("from", from.toString());
        }
    }

    /**
     * A stanza without from comes from the server, as does one from the account's domain or bare
     * JID.
     */
    public boolean isFromServer(Account account) {
        Jid from = getFrom();
        if (from == null) {
            return true;
        }
        Jid own = account.getJid();
        return from.toString().equals(own.getDomainPart()) || from.equals(own.toBareJid());
    }

    public boolean isFromAccount(Account account) {
        Jid from = getFrom();
        return from != null && from.toBareJid().equals(account.getJid().toBareJid());
    }
}
