/*
 * Callbacks SendReplyPresenter uses to drive the send-reply screen. SendReplyActivity implements
 * View, and the presenter reads the ad through getAdItem instead of keeping its own copy.
 */
package olx.com.delorean.view.sendReply;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;

public interface SendReplyContract {

    interface View extends BaseView {

        void loadOtherUserImage(String url);

        void startChat(String messageText);

        void initializeViews();

        void enableSendButton();

        void disableSendButton();

        void goToLogin();

        AdItem getAdItem();

        void closeView();
    }

}
