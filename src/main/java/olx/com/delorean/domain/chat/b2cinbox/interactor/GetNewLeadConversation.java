/*
 * Fetches the inbox conversations with the caller's refresh flag. It keeps the new leads, then
 * groups them into leads per ad.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

/**
 * The seller's new leads, grouped by ad.
 */
public class GetNewLeadConversation {

    private final GetConversationService conversationService;
    private final GetAllLeadService getAllLeadService;
    private final GetNewLeadService getNewLeadService;

    /**
     * The parameters arrive as the new-lead filter first and the grouping service second. The
     * fields are declared in the other order, but because the types differ, a swap fails to
     * compile instead of misbehaving.
     */
    public GetNewLeadConversation(GetConversationService conversationService, GetNewLeadService getNewLeadService, GetAllLeadService getAllLeadService) {
        this.conversationService = conversationService;
        this.getAllLeadService = getAllLeadService;
        this.getNewLeadService = getNewLeadService;
    }

    public Flowable<ChatConversations<InventoryBasedChatLead>> getNewInventoryBaseChatLeads(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        // The ChatConversations overload of filter is used, so the whole inbox's counts reach
        // grouping. The hour count is truncated, so a conversation aged 71 hours 59 minutes counts
        // as 71 and is kept, while one aged exactly 72 hours is excluded.
        return conversationService.getConversations(type, refresh)
                .map(getNewLeadService::filter)
                .map(getAllLeadService::getLeadsPrepareFromConversation);
    }
}
