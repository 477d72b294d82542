package com.zenvovik.xmppchat.listeners;

import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.xml.Element;

/**
 * Told the outcome of an element sent for a source; the response is null when nothing was sent.
 */
public interface ChatEventListener {

    void onEvent(ElementSource source, Element response);
}
