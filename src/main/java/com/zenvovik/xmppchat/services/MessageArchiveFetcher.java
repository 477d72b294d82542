/*
 * Fetches message history over HTTP, for one conversation or for many at once, and stores the
 * results through HttpMessageDaoImpl2. Completion is reported to a single FetchListener. Every
 * history request runs on a dedicated thread pool wrapped as an Rx scheduler. A single fetch saves
 * the response unless its JWT has expired. A bulk fetch zips, per request, an ad lookup, a profile
 * lookup and a message fetch, and turns message failures into failed PendingEntityInfo entries so
 * one failure does not end the batch. The successes are then saved together and their
 * pending-thread entries removed. dispose cancels every tracked subscription and sets a flag that
 * makes the bulk observer ignore later results; nothing resets that flag.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.dto.IHttpMessageDao;
import com.zenvovik.xmppchat.entities.HttpMessage;
import com.zenvovik.xmppchat.entities.MessageRequest;
import com.zenvovik.xmppchat.entities.PendingEntityInfo;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseObserver;
import com.zenvovik.xmppchat.network.responses.HttpMessageResponse;
import com.zenvovik.xmppchat.network.services.MessageHistoryServiceV2;
import com.zenvovik.xmppchat.repository.PendingThreadRepository;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessageArchiveFetcher {

    /**
     * Created in the constructor from the engine's connection service, so that service must exist
     * when the fetcher is built.
     */
    private final IHttpMessageDao messageDao;
    /**
     * Set by dispose and never cleared; only the bulk observer checks it.
     */
    private boolean disposed = false;
    private MessageHistoryServiceV2 messageHistoryService;
    private PendingThreadRepository pendingStore;
    /**
     * Holds every fetch observer so dispose can cancel all of them; it is replaced after disposal.
     */
    private CompositeDisposable disposables;
    private Scheduler scheduler;
    /**
     * At most one listener; setListener replaces it and null disables notification.
     */
    private FetchListener listener;

    public MessageArchiveFetcher(MessageHistoryServiceV2 messageHistoryService, PendingThreadRepository pendingStore) {
        this.messageHistoryService = messageHistoryService;
        this.pendingStore = pendingStore;
        messageDao = new HttpMessageDaoImpl2(ChatHelper.getInstance().getEngine().getService());
        // With an unbounded queue the pool never grows past CORE_THREAD_COUNT threads; further
        // tasks wait in the queue.
        disposables = new CompositeDisposable();
        // Dedicated thread pool for the fetch requests
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_THREAD_COUNT, MAX_THREAD_COUNT, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new FetchThreadFactory());
        // Core threads also time out after KEEP_ALIVE_TIME seconds of idleness, so an idle fetcher
        // holds no threads.
        executor.allowCoreThreadTimeOut(true);
        scheduler = Schedulers.from(executor);
    }

    /**
     * Pool threads are named this prefix plus a running counter, such as d0 and d1.
     */
    public static final String THREAD_NAME_PREFIX = "d";
    private static final long KEEP_ALIVE_TIME = 10L; //10 seconds
    private static final int CORE_THREAD_COUNT = 8;
    private static final int MAX_THREAD_COUNT = 10;

    /**
     * No observeOn is applied, so this callback runs on whatever thread delivers the response, not
     * necessarily the main thread.
     */
    public interface FetchListener {
        void onMessageFetchCompleted(boolean isSuccessful, HashMap<String, Object> params, int fetchedMessageCount);
    }

    /**
     * lastMessageTimestamp is passed to the history service unchanged. The observer is tracked so
     * dispose can cancel the request.
     */
    public void fetchMessages(String counterpartId, long adId, long lastMessageTimestamp, HashMap<String, Object> params) {

        DisposableObserver<HttpMessageResponse> fetchObserver = createMessageObserver(counterpartId, adId, params);
        messageHistoryService.getMessages(counterpartId, adId, lastMessageTimestamp)
                .subscribeOn(scheduler).subscribe(fetchObserver);
        addDisposable(fetchObserver);
    }

    public void fetchBulkMessages(List<MessageRequest> messageRequests, HashMap<String, Object> params) {

        // Null or empty input returns without notifying the listener.
        if (messageRequests == null || messageRequests.isEmpty()) {
            return;
        }
        List<Observable<?>> requests = new ArrayList<>();
        List<Observable<?>> adRequests = new ArrayList<>();
        List<Observable<?>> profileRequests = new ArrayList<>();
        // All three lists are built in the same loop, so index i of each belongs to
        // messageRequests.get(i). zip keeps that order, and handleBulkResponse relies on it to
        // match results to requests.
        for (MessageRequest request : messageRequests) {
            // Ad and profile lookups have no onErrorReturn, so an error in any of them fails the
            // whole zip and reaches onError. The combined result also waits for all of them.
            adRequests.add(ChatHelper.getInstance().getHost().fetchChatAd(request.getAdId()));
            profileRequests.add(ChatHelper.getInstance().getHost().fetchChatProfile(
                    AccountHelper.getJidForUser(request.getPeerId()).getLocalpart()));

            // onErrorReturn turns a failed message fetch into a failed entry, so the zip still
            // emits. subscribeOn lets each request run on its own pool thread.
            requests.add(messageHistoryService.getMessages(request.getPeerId(), Long.valueOf(request.getAdId()), request.getTimestamp())
                    .map(response -> buildPendingEntity(request, response))
                    .onErrorReturn(error -> buildFailedPendingEntity(request, error))
                    .subscribeOn(scheduler));
        }
        DisposableObserver<List<PendingEntityInfo>> combinedObserver = createBulkObserver(messageRequests, params);
        //Combining bulk requests
        Observable.zip(
                Observable.zip(adRequests, objects -> toChatAds(objects)),
                Observable.zip(profileRequests, objects -> toChatProfiles(objects)),
                Observable.zip(requests, objects -> toPendingEntities(objects)),
                (chatAds, chatProfiles, pendingEntities) -> combineResults(chatAds, chatProfiles, pendingEntities))
                .subscribe(combinedObserver);
        addDisposable(combinedObserver);
    }

    /**
     * Builds the PendingEntityInfo POJO that wraps both the MessageRequest and HttpMessageResponse
     *
     * @param messageRequest: Contains request info
     * @param response:       api response for messages
     * @return: PendingEntityInfo
     */
    private PendingEntityInfo buildPendingEntity(MessageRequest messageRequest, HttpMessageResponse response) throws Exception {
        // Runs on a pool thread as each request completes, before the batch is combined. The
        // pending thread entry is removed after the combined batch is saved, not here.
        int messageCount = response.hasMessages() ? response.getData().size() : 0;
        Logger2.debug("HttpMessageArchiveServiceV2 :: Message fetching completed for counterpartId: " +
                messageRequest.getPeerId() + ", itemId: " + messageRequest.getAdId() + ", messages got: " + messageCount);
        return new PendingEntityInfo<>(messageRequest, response, true);
    }

    /**
     * Builds the PendingEntityInfo POJO that wraps the MessageRequest of a failed fetch
     *
     * @param messageRequest: Contains request info
     * @return: PendingEntityInfo
     */
    private static PendingEntityInfo buildFailedPendingEntity(MessageRequest messageRequest, Throwable error) throws Exception {
        Logger2.error("HttpMessageArchiveServiceV2 :: Message fetching failed for counterpartId: " +
                messageRequest.getPeerId() + ", itemId: " + messageRequest.getAdId());
        return new PendingEntityInfo<>(messageRequest, false);
    }

    /**
     * Casts each zipped result in order. A value of another type throws ClassCastException, which
     * zip delivers as an error to the observer.
     */
    private static List toChatAds(Object[] response) throws Exception {
        List chatAds = new ArrayList<>();
        for (Object object : response) {
            chatAds.add((ChatAd) object);
        }
        return chatAds;
    }

    private static List toChatProfiles(Object[] response) throws Exception {
        List chatProfiles = new ArrayList<>();
        for (Object object : response) {
            chatProfiles.add((ChatProfile) object);
        }
        return chatProfiles;
    }

    private static List toPendingEntities(Object[] response) throws Exception {
        List pendingEntityInfos = new ArrayList<>();
        for (Object object : response) {
            pendingEntityInfos.add((PendingEntityInfo) object);
        }
        return pendingEntityInfos;
    }

    private DisposableObserver<HttpMessageResponse> createMessageObserver(final String counterpartId, final long adId, final HashMap<String, Object> params) {
        return new UseCaseObserver() {

            @Override
            public void onNext(Object response) {
                // The untyped UseCaseObserver callback is narrowed to the response type here.
                handleResponse((HttpMessageResponse) response);
            }

            public void handleResponse(HttpMessageResponse response) {
                int messageCount = response.hasMessages() ? response.getData().size() : 0;
                Logger2.debug("HttpMessageArchiveServiceV2 :: Message fetching completed for counterpartId: " +
                        counterpartId + ", itemId: " + adId + ", messages got: " + messageCount);
                // An expired JWT skips saving but still reports the response's message count.
                // Example: 5 messages with an expired token notify (false, params, 5).
                boolean isSuccessful = !response.hasJwtExpired();
                if (isSuccessful) {
                    saveMessages(response);
                } else {
                    Logger2.debug("HttpMessageArchiveServiceV2 :: JWT Token got expired ");
                }
                notifyFetchCompleted(isSuccessful,
                        params, messageCount);
            }

            @Override
            public void onError(Throwable e) {
                // The listener hears of a failure with a count of 0 before the error is logged and
                // reported to the host.
                super.onError(e);
                notifyFetchCompleted(false, params, 0);
                Logger2.error("HttpMessageArchiveServiceV2 :: Message Fetching failed for counterpartId: " + counterpartId
                        + ", itemId: " + adId);
                reportError(new Exception("HttpMessageArchiveServiceV2, Message Fetching failed for counterpartId: " + counterpartId
                        + ", itemId: " + adId, e));
            }
        };
    }

    private DisposableObserver<List<PendingEntityInfo>> createBulkObserver(final List<MessageRequest> messageRequests,
                                                                           final HashMap<String, Object> params) {
        return new UseCaseObserver() {

            @Override
            public void onNext(Object response) {
                // The base observer sees the value first, then the batch is handled.
                super.onNext(response);
                handleBulkResponse((List<PendingEntityInfo>) response);
            }

            public void handleBulkResponse(List<PendingEntityInfo> response) {
                // Results arriving after dispose are dropped without saving or notifying.
                if (disposed) {
                    Logger2.debug("HttpMessageArchiveServiceV2 :: Observer is already disposed, ignoring");
                    return;
                }
                Logger2.debug("HttpMessageArchiveServiceV2 :: Message fetching completed for bulk messages");
                List<HttpMessageResponse> successfulResponses = new ArrayList<>();
                for (PendingEntityInfo entityInfo : response) {
                    if (entityInfo.isSuccess()) {
                        successfulResponses.add((HttpMessageResponse) entityInfo.getPendingEntityResponse());
                    }
                }
                // The count comes from createBulkMessages, which counts the messages in the
                // successful responses only.
                int messageCount = saveBulkMessages(successfulResponses);
                // Pending-thread entries are removed only after the save, and only for successful
                // requests, so failed ones stay pending for a later fetch. Example: three requests
                // with one failure remove two entries.
                for (int i = 0; i < response.size(); i++) {
                    if (response.get(i).isSuccess()) {
                        pendingStore.removePendingThread(messageRequests.get(i).getUuid());
                    }
                }
                // Reports success even when some requests in the batch failed.
                notifyFetchCompleted(true, params, messageCount);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs even after dispose; only the listener notification and error
                // reporting are skipped.
                if (disposed) {
                    Logger2.debug("HttpMessageArchiveServiceV2 :: Observer is already disposed, ignoring");
                    return;
                }
                notifyFetchCompleted(false, params, 0);
                Logger2.error("HttpMessageArchiveServiceV2 :: Message fetching failed for bulk messages: " + e.getMessage());
                reportError(new Exception("HttpMessageArchiveServiceV2, Message Fetching failed for bulk messages"));
            }
        };
    }

    /**
     * Returns 0 when chat is disabled. Otherwise it returns the number of messages in the response
     * and passes the first message's timestamp as lastMessageTimestamp.
     */
    private int saveMessages(HttpMessageResponse httpMessageResponse) {

        if (!ChatHelper.getInstance().getHost().isChatEnabled()) {
            return 0;
        }
        int messageCount = 0;

        if (httpMessageResponse.hasMessages()) {
            messageCount += httpMessageResponse.getData().size();
            long lastMessageTimestamp = httpMessageResponse.getData().get(0).getTimestamp();
            messageDao.createMessages(httpMessageResponse.getData(), lastMessageTimestamp);
        }
        return messageCount;
    }

    private int saveBulkMessages(List<HttpMessageResponse> httpMessageResponses) {

        // Returns 0 when chat is disabled. Null or empty data lists are still added here, and
        // createBulkMessages skips them.
        if (!ChatHelper.getInstance().getHost().isChatEnabled()) {
            return 0;
        }
        List<List<HttpMessage>> messages = new ArrayList<>();
        for (HttpMessageResponse response : httpMessageResponses) {
            messages.add(response.getData());
        }
        return messageDao.createBulkMessages(messages);
    }

    private static List<PendingEntityInfo> combineResults(List adResults, List profileResults, List messageResults) throws Exception {
        // Only the message results are used; ad and profile results are ignored
        return messageResults;
    }

    private void reportError(Exception e) {
        ChatHelper.getInstance().getHost().logException(e);
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later, so a fresh one is
     * installed to let later fetches be tracked. The disposed flag stays set, so later bulk
     * results are still ignored.
     */
    public void dispose() {
        disposed = true;
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables = new CompositeDisposable();
        }
    }

    private void notifyFetchCompleted(boolean isSuccessful, HashMap<String, Object> params, int fetchedMessageCount) {
        // Copying the field into a local keeps a concurrent setListener(null) from causing a
        // NullPointerException between the check and the call.
        FetchListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onMessageFetchCompleted(isSuccessful, params, fetchedMessageCount);
        }
    }

    public void setListener(FetchListener listener) {
        this.listener = listener;
    }

    private final class FetchThreadFactory implements ThreadFactory {

        private int threadCounter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // The counter increments on every thread created, so names keep rising as timed-out
            // threads are replaced.
            return new Thread(runnable, THREAD_NAME_PREFIX + threadCounter++);
        }
    }
}
