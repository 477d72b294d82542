/*
 * Exposes the repository's stream of conversation-tag change events, as Extras, through
 * ConversationManipulationService, so callers can subscribe without holding the service.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;

import olx.com.delorean.domain.chat.utils.Extras;

public class TagUpdateConversation {
    ConversationManipulationService conversationManipulationService;

    public TagUpdateConversation(ConversationManipulationService conversationManipulationService) {
        this.conversationManipulationService = conversationManipulationService;
    }

    public Flowable<Extras> getTagUpdateConversation() {
        return conversationManipulationService.getTagUpdateFlowable();
    }
}
