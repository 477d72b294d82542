package com.zenvovik.xmppchat.parsers;

import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drops a message stanza seen before: the ids of the last messages are remembered for the whole
 * process, so the same message arriving live, as a carbon and from the archive is parsed once.
 */
public class DuplicateFilter {

    private static final int CAPACITY = 500;

    private static final Map<String, Long> seen = new LinkedHashMap<String, Long>(CAPACITY, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            return size() > CAPACITY;
        }
    };

    private final String id;
    private final Long timestamp;

    public DuplicateFilter(MamPacket packet, Long timestamp) {
        this.id = packet.getId();
        this.timestamp = timestamp;
    }

    /**
     * Records the message and tells whether it had been seen; a message without id is never a
     * duplicate.
     */
    public boolean isDuplicate() {
        if (id == null) {
            return false;
        }
        synchronized (seen) {
            if (seen.containsKey(id)) {
                return true;
            }
            seen.put(id, timestamp);
            return false;
        }
    }
}
