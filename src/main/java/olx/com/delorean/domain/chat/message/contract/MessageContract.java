package olx.com.delorean.domain.chat.message.contract;

import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.location.IMapLocation;

/**
 * Specifies the contract between the view and the presenter for one chat conversation.
 */
public interface MessageContract {

    /**
     * Every send takes the extras of the action that led to it, or null for a plain send.
     */
    interface Action {
        void setConversation(Conversation conversation);

        void sendTextMessage(String text, Extras extras);

        void sendImageMessage(String uri, String path, Extras extras);

        void sendLocationMessage(IMapLocation location, boolean currentLocation, Extras extras);

        void sendVoiceMessage(String path, long duration, Extras extras);

        void sendOfferMessage(String offerMessage, String offerPrice, Extras extras);

        void blockUser();

        void unblockUser();

        void deleteConversation();

        /**
         * Loads the ad of the conversation and answers with openMarkAsSold.
         */
        void markAsSold(Extras extras);

        /**
         * Answers with openImageGallery for image messages and openLocation for location ones.
         */
        void onMessageClicked(Message message);
    }

    interface View extends BaseView {
        void showConversation(Conversation conversation);

        void showMessages(List<Message> messages);

        void showUnreadCount(int unreadCount);

        void showSubtitle(String subtitle);

        void showUserBlocked(boolean blocked);

        void openMarkAsSold(AdItem adItem, Extras extras);

        void openImageGallery(List<PagerImage> images, int selectedPosition);

        void openLocation(IMapLocation location);

        void onConversationDeleted();

        void showError(String message);
    }
}
