package com.zenvovik.xmppchat.xmpp;

import android.util.Base64;
import android.util.Xml;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.SslUtils;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.jid.InvalidJidException;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

/**
 * The XMPP client stream of one account: TCP to the account's host and port, STARTTLS, which the
 * server must offer, SASL PLAIN with the account's JID and password, resource binding, then
 * stanzas both ways. Incoming messages go to the message listener, iq replies to the callback of
 * their request and other iqs to the iq listener.
 */
public class XmppConnection implements Runnable {

    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_ONLINE = 2;
    public static final int STATUS_UNAUTHORIZED = 3;
    public static final int STATUS_SERVER_NOT_FOUND = 4;

    private static final int CONNECT_TIMEOUT = 20000;

    /**
     * A server feature, known to be supported once the server says so.
     */
    public static class Feature {
        private volatile boolean supported;

        public boolean isSupported() {
            return supported;
        }

        public void setSupported(boolean supported) {
            this.supported = supported;
        }
    }

    /**
     * Told when the connection's status changes.
     */
    public interface OnStatusChanged {
        void onStatusChanged(Account account, int status);
    }

    private final Account account;
    private final OnMessagePacketListener messageListener;
    private final ChatEventListener iqListener;
    private final OnStatusChanged statusListener;
    private final HashMap<String, ChatEventListener> iqCallbacks = new HashMap<>();
    private final Feature blockingFeature = new Feature();
    private final Feature carbonsFeature = new Feature();
    private volatile int status = STATUS_OFFLINE;
    private Socket socket;
    private Writer writer;
    private XmlPullParser parser;
    private Thread thread;

    public XmppConnection(Account account, OnMessagePacketListener messageListener, ChatEventListener iqListener,
                          OnStatusChanged statusListener) {
        this.account = account;
        this.messageListener = messageListener;
        this.iqListener = iqListener;
        this.statusListener = statusListener;
    }

    public Account getAccount() {
        return account;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConnected() {
        return status == STATUS_ONLINE;
    }

    public Feature getBlockingFeature() {
        return blockingFeature;
    }

    public Feature getCarbonsFeature() {
        return carbonsFeature;
    }

    /**
     * Starts connecting on a thread of its own; does nothing while a connection runs.
     */
    public synchronized void connect() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(this, "xmpp-" + account.getJid());
        thread.start();
    }

    public synchronized void disconnect() {
        Thread running = thread;
        thread = null;
        if (writer != null) {
            try {
                writer.write("</stream:stream>");
                writer.flush();
            } catch (IOException e) {
                Logger2.debug("XmppConnection :: closing stream failed: " + e.getMessage());
            }
        }
        closeSocket();
        if (running != null) {
            running.interrupt();
        }
        changeStatus(STATUS_OFFLINE);
    }

