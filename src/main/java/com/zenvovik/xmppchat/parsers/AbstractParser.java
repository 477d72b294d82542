package com.zenvovik.xmppchat.parsers;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.DelayParser;

/**
 * Base of the stanza parsers: the service they report to, and what they share.
 */
public abstract class AbstractParser {

    protected final XmppConnectionService service;

    protected AbstractParser(XmppConnectionService service) {
        this.service = service;
    }

    /**
     * The time of the stanza's delay element, else now.
     */
    public static Long parseTimestamp(Element element) {
        Element delay = element.findChild("delay", "urn:xmpp:delay");
        if (delay != null) {
            Long stamp = DelayParser.parse(delay.getAttribute("stamp"));
            if (stamp != null) {
                return stamp;
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * Puts the sender in the account's roster if it is not there yet.
     */
    protected void ensureRosterContact(Account account, Jid from) {
        if (from != null) {
            account.getRoster().getContact(from);
        }
    }
}
