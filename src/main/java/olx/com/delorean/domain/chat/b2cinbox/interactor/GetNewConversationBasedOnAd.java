/*
 * Narrows the conversations about one ad to new leads and emits them as a plain list. A new lead
 * is a conversation less than 72 hours old whose every message is unread.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * The new leads about one ad.
 */
public class GetNewConversationBasedOnAd {

    private final GetAdBasedConversationService adBasedConversationService;
    private final GetNewLeadService getNewLeadService;
    private final GetAllLeadService getAllLeadService;

    public GetNewConversationBasedOnAd(GetAdBasedConversationService adBasedConversationService,
                                       GetNewLeadService getNewLeadService,
                                       GetAllLeadService getAllLeadService) {
        this.adBasedConversationService = adBasedConversationService;
        this.getNewLeadService = getNewLeadService;
        this.getAllLeadService = getAllLeadService;
    }

    public Flowable<List<Conversation>> getNewAdBasedConversation(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        // Age is measured against the clock at each emission, so the same conversation can drop
        // out of a later emission. One created 71 hours ago with 3 of 3 messages unread is kept.
        // One with 2 of 3 messages unread is not.
        return adBasedConversationService.getAdBasedConversations(chatAd, type)
                .map(getNewLeadService::filter);
    }
}
