/*
 * Contract between an ad-based B2C inbox view and its presenter. Action lists the presenter's
 * requests: loading new, unread, all, high-offer and follow-up leads for one ChatAd and
 * conversation type, plus tagging, deleting and mark-as-read actions on a list position. View
 * lists the callbacks for showing results, errors, the empty state and the quick filter, and for
 * updating a single item after one of those actions.
 */
package olx.com.delorean.domain.chat.b2cinbox.contract;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Specifies the contract between the view and the presenter for the ad based conversations of the B2C inbox.
 */
public interface AdBasedConversationContract {
    interface Action {
        /**
         * Each of the five loaders takes the same pair of a ChatAd and a ConversationType, so a
         * view can switch filters without changing the ad.
         */
        void getNewAdBasedConversation(ChatAd inventory, Constants.Chat.Conversation.ConversationType conversationType);

        void getUnReadAdBasedConversation(ChatAd inventory, Constants.Chat.Conversation.ConversationType conversationType);

        void getAllAdBasedConversation(ChatAd inventory, Constants.Chat.Conversation.ConversationType conversationType);

        void getHighOfferInventoryChatLead(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType);

        void getFollowUpInventoryChatLead(ChatAd chatAd, Constants.Chat.Conversation.ConversationType conversationType);

        /**
         * The item-level actions take a list position, and the matching View callbacks
         * OnMarkAsRead, OnDelete and OnUpdateTag receive a position back.
         */
        void updateTag(int position, String tag, Conversation conversation);

        void deleteConversations(int position, Conversation leadId);

        void markUnreadCount(int position, Conversation conversation);
    }

    interface View extends BaseView {

        void showError(boolean error);

        void showListEmptyView(boolean show);

        /**
         * The results arrive as a list of Conversation items, which is the same type that the
         * item-level actions accept.
         */
        void showAdBaseConversations(List<Conversation> inventoryBasedChatLeadList);

        void showQuickFilter();

        void OnMarkAsRead(int position, int  unreadCount);

        void OnDelete(int position, InventoryBasedChatLead leadId);

        void OnUpdateTag(int position, Conversation leadId);
    }

}
