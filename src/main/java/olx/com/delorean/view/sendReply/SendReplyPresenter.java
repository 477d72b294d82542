/*
 * Decides the send-reply screen's response to each user action. Its only state is the session
 * repository, used to compare the logged-in user with the ad owner. All output goes through the
 * view, so setView must run before any other call.
 */
package olx.com.delorean.view.sendReply;

import olx.com.delorean.domain.entity.ad.Photo;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class SendReplyPresenter extends BasePresenter<SendReplyContract.View> {

    private UserSessionRepository userSessionRepository;

    public SendReplyPresenter(UserSessionRepository userSessionRepository) {
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public void start() {
        getView().initializeViews();
    }

    public void startChatIfNotOwnAd(String messageText) {
        // The logged-in user id is read at call time, which comes after login returns, so the
        // check sees the user who just signed in.
        if (!getView().getAdItem().isMyAd(userSessionRepository.getUserIdLogged())) {
            getView().startChat(messageText);
        }
    }

    public void updateSendButton(String text) {
        // Any non-empty text enables sending, including whitespace only; a null text would throw
        // here.
        if (!text.isEmpty()) {
            getView().enableSendButton();
        } else {
            getView().disableSendButton();
        }
    }

    public void onSendClicked() {
        // Send never starts the chat directly; the chat starts only from startChatIfNotOwnAd,
        // after the login result comes back to the view.
        getView().goToLogin();
    }

    public void onOtherUserPhotoLoaded(Photo photo) {
        if (photo != null) {
            getView().loadOtherUserImage(photo.getUrl());
        }
    }

    public void onCloseClicked() {
        view.closeView();
    }
}
