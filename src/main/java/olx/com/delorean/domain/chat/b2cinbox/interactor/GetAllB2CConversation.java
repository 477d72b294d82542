/*
 * Fetches the inbox conversations of the given type, passing the caller's refresh flag on. It maps
 * each emitted batch through getLeadsPrepareFromConversation into leads grouped per ad. No filter
 * runs first, so every fetched conversation is grouped.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

/**
 * The seller's conversations grouped into one lead per ad.
 */
public class GetAllB2CConversation {

    private final GetConversationService conversationService;
    private final GetAllLeadService getAllLeadService;

    public GetAllB2CConversation(GetConversationService conversationService, GetAllLeadService getAllLeadService) {
        this.conversationService = conversationService;
        this.getAllLeadService = getAllLeadService;
    }

    public Flowable<ChatConversations<InventoryBasedChatLead>> getAllInventoryBaseChatLead(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        // A new grouped result is produced for each batch the conversation service emits, so a
        // refresh yields a fresh set of leads.
        return conversationService.getConversations(type, refresh)
                .map(getAllLeadService::getLeadsPrepareFromConversation);
    }
}