    @Override
    public void run() {
        changeStatus(STATUS_CONNECTING);
        try {
            Jid jid = account.getJid();
            String host = account.getHostname() == null ? jid.getDomainPart() : account.getHostname();
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, account.getPort()), CONNECT_TIMEOUT);
            openStream(socket.getInputStream(), socket.getOutputStream());
            Element features = readElement();
            if (features.hasChild("starttls", "urn:ietf:params:xml:ns:xmpp-tls")) {
                send("<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
                Element proceed = readElement();
                if (!"proceed".equals(proceed.getName())) {
                    throw new IOException("STARTTLS refused");
                }
                socket = SslUtils.createTlsSocket(socket, host, account.getPort(), true);
                openStream(socket.getInputStream(), socket.getOutputStream());
                readElement();
            } else {
                throw new IOException("server does not offer STARTTLS");
            }
            authenticate(jid);
            openStream(socket.getInputStream(), socket.getOutputStream());
            features = readElement();
            bind(features);
            changeStatus(STATUS_ONLINE);
            readStanzas();
        } catch (AuthenticationException e) {
            Logger2.error("XmppConnection :: authentication failed: " + e.getMessage());
            closeSocket();
            changeStatus(STATUS_UNAUTHORIZED);
        } catch (Exception e) {
            Logger2.error("XmppConnection :: connection ended: " + e.getMessage());
            // A connection that disconnect() ended may end after the next one started: the socket is that one's then.
            if (isCurrent()) {
                closeSocket();
                changeStatus(STATUS_OFFLINE);
            }
        }
    }

    private synchronized boolean isCurrent() {
        return thread == Thread.currentThread();
    }

    private void openStream(InputStream in, OutputStream out) throws IOException, XmlPullParserException {
        writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        // The stream header goes first: the parser reads ahead as its input is set, and the server answers only then.
        send("<?xml version='1.0'?><stream:stream to='" + account.getJid().getDomainPart()
                + "' version='1.0' xml:lang='en' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'>");
        parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, "UTF-8");
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG && "stream:stream".equals(parser.getName())) {
                return;
            }
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("stream closed by server");
            }
        }
    }

    private void authenticate(Jid jid) throws IOException, XmlPullParserException, AuthenticationException {
        byte[] credentials = ("\u0000" + jid.getLocalPart() + "\u0000" + account.getPassword()).getBytes(StandardCharsets.UTF_8);
        send("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                + Base64.encodeToString(credentials, Base64.NO_WRAP) + "</auth>");
        Element result = readElement();
        if (!"success".equals(result.getName())) {
            throw new AuthenticationException(result.toString());
        }
    }

    private void bind(Element features) throws IOException, XmlPullParserException {
        String resource = account.getJid().getResourcePart() == null ? "mobile" : account.getJid().getResourcePart();
        IqPacket bind = new IqPacket(IqPacket.IqPacketType.SET);
        bind.setId(nextId());
        bind.addChild("bind", "urn:ietf:params:xml:ns:xmpp-bind").addChild("resource").setContent(resource);
        send(bind.toString());
        Element result = readElement();
        Element bound = result.findChild("bind", "urn:ietf:params:xml:ns:xmpp-bind");
        if (bound != null && bound.findChildContent("jid") != null) {
            try {
                account.setJid(Jid.fromString(bound.findChildContent("jid")));
            } catch (InvalidJidException e) {
                Logger2.error("XmppConnection :: server bound an invalid jid");
            }
        }
        if (features.hasChild("session", "urn:ietf:params:xml:ns:xmpp-session")) {
            IqPacket session = new IqPacket(IqPacket.IqPacketType.SET);
            session.setId(nextId());
            session.addChild("session", "urn:ietf:params:xml:ns:xmpp-session");
            send(session.toString());
            readElement();
        }
        // The chat HTTP API's token, before the account is online and its threads are fetched.
        IqPacket jwt = new IqPacket(IqPacket.IqPacketType.GET);
        jwt.setId(nextId());
        jwt.addChild("query", "jabber:iq:jwt");
        send(jwt.toString());
        iqListener.onIqPacketReceived(account, IqPacket.fromElement(readElement()));
        send("<presence/>");
        IqPacket carbons = new IqPacket(IqPacket.IqPacketType.SET);
        carbons.addChild("enable", "urn:xmpp:carbons:2");
        sendIqPacket(carbons, (account, packet) -> carbonsFeature.setSupported(packet.getType() == IqPacket.IqPacketType.RESULT));
    }

    private void readStanzas() throws IOException, XmlPullParserException {
        while (isCurrent()) {
            Element element = readElement();
            if (element == null) {
                throw new IOException("stream closed by server");
            }
            switch (element.getName()) {
                case "message":
                    messageListener.onMessagePacketReceived(account, MamPacket.fromElement(element));
                    break;
                case "iq":
                    handleIq(IqPacket.fromElement(element));
                    break;
                default:
                    break;
            }
        }
    }

    private void handleIq(IqPacket packet) {
        IqPacket.IqPacketType type = packet.getType();
        ChatEventListener callback = null;
        if (type == IqPacket.IqPacketType.RESULT || type == IqPacket.IqPacketType.ERROR) {
            synchronized (iqCallbacks) {
                callback = iqCallbacks.remove(packet.getId());
            }
        }
        if (callback != null) {
            callback.onIqPacketReceived(account, packet);
        } else {
            iqListener.onIqPacketReceived(account, packet);
        }
    }

    /**
     * The next complete element of the stream, or null when the stream ends.
     */
    private Element readElement() throws IOException, XmlPullParserException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                return readElement(parser);
            }
            if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                return null;
            }
        }
    }

    /**
     * Reads the element whose start tag the parser is on, with its attributes, children and text.
     */
    public static Element readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        String name = parser.getName();
        int colon = name.indexOf(':');
        Element element = new Element(colon >= 0 && name.startsWith("stream:") ? name.substring(colon + 1) : name);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            element.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        boolean hasChildren = false;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                hasChildren = true;
                element.addChild(readElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("stream ended inside " + name);
            }
        }
        if (!hasChildren && text.length() > 0) {
            element.setContent(text.toString());
        }
        return element;
    }

    public void sendPacket(Element packet) {
        try {
            send(packet.toString());
        } catch (IOException e) {
            Logger2.error("XmppConnection :: sending failed: " + e.getMessage());
            closeSocket();
            changeStatus(STATUS_OFFLINE);
        }
    }

    /**
     * Sends the iq with a fresh id when it has none; the callback, if any, gets the reply.
     */
    public void sendIqPacket(IqPacket packet, ChatEventListener callback) {
        if (packet.getId() == null) {
            packet.setId(nextId());
        }
        if (callback != null) {
            synchronized (iqCallbacks) {
                iqCallbacks.put(packet.getId(), callback);
            }
        }
        sendPacket(packet);
    }

    private synchronized void send(String xml) throws IOException {
        if (writer == null) {
            throw new IOException("not connected");
        }
        writer.write(xml);
        writer.flush();
    }

    private static String nextId() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger2.debug("XmppConnection :: closing socket failed: " + e.getMessage());
            }
        }
        writer = null;
    }

    private void changeStatus(int newStatus) {
        if (status != newStatus) {
            status = newStatus;
            if (newStatus != STATUS_ONLINE) {
                failPendingIqs();
            }
            if (statusListener != null) {
                statusListener.onStatusChanged(account, newStatus);
            }
        }
    }

    /**
     * Requests left without an answer get a TIMEOUT reply when the connection goes down.
     */
    private void failPendingIqs() {
        HashMap<String, ChatEventListener> pending;
        synchronized (iqCallbacks) {
            pending = new HashMap<>(iqCallbacks);
            iqCallbacks.clear();
        }
        for (ChatEventListener callback : pending.values()) {
            callback.onIqPacketReceived(account, new IqPacket(IqPacket.IqPacketType.TIMEOUT));
        }
    }

    private static class AuthenticationException extends Exception {
        AuthenticationException(String message) {
            super(message);
        }
    }
}
