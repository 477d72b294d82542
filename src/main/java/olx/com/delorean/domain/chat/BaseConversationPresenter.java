/*
 * Base presenter for chat conversation lists. It tracks two pieces of shared state, the current
 * Features and the MAM status, and turns them plus a ChatConversations snapshot into view updates.
 * start() subscribes to the feature and MAM status streams, and stop() disposes both. A new MAM
 * status is stored and then updateView() lets the subclass redraw. Subclasses call
 * updateLoadingAndSearchIcon, which computes the loading flags, drives the abstract show hooks
 * and, with thread-based loading, edits the footer item at the end of the conversation list in
 * place.
 */
package olx.com.delorean.domain.chat;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.entity.InboxDecorator;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.chat.entity.MAMStatus;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.ConversationHelper;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;

public abstract class BaseConversationPresenter<V extends BaseView> extends BasePresenter<V> {

    private LogService logService;
    private GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase;
    private GetFeaturesUseCase getFeaturesUseCase;
    private XmppCommunicationService xmppCommunicationService;
    private Features mFeatures;
    /**
     * Starts as UNDEFINED, so no list counts as fully loaded until a status arrives.
     */
    private Constants.Chat.MAMStatus mamStatus = Constants.Chat.MAMStatus.UNDEFINED;

    public BaseConversationPresenter(GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase,
                                     GetFeaturesUseCase getFeaturesUseCase,
                                     XmppCommunicationService xmppCommunicationService,
                                     LogService logService) {
        this.getMAMStatusUpdatesUseCase = getMAMStatusUpdatesUseCase;
        this.getFeaturesUseCase = getFeaturesUseCase;
        this.xmppCommunicationService = xmppCommunicationService;
        // Seeded from the service so that mFeatures can be read before the features stream emits.
        this.mFeatures = xmppCommunicationService.getFeatures();
        this.logService = logService;
    }

    @Override
    public void start() {
        // Both subscriptions stay active until stop() disposes them.
        getFeaturesUseCase.execute(buildFeaturesUpdatesObserver(), null);
        getMAMStatusUpdatesUseCase.execute(buildMAMStatusUpdatesObserver(), null);
    }

    protected void updateLoadingAndSearchIcon(ChatConversations conversations) {
        // With no attached view nothing is computed, and the conversation list is not modified
        // either.
        if (getView() == null) return;

        boolean isLoading;
        boolean showMAMLoading = false;
        boolean showSearchIcon;

        if (conversations != null && !conversations.conversations.isEmpty()) {
            boolean isInventoryBasedLead = conversations.conversations.get(0) instanceof InventoryBasedChatLead;
        }

        // Loading has ended only when a snapshot exists, currentCount equals totalCount, and the
        // MAM status is LOADED_COMPLETELY. For example, totalCount 20 and currentCount 20 with
        // status UNDEFINED still counts as loading.
        isLoading = !(conversations != null && conversations.totalCount == conversations.currentCount && mamStatus == Constants.Chat.MAMStatus.LOADED_COMPLETELY);
        // A null snapshot makes isLoading true, so short-circuiting keeps currentCount from being
        // read.
        showSearchIcon = !isLoading && conversations.currentCount > 0;

        // With thread-based loading, the MAM spinner shows only when there is no snapshot, or when
        // the status is not complete and no conversations have loaded yet. Once some conversations
        // exist, the footer shows loading instead. In the other mode the spinner simply mirrors
        // isLoading.
        if (mFeatures.isThreadBasedLoading()) {
            showMAMLoading = (conversations == null || (mamStatus != Constants.Chat.MAMStatus.LOADED_COMPLETELY && conversations.currentCount == 0));
        } else {
            showMAMLoading = isLoading;
        }
        showMAMLoading(showMAMLoading);
        showSearchIcon(showSearchIcon);
        updateEmptyListView();
        // Runs after the view hooks and changes the conversations list in place by adding,
        // replacing or removing its last item.
        updateFooter(isLoading, showMAMLoading, conversations);
        onLoadingStateChanged(isLoading);
    }

