/*
 * Marks one conversation as read through ConversationManipulationService, passing the given id as
 * the conversation id; no unread count is computed or returned.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

public class MarkAdReadInAdBasedConversation {
    ConversationManipulationService conversationManipulationService;

    public MarkAdReadInAdBasedConversation(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;
    }

    public void markMessageUnreadGetUnreadCount(String itemId) {
        conversationManipulationService.markAsReadConversation(itemId);
    }
}
