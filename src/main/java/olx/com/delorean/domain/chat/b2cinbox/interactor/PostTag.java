/*
 * Wraps ConversationManipulationService's tag toggle in a Single, in two forms. One also updates
 * the matching entry in a lead and returns the lead; the other returns only the toggled
 * conversation. The toggle and the repository post run when the method is called, before anything
 * subscribes.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Single;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

public class PostTag {
    ConversationManipulationService conversationManipulationService;

    public PostTag(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;
    }

    public Single<InventoryBasedChatLead> updateTag(InventoryBasedChatLead inventoryBasedChatLead, String conversationId, Conversation conversation) {
        return Single.just(conversationManipulationService.updateTag(conversationId, inventoryBasedChatLead, conversation));
    }

    public Single<Conversation> updateTag(String conversationId, Conversation conversation) {
        return Single.just(conversationManipulationService.updateTag(conversationId, conversation));
    }
}
