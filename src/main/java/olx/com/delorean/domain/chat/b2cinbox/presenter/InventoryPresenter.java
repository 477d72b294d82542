/*
 * Shows an ad's chat conversations in the view and passes read, delete and tag actions on to use
 * cases. Each list query (all, new, unread, high offer, important) first disposes the current list
 * subscription and then subscribes a fresh one. That work runs on the io scheduler and is
 * delivered on the post-execution scheduler, so only the most recent query can reach the view.
 * Calling start() subscribes to the delete-update and tag-update streams, and every update from
 * either stream goes to the cached-conversation use case. Tag posts and those two listeners live
 * in one CompositeDisposable, which onDestroy disposes together with the current list observer.
 */
package olx.com.delorean.domain.chat.b2cinbox.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.b2cinbox.contract.AdBasedConversationContract;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.DeleteUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetHighOfferAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetImportantAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetNewConversationBasedOnAd;
import olx.com.delorean.domain.chat.b2cinbox.interactor.GetUnreadAdBasedConversations;
import olx.com.delorean.domain.chat.b2cinbox.interactor.MarkAdReadInAdBasedConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.PostTag;
import olx.com.delorean.domain.chat.b2cinbox.interactor.TagUpdateConversation;
import olx.com.delorean.domain.chat.b2cinbox.interactor.UpdateCachedConversations;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;

public class InventoryPresenter extends BasePresenter<AdBasedConversationContract.View> implements AdBasedConversationContract.Action {

    /**
     * The one active list subscription, shared by all five list queries; it is null until the
     * first query runs.
     */
    UseCaseSubscriber<List<Conversation>> inventoryObserver;

    /**
     * Only the latest tag observer is kept here; earlier ones remain reachable through
     * compositeDisposables.
     */
    DisposableSingleObserver<Conversation> updateTagObserver;
    private LogService logService;
    private GetAdBasedConversations getAdBasedConversations;
    private PostExecutionThread postExecutionThread;
    GetNewConversationBasedOnAd getNewConversationBasedOnAd;
    GetUnreadAdBasedConversations getUnreadAdBasedConversations;
    GetHighOfferAdBasedConversation highOfferAdBasedConversation;
    GetImportantAdBasedConversation importantAdBasedConversation;
    MarkAdReadInAdBasedConversation markAdReadInAdBasedConversation;
    DeleteAdBasedConversation deleteAdBasedConversation;
    PostTag postTag;
    private DeleteUpdateConversation deleteUpdateConversation;

    private UpdateCachedConversations cachedConversations;
    private TagUpdateConversation tagUpdateConversation;
    /**
     * Holds the update listeners and tag observers so that onDestroy can cancel them together;
     * under RxJava, anything added after it is disposed is disposed at once.
     */
    private CompositeDisposable compositeDisposables;

    public InventoryPresenter(PostExecutionThread postExecutionThread, LogService logService,
                              GetAdBasedConversations getAdBasedConversations, GetNewConversationBasedOnAd getNewConversationBasedOnAd,
                              GetHighOfferAdBasedConversation highOfferAdBasedConversation, GetImportantAdBasedConversation importantAdBasedConversation,
                              MarkAdReadInAdBasedConversation markAdReadInAdBasedConversation, DeleteAdBasedConversation deleteAdBasedConversation,
                              PostTag postTag, GetUnreadAdBasedConversations getUnreadAdBasedConversations,
                              DeleteUpdateConversation deleteUpdateConversation,TagUpdateConversation tagUpdateConversation,
                              UpdateCachedConversations cachedConversations) {
        this.logService = logService;
        this.getAdBasedConversations = getAdBasedConversations;
        this.postExecutionThread = postExecutionThread;
        this.getNewConversationBasedOnAd = getNewConversationBasedOnAd;
        this.getUnreadAdBasedConversations = getUnreadAdBasedConversations;
        this.highOfferAdBasedConversation = highOfferAdBasedConversation;
        this.importantAdBasedConversation = importantAdBasedConversation;
        this.markAdReadInAdBasedConversation = markAdReadInAdBasedConversation;
        this.deleteAdBasedConversation = deleteAdBasedConversation;
        this.postTag = postTag;
        this.deleteUpdateConversation=deleteUpdateConversation;
        this.cachedConversations = cachedConversations;
        this.tagUpdateConversation = tagUpdateConversation;
        // Created in the constructor because start() and updateTag add to it and onDestroy reads
        // isDisposed, so it must exist before any of them runs.
        compositeDisposables = new CompositeDisposable();
    }

    @Override
    public void start() {
        // Every call to start() adds two more subscriptions, so calling it twice sends each update
        // to the cache twice.
        UseCaseSubscriber<Extras> observer1 = updateConversationUpdateSubscriber();
        deleteUpdateConversation.getDeleteUpdates().subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(observer1);
        compositeDisposables.add(observer1);

        // The tag-update stream gets its own instance from the same factory method, so each stream
        // has its own disposable inside the composite.
        UseCaseSubscriber<Extras> observer2 = updateConversationUpdateSubscriber();
        tagUpdateConversation.getTagUpdateConversation().subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(observer2);
        compositeDisposables.add(observer2);

    }

