package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * The typed content of a message. Its type and fields travel in the message's extras; the body is
 * the text sent and stored.
 */
public interface IMessage {

    int getTypeValue();

    String getBody();

    /**
     * The body to store; rawStanza is the received stanza as text, or null for local messages.
     */
    String getBodyForDB(String rawStanza);

    Extras getExtras();

    void setExtras(Extras extras);
}
