/*
 * Fetches the inbox conversations with the caller's refresh flag. It keeps those carrying a
 * non-empty high offer, then groups the remaining conversations into leads per ad.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

/**
 * The seller's conversations with an offer, grouped by ad.
 */
public class GetHighOfferConversation {

    private final GetConversationService conversationService;
    private final GetAllLeadService getAllLeadService;
    private final GetHighOfferLeadService getHighOfferLeadService;

    public GetHighOfferConversation(GetConversationService conversationService, GetAllLeadService getAllLeadService, GetHighOfferLeadService getHighOfferLeadService) {
        this.conversationService = conversationService;
        this.getAllLeadService = getAllLeadService;
        this.getHighOfferLeadService = getHighOfferLeadService;
    }

    public Flowable<ChatConversations<InventoryBasedChatLead>> getHighOfferInventoryBaseChatLeads(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        // The order is fixed by the types: filter takes ChatConversations of Conversation, and
        // that form only exists before grouping. That overload keeps the whole inbox's counts, so
        // grouping receives the unfiltered totals along with the shorter list.
        return conversationService.getConversations(type, refresh)
                .map(getHighOfferLeadService::filter)
                .map(getAllLeadService::getLeadsPrepareFromConversation);
    }
}
