/*
 * Drives a seller-side inbox screen that lists conversations grouped by inventory lead, using one
 * of five list queries: all, new leads, unread, high offer and follow-up. Each list call disposes
 * the previous list subscription, sets an in-progress flag, runs the query on the io scheduler and
 * delivers on the post-execution scheduler. The latest result is stored in a field and drawn
 * through updateView. Loading-state changes from the base class switch between watching
 * new-message counts and asking the view to reload inventory. Mark-read, delete and tag actions
 * report back to the view with the list position they started for, and start must run for delete
 * and tag updates to reach the cached conversations.
 */
package olx.com.delorean.domain.chat.b2cinbox.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.BaseConversationPresenter;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.b2cinbox.contract.B2CBuyerInboxContract;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAllB2CConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewLeadConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadCountConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkConversationRead;
import olx.com.delorean.domain.chat.b2cinbox.interactor.ObserveNewMessage;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.repository.LogService;

/**
 * Serves as the view's action handler and as a BaseConversationPresenter fixed to the seller
 * conversation type.
 */
public class B2CSellerInboxPresenter extends BaseConversationPresenter<B2CBuyerInboxContract.View> implements B2CBuyerInboxContract.Action {

    private static final String TAG = B2CSellerInboxPresenter.class.getSimpleName();

    /**
     * Pools the one-shot action observers and the two cache-update subscribers from start, so
     * onDestroy can dispose them together; the list and new-message subscribers are kept in their
     * own fields instead.
     */
    private CompositeDisposable compositeDisposables;

    /**
     * Set to SELLER in the constructor and passed to every list query, so all five filters fetch
     * seller-side leads.
     */
    private Constants.Chat.Conversation.ConversationType conversationType;
    private GetAllB2CConversation getAllB2CConversation;
    private GetNewLeadConversation getNewLeadConversation;
    private GetUnreadCountConversation getUnreadCountConversation;
    private GetHighOfferConversation getHighOfferConversation;
    private GetImportantConversation getImportantConversation;
    private MarkConversationRead markConversationRead;
    private DeleteConversation deleteConversation;
    private PostTag postTag;
    private PostExecutionThread postExecutionThread;
    private ObserveNewMessage observeNewMessage;
    private TagUpdateConversation tagUpdateConversation;
    private DeleteUpdateConversation deleteUpdateConversation;
    private UpdateCachedConversations cachedConversations;

    /**
     * Each holds the most recent observer of its action kind; a new call replaces the reference,
     * while the earlier observer stays in compositeDisposables until onDestroy.
     */
    private DisposableSingleObserver<Integer> markAsReadObserver;
    private DisposableSingleObserver<InventoryBasedChatLead> deleteItemObserver;
    private DisposableSingleObserver<InventoryBasedChatLead> updateTagObserver;
    private LogService logService;
    /**
     * Current new-message count subscription; observeNewMessage checks it so a second watch is not
     * started while one is active.
     */
    private UseCaseSubscriber<Integer> newMessagerSubscriber;
    /**
     * Current list subscription; only one list query is live at a time because every list method
     * disposes this before replacing it.
     */
    private UseCaseSubscriber<ChatConversations<InventoryBasedChatLead>> inventoryBaseChatSubscriber;
    /**
     * Last list delivered by a list query; it stays null until the first result, and while null
     * updateView only refreshes the loading and search-icon state.
     */
    private ChatConversations<InventoryBasedChatLead> inventoryBasedChatLeadChatConversations;
    /**
     * True from the start of a list query until loading ends or the query fails;
     * onLoadingStateChanged reads it to tell a load this presenter started from one that needs a
     * view refresh.
     */
    private boolean isInventoryUpdateInProgress;

