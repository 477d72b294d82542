package com.zenvovik.xmppchat.xmpp.stanzas;

import com.zenvovik.xmppchat.entities.ForwardedMessage;
import com.zenvovik.xmppchat.xml.Element;

/**
 * A message stanza. Types are ints: 0 chat, 2 normal, 3 groupchat, 4 error, 5 headline.
 */
public class MamPacket extends AbstractStanza {

    private static final String[] TYPES = {"chat", null, "normal", "groupchat", "error", "headline"};

    public MamPacket() {
        super("message");
    }

    public static MamPacket fromElement(Element element) {
        MamPacket packet = new MamPacket();
        packet.copyFrom(element);
        return packet;
    }

    public void setType(int type) {
        if (type >= 0 && type < TYPES.length && TYPES[type] != null) {
            setAttribute("type", TYPES[type]);
        } else {
            removeAttribute("type");
        }
    }

    /**
     * A missing or unknown type reads as normal, the XMPP default.
     */
    public int getType() {
        String type = getAttribute("type");
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] != null && TYPES[i].equals(type)) {
                return i;
            }
        }
        return 2;
    }

    public String getBody() {
        return findChildContent("body");
    }

    public void setBody(String text) {
        Element body = findChild("body");
        if (body == null) {
            body = addChild("body");
        }
        body.setContent(text);
    }

    /**
     * Unwraps a message forwarded inside the named child, as archive results and carbons carry
     * them; null when there is none. The timestamp comes from the forward's delay, if present.
     */
    public ForwardedMessage getForwardedMessage(String name, String namespace) {
        Element wrapper = findChild(name, namespace);
        if (wrapper == null) {
            return null;
        }
        Element forwarded = wrapper.findChild("forwarded", "urn:xmpp:forward:0");
        if (forwarded == null) {
            return null;
        }
        Element message = forwarded.findChild("message");
        if (message == null) {
            return null;
        }
        ForwardedMessage forwardedMessage = new ForwardedMessage();
        forwardedMessage.setMessagePacket(fromElement(message));
        forwardedMessage.setForwaded(true);
        Element delay = forwarded.findChild("delay", "urn:xmpp:delay");
        if (delay != null) {
            forwardedMessage.setTimestamp(DelayParser.parse(delay.getAttribute("stamp")));
        }
        return forwardedMessage;
    }
}
