package com.zenvovik.xmppchat.xmpp.chatstate;

import com.zenvovik.xmppchat.xml.Element;

import java.util.Locale;

/**
 * The chat states of XEP-0085, each named by its element in the http://jabber.org/protocol/chatstates
 * namespace.
 */
public enum CachedChat {
    ACTIVE, INACTIVE, GONE, COMPOSING, PAUSED;

    public static final String NAMESPACE = "http://jabber.org/protocol/chatstates";

    /**
     * The state carried by the element, or null when it carries none.
     */
    public static CachedChat parse(Element element) {
        for (CachedChat state : values()) {
            if (element.hasChild(state.toString(), NAMESPACE)) {
                return state;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
