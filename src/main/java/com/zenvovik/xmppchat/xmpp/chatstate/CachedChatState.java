package com.zenvovik.xmppchat.xmpp.chatstate;

import com.zenvovik.xmppchat.xml.Element;

/**
 * Builds the element for a chat state.
 */
public final class CachedChatState {

    private CachedChatState() {
    }

    public static Element toElement(CachedChat state) {
        return new Element(state.toString(), CachedChat.NAMESPACE);
    }
}
