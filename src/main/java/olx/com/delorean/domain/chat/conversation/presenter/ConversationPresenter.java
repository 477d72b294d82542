/*
 * Runs the chat conversation list screen. start subscribes to conversation loading for the current
 * type and to chat status updates. Each loaded result is cached and passed to the view as a copied
 * snapshot. setConversationType affects loading only if it is called before start, because start
 * reads the type once. MAM loading and the search icon are shown only for the ALL type. stop
 * disposes the conversation, status and delay use cases after the base class stops.
 */
package olx.com.delorean.domain.chat.conversation.presenter;

import java.util.ArrayList;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.Constants.Chat.Conversation.ConversationType;
import olx.com.delorean.domain.chat.BaseConversationPresenter;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.conversation.contract.ConversationContract;
import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.interactor.DelayUseCase;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;

public class ConversationPresenter extends BaseConversationPresenter<ConversationContract.View>
        implements ConversationContract.Actions {

    private GetConversationsUseCase mGetConversationsUseCase;
    private GetChatStatusUpdatesUseCase mGetChatStatusUpdatesUseCase;
    private DelayUseCase mDelayUseCase;
    private XmppCommunicationService mXmppCommunicationService;
    private TrackingService mTrackingService;

    /**
     * Latest result from the conversation observer. It stays null until the first onNext, and
     * updateView and updateEmptyListView treat null as nothing loaded yet.
     */
    private ChatConversations<Conversation> chatConversations;
    /**
     * Defaults to ALL, so if setConversationType is never called, all conversations load and the
     * MAM loading and search indicators are shown.
     */
    private ConversationType conversationType = ConversationType.ALL;

    private LogService mLogger;

    public ConversationPresenter(GetConversationsUseCase getConversationsUseCase,
                                 GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase,
                                 GetChatStatusUpdatesUseCase getChatStatusUpdatesUseCase,
                                 GetFeaturesUseCase getFeaturesUseCase,
                                 DelayUseCase delayUseCase,
                                 XmppCommunicationService xmppCommunicationService,
                                 TrackingService trackingService,
                                 LogService logService) {
        super(getMAMStatusUpdatesUseCase, getFeaturesUseCase, xmppCommunicationService, logService);
        mGetConversationsUseCase = getConversationsUseCase;
        mGetChatStatusUpdatesUseCase = getChatStatusUpdatesUseCase;
        mDelayUseCase = delayUseCase;
        mXmppCommunicationService = xmppCommunicationService;
        mTrackingService = trackingService;
        mLogger = logService;
    }

    @Override
    public void start() {
        super.start();
        // The type is passed once here; changing it later has no effect on this subscription until
        // start runs again.
        mGetConversationsUseCase.execute(buildGetConversationObserver(), conversationType);
        // Status updates take no parameters, so null is passed.
        mGetChatStatusUpdatesUseCase.execute(buildChatStatusUpdatesObserver(), null);
    }

    @Override
    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public void deleteConversations(Map<String, Conversation> conversationsHash) {
        mXmppCommunicationService.deleteChat(conversationsHash);
        // Reports how many chats were selected, so a map holding three conversations tracks 3.
        mTrackingService.tapMultiDeleteChat(conversationsHash.size());
    }

    protected UseCaseSubscriber<ChatConversations> buildGetConversationObserver() {
        return new UseCaseSubscriber<ChatConversations>() {

            @Override
            public void onNext(ChatConversations integerChatConversations) {
                chatConversations = integerChatConversations;
                updateView();
            }

            @Override
            public void onError(Throwable e) {
                // Loading and search indicators are refreshed from the last cached result, which
                // may still be null, before the error is shown.
                updateLoadingAndSearchIcon(chatConversations);
                getView().showError(true);
            }
        };
    }

    @Override
    public void updateView() {
        // With no view attached, nothing is updated, including the indicators.
        if (getView() == null) return;
        updateLoadingAndSearchIcon(chatConversations);
        // The indicators above are refreshed even when nothing has loaded yet; only the content
        // step needs the cached result.
        if (chatConversations == null) return;
        // Copies the conversations into a new list, so the view does not receive the cached
        // object's own list; the three counts are passed on unchanged.
        ArrayList<Conversation> conversationHeaders = new ArrayList<>(chatConversations.conversations);
        getView().showContent(new ChatConversations(conversationHeaders, chatConversations.totalCount, chatConversations.currentCount, chatConversations.unreadCount));
    }

    @Override
    protected void updateChatStatus() {
        getView().onChatStatusUpdated();
    }

    @Override
    protected void showMAMLoading(boolean isLoading) {
        if (conversationType == ConversationType.ALL)
            getView().showMAMLoading(isLoading);
    }

    @Override
    protected void showSearchIcon(boolean isSearching) {
        if (conversationType == ConversationType.ALL)
            getView().showSearchIcon(isSearching);
    }

    @Override
    public void updateEmptyListView() {
        // Disposing any pending delay first means repeated calls leave only the latest check
        // scheduled.
        mDelayUseCase.dispose();
        mDelayUseCase.execute(new UseCaseSubscriber<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // The flag is true in either of two cases: totalCount is 0 and MAM status is
                // LOADED_COMPLETELY, or at least one conversation is cached. For example, an empty
                // cached list with totalCount 0 while MAM is still loading gives false; a single
                // cached conversation gives true.
                boolean showEmpty = (chatConversations != null && chatConversations.totalCount == 0 && getMamStatus() == Constants.Chat.MAMStatus.LOADED_COMPLETELY) ||
                        (chatConversations != null && chatConversations.conversations.size() > 0);
                getView().showListEmptyView(showEmpty);
            }
        }, null);
    }

    @Override
    protected UseCaseSubscriber<Unit> buildChatStatusUpdatesObserver() {
        return new UseCaseSubscriber<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // Status changes only notify the view; no conversations are reloaded here.
                getView().onChatStatusUpdated();
            }
        };
    }

    @Override
    public void stop() {
        super.stop();
        // Runs after the base stop and also cancels any pending empty-list delay, so no callback
        // reaches the view afterwards.
        mGetConversationsUseCase.dispose();
        mGetChatStatusUpdatesUseCase.dispose();
        mDelayUseCase.dispose();
    }
}
