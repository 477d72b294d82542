/*
 * Holds one account's stored settings and its runtime state. The long constructor takes what was
 * persisted and parses the keys string into a JSON object. The short constructor makes a new
 * account with a random uuid, no options, no keys and port 5222. The roster, blocklist and
 * connection are never passed in: they start empty or null and are filled at runtime through their
 * getters and setXmppConnection.
 */
package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

/**
 * The chat user's XMPP account: JID and password, the server to connect to, option bits, and at
 * runtime its roster, blocklist and connection.
 */
public class Account {

    private final String uuid;
    private Jid jid;
    private String password;
    private int options;
    private String rosterVersion;
    private JSONObject keys;
    private String displayName;
    private String hostname;
    /**
     * 5222 is the standard XMPP client port; the long constructor overwrites this default with its
     * argument.
     */
    private int port = 5222;
    private Presence.Status presenceStatus = Presence.Status.ONLINE;
    private String presenceStatusMessage;
    private final Roster roster = new Roster();
    private final Collection<Jid> blocklist = new HashSet<>();
    private XmppConnection xmppConnection;

    public Account(Jid jid, String password) {
        this(UUID.randomUUID().toString(), jid, password, 0, null, "", null, null, 5222,
                Presence.Status.ONLINE, null);
    }

    public Account(String uuid, Jid jid, String password, int options, String rosterVersion, String keys,
                   String displayName, String hostname, int port, Presence.Status presenceStatus,
                   String presenceStatusMessage) {
        this.uuid = uuid;
        this.jid = jid;
        this.password = password;
        this.options = options;
        this.rosterVersion = rosterVersion;
        // Null or empty keys become an empty object, and unreadable JSON is replaced by one too,
        // so getKeys never returns null.
        JSONObject parsed;
        try {
            parsed = new JSONObject(keys == null || keys.isEmpty() ? "{}" : keys);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.keys = parsed;
        this.displayName = displayName;
        this.hostname = hostname;
        this.port = port;
        this.presenceStatus = presenceStatus;
        this.presenceStatusMessage = presenceStatusMessage;
    }

    public String getUuid() {
        return uuid;
    }

    public Jid getJid() {
        return jid;
    }

    public void setJid(Jid jid) {
        this.jid = jid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getOptions() {
        return options;
    }

    /**
     * option is a bit index, not a mask: option 3 tests mask 8, so with options 10 (binary 1010)
     * it gives true, while option 2 gives false. Java shifts an int by the low five bits of the
     * count only, so option 32 tests bit 0.
     */
    public boolean isOptionSet(int option) {
        return (options & (1 << option)) != 0;
    }

    /**
     * Sets or clears one bit. With options 10, setOption(1, false) leaves 8 and setOption(0, true)
     * gives 11.
     */
    public void setOption(int option, boolean value) {
        if (value) {
            options |= 1 << option;
        } else {
            options &= ~(1 << option);
        }
    }

    public String getRosterVersion() {
        return rosterVersion;
    }

    public void setRosterVersion(String rosterVersion) {
        this.rosterVersion = rosterVersion;
    }

    public JSONObject getKeys() {
        return keys;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Presence.Status getPresenceStatus() {
        return presenceStatus;
    }

    public String getPresenceStatusMessage() {
        return presenceStatusMessage;
    }

    public Roster getRoster() {
        return roster;
    }

    public Collection<Jid> getBlocklist() {
        return blocklist;
    }

    public void clearBlocklist() {
        blocklist.clear();
    }

    /**
     * A null JID is never blocked. Otherwise the JID is reduced to its bare form before the
     * lookup, so entries must be stored as bare JIDs to match.
     */
    public boolean isBlocked(Jid jid) {
        return jid != null && blocklist.contains(jid.toBareJid());
    }

    public XmppConnection getXmppConnection() {
        return xmppConnection;
    }

    public void setXmppConnection(XmppConnection xmppConnection) {
        this.xmppConnection = xmppConnection;
    }
}
