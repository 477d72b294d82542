/*
 * Narrows the conversations about one ad to those with at least one unread message. The result is
 * emitted as a plain list.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * The conversations about one ad that have unread messages.
 */
public class GetUnreadAdBasedConversations {

    private final GetAdBasedConversationService adBasedConversationService;
    private final GetUnreadChatLeadService getUnreadChatLeadService;

    public GetUnreadAdBasedConversations(GetAdBasedConversationService adBasedConversationService, GetUnreadChatLeadService getUnreadChatLeadService) {
        this.adBasedConversationService = adBasedConversationService;
        this.getUnreadChatLeadService = getUnreadChatLeadService;
    }

    public Flowable<List<Conversation>> getUnReadAdBasedConversations(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        // A conversation is kept only when its unread count is above zero, so one with 0 unread is
        // dropped and one with 1 is kept. The list overload is used, so no counts travel with the
        // result.
        return adBasedConversationService.getAdBasedConversations(chatAd, type)
                .map(getUnreadChatLeadService::filter);
    }
}
