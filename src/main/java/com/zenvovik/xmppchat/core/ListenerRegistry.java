/*
 * Lazily created singleton that routes parsed responses to one ChatEventListener per
 * ElementSource. The map is created together with the instance, so it exists once getInstance has
 * run.
 */
package com.zenvovik.xmppchat.core;

import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.listeners.ChatEventListener;
import com.zenvovik.xmppchat.xml.Element;

import java.util.HashMap;

/**
 * Keeps one ChatEventListener per ElementSource.
 */
public class ListenerRegistry {
    private static HashMap<ElementSource, ChatEventListener> listeners;
    private static ListenerRegistry instance;

    private ListenerRegistry() {}

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
            listeners = new HashMap<>();
            return instance;
        }
        return instance;
    }

    public void addListener(ElementSource source, ChatEventListener listener) {
        if (listeners != null) {
            // Registering a second listener for the same source replaces the first, since the map
            // keeps one value per key.
            listeners.put(source, listener);
        }
    }

    public HashMap<ElementSource, ChatEventListener> getListeners() {
        return listeners;
    }

    /**
     * Hands the response to the listener registered for the source, if there is one.
     */
    public void dispatch(ElementSource source, Element response) {
        // A response whose source has no registered listener is dropped silently.
        if (listeners != null) {
            ChatEventListener listener = listeners.get(source);
            if (listener != null) {
                listener.onEvent(source, response);
            }
        }
    }
}
