package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.services.mam.MamQuery;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

/**
 * The archive queries of the connection service. The final message of a query, which carries
 * fin, ends it.
 */
public class MamQueryService extends QueryManager {

    /**
     * True for a fin message of a known query; the query is then done and removed.
     */
    public boolean handlesPacket(MamPacket packet) {
        Element fin = packet.findChild("fin", MamQuery.NAMESPACE);
        if (fin == null) {
            return false;
        }
        MamQuery query = findQuery(fin.getAttribute("queryid"));
        if (query == null) {
            return false;
        }
        remove(query);
        return true;
    }
}
