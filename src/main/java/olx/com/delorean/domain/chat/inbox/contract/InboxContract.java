package olx.com.delorean.domain.chat.inbox.contract;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Specifies the contract between the view and the presenter for the chat inbox with its tabs.
 */
public interface InboxContract {

    interface Action {
        /**
         * An empty query gives every conversation of the type again.
         */
        void searchConversations(String query, Constants.Chat.Conversation.ConversationType conversationType);
    }

    interface View extends BaseView {
        /**
         * B2C shows the seller tab grouped by ad; NORMAL shows it as a plain list.
         */
        void showInboxType(Constants.Chat.Inbox.Type inboxType);

        void showSearchResults(ChatConversations chatConversations);
    }
}
