/*
 * Keeps local conversation threads in step with the server, then pulls each thread's messages in
 * batches. A refresh (started by an account change) or a load-more call fetches a page of thread
 * metadata. processThreadUpdates deletes or updates the matching local conversations, stores
 * offer, tag and phone data, records the threads as pending, and advances the stored timestamp and
 * page token. Pending threads are split into batches on pendingQueue, and messageRequestSender
 * receives one batch at a time; its onPageLoaded callback sends the next batch. syncScheduler's
 * request count and loadingState's totals track both stages, and stop() cancels the work.
 */
package com.zenvovik.xmppchat.services;

import android.text.TextUtils;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.entities.ConversationExtra;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.entities.MessageRequest;
import com.zenvovik.xmppchat.entities.PendingThreadMetadata;
import com.zenvovik.xmppchat.entities.ThreadMetadata;
import com.zenvovik.xmppchat.ChatEnums.MessagePriority;
import com.zenvovik.xmppchat.network.internal.rx.ApiException;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseSubscriber;
import com.zenvovik.xmppchat.network.request.ThreadTagRequest;
import com.zenvovik.xmppchat.network.responses.ThreadTagResponse;
import com.zenvovik.xmppchat.network.responses.UserPreferences;
import com.zenvovik.xmppchat.network.services.ThreadsService;
import com.zenvovik.xmppchat.network.services.UserService;
import com.zenvovik.xmppchat.state.LoadingState;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.repository.PendingThreadRepository;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PreferencesBroadcaster;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.ProgressManager;
import com.zenvovik.xmppchat.utils.SyncState;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class ThreadManager {

    private ThreadsService threadsService;
    private PendingThreadRepository pendingThreadStore;
    private ProgressManager syncScheduler;

    private LoadingState loadingState;

    /**
     * Batches of pending threads waiting for a bulk message fetch. enqueuePendingThreads fills it
     * and each dispatchPendingThreads call takes one batch. The callbacks that fill and drain it
     * run on network threads.
     */
    private LinkedBlockingDeque<List<PendingThreadMetadata>> pendingQueue;
    private MessageArchiveFetcher messageRequestSender;

    /**
     * Set by stop(). No method here clears it, so once it is set, onAccountChanged no longer
     * starts refreshes.
     */
    private boolean stopped = false;
    private ChatDatabase2 conversationExtraStore;
    /**
     * Holds the thread-fetch and tag-post subscribers so that stop() can cancel them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private UserService userService;

    /**
     * Wires the two callbacks this class depends on. syncScheduler reports refresh starts to
     * setRefreshing, and messageRequestSender reports each finished batch to onPageLoaded, which
     * drives the batch loop.
     */
    public ThreadManager(ThreadsService threadsService, ProgressManager syncScheduler, MessageArchiveFetcher messageRequestSender, PendingThreadRepository pendingThreadStore, ChatDatabase2 conversationExtraStore, LoadingState loadingState, UserService userService) {
        this.threadsService = threadsService;
        this.userService = userService;
        this.syncScheduler = syncScheduler;
        this.syncScheduler.setListener(this::setRefreshing);
        this.pendingThreadStore = pendingThreadStore;
        this.messageRequestSender = messageRequestSender;
        this.messageRequestSender.setListener(this::onPageLoaded);
        this.conversationExtraStore = conversationExtraStore;
        this.loadingState = loadingState;
        pendingQueue = new LinkedBlockingDeque<>();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Sync starts only when the account has an XMPP connection,
     * ForegroundTracker.isForegroundFlag() returns false and the network is available. Otherwise
     * nothing runs until a later start call passes these checks. Each call that passes adds
     * another account listener.
     */
    public void start(final Account account) {
        Logger2.debug("ThreadManager :: start() called");
        if (account.getXmppConnection() != null) {
            final boolean background = ForegroundTracker.isForegroundFlag();
            if (!background && ChatHelper.getInstance().getEngine().isNetworkAvailable()) {
                this.syncScheduler.startRequestTracking();
                registerAccountListener();
            }
        }
    }

    private void registerAccountListener() {
        ChatHelper.getInstance().getEngine().addAccountListener((account, accountId) -> onAccountChanged(account, accountId));
    }

    private void onAccountChanged(final Account account, final String accountId) {
        // stop() does not remove the engine listener, so this flag is what stops later account
        // changes from starting a refresh.
        if(stopped) {
            return;
        }
        // true marks a refresh; loadMoreThreads passes false.
        this.loadingState.onLoadStarted(true);
        fetchThreadUpdates();
    }

    /**
     * Requests the threads changed since the stored timestamp together with the user preferences,
     * each on its own new thread. zip emits only once both have answered, and an error from either
     * goes to the subscriber's onError. The observer is added to disposables so that stop() can
     * cancel it.
     */
    private void fetchThreadUpdates() {
        Logger2.debug("ThreadManager :: fetchThreadUpdates(), lastThreadUpdateTimestamp: " + PrefsStore.getLastMamLoadMsgTimesent());
        final HashMap<String, Object> params = createParams(FetchMode.NORMAL);
        final UseCaseSubscriber<androidx.core.util.Pair<List<ThreadMetadata>, String>> threadUpdateObserver = createThreadUpdateSubscriber(params);
        io.reactivex.Flowable<androidx.core.util.Pair<List<ThreadMetadata>, String>> request = threadsService.getThreadsWithLastTimestamp(PrefsStore.getLastMamLoadMsgTimesent()).subscribeOn(io.reactivex.schedulers.Schedulers.newThread());

        io.reactivex.Flowable.zip(userService.getUserPreferences().subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), request, (prefs, response) -> {
            return combineWithPreferences(prefs, response);
        }).subscribe(threadUpdateObserver);
        addDisposable(threadUpdateObserver);
    }

    // The user preferences are fetched alongside the threads, but the thread page is passed through unchanged.
    private static androidx.core.util.Pair<List<ThreadMetadata>, String> combineWithPreferences(UserPreferences prefs, androidx.core.util.Pair<List<ThreadMetadata>, String> response) throws Exception {
        return response;
    }

    /**
     * Loads using page token
     */
    public void loadMoreThreads() {
        String pageToken = PrefsStore.getThreadsNextPageToken();
        // With no stored token there is no next page, so it returns before touching loadingState
        // or syncScheduler. Paging also ends here after a load-more page arrives with an empty
        // token.
        if (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) pageToken)) {
            Logger2.error("ThreadManager :: loadMoreThreads(), Discarding -> No page token available!!!");
            return;
        }
        Logger2.debug("ThreadManager :: loadMoreThreads(), page token: " + pageToken);
        // false marks a load-more rather than a refresh. The subscriber's params carry the same
        // distinction through FetchMode.LOAD_MORE.
        this.loadingState.onLoadStarted(false);
        syncScheduler.startLoadMoreTracking();
        final HashMap<String, Object> params = createParams(FetchMode.LOAD_MORE);
        final UseCaseSubscriber<androidx.core.util.Pair<List<ThreadMetadata>, String>> threadUpdateObserver = createThreadUpdateSubscriber(params);
        threadsService.getThreadsWithPageToken(pageToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(threadUpdateObserver);
        addDisposable(threadUpdateObserver);
    }
    /**
     * Builds the subscriber shared by refresh and load-more. params tells each callback which
     * request count and loading flag to adjust.
     */
    private UseCaseSubscriber<androidx.core.util.Pair<List<ThreadMetadata>, String>> createThreadUpdateSubscriber(HashMap<String, Object> params) {
        return new UseCaseSubscriber<androidx.core.util.Pair<List<ThreadMetadata>, String>>() {

            @Override
            public void onNext(androidx.core.util.Pair<List<ThreadMetadata>, String> listStringPair) {
                super.onNext(listStringPair);
                Logger2.debug(" ThreadManager :: ThreadUpdateObserver(), Fetching Threads success, no of threads received: " + listStringPair.first.size());
                // Processing comes before the decrement. The first batch dispatch inside
                // processThreadUpdates therefore raises the request count before this page's
                // request is released, so the count goes up for the batch before it goes down for
                // the page.
                processThreadUpdates(listStringPair, params);
                syncScheduler.decrementRequestCount(isNormalMode(params));
            }

            @Override
            public void onError(Throwable e) {
                // On failure the request count and loading flag are released for the same mode,
                // and no thread data is written.
                syncScheduler.decrementRequestCount(isNormalMode(params));
                loadingState.setLoading(false, isNormalMode(params));
                Logger2.debug(" ThreadManager :: ThreadUpdateObserver(), Fetching Threads Failed!!!, exception: " + e.getMessage());
                super.onError(e);
            }

            @Override
            protected void onApiException(ApiException exception) {
                super.onApiException(exception);
                loadingState.onLoadError(exception.getStatus(), exception);
            }

            @Override
            protected void onNetworkException(IOException e) {
                super.onNetworkException(e);
                // Network failures are reported with status 600 and other failures with -1. An
                // ApiException is reported with its own server status.
                loadingState.onLoadError(600, e);
            }

            @Override
            protected void onUnknownException(Throwable e) {
                super.onUnknownException(e);
                loadingState.onLoadError(-1, e);
            }
        };
    }

    /**
     * Each thread is either deleted locally or updated with its offer, tag and phone number. An
     * updated thread is then queued as pending with the sent time of its last local message. adId
     * must be numeric, or Long.parseLong throws out of onNext. Deleted threads still count towards
     * the newest update time.
     */
    private void processThreadUpdates(androidx.core.util.Pair<List<ThreadMetadata>, String> data, HashMap<String, Object> params) {

        Logger2.debug(" ThreadManager :: processThreadUpdates(), data: " + data.toString());

        long last_thread_updated = 0;
        List<PendingThreadMetadata> pendingThreads = new ArrayList<>();

        for (ThreadMetadata metadata : data.first) {
            final Jid jid = AccountHelper.getJidForUser(metadata.getPeerId());
            long adId = Long.parseLong(metadata.getAdId());
            if (metadata.getDeleted()) {
                ChatHelper.getInstance().getXmppDao().deleteConversation(jid, Long.parseLong(metadata.getAdId()));
            } else {
                final Conversation conversation = ChatHelper.getInstance().getEngine().getService().findOrCreateConversation(jid, adId, false, null);
                saveHighOffer(conversation.getUuid(), metadata);
                saveTag(conversation.getUuid(), metadata.getTag());
                savePhoneNumber(metadata);
                long sentTimestamp = getLastMessageTime(conversation.getUuid());
                pendingThreads.add(new PendingThreadMetadata(metadata, sentTimestamp));
            }
            // For threads updated at 100 and 250, this ends at 250. Only a refresh stores it, and
            // Math.max keeps the stored timestamp from moving backwards.
            last_thread_updated = Math.max(last_thread_updated, getUpdatedTimestamp(metadata));
        }

        pendingThreadStore.addPendingThreads(pendingThreads);
        if(isNormalMode(params) && last_thread_updated != 0) {
            PrefsStore.setLastMamLoadMsgTimesent(Math.max(last_thread_updated, PrefsStore.getLastMamLoadMsgTimesent()));
        }
        // When data.second fails this check, the same one loadMoreThreads bails on, a NORMAL page
        // keeps the stored token while a LOAD_MORE page stores it anyway, so the next
        // loadMoreThreads call stops. The page count grows whenever a token is stored.
        if (!org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) data.second)) {
            PrefsStore.setThreadLoadPageCount(PrefsStore.getThreadLoadPageCount() + 1);
            PrefsStore.setThreadsNextPageToken(data.second);
        } else if(!isNormalMode(params)) {
            PrefsStore.setThreadLoadPageCount(PrefsStore.getThreadLoadPageCount() + 1);
            PrefsStore.setThreadsNextPageToken(data.second);
        }

        // All pending threads are queued before the first batch is sent. onPageLoaded sends the
        // later batches.
        enqueuePendingThreads();
        dispatchPendingThreads(params);
    }

    private long getLastMessageTime(String conversationId) {
        Message message = this.conversationExtraStore.getLastMessage(conversationId);
        // Returns 0 when the conversation has no stored message.
        return message != null ? message.getTimeSent() : 0;
    }

    /**
     * Writes the offer only when the thread carries one, so an empty offer leaves any stored high
     * offer in place. A newly created row starts with tag 0.
     */
    private void saveHighOffer(String conversationId, ThreadMetadata metadata) {

        if (!TextUtils.isEmpty(metadata.getOffer())) {

            ConversationExtra conversationExtra = this.conversationExtraStore.getConversationExtra(conversationId);

            if (conversationExtra != null) {
                conversationExtra.setHighOffer(metadata.getOffer());
                this.conversationExtraStore.updateConversationExtra(conversationExtra);
            } else {
                conversationExtra = new ConversationExtra(conversationId, metadata.getOffer(), 0);
                this.conversationExtraStore.insertConversationExtra(conversationExtra);
            }
        }
    }

    /**
     * Always writes, unlike saveHighOffer. A null tag is stored as 0, so a thread without a tag
     * clears the stored tag. A newly created row has no high offer. A successful tag post also
     * calls this.
     */
    private void saveTag(String conversationId, String tag) {

        ConversationExtra conversationExtra = conversationExtraStore.getConversationExtra(conversationId);
        int dbTag = 0;
        if (tag != null) {
            dbTag = MessagePriority.fromTitle(tag).getValue();
        }
        if (conversationExtra != null) {
            conversationExtra.setTag(dbTag);
            conversationExtraStore.updateConversationExtra(conversationExtra);
        } else {
            conversationExtra = new ConversationExtra(conversationId, null, dbTag);
            conversationExtraStore.insertConversationExtra(conversationExtra);
        }
    }

    /**
     * Stores the number on the profile keyed by the local part of the peer's JID, and creates the
     * profile if it is absent. An empty number leaves the profile untouched.
     */
    private void savePhoneNumber(ThreadMetadata metadata){
        if (!TextUtils.isEmpty(metadata.getPhonenumber())) {
            String localPeerId = AccountHelper.getJidForUser(metadata.getPeerId()).getLocalpart();
            Logger2.debug("Casey localPeerId" + localPeerId);
            Logger2.debug("Casey peerId" + metadata.getPeerId());
            Profile profile = this.conversationExtraStore.getProfile(localPeerId);
            if (profile != null) {
                profile.setPhoneNumber(metadata.getPhonenumber());
                conversationExtraStore.updateProfile(profile);
            } else {
                profile = new Profile(localPeerId,null);
                profile.setPhoneNumber(metadata.getPhonenumber());
                conversationExtraStore.insertProfile(profile);
            }
        }
    }
    /**
     * The behaviour from the network component decides how the threads are split into batches.
     * loadingState's total grows by the number of pending threads read from the store, so the
     * loaded/total progress covers the queued threads.
     */
    private void enqueuePendingThreads() {
        PendingThreadsDownloadingBehaviour behaviour = ChatHelper.getInstance().getNetworkComponent().providePendingThreadsDownloadingBehaviour();
        List<PendingThreadMetadata> pendingThreads = this.pendingThreadStore.getPendingThreads();
        List<List<PendingThreadMetadata>> pendingList = behaviour.splitIntoBatches(pendingThreads);
        pendingQueue.addAll(pendingList);
        int totalThreads = loadingState.getTotalThreads() + pendingThreads.size();
        loadingState.setTotalThreads(totalThreads);
    }

    /**
     * Sends one batch per call and does nothing when the queue is empty; that empty queue is how
     * the loop started by processThreadUpdates and continued by onPageLoaded ends. Each request
     * carries the pending entry's uuid, the ad id, the peer id and the last synced time.
     */
    private void dispatchPendingThreads(HashMap<String, Object> params) {
        if(pendingQueue.isEmpty()) {
            return;
        }

        List<PendingThreadMetadata> pendingMetaData = pendingQueue.poll();
        List<MessageRequest> messageRequests = new ArrayList<>();
        for (PendingThreadMetadata metadata : pendingMetaData) {
            ThreadMetadata threadMetadata = metadata.getThreadMetadata();
            messageRequests.add(new MessageRequest(metadata.getUuid(), threadMetadata.getAdId(), threadMetadata.getPeerId(), metadata.getLastMessageSyncTimestamp()));
        }        syncScheduler.incrementRequestCount(isNormalMode(params));
        messageRequestSender.fetchBulkMessages(messageRequests, params);
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later. It is replaced here so
     * that fetches and tag posts started after a stop can run.
     */
    public void stop() {
        stopped = true;
        if(!disposables.isDisposed()) {
            disposables.dispose();
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        if(messageRequestSender != null) {
            messageRequestSender.dispose();
        }
        syncScheduler.reset();
    }

    /**
     * Adds the batch's thread count to the loaded total, sends the next batch (which raises the
     * count), and only then releases this batch's count, so the count does not dip between
     * batches. With three batches, the count rises and falls once per batch, and the last call
     * finds the queue empty and only decrements.
     */
    public void onPageLoaded(boolean success, HashMap<String, Object> params, int threadsLoaded) {
        loadingState.setLoadedThreads(loadingState.getLoadedThreads() + threadsLoaded);
        dispatchPendingThreads(params);
        syncScheduler.decrementRequestCount(isNormalMode(params));
    }

    public SyncState getSyncState() {
        return syncScheduler.getProgressState();
    }

    /**
     * A map with no mode, or with LOAD_MORE, counts as load-more.
     */
    private boolean isNormalMode(HashMap<String, Object> params) {
        FetchMode fetchMode = (FetchMode) params.get("mode");
        return FetchMode.NORMAL == fetchMode;
    }

    private HashMap<String, Object> createParams(FetchMode fetchMode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", fetchMode);
        return params;
    }

    // Falls back to the last message timestamp when the thread has no update time.
    private long getUpdatedTimestamp(ThreadMetadata metadata) {
        String updated_at = metadata.getUpdatedAt();
        return Long.parseLong(org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) updated_at) ? metadata.getLastMsgTimestamp() : updated_at);
    }

    /**
     * syncScheduler calls this through the listener set in the constructor.
     */
    public void setRefreshing(boolean isRefresh) {
        loadingState.setLoading(true, isRefresh);
    }

    /**
     * Toggles the stored tag of the conversation (none becomes important, anything else none) and
     * posts it; the stored tag changes once the server accepts it.
     */
    public void postTag(String itemId, String userId, String peerId, String conversationId) {
        Logger2.debug("ThreadManager :: postTag(), item: " + itemId + ", user: " + userId + ", peer: " + peerId + ", conversation: " + conversationId);
        ConversationExtra conversationExtra = conversationExtraStore.getConversationExtra(conversationId);
        // A conversation with no stored extra counts as DEFAULT, so its first toggle posts
        // IMPORTANT.
        int currentTag = conversationExtra == null ? MessagePriority.DEFAULT.getValue() : conversationExtra.getTag();
        MessagePriority newTag = currentTag == MessagePriority.DEFAULT.getValue() ? MessagePriority.IMPORTANT : MessagePriority.DEFAULT;
        postThreadTag(new ThreadTagRequest(conversationId, newTag.getTitle(), peerId, itemId));
    }

    /**
     * Nothing is stored until the server answers. The subscriber is kept in disposables so that
     * stop() cancels a pending post.
     */
    public void postThreadTag(final ThreadTagRequest request) {
        final UseCaseSubscriber<ThreadTagResponse> threadTagObserver = createTagSubscriber(request);
        threadsService.postThreadTags(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(threadTagObserver);

        addDisposable(threadTagObserver);
    }

    private UseCaseSubscriber<ThreadTagResponse> createTagSubscriber(ThreadTagRequest request) {
        return new UseCaseSubscriber<ThreadTagResponse>() {
            @Override
            public void onNext(ThreadTagResponse response) {
                // Stores the tag from the request, not from the response, then tells listeners the
                // update succeeded.
                saveTag(request.getConversationId(), request.getTag());
                PreferencesBroadcaster.broadcastTagUpdate(true, request.getConversationId(), MessagePriority.fromTitle(request.getTag()));

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the stored tag is left as it was, and listeners get the attempted tag
                // with a false flag.
                PreferencesBroadcaster.broadcastTagUpdate(false, request.getConversationId(), MessagePriority.fromTitle(request.getTag()));

            }
        };
    }

    /**
     * Carried in the params map under "mode", so every callback of a fetch can tell a refresh from
     * a load-more.
     */
    private enum FetchMode {
        NORMAL,
        LOAD_MORE
    }
}
