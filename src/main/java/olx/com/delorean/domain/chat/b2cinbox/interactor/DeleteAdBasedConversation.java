/*
 * Forwards a list of conversation ids to ConversationManipulationService for deletion in the
 * repository only; no lead object is changed or returned.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.ArrayList;

public class DeleteAdBasedConversation {
    ConversationManipulationService conversationManipulationService;

    public DeleteAdBasedConversation(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;

    }

    public void deleteConversation(ArrayList<String> conversationIdList) {
        conversationManipulationService.deleteConvesations(conversationIdList);
    }

}
