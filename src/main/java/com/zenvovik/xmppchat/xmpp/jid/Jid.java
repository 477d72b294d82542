/*
 * Holds an XMPP address split into local, domain and resource parts, with the domain stored in
 * lower case. Every instance comes through the private constructor, from of or fromString, and bad
 * parts throw InvalidJidException. toBareJid derives the same address without its resource.
 * toString rebuilds the text form, and equals and hashCode compare that text.
 */
package com.zenvovik.xmppchat.xmpp.jid;

/**
 * An XMPP address, local@domain/resource, where only the domain part is required. Equal when all
 * three parts are equal.
 */
public final class Jid {

    private final String localPart;
    private final String domainPart;
    private final String resourcePart;

    /**
     * A null local or resource part means the part is absent, but an empty string is rejected; the
     * resource is not checked for '@' or '/'.
     */
    private Jid(String localPart, String domainPart, String resourcePart) throws InvalidJidException {
        if (domainPart == null || domainPart.isEmpty()) {
            throw new InvalidJidException("Domain part is empty");
        }
        if (localPart != null && (localPart.isEmpty() || localPart.contains("@") || localPart.contains("/"))) {
            throw new InvalidJidException("Invalid local part: " + localPart);
        }
        if (domainPart.contains("@") || domainPart.contains("/")) {
            throw new InvalidJidException("Invalid domain part: " + domainPart);
        }
        if (resourcePart != null && resourcePart.isEmpty()) {
            throw new InvalidJidException("Resource part is empty");
        }
        this.localPart = localPart;
        this.domainPart = domainPart.toLowerCase();
        this.resourcePart = resourcePart;
    }

    public static Jid of(String localPart, String domainPart, String resourcePart) throws InvalidJidException {
        return new Jid(localPart, domainPart, resourcePart);
    }

    /**
     * With bare set, any resource in the string is dropped.
     */
    public static Jid of(String jid, boolean bare) throws InvalidJidException {
        Jid parsed = fromString(jid);
        return bare ? parsed.toBareJid() : parsed;
    }

    public static Jid fromString(String jid) throws InvalidJidException {
        if (jid == null || jid.isEmpty()) {
            throw new InvalidJidException("JID is empty");
        }
        String rest = jid;
        String resource = null;
        // The first '/' splits off the resource, so "a@b/c/d" keeps "c/d". The '@' is searched
        // only before that slash, so "a@b/x@y" parses with resource "x@y".
        int slash = rest.indexOf('/');
        if (slash >= 0) {
            resource = rest.substring(slash + 1);
            rest = rest.substring(0, slash);
        }
        String local = null;
        int at = rest.indexOf('@');
        // A second '@' stays in the domain and is rejected by the constructor, so "a@b@c" throws.
        if (at >= 0) {
            local = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        return new Jid(local, rest, resource);
    }

    public String getLocalPart() {
        return localPart;
    }

    public String getLocalpart() {
        return localPart;
    }

    /**
     * The user id is the local part, the chat user's id on the server.
     */
    public String getUserId() {
        return localPart;
    }

    public String getDomainPart() {
        return domainPart;
    }

    public String getResourcePart() {
        return resourcePart;
    }

    public boolean isBareJid() {
        return resourcePart == null;
    }

    public Jid toBareJid() {
        if (resourcePart == null) {
            return this;
        }
        // The parts were already validated and the domain is already lower case, so this
        // constructor call cannot throw.
        try {
            return new Jid(localPart, domainPart, null);
        } catch (InvalidJidException e) {
            throw new AssertionError(e);
        }
    }

    public Jid getBareJid() {
        return toBareJid();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (localPart != null) {
            builder.append(localPart).append('@');
        }
        builder.append(domainPart);
        if (resourcePart != null) {
            builder.append('/').append(resourcePart);
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Jid)) {
            return false;
        }
        // The rebuilt string covers all three parts, and hashCode uses the same string, so the two
        // stay consistent.
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
