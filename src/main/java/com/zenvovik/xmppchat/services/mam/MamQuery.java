package com.zenvovik.xmppchat.services.mam;

import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

import java.util.UUID;

/**
 * One message archive (XEP-0313) query: the archive of the owner, optionally narrowed to one
 * counterpart, paged in one direction.
 */
public class MamQuery {

    public static final String NAMESPACE = "urn:xmpp:mam:0";

    private final String queryId;
    private final Jid owner;
    private final Jid counterpart;
    private final QueryDirection direction;
    private final long start;
    private int messageCount;

    public MamQuery(Jid owner, Jid counterpart, long start, QueryDirection direction) {
        this.queryId = UUID.randomUUID().toString();
        this.owner = owner;
        this.counterpart = counterpart;
        this.start = start;
        this.direction = direction;
    }

    public String getQueryId() {
        return queryId;
    }

    public Jid getCounterpart() {
        return counterpart;
    }

    public QueryDirection getDirection() {
        return direction;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void incrementMessageCount() {
        messageCount++;
    }

    /**
     * Results of a query of the owner's own archive come from the owner's server, without from or
     * from the owner's bare JID.
     */
    public boolean isValidSender(Jid from) {
        return from == null || from.toBareJid().equals(owner.toBareJid());
    }

    /**
     * The query iq, with a form that filters by counterpart and start time.
     */
    public IqPacket toIqPacket() {
        IqPacket packet = new IqPacket(IqPacket.IqPacketType.SET);
        Element query = packet.addChild("query", NAMESPACE);
        query.setAttribute("queryid", queryId);
        Element form = query.addChild("x", "jabber:x:data");
        form.setAttribute("type", "submit");
        addField(form, "FORM_TYPE", NAMESPACE).setAttribute("type", "hidden");
        if (counterpart != null) {
            addField(form, "with", counterpart.toBareJid().toString());
        }
        if (start > 0) {
            addField(form, "start", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US) {
                {
                    setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                }
            }.format(new java.util.Date(start)));
        }
        if (direction == QueryDirection.REVERSE) {
            query.addChild("set", "http://jabber.org/protocol/rsm").addChild("before");
        }
        return packet;
    }

    private static Element addField(Element form, String var, String value) {
        Element field = form.addChild("field");
        field.setAttribute("var", var);
        field.addChild("value").setContent(value);
        return field;
    }
}
