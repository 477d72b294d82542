/*
 * Runs one account's chat session inside an Android service. onCreate builds the packet creator,
 * parsers, iq responder and HTTP archive service, registers the load-more receiver and loads the
 * account. Each start command or onForeground then calls connect, which creates the XmppConnection
 * once and reconnects it while it is offline. Incoming message stanzas pass through the MAM
 * listeners before they reach the message parser. Going online logs into the archive, starts the
 * history sync, refreshes the blocklist and resends unsent messages. Conversations are cached in a
 * copy-on-write list backed by the store, and most send paths skip the stanza silently while
 * offline.
 */
package com.zenvovik.xmppchat.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.core.ListenerRegistry;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.ImageMessage;
import com.zenvovik.xmppchat.dto.VoiceMessage;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Contact;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.iq.ElementSource;
import com.zenvovik.xmppchat.network.internal.di.components.NetworkComponent;
import com.zenvovik.xmppchat.parsers.IqParser;
import com.zenvovik.xmppchat.parsers.MessageParser;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.mam.MamQuery;
import com.zenvovik.xmppchat.services.mam.QueryDirection;
import com.zenvovik.xmppchat.stanza.MessagePacketCreator;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.ChatEventListener;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.InvalidJidException;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chat service the library binds to. It connects the user's account to the XMPP server the
 * host names, sends the stanzas MessagePacketCreator builds, hands incoming stanzas to the
 * message and iq parsers, keeps the open conversations, stores messages through the chat store,
 * and tells the app about changes by broadcasts whose actions the host names.
 */
public class XmppConnectionService extends Service implements XmppConnection.OnStatusChanged {

