/*
 * Narrows the conversations about one ad to those the important filter keeps, which are those
 * tagged 1. The result is emitted as a plain list.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * The conversations about one ad marked as important.
 */
public class GetImportantAdBasedConversation {

    private final GetAdBasedConversationService adBasedConversationService;
    private final GetImportantConverationService getImportantConverationService;

    public GetImportantAdBasedConversation(GetAdBasedConversationService adBasedConversationService, GetImportantConverationService getImportantConverationService) {
        this.adBasedConversationService = adBasedConversationService;
        this.getImportantConverationService = getImportantConverationService;
    }

    public Flowable<List<Conversation>> getImportantInventoryBaseChatLeads(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        // Uses the list overload of filter, so no counts are carried. If the ad has three
        // conversations tagged 1, 0 and 1, the emitted list holds the first and the third, in that
        // order.
        return adBasedConversationService.getAdBasedConversations(chatAd, type)
                .map(getImportantConverationService::filter);
    }
}
