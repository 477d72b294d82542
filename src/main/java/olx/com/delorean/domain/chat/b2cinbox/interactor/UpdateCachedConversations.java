/*
 * Applies one server event to GetConversationService's cached list, chosen by the operation_type
 * extra: DELETE removes the matching conversation, and MARK_IMPORTANT sets its tag.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.utils.Extras;

public class UpdateCachedConversations {

    GetConversationService getConversationService;

    public UpdateCachedConversations(GetConversationService getConversationService) {
        this.getConversationService = getConversationService;
    }

    public void updateCachedConversation(Extras response) {
        String operationType = response.getExtra("operation_type");
        // Calling equals on the constant means a null operation_type fails both checks, and the
        // cache is left as it is.
        if (Constants.Chat.OperationType.DELETE.getValue().equals(operationType))
            getConversationService.deleteCachedConversation(response);
        else if (Constants.Chat.OperationType.MARK_IMPORTANT.getValue().equals(operationType))
            getConversationService.updateTagInCachedConversation(response);
    }
}
