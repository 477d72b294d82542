package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.services.mam.MamQuery;

import java.util.HashMap;

/**
 * Keeps the archive queries that are waiting for their results, by query id.
 */
public class QueryManager {

    /**
     * A query sent for one peer, with the peer's user id.
     */
    public static class PendingQuery {

        private final String peerId;
        private final MamQuery query;

        public PendingQuery(String peerId, MamQuery query) {
            this.peerId = peerId;
            this.query = query;
        }

        public String getPeerId() {
            return peerId;
        }

        public MamQuery getQuery() {
            return query;
        }
    }

    protected final HashMap<String, MamQuery> queries = new HashMap<>();

    public synchronized void add(MamQuery query) {
        queries.put(query.getQueryId(), query);
    }

    public synchronized MamQuery findQuery(String queryId) {
        return queryId == null ? null : queries.get(queryId);
    }

    public synchronized void remove(MamQuery query) {
        queries.remove(query.getQueryId());
    }

    public synchronized void clear() {
        queries.clear();
    }
}
