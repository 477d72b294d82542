package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

/**
 * The seller's conversations with unread messages, grouped by ad.
 */
public class GetUnreadCountConversation {

    private final GetConversationService conversationService;
    private final GetAllLeadService getAllLeadService;
    private final GetUnreadChatLeadService getUnreadChatLeadService;

    public GetUnreadCountConversation(GetConversationService conversationService, GetUnreadChatLeadService getUnreadChatLeadService, GetAllLeadService getAllLeadService) {
        this.conversationService = conversationService;
        this.getAllLeadService = getAllLeadService;
        this.getUnreadChatLeadService = getUnreadChatLeadService;
    }

    public Flowable<ChatConversations<InventoryBasedChatLead>> getUnreadChatInventoryBaseChatLeads(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        return conversationService.getConversations(type, refresh)
                .map(getUnreadChatLeadService::filter)
                .map(getAllLeadService::getLeadsPrepareFromConversation);
    }
}
