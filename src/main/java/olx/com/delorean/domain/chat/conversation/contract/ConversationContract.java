package olx.com.delorean.domain.chat.conversation.contract;

import java.util.Map;

import olx.com.delorean.domain.Constants.Chat.Conversation.ConversationType;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Contract between a chat inbox tab and its presenter.
 */
public interface ConversationContract {

    interface View extends BaseView {
        void showContent(ChatConversations chatConversations);

        void showError(boolean show);

        void onChatStatusUpdated();

        void showMAMLoading(boolean loading);

        void showSearchIcon(boolean show);

        void showListEmptyView(boolean show);
    }

    interface Actions {
        void setConversationType(ConversationType conversationType);

        void deleteConversations(Map<String, Conversation> conversationsHash);
    }
}
