/*
 * Mutable holder filled through setters after the no-argument constructor; nothing here checks
 * that the fields agree with each other. The three flags default to false, and the packet, query
 * and timestamp stay null until set.
 */
package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.services.mam.MamQuery;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

/**
 * A message as received: unwrapped from an archive result or carbon when forwaded, with where it came from.
 */
public class ForwardedMessage {

    private MamPacket messagePacket;
    /**
     * A boxed Long, so an unset timestamp is null; unboxing it unchecked throws
     * NullPointerException.
     */
    private Long timestamp;
    private MamQuery query;
    private boolean carbon;
    private boolean fromMam;
    /**
     * Read and written only through isForwaded and setForwaded, spelled as the field is.
     */
    private boolean forwaded;

    public ForwardedMessage() {
    }

    public MamPacket getMessagePacket() {
        return messagePacket;
    }

    public void setMessagePacket(MamPacket messagePacket) {
        this.messagePacket = messagePacket;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public MamQuery getQuery() {
        return query;
    }

    public void setQuery(MamQuery query) {
        this.query = query;
    }

    public boolean isCarbon() {
        return carbon;
    }

    public void setCarbon(boolean carbon) {
        this.carbon = carbon;
    }

    public boolean isFromMam() {
        return fromMam;
    }

    public void setFromMam(boolean fromMam) {
        this.fromMam = fromMam;
    }

    public boolean isForwaded() {
        return forwaded;
    }

    public void setForwaded(boolean forwaded) {
        this.forwaded = forwaded;
    }
}
