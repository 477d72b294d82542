/*
 * Contract between the B2C buyer inbox view and its presenter. Action lists the presenter's
 * requests: loading inventory-based leads under different filters, tagging, deleting, marking as
 * unread, and watching for new messages. View lists the callbacks for showing content and quick
 * filters, the MAM loading state, the search icon, errors, the empty state, a new-message dialog,
 * and per-item results of the item actions.
 */
package olx.com.delorean.domain.chat.b2cinbox.contract;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.contract.BaseView;

/**
 * Specifies the contract between the view and the presenter for the B2C buyer inbox module.
 */
public interface B2CBuyerInboxContract {
    interface Action {
        /**
         * All five lead loaders take isManualRefresh, so the presenter can tell a user-triggered
         * refresh apart from any other load.
         */
        void getInventoryBaseChatLead(boolean isManualRefresh);

        void getNewLeadBasedInventoryChatLead(boolean isManualRefresh);

        void getUnReadLeadBasedInventoryChatLead(boolean isManualRefresh);

        void getHighOfferInventoryChatLead(boolean isManualRefresh);

        void getFollowUpInventoryChatLead(boolean isManualRefresh);

        void updateTag(int position, String tag, InventoryBasedChatLead inventoryBasedChatLead, Conversation conversation);

        /**
         * Deletion identifies the item by an action ID together with the lead, and View.OnDelete
         * receives an actionId and the lead back.
         */
        void deleteConversations(int actionID, InventoryBasedChatLead inventoryBasedChatLead, ArrayList<String> avatars);

        /**
         * The unread count, the affected conversations and the lead ID are passed together.
         * View.OnMarkAsRead reports back with a position and a count.
         */
        void markUnreadCount(int actionId, int unreadCount, List<Conversation> units, String leadId);

        void observeNewMessage(boolean isMarkAsRead);
    }

    interface View extends BaseView {
        void showContent(List<InventoryBasedChatLead> inventoryBasedChatLeadList);

        void showQuickFilters();

        void showMAMLoading(boolean isLoading);

        void showSearchIcon(boolean show);

        void showError(boolean b);

        void updateInventoryRequired();

        void showListEmptyView(boolean needDisplayEmptyView);

        /**
         * Receives a message count to show in the dialog; it is the only View callback that takes
         * a count without a position.
         */
        void showNewMessageDialog(int count);

        void OnMarkAsRead(int position, int unreadCount);

        void OnDelete(int actionId, InventoryBasedChatLead inventoryBasedChatLead);

        void OnUpdateTag(int position, InventoryBasedChatLead inventoryBasedChatLead);
    }

}
