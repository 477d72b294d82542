package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

/**
 * A roster entry: the peer's JID, whether it is active, when it was last seen and whether it is
 * blocked.
 */
public class Contact {

    private final Jid jid;
    private boolean active;
    private long lastseen;
    private boolean blocked;
    private CachedChat chatState;

    public Contact(Jid jid) {
        this.jid = jid;
    }

    public Jid getJid() {
        return jid;
    }

    public boolean isActive() {
        return active;
    }

    public void flagActive() {
        active = true;
    }

    public void flagInactive() {
        active = false;
    }

    public long getLastseen() {
        return lastseen;
    }

    public void setLastseen(long lastseen) {
        this.lastseen = lastseen;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public CachedChat getChatState() {
        return chatState;
    }

    /**
     * A chat state from the peer shows it is there: it counts as active and seen now, except when
     * it has gone.
     */
    public void updatePresence(CachedChat state) {
        chatState = state;
        if (state == CachedChat.GONE) {
            flagInactive();
        } else {
            flagActive();
            lastseen = System.currentTimeMillis();
        }
    }
}