    public B2CSellerInboxPresenter(GetAllB2CConversation getAllB2CConversation,
                                   GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase,
                                   DeleteUpdateConversation deleteUpdateConversation,
                                   GetFeaturesUseCase getFeaturesUseCase,
                                   XmppCommunicationService xmppCommunicationService,
                                   GetNewLeadConversation getNewLeadConversation,
                                   GetUnreadCountConversation getUnreadCountConversation,
                                   GetHighOfferConversation getHighOfferConversation,
                                   MarkConversationRead markConversationRead,
                                   DeleteConversation deleteConversation,
                                   ObserveNewMessage observeNewMessage,
                                   PostTag postTag,
                                   UpdateCachedConversations cachedConversations,
                                   GetImportantConversation getImportantConversation,
                                   TagUpdateConversation tagUpdateConversation,
                                   PostExecutionThread postExecutionThread, LogService logService) {
        super(getMAMStatusUpdatesUseCase, getFeaturesUseCase, xmppCommunicationService,logService);
        this.conversationType = Constants.Chat.Conversation.ConversationType.SELLER;
        this.getAllB2CConversation = getAllB2CConversation;

        this.logService = logService;
        this.getNewLeadConversation = getNewLeadConversation;
        this.getUnreadCountConversation = getUnreadCountConversation;
        this.getHighOfferConversation = getHighOfferConversation;
        this.markConversationRead = markConversationRead;
        this.deleteConversation = deleteConversation;
        this.observeNewMessage = observeNewMessage;
        this.postTag = postTag;
        this.getImportantConversation = getImportantConversation;
        this.postExecutionThread = postExecutionThread;
        this.deleteUpdateConversation = deleteUpdateConversation;
        this.cachedConversations = cachedConversations;
        this.tagUpdateConversation = tagUpdateConversation;
        // Created once per presenter; after onDestroy disposes it, anything added later is
        // disposed at once, which is how RxJava's CompositeDisposable behaves.
        compositeDisposables = new CompositeDisposable();
    }

    @Override
    public void start() {
        // Base-class start runs first, then two long-lived update streams are subscribed.
        super.start();

        // Each delete update's Extras is passed to UpdateCachedConversations; the subscriber is
        // pooled so onDestroy ends the stream.
        UseCaseSubscriber<Extras> subscriber = updateConversationUpdateSubscriber();
        deleteUpdateConversation.getDeleteUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
        compositeDisposables.add(subscriber);

        // Tag updates take the same path through a second subscriber from the same factory.
        UseCaseSubscriber<Extras> tagUpdateSubscribe =  updateConversationUpdateSubscriber();
        tagUpdateConversation.getTagUpdateConversation()
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(tagUpdateSubscribe);

        compositeDisposables.add(tagUpdateSubscribe);
    }

