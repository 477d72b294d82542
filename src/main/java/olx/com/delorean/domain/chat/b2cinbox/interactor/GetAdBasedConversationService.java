/*
 * Fetches the inbox conversations of the given type and narrows each emitted list to those whose
 * item id matches the ad's id. This stream is the shared first step of GetAdBasedConversations and
 * of the high-offer, important, new-lead and unread per-ad use cases.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * Picks, from the inbox, the conversations about one ad.
 */
public class GetAdBasedConversationService {

    private final GetConversationService getConversationService;

    public GetAdBasedConversationService(GetConversationService getConversationService) {
        this.getConversationService = getConversationService;
    }

    public Flowable<List<Conversation>> getAdBasedConversations(ChatAd chatAd, Constants.Chat.Conversation.ConversationType type) {
        // Always asks with refresh set to false, while the whole-inbox use cases pass the caller's
        // flag through.
        return getConversationService.getConversations(type, false)
                .map(chatConversations -> {
                    List<Conversation> conversations = new ArrayList<>();
                    for (Conversation conversation : chatConversations.conversations) {
                        // The item id is turned into a string before the comparison, so an item id
                        // of 123 matches an ad id of "123". Matches keep the inbox order, and each
                        // emission builds a new list.
                        if (String.valueOf(conversation.getItemId()).equals(chatAd.getId())) {
                            conversations.add(conversation);
                        }
                    }
                    return conversations;
                });
    }
}