    /**
     * Gives clients in this process the service itself.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the enclosing service instance, so a client bound in this process calls its
         * methods directly without IPC.
         */
        public XmppConnectionService getService() {
            return XmppConnectionService.this;
        }
    }

    /**
     * Sees each incoming message stanza first; returning true consumes it.
     */
    public interface MamListener {
        /**
         * Listeners are asked in registration order, and the first one that returns true ends the
         * chain, so the message parser never sees a consumed stanza.
         */
        boolean onMessagePacket(MamPacket packet);
    }

    /**
     * Told when the account comes online, with the account's uuid.
     */
    public interface OnAccountUpdate {
        void onAccountUpdate(Account account, String accountId);
    }

    /**
     * Stores a new message where the app reads the conversations from, and tells the app about it.
     */
    public class MessageNotifier {
        /**
         * The message is saved before the broadcast so that a receiver reading the conversation on
         * the broadcast already finds it in the store. The broadcast carries the conversation uuid
         * under the host's extra key.
         */
        public void notifyMessage(Message message) {
            getStore().saveMessage(message);
            broadcast(getHost().getNewMessageAction(), message.getConversationUuid());
        }
    }

    /** The status of an image or voice message while its file uploads. */
    private static final int STATUS_UPLOADING = 5;
    /**
     * Static, so listeners are shared by every instance and outlive a destroyed and recreated
     * service. The copy-on-write list lets onStatusChanged iterate while another thread adds a
     * listener.
     */
    private static final List<OnAccountUpdate> accountListeners = new CopyOnWriteArrayList<>();
    /**
     * Static and never reset, so the tag manager is started at most once per process, even when
     * the service is recreated or the connection is rebuilt.
     */
    private static boolean threadSyncStarted;

    /**
     * Every onBind returns this same binder, so all clients share it.
     */
    private final IBinder binder = new LocalBinder();
    public final MessageNotifier messageNotifier = new MessageNotifier();
    final ContactManager contactManager = new ContactManager();
    /**
     * In-memory cache of conversations, filled from the store by loadAccount and by lookups that
     * miss it. It is copy-on-write, so the loops in the lookups are not disturbed by concurrent
     * adds or removes.
     */
    private final List<Conversation> conversations = new CopyOnWriteArrayList<>();
    private final List<MamListener> mamListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds archive queries sent by executeMam until their fin message arrives, at which point
     * handlesPacket removes them.
     */
    private final MamQueryService mamQueries = new MamQueryService();
    private MessagePacketCreator packetCreator;
    private MessageParser messageParser;
    private IqParser iqParser;
    private IqResponder iqResponder;
    private HttpMessageArchiveService archiveService;
    private Account account;
    private XmppConnection connection;
    private boolean backgroundSync;
    /** The inbox asks for the next page of threads when its list is scrolled to the end. */
    private final BroadcastReceiver loadMoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards to the chat engine's tag manager, and the intent's extras are not read.
            ChatHelper.getInstance().getEngine().getTagManager().loadMoreThreads();
        }
    };

    /**
     * Static, so a listener can be added before the service exists. It is called on every
     * transition to online, not only the first one.
     */
    public static void addAccountListener(OnAccountUpdate listener) {
        accountListeners.add(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every helper is built before the account loads, and the parsers and packet creator are
        // given this service so they can call back into it.
        packetCreator = new MessagePacketCreator(this);
        messageParser = new MessageParser(this);
        iqParser = new IqParser(this);
        iqResponder = new IqResponder(getHost().getBrandName(), getHost().getDefaultAdTitle());
        archiveService = new HttpMessageArchiveService(this);
        // Paired with unregisterReceiver in onDestroy, which throws if the receiver was never
        // registered, so the two calls must stay together.
        registerReceiver(loadMoreReceiver, new IntentFilter(getHost().getLoadMoreFromServerAction()));
        // Loads only the account and the cached conversations. Connecting waits for
        // onStartCommand, onForeground or handleIntent.
        loadAccount();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process is killed delivers a null intent, so connecting is
        // then skipped until another start command or onForeground.
        if (intent != null) {
            handleIntent(intent);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate and closes both the XMPP connection and the
        // archive service. The connection object itself is kept, not nulled.
        unregisterReceiver(loadMoreReceiver);
        disconnect();
        super.onDestroy();
    }

    /**
     * Resolved from the ChatHelper singleton on every call rather than cached, so a replaced host
     * is picked up.
     */
    private ChatHost getHost() {
        return ChatHelper.getInstance().getHost();
    }

    /**
     * Also looked up on every call, like the host.
     */
    private ChatDatabase2 getStore() {
        return ChatHelper.getInstance().getXmppDao();
    }

    /**
     * The stored account, else one made for the current user, with the host's server and token.
     */
    private void loadAccount() {
        // The stored account is reused only when its bare JID matches the current user's, so
        // stored a@x/phone and current a@x count as the same. Its password is replaced by the
        // current chat token and its hostname by the host's server on each load.
        Account stored = getStore().getAccounts().getAccount();
        Jid current = AccountHelper.getCurrentJid();
        if (stored != null && current != null && stored.getJid() != null
                && stored.getJid().toBareJid().equals(current.toBareJid())) {
            account = stored;
            account.setPassword(getHost().getChatToken());
            account.setHostname(getHost().getServerHost());
        } else if (current != null) {
            account = AccountHelper.getCurrentAccount();
            getStore().getAccounts().save(account);
        }
        // In both branches the port comes from the host. The conversation cache is then rebuilt
        // from the store, with each conversation pointed at this account.
        if (account != null) {
            account.setPort(getHost().getServerPort());
            conversations.clear();
            for (Conversation conversation : getStore().getConversations().getAllConversations()) {
                conversation.setAccount(account);
                conversations.add(conversation);
            }
        }
    }

    public Account getAccount() {
        return account;
    }

    public void handleIntent(Intent intent) {
        Logger2.info("XmppConnectionService :: handleIntent(), action: " + intent.getAction());
        // The account load is retried when onCreate found no user, so a login that happens after
        // creation still connects.
        if (account == null) {
            loadAccount();
        }
        connect();
    }

    /**
     * Synchronized so that two callers cannot each build a connection. The connection is made once
     * and reused; refresh, saveAccount and deleteAccount set it to null so that the next call
     * builds a new one for the current account.
     */
    private synchronized void connect() {
        if (account == null) {
            return;
        }
        if (connection == null) {
            // The message callback offers each stanza to the MAM listeners first and passes it to
            // the message parser only if none consumed it. Iqs go to iqParser, and status changes
            // come back to onStatusChanged.
            connection = new XmppConnection(account, (account, packet) -> {
                if (!offerToMamListeners(packet)) {
                    messageParser.onMessagePacketReceived(account, packet);
                }
            }, iqParser, this);
            account.setXmppConnection(connection);
            // With thread based loading, the threads and their history are synced each time the account comes online
            // (the thread manager listens to every account of the process, so it is started once).
            if (PrefsStore.isThreadsLoadingEnabled() && !threadSyncStarted) {
                threadSyncStarted = true;
                ChatHelper.getInstance().getEngine().getTagManager().start(account);
            }
        }
        // This also reconnects an existing connection after pause or a drop, so connect is safe to
        // call repeatedly.
        if (!connection.isConnected()) {
            connection.connect();
        }
    }

    /**
     * The connection object is kept so that connect can reconnect it, and callers that switch
     * accounts set it to null afterwards.
     */
    public synchronized void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
        archiveService.disconnect();
    }

    @Override
    public void onStatusChanged(Account account, int status) {
        Logger2.info("XmppConnectionService :: connection status: " + status);
        // The badge is updated on every status change, not only when the connection comes online.
        getHost().updateBadgeCount(status, true);
        // Only the online transition starts work. resendUnsentMessages checks isConnected itself,
        // so it sends nothing if the connection has dropped again by then.
        if (status == XmppConnection.STATUS_ONLINE) {
            archiveService.login(account, "mobile");
            // The login marks the history sync running; its fetch ends it (the inbox loads until then).
            startSync();
            refreshBlocklist();
            resendUnsentMessages(null);
            // Each listener gets the account and its uuid on every reconnect, so it must tolerate
            // repeated calls.
            for (OnAccountUpdate listener : accountListeners) {
                listener.onAccountUpdate(account, account.getUuid());
            }
        }
    }

    public boolean isConnected() {
        // The field is read once into a local, so a concurrent refresh that sets it to null
        // between the check and the call cannot cause a null dereference. The send methods below
        // follow the same pattern.
        XmppConnection current = connection;
        return current != null && current.isConnected();
    }

    public boolean isSyncing() {
        // True while the history sync started at login is running, as tracked by the archive
        // service's chat settings.
        return archiveService.getChatSettings().isRunning();
    }

    /** At logout, before the chat unbinds and wipes its store: the connection is dropped, not made again. */
    public void refresh() {
        disconnect();
        // Nulled so that the next connect builds a connection for whatever account loadAccount now
        // finds, instead of reusing the old account's connection.
        connection = null;
        loadAccount();
    }

    public void pause() {
        // Closes both connections, and onForeground reconnects through connect.
        disconnect();
    }

    public void onForeground() {
        connect();
    }

    public void onBackground() {
        // Only the idle time is recorded; the connection stays open in the background.
        PrefsStore.setIdleSince(System.currentTimeMillis());
    }

    public void setBackgroundSync(boolean backgroundSync) {
        this.backgroundSync = backgroundSync;
    }

    public void startSync() {
        if (account != null) {
            archiveService.startHistorySync(account);
        }
    }

    /**
     * Asks the server's archive for the messages since the last one received.
     */
    public void executeMam() {
        XmppConnection current = connection;
        if (current == null || !current.isConnected()) {
            return;
        }
        // Asks the account's own archive for messages going forward from the timestamp of the last
        // received message. The query is registered before it is sent, so its fin message is
        // recognised even if the reply comes quickly.
        MamQuery query = new MamQuery(account.getJid(), null, PrefsStore.getLastMessageReceivedTimestamp(), QueryDirection.FORWARD);
        mamQueries.add(query);
        current.sendIqPacket(query.toIqPacket(), null);
    }

    public MamQueryService getMamQueries() {
        return mamQueries;
    }

    public void addMamListener(MamListener listener) {
        mamListeners.add(listener);
    }

    /**
     * Replaces all listeners with this one, whereas addMamListener keeps the existing ones.
     */
    public void setMamListener(MamListener listener) {
        mamListeners.clear();
        mamListeners.add(listener);
    }

    /**
     * True when a listener consumed the stanza.
     */
    public boolean offerToMamListeners(MamPacket packet) {
        for (MamListener listener : mamListeners) {
            if (listener.onMessagePacket(packet)) {
                return true;
            }
        }
        return false;
    }

    public void notifyHistorySyncStarted() {
        // The broadcast carries no conversation id, and a null action from the host sends nothing.
        broadcast(getHost().getMamLoadStartedAction(), null);
    }

    public void notifyHistorySyncFinished() {
        broadcast(getHost().getMamLoadedAction(), null);
    }

    public IqResponder getIqResponder() {
        return iqResponder;
    }

    public MessagePacketCreator getReceiptFactory() {
        return packetCreator;
    }

    // ---- stanzas

    public void sendMessagePacket(Account account, MamPacket packet) {
        // Sends through the service's one connection. While offline the stanza is dropped without
        // being queued or reported.
        XmppConnection current = connection;
        if (current != null && current.isConnected()) {
            current.sendPacket(packet);
        }
    }

    public void sendPacket(MamPacket packet, Extras extras) {
        if (extras != null) {
            // The extras are added as a child element before sending, so they travel inside the
            // message stanza.
            packet.addChild(extras.toElement());
        }
        sendMessagePacket(account, packet);
    }

    public void sendIqPacket(Account account, IqPacket packet, ChatEventListener callback) {
        XmppConnection current = connection;
        if (current != null && current.isConnected()) {
            current.sendIqPacket(packet, callback);
        }
    }

    /**
     * Sends the element of the source as an iq set; the reply goes to the source's listener.
     */
    public void dispatch(final ElementSource source) {
        IqPacket packet = new IqPacket(IqPacket.IqPacketType.SET);
        packet.addChild(source.toElement());
        XmppConnection current = connection;
        if (current != null && current.isConnected()) {
            // The registry receives the reply whatever its type. While offline it is called at
            // once with null, so a source's listener must treat a null reply as a failure to send.
            current.sendIqPacket(packet, (account, reply) -> ListenerRegistry.getInstance().dispatch(source, reply));
        } else {
            ListenerRegistry.getInstance().dispatch(source, null);
        }
    }

    public void storeJwtToken(String token) {
        PrefsStore.setJwtToken(token);
    }

    /**
     * Asks the server how long the peer has been idle; the reply updates the contact's last seen.
     */
    public void requestLastSeen(Jid jid) {
        IqPacket request = new IqPacket(IqPacket.IqPacketType.GET);
        // Addressed to the bare JID so that the server answers for the account rather than for one
        // resource. No callback is given, and while offline the request is dropped.
        request.setTo(jid.toBareJid());
        request.addChild("query", "jabber:iq:last");
        sendIqPacket(account, request, null);
    }

    // ---- blocking

    public void refreshBlocklist() {
        IqPacket request = new IqPacket(IqPacket.IqPacketType.GET);
        request.addChild("blocklist", "urn:xmpp:blocking");
        // Sent without a callback each time the account comes online. While offline it is dropped.
        sendIqPacket(account, request, null);
    }

    public void block(Jid jid) {
        IqPacket request = new IqPacket(IqPacket.IqPacketType.SET);
        // Both the item and the listener use the bare JID, so the blocklist entry matches whatever
        // resource was passed in; for example, blocking a@x/phone blocks a@x.
        request.addChild("block", "urn:xmpp:blocking").addChild("item").setAttribute("jid", jid.toBareJid().toString());
        sendIqPacket(account, request, new BlockReplyListener(this, jid.toBareJid()));
    }

    public void unblock(Jid jid) {
        IqPacket request = new IqPacket(IqPacket.IqPacketType.SET);
        request.addChild("unblock", "urn:xmpp:blocking").addChild("item").setAttribute("jid", jid.toBareJid().toString());
        sendIqPacket(account, request, new UnblockReplyListener(this, jid.toBareJid()));
    }

    public void blockContact(Contact contact) {
        contact.setBlocked(true);
        // Sets the flag on the given contact and then on the roster's contact for the same JID,
        // which may be the same object. No stanza is sent, unlike in block.
        onBlockStateChanged(contact.getJid(), 3);
    }

    public void unblockContact(Contact contact) {
        contact.setBlocked(false);
        onBlockStateChanged(contact.getJid(), 0);
    }

    /**
     * State 3 is blocked, 0 unblocked.
     */
    private void onBlockStateChanged(Jid jid, int state) {
        // The contact is looked up in the account's roster through the contact manager, and the
        // broadcast carries no conversation id.
        contactManager.getContact(account, jid).setBlocked(state == 3);
        broadcast(getHost().getBlockStateChangedAction(), null);
    }

    public void updateContact(Account account, Contact contact) {
        notifyContactUpdated();
    }

    // ---- conversations

    private Conversation attach(Conversation conversation) {
        // Null passes through, so the store lookups below can be wrapped without a separate check.
        if (conversation != null) {
            conversation.setAccount(account);
        }
        return conversation;
    }

    /**
     * Looks in memory first and then in the store, and a stored hit is cached so that later
     * lookups skip the store. It holds the same lock as findConversation and deleteConversation.
     */
    public synchronized Conversation getConversation(String uuid) {
        for (Conversation conversation : conversations) {
            if (conversation.getUuid().equals(uuid)) {
                return conversation;
            }
        }
        Conversation stored = attach(getStore().getConversations().getConversation(uuid));
        if (stored != null) {
            conversations.add(stored);
        }
        return stored;
    }

    public List<Conversation> findConversations(Jid jid) {
        List<Conversation> found = new ArrayList<>();
        // Compared as bare JIDs, so a@x/phone finds the conversations stored for a@x, and every
        // item with that peer is returned.
        Jid bare = jid.toBareJid();
        for (Conversation conversation : conversations) {
            if (conversation.getJid() != null && conversation.getJid().toBareJid().equals(bare)) {
                found.add(conversation);
            }
        }
        return found;
    }

    public Conversation findConversation(Jid jid, long itemId) {
        return findConversation(jid, itemId, false, null);
    }

    /**
     * The conversation with the peer about the item, from memory or the store; with create set, a
     * new one is made and stored when there is none.
     */
    public synchronized Conversation findConversation(Jid jid, long itemId, boolean create, MamQuery query) {
        // A conversation is keyed by the peer's bare JID together with the item id, so the same
        // peer talking about two items has two conversations.
        Jid bare = jid.toBareJid();
        for (Conversation conversation : conversations) {
            if (conversation.getItemId() == itemId && conversation.getJid() != null && conversation.getJid().toBareJid().equals(bare)) {
                return conversation;
            }
        }
        Conversation stored = attach(getStore().getConversations().getConversationByJid(bare, itemId));
        if (stored != null) {
            conversations.add(stored);
            return stored;
        }
        if (!create) {
            return null;
        }
        // A new conversation gets a random uuid and the current time as its creation time. It is
        // saved to the store before it joins the cache, so a later store lookup finds it too.
        Conversation conversation = new Conversation(UUID.randomUUID().toString(),
                account == null ? null : account.getUuid(), bare, itemId, System.currentTimeMillis(), 0);
        attach(conversation);
        getStore().getConversations().save(conversation);
        conversations.add(conversation);
        return conversation;
    }

    public Conversation findOrCreateConversation(Jid jid, long itemId, boolean muc, MamQuery query) {
        return findConversation(jid, itemId, true, query);
    }

    public Conversation getConversation(Jid jid, long itemId, boolean muc, MamQuery query) {
        return findConversation(jid, itemId, true, query);
    }

    public Conversation findOrCreateConversation(String userId, Long itemId) {
        return findConversation(AccountHelper.createJid(userId), itemId, true, null);
    }

    public Conversation createConversation(Jid jid, long itemId) {
        return findConversation(jid, itemId, true, null);
    }

    public List<Conversation> getActiveConversations() {
        List<Conversation> active = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // Status 0 counts as active, and any other status is left out.
            if (conversation.getStatus() == 0) {
                active.add(conversation);
            }
        }
        return active;
    }

    /**
     * Conversations with the newest message first.
     */
    public List<Conversation> getSortedConversations() {
        List<Conversation> sorted = new ArrayList<>(conversations);
        // Comparing b to a gives descending order, so a conversation last active at 2000 comes
        // before one at 1000. Long.compare avoids the overflow that subtracting the timestamps
        // could cause.
        Collections.sort(sorted, (a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
        return sorted;
    }

    private static long lastActivity(Conversation conversation) {
        Message latest = conversation.getLatestMessage();
        // A conversation with no messages sorts by its creation time instead.
        return latest != null ? latest.getTimeSent() : conversation.getCreated();
    }

    /**
     * Marks the conversation read (the app's "mark as read"): its received messages, as opening it does; it stays
     * listed.
     */
    public void closeConversation(String uuid) {
        Conversation conversation = getConversation(uuid);
        if (conversation != null) {
            openConversation(conversation);
        }
    }

    public void openConversation(Conversation conversation) {
        Message lastReceived = null;
        for (Message message : conversation.getMessages()) {
            // Only received messages not yet read are changed, and each is saved as it is marked.
            // Sent messages are left alone.
            if (message.getStatus() == Message.STATUS_RECEIVED && message.getReadStatus() != com.zenvovik.xmppchat.ChatEnums.ReadStatus.READ) {
                message.markRead();
                getStore().saveMessage(message);
                lastReceived = message;
            }
        }
        // A single displayed marker is sent, for the last newly read message in list order and
        // carrying the item id as an extra, rather than one marker per message. If nothing was
        // newly read, nothing is sent.
        if (lastReceived != null && account != null) {
            Extras extras = new Extras.Builder().addExtra("itemId", String.valueOf(conversation.getItemId())).build();
            sendMessagePacket(account, packetCreator.buildDisplayed(account, conversation.getJid(), lastReceived.getUuid(), extras));
        }
        // The broadcast goes out even when nothing changed.
        notifyConversationUpdated();
    }

    public void clearConversation(String uuid) {
        Conversation conversation = getConversation(uuid);
        if (conversation != null) {
            conversation.clearMessages();
            getStore().getMessageRepository().getCountsByConversation(uuid);
            notifyConversationsChanged();
        }
    }

    /** Locked as the lookups are, so that none finds it in the store between the two removals and keeps it. */
    public synchronized void deleteConversation(Conversation conversation) {
        // Removed from the cache first and then from the store, and then the app is told, with the
        // uuid, item id and the peer's local part as extras.
        conversations.remove(conversation);
        getStore().getMessageRepository().getCountsByConversation(conversation.getUuid());
        // The store deletes by peer JID and item id, not by uuid.
        getStore().deleteConversation(conversation.getJid(), conversation.getItemId());
        sendBroadcast(new Intent(getHost().getConversationDeletedAction()).putExtra(getHost().getConversationIdExtraKey(), conversation.getUuid())
                .putExtra("item_id", conversation.getItemId()).putExtra("user_id", conversation.getJid().getLocalpart()));
    }

    /**
     * The archive removed the messages with the peer about the item.
     */
    public void deleteMamMessage(String counterpart, Long itemId) {
        try {
            // The two-argument lookup never creates a conversation, so an unknown peer and item
            // deletes nothing.
            Conversation conversation = findConversation(Jid.fromString(counterpart), itemId);
            if (conversation != null) {
                deleteConversation(conversation);
            }
        } catch (InvalidJidException e) {
            Logger2.error("XmppConnectionService :: deleteMamMessage(), bad jid: " + counterpart);
        }
    }

    // ---- accounts

    public boolean hasAccount(Jid jid) {
        // Compares bare JIDs, so any resource of the account's JID counts. Returns false when
        // there is no account or the JID is null.
        return account != null && account.getJid() != null && jid != null
                && account.getJid().toBareJid().equals(jid.toBareJid());
    }

    public void saveAccount(Jid jid) {
        // Nothing happens when the JID already matches. Otherwise the old connection is closed and
        // dropped before the account is replaced, so connect builds one for the new account, and
        // the cache is left empty rather than reloaded.
        if (!hasAccount(jid)) {
            disconnect();
            connection = null;
            account = new Account(jid, getHost().getChatToken());
            account.setHostname(getHost().getServerHost());
            account.setPort(getHost().getServerPort());
            getStore().getAccounts().save(account);
            conversations.clear();
        }
    }

    public void deleteAccount(Jid jid) {
        // Only the matching account is removed. Afterwards connect returns early until loadAccount
        // finds a user again.
        if (hasAccount(jid)) {
            disconnect();
            connection = null;
            getStore().getAccounts().clear();
            conversations.clear();
            account = null;
        }
    }

    // ---- messages

    private Message findMessage(String uuid) {
        // Cached conversations are searched first. A message found only in the store is linked to
        // its conversation, which getConversation loads and caches.
        for (Conversation conversation : conversations) {
            Message message = conversation.findMessage(uuid);
            if (message != null) {
                return message;
            }
        }
        Message stored = getStore().getMessage(uuid);
        if (stored != null) {
            Conversation conversation = getConversation(stored.getConversationUuid());
            if (conversation != null) {
                stored.setConversation(conversation);
            }
        }
        return stored;
    }

    /**
     * Stores the message in its conversation and sends it when connected; it stays unsent (1)
     * otherwise and goes out on the next connection. An image or voice note whose file is still
     * only on the device is uploaded first (5 while it uploads); its uploader hands it back.
     */
    public void sendMessage(Message message) {
        Conversation conversation = message.getConversation();
        // The message is added only once, so a resend or a finished upload does not duplicate it
        // in the conversation.
        if (conversation.findMessage(message.getUuid()) == null) {
            conversation.add(message);
        }
        // A non-null uploader means the media is still local, so the method returns after handing
        // the message over. Once the content has an http or https URL, uploaderFor returns null on
        // the next call and the message is sent normally.
        BaseMediaUploader uploader = uploaderFor(message.getMessageDTO());
        if (uploader != null) {
            updateMessage(message, STATUS_UPLOADING);
            uploader.uploadMessage(message);
            return;
        }
        XmppConnection current = connection;
        if (current != null && current.isConnected()) {
            current.sendPacket(packetCreator.buildMessage(message));
            message.setStatus(Message.STATUS_SEND);
        } else {
            message.setStatus(Message.STATUS_UNSEND);
        }
        // Saved in every non-upload case, so the sent or unsent status survives a restart.
        getStore().saveMessage(message);
        notifyConversationUpdated();
    }

    public void resendMessage(String uuid, IMessage content) {
        Message message = findMessage(uuid);
        if (message != null && message.getConversation() != null) {
            // The new content replaces the type, body and extras before the message goes through
            // sendMessage again, which may upload it first.
            applyContent(message, content);
            sendMessage(message);
        }
    }

    /**
     * A voice note that waited for its upload goes out with the uploaded content.
     */
    public void updateMessageContent(String uuid, IMessage content) {
        Message message = findMessage(uuid);
        if (message != null) {
            applyContent(message, content);
            // Only a message still marked as uploading is sent; any other status just saves the
            // new content.
            if (message.getStatus() == STATUS_UPLOADING && message.getConversation() != null) {
                sendMessage(message);
                return;
            }
            getStore().saveMessage(message);
            notifyConversationUpdated();
        }
    }

    /**
     * The uploader of an image or voice note whose URL is not yet one of the chat server's.
     */
    private static BaseMediaUploader uploaderFor(IMessage content) {
        NetworkComponent network = ChatHelper.getInstance().getNetworkComponent();
        if (content instanceof ImageMessage && !isRemote(((ImageMessage) content).getUrl())) {
            return new ImageMessageSender(network.provideMultiMediaService(), network.provideTrackingHelper());
        }
        if (content instanceof VoiceMessage && !isRemote(((VoiceMessage) content).getUrl())) {
            return new VoiceMessageUploader(network.provideMultiMediaService(), network.provideTrackingHelper());
        }
        return null;
    }

    private static boolean isRemote(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static void applyContent(Message message, IMessage content) {
        message.setMessageDTO(content);
        message.setType(content.getTypeValue());
        message.setBody(content.getBodyForDB(null));
        // The message's existing extras are passed to the content's appendExtras before the
        // content's extras object replaces them. If the content has no extras, the old ones are
        // kept.
        if (content.getExtras() != null) {
            content.getExtras().appendExtras(message.getExtras());
            message.setExtras(content.getExtras());
        }
    }

    /**
     * Adds a message that is only kept locally, such as a system notice, to the conversation
     * about the item.
     */
    public void appendMessage(String itemId, IMessage content) {
        for (Conversation conversation : conversations) {
            // The item id is matched as a string, so "42" finds item 42. Only the first match gets
            // the message, and if no cached conversation matches, nothing is stored.
            if (String.valueOf(conversation.getItemId()).equals(itemId)) {
                // Stored with the received status, so openConversation later marks it read along
                // with the conversation's other received messages.
                Message message = new Message(null, conversation, content.getBodyForDB(null), Message.STATUS_RECEIVED, content.getExtras());
                message.setType(content.getTypeValue());
                message.setMessageDTO(content);
                conversation.add(message);
                getStore().saveMessage(message);
                notifyConversationUpdated();
                return;
            }
        }
    }

    public void updateMessage(Message message, int status) {
        message.setStatus(status);
        getStore().saveMessage(message);
        notifyConversationUpdated();
    }

    public void updateMessageStatus(String uuid, int status) {
        Message message = findMessage(uuid);
        if (message != null) {
            updateMessage(message, status);
        }
    }

    public void markRead(String uuid) {
        Message message = findMessage(uuid);
        if (message != null) {
            message.markRead();
            getStore().saveMessage(message);
            notifyConversationUpdated();
        }
    }

    /**
     * Sends the unsent messages of the conversations with the peer; with the jid null, of all
     * conversations.
     */
    public void handlePending(String toJid, boolean notify) {
        try {
            // A null jid means every conversation. A jid that cannot be parsed is logged and
            // nothing is sent, though the notification below still goes out.
            resendUnsentMessages(toJid == null ? null : Jid.fromString(toJid));
        } catch (InvalidJidException e) {
            Logger2.error("XmppConnectionService :: handlePending(), bad jid: " + toJid);
        }
        if (notify) {
            notifyConversationUpdated();
        }
    }

    private void resendUnsentMessages(Jid jid) {
        // While offline this returns at once, and the messages stay unsent until the next online
        // status calls it again.
        if (!isConnected()) {
            return;
        }
        // Messages are read from the store, but the cached copy is sent when its conversation
        // already holds one, so the status update applies to the object kept in memory.
        for (Message message : getStore().getMessageRepository().getMessagesByKindOne()) {
            Conversation conversation = getConversation(message.getConversationUuid());
            // Messages whose conversation is gone are skipped. With a jid given, only
            // conversations with that peer's bare JID are kept.
            if (conversation == null || (jid != null && !conversation.getJid().toBareJid().equals(jid.toBareJid()))) {
                continue;
            }
            Message loaded = conversation.findMessage(message.getUuid());
            sendMessage(loaded != null ? loaded : message);
        }
    }

    // ---- notifications

    private void broadcast(String action, String conversationUuid) {
        // A host that supplies no action for an event disables that broadcast.
        if (action == null) {
            return;
        }
        Intent intent = new Intent(action);
        if (conversationUuid != null) {
            intent.putExtra(getHost().getConversationIdExtraKey(), conversationUuid);
        }
        sendBroadcast(intent);
    }

    public void notifyConversationUpdated() {
        broadcast(getHost().getConversationUpdatedAction(), null);
    }

    public void notifyConversationsChanged() {
        // Sends the same action as notifyConversationUpdated and notifyContactUpdated, with no
        // conversation id.
        broadcast(getHost().getConversationUpdatedAction(), null);
    }

    public void notifyContactUpdated() {
        broadcast(getHost().getConversationUpdatedAction(), null);
    }

    public void notifyTyping(Conversation conversation) {
        // Uses the same conversation-updated action but carries the uuid, so receivers can tell
        // which conversation changed.
        broadcast(getHost().getConversationUpdatedAction(), conversation.getUuid());
    }

    public void notifyTypingList(List<Conversation> typing) {
        for (Conversation conversation : typing) {
            notifyTyping(conversation);
        }
    }

    /**
     * Handles the reply to a block request; only a RESULT reply adds the JID to the blocklist, and any
     * other reply changes nothing.
     */
    private static class BlockReplyListener implements ChatEventListener {
        final XmppConnectionService connectionService;
        final Jid jid;

        BlockReplyListener(XmppConnectionService service, Jid blockedJid) {
            connectionService = service;
            jid = blockedJid;
        }

        @Override
        public void onIqPacketReceived(Account account, IqPacket iqpacket) {
            if (iqpacket.getType() == IqPacket.IqPacketType.RESULT) {
                account.getBlocklist().add(jid);
                connectionService.onBlockStateChanged(jid, 3);
            }
        }
    }

    /**
     * Handles the reply to an unblock request; only a RESULT reply removes the JID from the blocklist.
     */
    private static class UnblockReplyListener implements ChatEventListener {
        final XmppConnectionService connectionService;
        final Jid jid;

        UnblockReplyListener(XmppConnectionService service, Jid unblockedJid) {
            connectionService = service;
            jid = unblockedJid;
        }

        @Override
        public void onIqPacketReceived(Account account, IqPacket iqpacket) {
            if (iqpacket.getType() == IqPacket.IqPacketType.RESULT) {
                account.getBlocklist().remove(jid);
                connectionService.onBlockStateChanged(jid, 0);
                // The contact is updated after the blocklist no longer holds the JID.
                connectionService.updateContact(account, connectionService.contactManager.getContact(account, jid));
            }
        }
    }
}