    /**
     * Acts only with thread-based loading and a non-empty list. While loading, a LOADING footer is
     * added, unless the MAM spinner is already showing. When loading is done, a LOAD_MORE footer
     * is added if a next page token exists; otherwise any footer is removed.
     */
    private void updateFooter(boolean isloading, boolean showMAMLoading, ChatConversations conversations) {
        if (mFeatures.isThreadBasedLoading()) {
            if (conversations != null) {
                if (conversations.conversations.size() != 0) {
                    if (isloading) {
                        if (!showMAMLoading) {
                            addFooter(Constants.Chat.Conversation.Footer.LOADING, conversations);
                        }
                    } else if (xmppCommunicationService.isNextPageTokenAvailable()) {
                        addFooter(Constants.Chat.Conversation.Footer.LOAD_MORE, conversations);
                    } else {
                        removeFooter(conversations);
                    }
                }
            }
        }
    }


    /**
     * Keeps at most one footer, always in the last position. A last item that is a footer of a
     * different type is replaced, one of the same type is left alone, and anything else gets the
     * footer appended. The caller ensures the list is not empty.
     */
    private void addFooter(Constants.Chat.Conversation.Footer footer, ChatConversations<InboxDecorator> mergedChatConversations) {
        if (mergedChatConversations.conversations.get(mergedChatConversations.conversations.size() - 1).isFooter()) {
            if (mergedChatConversations.conversations.get(mergedChatConversations.conversations.size() - 1).getFooter() != footer) {
                mergedChatConversations.conversations.remove(mergedChatConversations.conversations.size() - 1);
                mergedChatConversations.conversations.add(ConversationHelper.buildFooter(footer));
                if (mergedChatConversations != null) {
                    if (!mergedChatConversations.conversations.isEmpty()) {
                        boolean isInventoryBasedLead = mergedChatConversations.conversations.get(0) instanceof InventoryBasedChatLead;
                    }
                }
            }
        } else {
            mergedChatConversations.conversations.add(ConversationHelper.buildFooter(footer));
            if (mergedChatConversations != null) {
                if (!mergedChatConversations.conversations.isEmpty()) {
                    boolean isInventoryBasedLead = mergedChatConversations.conversations.get(0) instanceof InventoryBasedChatLead;
                }
            }
        }
    }

    /**
     * Removes the last item only if it is a footer, so a regular conversation at the end is kept.
     */
    private void removeFooter(ChatConversations<InboxDecorator> mergedChatConversations) {
        if (mergedChatConversations.conversations.get(mergedChatConversations.conversations.size() - 1).isFooter()) {
            mergedChatConversations.conversations.remove(mergedChatConversations.conversations.size() - 1);
        }
    }

    protected abstract void showMAMLoading(boolean loading);

    /**
     * Empty by default, so subclasses that don't override it ignore loading changes.
     */
    protected void onLoadingStateChanged(boolean isLoading) {
        //For child classes which want to override
    }

    protected abstract void showSearchIcon(boolean show);

    protected abstract void updateChatStatus();

    protected abstract void updateEmptyListView();

    /**
     * Marked final so that storing the new status always happens before updateView() is called.
     */
    protected final UseCaseSubscriber<MAMStatus> buildMAMStatusUpdatesObserver() {
        return new UseCaseSubscriber<MAMStatus>() {
            @Override
            public void onNext(MAMStatus mamStatusData) {
                BaseConversationPresenter.this.updateMAMStatus(mamStatusData.getMAMStatus());
                updateView();
            }
        };
    }

    protected abstract void updateView();

    protected UseCaseSubscriber<Unit> buildChatStatusUpdatesObserver() {
        return new UseCaseSubscriber<Unit>() {
            @Override
            public void onNext(Unit chatStatus) {
                BaseConversationPresenter.this.updateChatStatus();
            }
        };
    }

    protected UseCaseSubscriber<Features> buildFeaturesUpdatesObserver() {
        return new UseCaseSubscriber<Features>() {
            @Override
            public void onNext(Features features) {
                super.onNext(features);
                // Replaces the features only when they differ by equals. Later
                // isThreadBasedLoading checks then use the latest set.
                if (!features.equals(mFeatures)) {
                    mFeatures = features;
                }
            }
        };
    }

    /**
     * Only stores the value and does not trigger a redraw; the MAM observer calls updateView()
     * itself after calling this.
     */
    public void updateMAMStatus(Constants.Chat.MAMStatus mamStatus) {
        this.mamStatus = mamStatus;
    }

    public Constants.Chat.MAMStatus getMamStatus() {
        return mamStatus;
    }

    @Override
    public void stop() {
        // Disposes the two use cases started in start(). No observer built by
        // buildChatStatusUpdatesObserver is disposed here.
        getMAMStatusUpdatesUseCase.dispose();
        getFeaturesUseCase.dispose();

    }
}
