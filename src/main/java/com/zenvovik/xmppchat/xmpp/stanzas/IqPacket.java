/*
 * Wraps an iq element and maps its type attribute to and from IqPacketType by the lower-cased enum
 * name. getType gives INVALID for a missing or unknown type. query returns the one query child of
 * a namespace, and generateResponse builds a reply addressed back to the sender.
 */
package com.zenvovik.xmppchat.xmpp.stanzas;

import com.zenvovik.xmppchat.xml.Element;

/**
 * An iq stanza. TIMEOUT is never on the wire; it is handed to callbacks whose request got no
 * answer.
 */
public class IqPacket extends AbstractStanza {

    public enum IqPacketType {
        SET, GET, RESULT, ERROR, TIMEOUT, INVALID
    }

    public IqPacket() {
        super("iq");
    }

    public IqPacket(IqPacketType type) {
        super("iq");
        setType(type);
    }

    public static IqPacket fromElement(Element element) {
        IqPacket packet = new IqPacket();
        packet.copyFrom(element);
        return packet;
    }

    public void setType(IqPacketType type) {
        setAttribute("type", type.name().toLowerCase());
    }

    public IqPacketType getType() {
        String type = getAttribute("type");
        if (type == null) {
            return IqPacketType.INVALID;
        }
        switch (type) {
            case "set":
                return IqPacketType.SET;
            case "get":
                return IqPacketType.GET;
            case "result":
                return IqPacketType.RESULT;
            case "error":
                return IqPacketType.ERROR;
            case "timeout":
                return IqPacketType.TIMEOUT;
            default:
                return IqPacketType.INVALID;
        }
    }

    /**
     * Reusing an existing child stops repeated calls from adding a second query element for the
     * same namespace.
     */
    public Element query(String xmlns) {
        Element query = findChild("query", xmlns);
        if (query == null) {
            query = addChild("query", xmlns);
        }
        return query;
    }

    /**
     * A reply of the given type to the sender, with the same id.
     */
    public IqPacket generateResponse(IqPacketType type) {
        IqPacket response = new IqPacket(type);
        // If the request has no from, setTo leaves the reply without a to attribute. The copied id
        // lets the sender match the reply to its request.
        response.setTo(getFrom());
        response.setId(getId());
        return response;
    }
}
