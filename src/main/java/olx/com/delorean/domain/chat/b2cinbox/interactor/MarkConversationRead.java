/*
 * Marks a conversation as read and returns, in a Single, the unread count over the given list. The
 * work happens when the method is called, and the string passed is used as the conversation id.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Single;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;

public class MarkConversationRead {
    ConversationManipulationService conversationManipulationService;

    public MarkConversationRead(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;
    }

    public Single<Integer> markMessageUnreadGetUnreadCount(List<Conversation> conversations, String userId) {
        return Single.just(conversationManipulationService.markAsReadConversation(conversations, userId));
    }
}
