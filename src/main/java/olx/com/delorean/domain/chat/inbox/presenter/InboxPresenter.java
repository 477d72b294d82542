/*
 * Drives the chat inbox screen. On start it listens for configuration updates and switches the
 * view between grouped and plain seller tabs. Each search request releases the previous search
 * before running a new one. Both use cases are disposed in stop before the base presenter stops.
 * Results reach the view only while it is attached, and search failures only go to the log
 * service.
 */
package olx.com.delorean.domain.chat.inbox.presenter;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.conversation.interactor.SearchConversationUseCase;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.ConfigDetails;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.inbox.contract.InboxContract;
import olx.com.delorean.domain.chat.interactor.GetConfigApiUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Searches the chat inbox and shows the matching conversations.
 */
public class InboxPresenter extends BasePresenter<InboxContract.View> implements InboxContract.Action {

    /**
     * Disposed and re-executed on every search, so at most one search subscription is held at a
     * time.
     */
    private final SearchConversationUseCase searchConversationUseCase;
    private final InterventionHelper interventionHelper;
    private final TrackingService trackingService;
    /**
     * Subscribed in start and disposed in stop; each emission decides the seller tab layout.
     */
    private final GetConfigApiUpdatesUseCase getConfigApiUpdatesUseCase;
    /**
     * Receives search errors, which are not reported to the view.
     */
    private final LogService logService;

    public InboxPresenter(SearchConversationUseCase searchConversationUseCase, InterventionHelper interventionHelper,
                          TrackingService trackingService, GetConfigApiUpdatesUseCase getConfigApiUpdatesUseCase,
                          LogService logService) {
        this.searchConversationUseCase = searchConversationUseCase;
        this.interventionHelper = interventionHelper;
        this.trackingService = trackingService;
        this.getConfigApiUpdatesUseCase = getConfigApiUpdatesUseCase;
        this.logService = logService;
    }

    /**
     * Shows the seller tab grouped by ad while the user's inventory view preference is on.
     */
    @Override
    public void start() {
        // The params argument is null because this use case takes none. Each configuration emitted
        // while subscribed re-evaluates the tab layout, not only the first one.
        getConfigApiUpdatesUseCase.execute(new UseCaseSubscriber<ConfigDetails>() {
            @Override
            public void onNext(ConfigDetails configDetails) {
                // The callback can arrive after the view has detached, so the view is touched only
                // while attached.
                if (isAttachedToView()) {
                    // For example, a configuration with the inventory view on gives B2C, and one
                    // with it off gives NORMAL.
                    view.showInboxType(configDetails.isInventoryViewOn() ? Constants.Chat.Inbox.Type.B2C : Constants.Chat.Inbox.Type.NORMAL);
                }
            }
        }, null);
    }

    @Override
    public void stop() {
        // Both subscriptions are released before the base presenter stops, so neither keeps
        // running past the screen's lifetime.
        searchConversationUseCase.dispose();
        getConfigApiUpdatesUseCase.dispose();
        super.stop();
    }

    /**
     * A new search replaces the one still running.
     */
    @Override
    public void searchConversations(String query, Constants.Chat.Conversation.ConversationType conversationType) {
        // Releasing the earlier subscription before executing keeps an older query's results from
        // reaching the view after a newer query starts.
        searchConversationUseCase.dispose();
        searchConversationUseCase.execute(new UseCaseSubscriber<List<Conversation>>() {
            @Override
            public void onNext(List<Conversation> conversations) {
                if (isAttachedToView()) {
                    // The whole list becomes one ChatConversations, with its size passed in both
                    // count positions and zero last. For example, three matches give (list, 3, 3,
                    // 0).
                    view.showSearchResults(new ChatConversations<>(conversations, conversations.size(), conversations.size(), 0));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view is not called here, so it keeps whatever results it showed before the
                // failure.
                logService.logException(e);
            }
        }, new SearchConversationUseCase.Params(query, conversationType));
    }
}