    @Override
    public void getAllAdBasedConversation(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType) {
        // The previous list observer is disposed and replaced; it is not added to
        // compositeDisposables.
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        // A new observer is needed because the one disposed above can no longer receive items.
        inventoryObserver = adBaseConversationObserver();
        // The query runs on the io scheduler, and results are observed on the post-execution
        // scheduler, so showAdBaseConversations is called there.
        getAdBasedConversations.getAdBaseChatConversations(chatAd, conversationType).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(inventoryObserver);
    }

    @Override
    public void getNewAdBasedConversation(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType) {
        // This follows the same dispose-and-replace steps as getAllAdBasedConversation; only the
        // use case differs, and all results go through the same list observer.
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        inventoryObserver = adBaseConversationObserver();
        getNewConversationBasedOnAd.getNewAdBasedConversation(chatAd, conversationType).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(inventoryObserver);
    }

    @Override
    public void getUnReadAdBasedConversation(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType) {
        // Disposing here keeps a slower earlier query from overwriting this unread list in the
        // view.
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        inventoryObserver = adBaseConversationObserver();
        getUnreadAdBasedConversations.getUnReadAdBasedConversations(chatAd, conversationType).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(inventoryObserver);
    }

    @Override
    public void getHighOfferInventoryChatLead(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType) {
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        inventoryObserver = adBaseConversationObserver();
        highOfferAdBasedConversation.getHighOfferInventoryBaseChatLeads(chatAd, conversationType).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(inventoryObserver);
    }

    @Override
    public void getFollowUpInventoryChatLead(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType) {
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        inventoryObserver = adBaseConversationObserver();
        importantAdBasedConversation.getImportantInventoryBaseChatLeads(chatAd, conversationType).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(inventoryObserver);
    }

    @Override
    public void markUnreadCount(int conversationPosition, Conversation conversation) {
        // Only the conversation id is used, and the position is ignored; the call's result is not
        // subscribed to here.
        markAdReadInAdBasedConversation.markMessageUnreadGetUnreadCount(conversation.getId());
    }

    @Override
    public void deleteConversations(int conversationPosition, Conversation conversation) {
        // deleteConversation takes a list, so the single id is wrapped: a conversation with id c1
        // becomes the one-element list [c1].
        ArrayList<String> conversations = new ArrayList<>();
        conversations.add(conversation.getId());
        deleteAdBasedConversation.deleteConversation(conversations);
    }

    @Override
    public void updateTag(int conversationPosition, String tag, Conversation conversation) {
        // The position is captured in the observer so the view can update the same row once the
        // tag post succeeds.
        updateTagObserver = updateTagObserver(conversationPosition);
        postTag.updateTag(tag, conversation).subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler()).subscribe(updateTagObserver);
        // Added so that onDestroy cancels a tag post still in flight.
        compositeDisposables.add(updateTagObserver);
    }

    /**
     * Each call returns a new list observer. Given three conversations, the view receives four
     * items with a header at index 0; an empty list is passed on as it is. The received list is
     * changed in place, so it must support add(0, ...).
     */
    protected UseCaseSubscriber<List<Conversation>> adBaseConversationObserver() {
        return new UseCaseSubscriber<List<Conversation>>() {
            @Override
            public void onNext(List<Conversation> conversations) {
                // A non-empty list gets a header item at the top
                if(!conversations.isEmpty()){
                    Conversation.ConversationBuilder conversationBuilder = new Conversation.ConversationBuilder().setHeader(true);
                    conversations.add(0, new Conversation(conversationBuilder));
                }
                getView().showAdBaseConversations(conversations);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the UseCaseSubscriber base handling; the view is not called.
                super.onError(e);
            }


        };
    }

    /**
     * On success, the view gets the position captured in updateTag together with the conversation
     * returned by the post.
     */
    private DisposableSingleObserver<Conversation> updateTagObserver(final int conversationPosition) {
        return new DisposableSingleObserver<Conversation>() {

            @Override
            public void onSuccess(Conversation conversations) {
                getView().OnUpdateTag(conversationPosition, conversations);
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    /**
     * Shared by the delete-update and tag-update streams; each Extras item is passed to the
     * cached-conversation use case.
     */
    private final UseCaseSubscriber<Extras> updateConversationUpdateSubscriber() {
        return new UseCaseSubscriber<Extras>() {
            @Override
            public void onNext(Extras extras) {
                cachedConversations.updateCachedConversation(extras);
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }

    @Override
    public void onDestroy() {
        // The base presenter's teardown runs first, then this presenter's subscriptions are
        // released.
        super.onDestroy();
        // The list observer is disposed on its own because it is never added to
        // compositeDisposables.
        if (inventoryObserver != null) {
            inventoryObserver.dispose();
        }
        // The isDisposed check makes a second onDestroy call a no-op for the composite.
        if (!compositeDisposables.isDisposed()) {
            compositeDisposables.dispose();
        }
    }

}
