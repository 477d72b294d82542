/*
 * Fetches the inbox conversations with the caller's refresh flag. It keeps only those tagged 1,
 * then groups them into leads per ad.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

/**
 * The seller's conversations marked as important, grouped by ad.
 */
public class GetImportantConversation {

    private final GetConversationService conversationService;
    private final GetAllLeadService getAllLeadService;
    private final GetImportantConverationService getImportantConverationService;

    public GetImportantConversation(GetConversationService conversationService, GetAllLeadService getAllLeadService, GetImportantConverationService getImportantConverationService) {
        this.conversationService = conversationService;
        this.getAllLeadService = getAllLeadService;
        this.getImportantConverationService = getImportantConverationService;
    }

    public Flowable<ChatConversations<InventoryBasedChatLead>> getNewOfferInventoryBaseChatLeads(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        // Filtering comes before grouping, and the counts handed to grouping are the unfiltered
        // inbox's. An inbox of ten conversations with two tagged 1 therefore passes two
        // conversations on, but keeps its original totalCount, currentCount and unreadCount.
        return conversationService.getConversations(type, refresh)
                .map(getImportantConverationService::filter)
                .map(getAllLeadService::getLeadsPrepareFromConversation);
    }
}
