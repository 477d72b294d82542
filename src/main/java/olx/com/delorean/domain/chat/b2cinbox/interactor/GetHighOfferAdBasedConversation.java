/*
 * Starts from the conversations about one ad and keeps those whose high offer is neither null nor
 * empty. The result is emitted as a plain list, not as grouped leads.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * The conversations about one ad where the buyer made an offer.
 */
public class GetHighOfferAdBasedConversation {

    private final GetAdBasedConversationService adBasedConversationService;
    private final GetHighOfferLeadService getHighOfferLeadService;

    public GetHighOfferAdBasedConversation(GetAdBasedConversationService adBasedConversationService, GetHighOfferLeadService getHighOfferLeadService) {
        this.adBasedConversationService = adBasedConversationService;
        this.getHighOfferLeadService = getHighOfferLeadService;
    }

    public Flowable<List<Conversation>> getHighOfferInventoryBaseChatLeads(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        // The list overload of filter is used, because the per-ad stream emits a List. No inbox
        // counts travel with the result.
        return adBasedConversationService.getAdBasedConversations(chatAd, type)
                .map(getHighOfferLeadService::filter);
    }
}
