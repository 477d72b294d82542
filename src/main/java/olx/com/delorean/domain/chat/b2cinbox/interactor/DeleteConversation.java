/*
 * Wraps ConversationManipulationService's lead-aware delete in a Single. The delete and the
 * recount run as soon as deleteConversation is called, not on subscription; the Single only
 * carries the lead that was already updated.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Single;

import java.util.ArrayList;

import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

public class DeleteConversation {
    ConversationManipulationService conversationManipulationService;

    public DeleteConversation(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;

    }

    public Single<InventoryBasedChatLead> deleteConversation(InventoryBasedChatLead inventoryBasedChatLead, ArrayList<String> conversationIdList) {
        return Single.just(conversationManipulationService.deleteConvesations(inventoryBasedChatLead, conversationIdList));
    }

}
