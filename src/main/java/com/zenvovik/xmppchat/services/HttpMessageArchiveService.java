/*
 * Syncs chat history over HTTP, one page at a time. login obtains a MessageHistoryService and
 * marks the sync as running; startHistorySync then fetches the first page. Each response either
 * stores its messages and requests the next page, or finishes the sync. Both entry points do
 * nothing when the account has no XMPP connection or the foreground flag is set. Progress is
 * reported through the shared SyncState, host tracking calls and connectionService notifications,
 * and disposables holds in-flight requests so disconnect can cancel them.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.dto.IHttpMessageDao;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.network.internal.di.modules.HttpMamModule;
import com.zenvovik.xmppchat.network.internal.rx.ApiException;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseObserver;
import com.zenvovik.xmppchat.network.responses.HttpMessageResponse;
import com.zenvovik.xmppchat.network.services.MessageHistoryService;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.SyncState;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;
import com.zenvovik.xmppchat.xmpp.MamSyncCallback;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;

public class HttpMessageArchiveService implements MamSyncCallback, ChatService {

  private final XmppConnectionService connectionService;
  private final IHttpMessageDao messageDao;
  private io.reactivex.disposables.CompositeDisposable disposables;
  /**
   * Summed over every page this instance fetches, and reported to the host when tracking is on.
   */
  private int receivedCount;
  /**
   * Assigned in login, so login has to run before startHistorySync.
   */
  MessageHistoryService messageHistoryService;
  private XmppConnectionService.MamListener mamListener;

  private SyncState syncState;

  public HttpMessageArchiveService(XmppConnectionService connection) {
    connectionService = connection;
    messageDao = new HttpMessageDaoImpl2(connectionService);
    disposables = new io.reactivex.disposables.CompositeDisposable();
    syncState = new SyncState();
  }

  public void startHistorySync(Account account) {
    if (account.getXmppConnection() == null || ForegroundTracker.isForegroundFlag()){
      return;
    }
    fetchMessages(null);
    maybeStartSync();
  }

  @Override
  public void attachAccount(Account account) {
    if (account.getXmppConnection() == null || ForegroundTracker.isForegroundFlag()){
      return;
    }
    Logger2.info("HttpMessageArchiveService :: executePendingQueries");
    // Marks the sync as running but starts no request; fetching begins in startHistorySync.
    syncState.setSynced(false);
    syncState.setRunning(true);
    registerMamListener();
  }

  private void fetchMessages(String page) {
    syncState.setSynced(false);
    syncState.setRunning(true);
    connectionService.notifyHistorySyncStarted();
    io.reactivex.observers.DisposableObserver<HttpMessageResponse> observer = createMessageObserver();
    Observable<HttpMessageResponse> request;
    if (org.apache.commons.lang3.StringUtils.isEmpty(page)){
      request = messageHistoryService.getMessages();
    } else {
      request = messageHistoryService.getMessages(page);
    }
    // The request is subscribed on the io scheduler, and no observeOn is applied here.
    request
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(observer);
    addDisposable(observer);
  }

  private void registerMamListener() {
    // The null check stops repeated JWT expiries from adding the listener more than once.
    if (mamListener == null) {
      mamListener = this::handleReceipt;
      connectionService.addMamListener(mamListener);
    }
  }

  private io.reactivex.observers.DisposableObserver<HttpMessageResponse> createMessageObserver() {
    return new UseCaseObserver<HttpMessageResponse>() {
      @Override
      public void onNext(HttpMessageResponse response) {
        // A null response or an expired JWT only registers the listener. The sync is neither
        // finished nor failed, so syncState stays running.
        if (response != null && !response.hasJwtExpired()) {
          // With chat disabled, the sync finishes at once and this page's messages are not stored.
          if (!ChatHelper.getInstance().getHost().isChatEnabled()) {
            onMamFinished(response.hasMessages());
            return;
          }

          if (response.hasMessages()) {
            receivedCount += response.getData().size();
            // The timestamp comes from the last item of the page (index 2 of a 3-item page) and is
            // passed along with the whole page.
            long mostRecentTimestamp = response.getData().get(response.getData().size() - 1).getUpdatedAt();
            messageDao.createMessages(response.getData(), mostRecentTimestamp);
          }

          if (response.isMamFinishedSync()) {
            onMamFinished(response.hasMessages());
          } else {
            Logger2.info("HttpMessageArchiveService :: Scheduling next mam sync ");

            // Each response schedules the next request. One sync is therefore a chain of requests
            // that ends at isMamFinishedSync or at an error.
            fetchMessages(response.getNextPage());
          }
        } else {
          Logger2.info("HttpMessageArchiveService :: JWT Token got expired ");
          registerMamListener();
        }
      }

      @Override protected void onApiException(ApiException e) {
        super.onApiException(e);
        // Passes the exception's own status; the handlers below use 600 for network failures and
        // -1 for anything else.
        reportError(e.getStatus(), e);
      }

      @Override protected void onNetworkException(IOException e) {
        super.onNetworkException(e);
        reportError(600, e);
      }

      @Override protected void onUnknownException(Throwable e) {
        super.onUnknownException(e);
        reportError(-1, e);
      }

      @Override
      public void onError(Throwable e) {
        // Logs to the host only when one is set. It then resets the sync state and notifies
        // listeners before the base handling runs.
        if (ChatHelper.getInstance().getHost() != null) {
          ChatHelper.getInstance().getHost().logException(new Exception(e));
        }
        Logger2.info("HttpMessageArchiveService :: onApiException " + e.getMessage());
        onMamError();
        super.onError(e);
      }

      @Override
      public void onComplete() {
      }

    };
  }

  private void onMamFinished(boolean hasMessages) {

    ChatHelper chatHelper = ChatHelper.getInstance();
    // Saves each conversation's ad and user extras through the DAO before the sync is marked done.
    for (Conversation conversation : chatHelper.getConnection().getConversations()) {
      chatHelper.getXmppDao().saveAdExtra(conversation.getItemId(), conversation.getAdExtra());
      chatHelper.getXmppDao().saveUserExtra(conversation.getUserId(), conversation.getUserExtra());
    }

    // The state is final before listeners are notified, so a listener reading getChatSettings sees
    // it as synced.
    syncState.setSynced(true);
    syncState.setRunning(false);
    PrefsStore.setFirstCompleteMamLoaded(true);
    notifySyncFinished();
    if (PrefsStore.isTrackMessageLoading()) {
      chatHelper.getHost().trackFirstChatLoadingCompleted(true, receivedCount);
    }
    Logger2.info("HttpMessageArchiveService :: mam finished sync, number of messages received " + receivedCount);
  }


  private void onMamError() {
    // Unlike onMamFinished, no extras are saved and the first-complete flag is left unchanged.
    syncState.setSynced(false);
    syncState.setRunning(false);
    if (PrefsStore.isTrackMessageLoading()) {
      ChatHelper.getInstance().getHost().trackFirstChatLoadingCompleted(false, receivedCount);
    }
    notifySyncFinished();
  }

  private void notifySyncFinished() {
    connectionService.notifyHistorySyncFinished();
  }

  @Override
  public boolean handleReceipt(MamPacket receipt) {
    Logger2.info("HttpMessageArchiveService :: checkAndProcessMamFinish " + syncState.isRunning());
    return false;
  }

  @Override
  public SyncState getChatSettings() {
    return syncState;
  }

  @Override
  public void login(Account account, String resource) {
    messageHistoryService = ChatHelper.getInstance()
        .getNetworkComponent().mamComponent(new HttpMamModule()).provideMessageHistoryService();
    attachAccount(account);
  }

  @Override
  public void disconnect() {
    // Cancels in-flight page requests but does not reset the sync state.
    clearDisposables();
  }

  @Override public MamQueryService.PendingQuery getConnection(String peerId) {
    return null;
  }

  public void clearDisposables() {
    // A disposed CompositeDisposable disposes anything added later, so a new one replaces it to
    // keep addDisposable usable.
    if (!disposables.isDisposed()) {
      disposables.dispose();
      disposables = new io.reactivex.disposables.CompositeDisposable();
    }
  }

  protected void addDisposable(io.reactivex.disposables.Disposable d) {
    disposables.add(d);
  }

  private void reportError(int status, Throwable throwable) {
    if(ChatHelper.getInstance()==null){
      return;
    }
    HashMap<String, String> extras = ChatHelper.getInstance().getNetworkComponent().provideTrackingHelper().getParams();
    ChatHelper.getInstance().getHost().trackHttpMessageLoadingFailed(status, throwable, extras);
  }

  /*
  if no mam sync time has been stored yet, the host is told that the sync starts
   */
  private void maybeStartSync() {
    if (!PrefsStore.isTrackMessageLoading()) {
      return;
    }

    if (PrefsStore.getLastMamLoadMsgTimesent() == 0) {
      ChatHelper.getInstance().getHost().onFirstChatLoadingStarted();
    } else {
      // When a sync time already exists, the tracking flag is cleared, so onMamFinished and
      // onMamError then skip their tracking calls.
      PrefsStore.setTrackMessageLoading(false);
    }
  }

  @Override public void onAccountIdle(Account account) {
  }
}
