/*
 * Declares the callbacks for a posting screen used when an account is already in use. View holds
 * the display and navigation hooks, including dialogs to delete or switch the account. Actions
 * receives the matching clicks and the taps to be tracked.
 */
package olx.com.delorean.domain.linkaccount.posting;

import olx.com.delorean.domain.contract.BaseView;

public interface PostingAccountInUseContract {

    interface View extends BaseView {
        void showPostButton();

        void showError();

        void showLoading();

        void hideLoading();

        void goBack();

        void setTitle();

        void setUpActionBar();

        void finishPost();

        /**
         * Receives the phone number that the delete-account dialog shows.
         */
        void openDeleteAccountDialog(String phone);

        void goToEnterPhoneScreen();

        void openSwitchAccountDialog();

        void goToLoginScreen();
    }

    interface Actions {
        void postButtonClicked();

        void trackCancelDialogButtonClicked();

        void trackBackButtonClicked();

        void anotherPhoneButtonClicked();

        void confirmDeleteAccountButtonClicked();

        void switchAccountButtonClicked();

        void confirmSwitchAccountButtonClicked();
    }
}
