/*
 * Replacement of the app's servers (not the app's code): the chat's XMPP server, Apache Vysper on Server.xmppPort
 * (0 = a free port), with the located country's site code as its domain. A user logs in as "<user id>_<site>" with
 * the chat token of one of its sessions (state "sessions") as password. Vysper routes the messages; what it lacks
 * is added here: the archive (each message with a body is kept in the state list "chat_messages" and answered to
 * MAM queries, urn:xmpp:mam:0), the blocking command (urn:xmpp:blocking, state map "chat_blocklists": a blocked
 * sender's messages are not delivered), message carbons (urn:xmpp:carbons:2), last activity (jabber:iq:last) and
 * the session's token for the chat HTTP API (jabber:iq:jwt, kept in "chat_tokens").
 * STARTTLS uses a key made at start (target/replacement-xmpp-<http port>.p12, one per running replacement, password
 * "replacement"): a client trusts it.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.service.IoService;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.DefaultWriteRequest;
import org.apache.mina.core.write.WriteRequest;
import org.apache.vysper.mina.TCPEndpoint;
import org.apache.vysper.mina.codec.StanzaWriteInfo;
import org.apache.vysper.storage.OpenStorageProviderRegistry;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLText;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.delivery.StanzaRelay;
import org.apache.vysper.xmpp.delivery.failure.DeliveryFailureStrategy;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager;
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler;
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class XmppServer {

    static final String KEYSTORE_PASSWORD = "replacement";
    static final String MAM = "urn:xmpp:mam:0";
    static final String BLOCKING = "urn:xmpp:blocking";

    static State state;
    static String domain;
    static ServerRuntimeContext context;
    /** The archived stanzas by their archive id, as they were routed. */
    static final Map<String, Stanza> ARCHIVE = new ConcurrentHashMap<>();

    public static void register(Http.Router router, State state) throws Exception {
        XmppServer.state = state;
        JsonObject country = state.find("countries", "located", true);
        domain = country == null ? "localhost" : country.get("site_code").getAsString();
        File keystore = new File("target/replacement-xmpp-" + Server.httpPort + ".p12");
        Files.deleteIfExists(keystore.toPath());
        keystore.deleteOnExit();
        keystore.getParentFile().mkdirs();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "xmpp", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + Server.HOST, "-storetype", "PKCS12", "-keystore", keystore.getPath(),
                "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool could not make the XMPP key");
        }
        if (Server.xmppPort == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                Server.xmppPort = free.getLocalPort();
            }
        }
        OpenStorageProviderRegistry storage = new OpenStorageProviderRegistry();
        storage.add(new Users());
        storage.add(new MemoryRosterManager());
        storage.add(new MemoryOfflineStorageProvider());
        XMPPServer server = new XMPPServer(domain);
        TCPEndpoint endpoint = new TCPEndpoint();
        endpoint.setPort(Server.xmppPort);
        server.addEndpoint(endpoint);
        server.setStorageProviderRegistry(storage);
        server.setTLSCertificateInfo(keystore, KEYSTORE_PASSWORD);
        server.start();
        Field acceptor = TCPEndpoint.class.getDeclaredField("acceptor");
        acceptor.setAccessible(true);
        ((IoService) acceptor.get(endpoint)).getFilterChain().addLast("prolog", new PrologFix());
        server.addModule(new Extensions());
        context = server.getServerRuntimeContext();
        // Vysper routes every stanza through the context's relay; the archive and the blocklist sit in front of it.
        Field relay = DefaultServerRuntimeContext.class.getDeclaredField("stanzaRelay");
        relay.setAccessible(true);
        relay.set(context, new ArchivingRelay((StanzaRelay) relay.get(context)));
    }

    /**
     * Vysper marks a session's stream as reopening (after STARTTLS's proceed or SASL's success) at times before that
     * answer is written, and then writes the answer as a new stream's opening (an XML declaration and no end tag) and
     * the stream header after it as a plain element. The answer is written whole and the next header as an opening.
     */
    static final class PrologFix extends IoFilterAdapter {
        @Override
        public void filterWrite(NextFilter next, IoSession session, WriteRequest request) throws Exception {
            if (request.getMessage() instanceof StanzaWriteInfo) {
                StanzaWriteInfo info = (StanzaWriteInfo) request.getMessage();
                boolean header = "stream".equals(info.getStanza().getName());
                if (!header && info.isWriteProlog() || header && !info.isWriteProlog() && session.removeAttribute("prolog_owed") != null) {
                    if (!header) {
                        session.setAttribute("prolog_owed", true);
                    }
                    request = new DefaultWriteRequest(new StanzaWriteInfo(info.getStanza(), header), request.getFuture(),
                            request.getDestination());
                }
            }
            next.filterWrite(session, request);
        }
    }

    /** The user id of a chat JID ("1001_ar@ar/mobile" is "1001"). */
    static String userId(Entity jid) {
        String node = jid == null ? null : jid.getNode();
        if (node == null) {
            return null;
        }
        int separator = node.lastIndexOf('_');
        return separator < 0 ? node : node.substring(0, separator);
    }

    /** The chat JID of a user id. */
    static String jidOf(String userId) {
        return userId + "_" + domain + "@" + domain;
    }

    static boolean online(String userId) {
        return !context.getResourceRegistry().getBoundResources(EntityImpl.parseUnchecked(jidOf(userId)), false).isEmpty();
    }

    /** Logins: the user exists and the password is the chat token of one of its sessions. */
    static final class Users implements UserAuthorization, AccountManagement {
        @Override
        public boolean verifyCredentials(Entity jid, String password, Object credentials) {
            String user = userId(jid);
            boolean valid;
            synchronized (state) {
                valid = user != null && password != null && state.find("users", "id", user) != null
                        && state.first("sessions", s -> s.has("user_id") && s.get("user_id").getAsString().equals(user)
                        && s.has("chat_token") && password.equals(s.get("chat_token").getAsString())) != null;
            }
            Server.log("XMPP login " + jid.getNode() + " -> " + (valid ? "success" : "failure"));
            return valid;
        }

        @Override
        public boolean verifyCredentials(String username, String password, Object credentials) {
            return verifyCredentials(EntityImpl.parseUnchecked(username.contains("@") ? username : username + "@" + domain),
                    password, credentials);
        }

        @Override
        public boolean verifyAccountExists(Entity jid) {
            String user = userId(jid);
            return user != null && state.find("users", "id", user) != null;
        }

        @Override
        public void addUser(Entity username, String password) {
            throw new UnsupportedOperationException("users come from the marketplace API");
        }

        @Override
        public void changePassword(Entity username, String password) {
            throw new UnsupportedOperationException("passwords are the sessions' chat tokens");
        }
    }

    /** Keeps each chat message in the archive and drops those between users where one blocked the other. */
    static final class ArchivingRelay implements StanzaRelay {
        private final StanzaRelay delivery;

        ArchivingRelay(StanzaRelay delivery) {
            this.delivery = delivery;
        }

        @Override
        public void relay(Entity receiver, Stanza stanza, DeliveryFailureStrategy failure) throws org.apache.vysper.xmpp.delivery.failure.DeliveryException {
            if ("message".equals(stanza.getName()) && stanza.getFrom() != null && stanza.getFrom().getNode() != null
                    && receiver.getNode() != null) {
                String from = stanza.getFrom().getBareJID().getFullQualifiedName();
                String to = receiver.getBareJID().getFullQualifiedName();
                if (blocked(to, from) || blocked(from, to)) {
                    Server.log("XMPP message " + from + " -> " + to + " not delivered (blocked)");
                    return;
                }
                XMLElement body = child(stanza, "body", null);
                // A message kept for an offline receiver comes through here again when it logs in: archived once.
                JsonPrimitive id = new JsonPrimitive(String.valueOf(stanza.getAttributeValue("id")));
                boolean kept;
                synchronized (state) {
                    kept = state.first("chat_messages", m -> id.equals(m.get("stanza_id"))
                            && from.equals(m.get("from").getAsString())) != null;
                }
                if (body != null && !kept) {
                    archive(stanza, from, to, text(body));
                }
            }
            delivery.relay(receiver, stanza, failure);
        }
    }

    static void archive(Stanza stanza, String from, String to, String body) {
        JsonObject message = new JsonObject();
        String id = state.newId();
        message.addProperty("id", id);
        message.addProperty("stanza_id", stanza.getAttributeValue("id"));
        message.addProperty("from", from);
        message.addProperty("to", to);
        message.addProperty("body", body);
        message.addProperty("timestamp", System.currentTimeMillis());
        JsonObject extras = new JsonObject();
        XMLElement extrasElement = child(stanza, "extras", "urn:xmpp:extras");
        if (extrasElement != null) {
            for (XMLElement extra : extrasElement.getInnerElements()) {
                extras.addProperty(extra.getName(), text(extra));
            }
        }
        message.add("extras", extras);
        ARCHIVE.put(id, stanza);
        synchronized (state) {
            state.list("chat_messages").add(message);
        }
        Server.log("XMPP message " + from + " -> " + to + ": " + body);
    }

    static boolean blocked(String owner, String other) {
        synchronized (state) {
            JsonElement list = state.map("chat_blocklists").get(owner);
            return list != null && list.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(other));
        }
    }

    static XMLElement child(XMLElement element, String name, String namespace) {
        for (XMLElement inner : element.getInnerElements()) {
            if (inner.getName().equals(name) && (namespace == null || namespace.equals(inner.getNamespaceURI()))) {
                return inner;
            }
        }
        return null;
    }

    static String text(XMLElement element) {
        XMLText text = element.getInnerText();
        return text == null ? "" : text.getText();
    }

    static String stamp(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    static long parseStamp(String stamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(stamp).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The IQs the chat library sends that Vysper does not know. */
    static final class Extensions extends DefaultModule {
        @Override
        public String getName() {
            return "chat extensions";
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
            dictionary.add(new NamespaceHandlerDictionary(MAM, new Handler(MAM) {
                @Override
                protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    return mam(stanza, session);
                }
            }));
            dictionary.add(new NamespaceHandlerDictionary(BLOCKING, new Handler(BLOCKING) {
                @Override
                protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    StanzaBuilder reply = result(stanza).startInnerElement("blocklist", BLOCKING);
                    synchronized (state) {
                        JsonElement list = state.map("chat_blocklists").get(owner(session));
                        for (JsonElement jid : list == null ? new JsonArray() : list.getAsJsonArray()) {
                            reply.startInnerElement("item", BLOCKING).addAttribute("jid", jid.getAsString()).endInnerElement();
                        }
                    }
                    return reply.endInnerElement().build();
                }

                @Override
                protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    XMLElement command = stanza.getFirstInnerElement();
                    boolean block = "block".equals(command.getName());
                    synchronized (state) {
                        JsonObject lists = state.map("chat_blocklists");
                        if (!lists.has(owner(session))) {
                            lists.add(owner(session), new JsonArray());
                        }
                        JsonArray list = lists.getAsJsonArray(owner(session));
                        // XEP-0191 has a server unblock every contact when an unblock command
                        // carries no item, and it has the server push each blocklist change to the
                        // user's other connected resources. Here an empty unblock leaves the list
                        // as it is, an empty block is accepted rather than refused, and no push is
                        // sent; only the owner's stored array changes.
                        for (XMLElement item : command.getInnerElements()) {
                            com.google.gson.JsonPrimitive jid = new com.google.gson.JsonPrimitive(item.getAttributeValue("jid"));
                            list.remove(jid);
                            if (block) {
                                list.add(jid);
                            }
                        }
                        Server.log("XMPP " + command.getName() + " by " + owner(session) + ": " + list);
                    }
                    return result(stanza).build();
                }
            }));
            dictionary.add(new NamespaceHandlerDictionary("urn:xmpp:carbons:2", new Handler("urn:xmpp:carbons:2") {
                @Override
                protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    // Enabling or disabling carbons only gets an empty result here, and nothing
                    // about it is stored. Under XEP-0280 an enabled client should receive copies
                    // of messages sent to and from its other resources; this handler sends no such
                    // copies.
                    return result(stanza).build();
                }
            }));
            dictionary.add(new NamespaceHandlerDictionary("jabber:iq:jwt", new Handler("jabber:iq:jwt") {
                @Override
                protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    String token = "chat-" + state.newId() + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
                    JsonObject issued = new JsonObject();
                    issued.addProperty("token", token);
                    issued.addProperty("user_id", userId(session.getInitiatingEntity()));
                    synchronized (state) {
                        state.list("chat_tokens").add(issued);
                    }
                    return StanzaBuilder.createIQStanza(EntityImpl.parseUnchecked(domain), stanza.getFrom(), IQStanzaType.RESULT,
                            stanza.getID()).startInnerElement("query", "jabber:iq:jwt").startInnerElement("jwt", "jabber:iq:jwt")
                            .addText(token).endInnerElement().endInnerElement().build();
                }
            }));
            dictionary.add(new NamespaceHandlerDictionary("jabber:iq:last", new Handler("jabber:iq:last") {
                @Override
                protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    String user = userId(stanza.getTo());
                    long seconds = 0;
                    if (user != null && !online(user)) {
                        long last = 0;
                        synchronized (state) {
                            for (JsonElement message : state.list("chat_messages")) {
                                if (message.getAsJsonObject().get("from").getAsString().equals(jidOf(user))) {
                                    last = message.getAsJsonObject().get("timestamp").getAsLong();
                                }
                            }
                        }
                        // XEP-0012 answers a bare-JID query with the seconds since the user last
                        // logged out. Here the count runs from the latest archived message the
                        // user sent, not from a logout: a user whose last message was 90 000 ms
                        // ago gets 90, and one with no archived message gets 0. A user with any
                        // bound resource also gets 0.
                        seconds = last == 0 ? 0 : (System.currentTimeMillis() - last) / 1000;
                    }
                    return StanzaBuilder.createIQStanza(stanza.getTo(), stanza.getFrom(), IQStanzaType.RESULT, stanza.getID())
                            .startInnerElement("query", "jabber:iq:last").addAttribute("seconds", String.valueOf(seconds))
                            .endInnerElement().build();
                }
            }));
        }
    }

    static String owner(SessionContext session) {
        return session.getInitiatingEntity().getBareJID().getFullQualifiedName();
    }

    static StanzaBuilder result(IQStanza stanza) {
        return StanzaBuilder.createIQStanza(null, stanza.getFrom(), IQStanzaType.RESULT, stanza.getID());
    }

    /** Answers a MAM query: each archived message of the owner (with the "with" peer, since "start"), then fin. */
    static Stanza mam(IQStanza stanza, SessionContext session) {
        XMLElement query = stanza.getFirstInnerElement();
        String queryId = query.getAttributeValue("queryid");
        String with = null;
        long start = 0;
        XMLElement form = child(query, "x", "jabber:x:data");
        for (XMLElement field : form == null ? List.<XMLElement>of() : form.getInnerElements()) {
            XMLElement value = child(field, "value", null);
            if ("with".equals(field.getAttributeValue("var")) && value != null) {
                with = text(value);
            } else if ("start".equals(field.getAttributeValue("var")) && value != null) {
                start = parseStamp(text(value));
            }
        }
        String owner = owner(session);
        JsonArray found = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("chat_messages")) {
                JsonObject message = element.getAsJsonObject();
                String from = message.get("from").getAsString();
                String to = message.get("to").getAsString();
                String peer = from.equals(owner) ? to : to.equals(owner) ? from : null;
                // XEP-0313 returns messages stamped at or after "start" and honours an "end"
                // field. Here the test is strictly later than start, so a message stamped exactly
                // at start is left out. The "end" field is never read, so every later message is
                // returned. An unparsable start falls back to 0 and matches everything.
                if (peer != null && (with == null || with.equals(peer)) && message.get("timestamp").getAsLong() > start) {
                    found.add(message);
                }
            }
        }
        for (JsonElement element : found) {
            JsonObject message = element.getAsJsonObject();
            Stanza original = ARCHIVE.get(message.get("id").getAsString());
            StanzaBuilder result = new StanzaBuilder("message", "jabber:client");
            result.addAttribute("to", session.getInitiatingEntity().getFullQualifiedName());
            result.startInnerElement("result", MAM).addAttribute("queryid", queryId == null ? "" : queryId)
                    .addAttribute("id", message.get("id").getAsString())
                    .startInnerElement("forwarded", "urn:xmpp:forward:0")
                    .startInnerElement("delay", "urn:xmpp:delay").addAttribute("stamp", stamp(message.get("timestamp").getAsLong()))
                    .endInnerElement()
                    .addPreparedElement(original)
                    .endInnerElement().endInnerElement();
            session.getResponseWriter().write(result.build());
        }
        Server.log("XMPP MAM for " + owner + ": " + found.size() + " messages");
        // Any RSM paging that a MAM query carries (max, after, before) is ignored. Every match is
        // written out before this answer, and the fin always says complete="true" with no RSM set,
        // so the client never gets a page boundary to ask for more.
        return result(stanza).startInnerElement("fin", MAM).addAttribute("complete", "true").endInnerElement().build();
    }

    /** An IQ handler of one namespace. */
    abstract static class Handler extends DefaultIQHandler {
        private final String namespace;

        Handler(String namespace) {
            this.namespace = namespace;
        }

        @Override
        protected boolean verifyNamespace(Stanza stanza) {
            return verifyInnerNamespace(stanza, namespace);
        }
    }

    private XmppServer() {
    }
}
