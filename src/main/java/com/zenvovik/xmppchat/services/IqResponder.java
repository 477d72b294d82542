/*
 * Builds RESULT replies to three kinds of iq query: service discovery, software version and entity
 * time. Each method turns the request into a response through generateResponse and then fills in
 * the payload child. None of them sends anything, so the caller must send the returned packet. The
 * name and version given to the constructor are reused in every disco and version reply.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Answers the server's and peers' queries about this client: its features, version and time.
 */
public class IqResponder {

    /**
     * Each entry becomes one feature element in every disco#info reply, in array order, and peers
     * read this list to learn which protocols this client answers.
     */
    private static final String[] FEATURES = {
            "http://jabber.org/protocol/disco#info",
            "http://jabber.org/protocol/chatstates",
            "urn:xmpp:receipts",
            "urn:xmpp:chat-markers:0",
            "urn:xmpp:ping",
            "urn:xmpp:time",
            "jabber:iq:version",
            "jabber:x:oob"
    };

    private final String name;
    private final String version;

    public IqResponder(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public IqPacket createDiscoInfoResponse(IqPacket request) {
        IqPacket response = request.generateResponse(IqPacket.IqPacketType.RESULT);
        Element query = response.query("http://jabber.org/protocol/disco#info");
        Element identity = query.addChild("identity");
        identity.setAttribute("category", "client");
        identity.setAttribute("type", "phone");
        identity.setAttribute("name", name);
        for (String feature : FEATURES) {
            query.addChild("feature").setAttribute("var", feature);
        }
        return response;
    }

    public IqPacket createVersionResponse(IqPacket request) {
        IqPacket response = request.generateResponse(IqPacket.IqPacketType.RESULT);
        Element query = response.query("jabber:iq:version");
        query.addChild("name").setContent(name);
        query.addChild("version").setContent(version);
        query.addChild("os").setContent("Android");
        return response;
    }

    public IqPacket createTimeResponse(IqPacket request) {
        IqPacket response = request.generateResponse(IqPacket.IqPacketType.RESULT);
        Element time = response.addChild("time", "urn:xmpp:time");
        // The time is formatted in UTC with a literal Z and a fixed US locale, so the digits stay
        // ASCII on any device locale and match the tzo of +00:00 below. A new formatter is made on
        // each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        time.addChild("utc").setContent(format.format(new Date()));
        time.addChild("tzo").setContent("+00:00");
        return response;
    }
}
