/*
 * Exposes the repository's stream of conversation-delete events, as Extras, through
 * ConversationManipulationService, so callers can subscribe without holding the service itself.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;

import olx.com.delorean.domain.chat.utils.Extras;

public class DeleteUpdateConversation {

    ConversationManipulationService conversationManipulationService;

    public DeleteUpdateConversation(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;
    }

    public Flowable<Extras> getDeleteUpdates() {
        return conversationManipulationService.getDeleleteUpdateFlowable();
    }

}
