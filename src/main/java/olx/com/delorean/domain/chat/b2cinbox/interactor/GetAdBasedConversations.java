/*
 * Passes the ad and the conversation type straight to GetAdBasedConversationService and returns
 * its stream unchanged. Each emission is the fetched inbox list cut down to that ad, with no
 * further filter applied.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * All the conversations about one ad.
 */
public class GetAdBasedConversations {

    private final GetAdBasedConversationService adBasedConversationService;

    public GetAdBasedConversations(GetAdBasedConversationService adBasedConversationService) {
        this.adBasedConversationService = adBasedConversationService;
    }

    public Flowable<List<Conversation>> getAdBaseChatConversations(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        return adBasedConversationService.getAdBasedConversations(chatAd, type);
    }
}