    /**
     * isNetworkAvailable is passed to the use case unchanged. Disposing first means an earlier,
     * slower query can no longer overwrite the list once a newer filter is chosen.
     */
    @Override
    public void getInventoryBaseChatLead(boolean isNetworkAvailable) {
        disposeInventoryObserver();
        // Set before subscribing, so a loading start raised while this query runs does not ask the
        // view for another inventory update.
        setInventoryUpdateInProgress(true);
        inventoryBaseChatSubscriber = inventoryBasedChatLeadObserver();
        getAllB2CConversation.getAllInventoryBaseChatLead(conversationType, isNetworkAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(inventoryBaseChatSubscriber);
    }

    @Override
    public void getNewLeadBasedInventoryChatLead(boolean isNetworkAvailable) {
        disposeInventoryObserver();
        setInventoryUpdateInProgress(true);
        inventoryBaseChatSubscriber = inventoryBasedChatLeadObserver();
        getNewLeadConversation.getNewInventoryBaseChatLeads(conversationType, isNetworkAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(inventoryBaseChatSubscriber);
    }

    @Override
    public void getUnReadLeadBasedInventoryChatLead(boolean isNetworkAvailable) {
        disposeInventoryObserver();
        setInventoryUpdateInProgress(true);
        inventoryBaseChatSubscriber = inventoryBasedChatLeadObserver();
        getUnreadCountConversation.getUnreadChatInventoryBaseChatLeads(conversationType, isNetworkAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(inventoryBaseChatSubscriber);
    }

    @Override
    public void getHighOfferInventoryChatLead(boolean isNetworkAvailable) {
        disposeInventoryObserver();
        setInventoryUpdateInProgress(true);
        inventoryBaseChatSubscriber = inventoryBasedChatLeadObserver();
        getHighOfferConversation.getHighOfferInventoryBaseChatLeads(conversationType, isNetworkAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(inventoryBaseChatSubscriber);
    }

    @Override
    public void getFollowUpInventoryChatLead(boolean isNetworkAvailable) {
        disposeInventoryObserver();
        setInventoryUpdateInProgress(true);
        inventoryBaseChatSubscriber = inventoryBasedChatLeadObserver();
        getImportantConversation.getNewOfferInventoryBaseChatLeads(conversationType, isNetworkAvailable)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(inventoryBaseChatSubscriber);
    }

    @Override
    public void updateTag(int position, String tagId, InventoryBasedChatLead inventoryBasedChatLead, Conversation conversation) {
        updateTagObserver = updateTagObserver(position);
        postTag.updateTag(inventoryBasedChatLead, tagId, conversation)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(updateTagObserver);
        addDisposables(updateTagObserver);
    }

    @Override
    protected void updateView() {
        updateLoadingAndSearchIcon(inventoryBasedChatLeadChatConversations);
        if (inventoryBasedChatLeadChatConversations == null) {
            return;
        }
        getView().showContent(inventoryBasedChatLeadChatConversations.conversations);
    }

    @Override
    public void updateMAMStatus(Constants.Chat.MAMStatus mamStatus) {
        super.updateMAMStatus(mamStatus);
    }

    @Override
    protected void showMAMLoading(boolean show) {
        getView().showMAMLoading(show);
    }

    @Override
    protected void showSearchIcon(boolean show) {
        getView().showSearchIcon(show);
    }

    @Override
    protected void updateEmptyListView() {
    }

    /**
     * When loading ends, any list query is disposed, the flag is cleared and a new-message watch
     * starts without resetting an active one. When loading starts and no list query of this
     * presenter is running, the view is asked to update inventory and the new-message watch is
     * stopped. For example, a loading start while getInventoryBaseChatLead is still pending skips
     * both steps.
     */
    @Override
    protected void onLoadingStateChanged(boolean isLoading) {
        super.onLoadingStateChanged(isLoading);
        if (!isLoading) {
            disposeInventoryObserver();
            setInventoryUpdateInProgress(false);
            observeNewMessage(false);
        } else if(!isInventoryUpdateInProgress()){
            getView().updateInventoryRequired();
            disposeNewMessageObserver();
        }
    }

    @Override
    protected void updateChatStatus() {
    }

    @Override
    public void markUnreadCount(int position, int count, List<Conversation> conversationIds, String userId) {
        markAsReadObserver = markAsReadObserver(position,count);
        markConversationRead.markMessageUnreadGetUnreadCount(conversationIds, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(markAsReadObserver);
        addDisposables(markAsReadObserver);
    }

    @Override
    public void observeNewMessage(final boolean reset) {
        if (reset)
            disposeNewMessageObserver();
        else if (newMessagerSubscriber != null && !newMessagerSubscriber.isDisposed())
            return;

        // The current wall-clock time in milliseconds is the starting point passed to the count
        // query.
        long fromTimeStamp = System.currentTimeMillis();
        newMessagerSubscriber = newMessagesCountObserver();
        observeNewMessage.getNewMessagesCount(fromTimeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(newMessagerSubscriber);
    }

    @Override
    public void deleteConversations(int position, InventoryBasedChatLead inventoryBasedChatLead, ArrayList<String> listOfUsers) {
        deleteItemObserver = deleteConversationsObserver(position);
        deleteConversation.deleteConversation(inventoryBasedChatLead, listOfUsers)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(deleteItemObserver);
        addDisposables(deleteItemObserver);
    }

    /**
     * Errors only print the stack trace and the view gets no callback.
     */
    private DisposableSingleObserver<Integer> markAsReadObserver(final int position, final int count) {
        return new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                getView().OnMarkAsRead(position,count);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    private DisposableSingleObserver<InventoryBasedChatLead> deleteConversationsObserver (final int position) {
        return new DisposableSingleObserver<InventoryBasedChatLead>() {
            @Override
            public void onSuccess(InventoryBasedChatLead inventoryBasedChatLead) {
                getView().OnDelete(position, inventoryBasedChatLead);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    private DisposableSingleObserver<InventoryBasedChatLead> updateTagObserver (final int position) {
        return new DisposableSingleObserver<InventoryBasedChatLead>() {
            @Override
            public void onSuccess(InventoryBasedChatLead inventoryBasedChatLead) {
                getView().OnUpdateTag(position, inventoryBasedChatLead);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Each emitted count opens the view's new-message dialog; completion and errors are passed on
     * to UseCaseSubscriber, and errors are printed first.
     */
    private UseCaseSubscriber<Integer> newMessagesCountObserver() {
        return new UseCaseSubscriber<Integer>() {

            @Override
            public void onNext(Integer count) {
                getView().showNewMessageDialog(count);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                super.onError(e);
            }
        };
    }

    /**
     * Protected, so subclasses may override it. onNext stores the result in the outer field,
     * qualified with B2CSellerInboxPresenter.this because the parameter shadows it, then redraws.
     * onError keeps the previous list for the loading and search-icon update, hides MAM loading
     * and clears the in-progress flag.
     */
    protected UseCaseSubscriber<ChatConversations<InventoryBasedChatLead>>
        inventoryBasedChatLeadObserver()
    {
        return new UseCaseSubscriber<ChatConversations<InventoryBasedChatLead>>() {
            @Override
            public void onNext(ChatConversations<InventoryBasedChatLead> inventoryBasedChatLeadChatConversations) {
                B2CSellerInboxPresenter.this.inventoryBasedChatLeadChatConversations = inventoryBasedChatLeadChatConversations;
                updateView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                updateLoadingAndSearchIcon(inventoryBasedChatLeadChatConversations);
                getView().showMAMLoading(false);
                setInventoryUpdateInProgress(false);
            }
        };
    }

    public boolean isInventoryUpdateInProgress() {
        return isInventoryUpdateInProgress;
    }

    public void setInventoryUpdateInProgress(boolean inventoryUpdateInProgress) {
        isInventoryUpdateInProgress = inventoryUpdateInProgress;
    }

    private void addDisposables(Disposable disposable){
        compositeDisposables.add(disposable);
    }

    /**
     * Called once for each of the two cache streams in start, returning a fresh subscriber each
     * time; an error ends that stream with no further action.
     */
    private final UseCaseSubscriber<Extras> updateConversationUpdateSubscriber() {
        return new UseCaseSubscriber<Extras>() {
            @Override
            public void onNext(Extras extras) {
                cachedConversations.updateCachedConversation(extras);
            }

            @Override
            public void onError(Throwable e) {}
        };
    }

    /**
     * The null check covers the state before any list query has run; afterwards the field keeps
     * the disposed subscriber.
     */
    private void disposeInventoryObserver(){
        if (inventoryBaseChatSubscriber != null) {
            inventoryBaseChatSubscriber.dispose();
        }
    }

    private void disposeNewMessageObserver(){
        if (newMessagerSubscriber != null) {
            newMessagerSubscriber.dispose();
        }
    }


    /**
     * Base teardown runs first, then the two field-held subscriptions, then the pool. The
     * isDisposed check means a repeated onDestroy does not dispose the pool twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeInventoryObserver();
        disposeNewMessageObserver();
        if(!compositeDisposables.isDisposed())
            compositeDisposables.dispose();
    }
}
