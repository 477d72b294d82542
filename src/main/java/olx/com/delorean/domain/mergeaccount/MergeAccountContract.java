/*
 * Declares the two sides of the merge-account screen: View holds the display and navigation calls
 * a presenter makes, and Actions holds the user events the screen forwards back, such as button
 * clicks and dialog confirmations or cancels.
 */
package olx.com.delorean.domain.mergeaccount;

import olx.com.delorean.domain.contract.BaseView;

public interface MergeAccountContract {
    interface View extends BaseView {
        void goBack();

        void setTitle(String userName);

        void goToLoginScreen();

        void goToEnterPhoneScreen();

        void openSwitchAccountDialog();

        void openMergeAccountDialog();

        void finishMergeAccount();

        void showError();

        void setUpActionBar();

        void showMergeAccountButton();

        void showSwitchAccountsButton();

        void hidePostingImage();

        void showMergeAccountSubTitle();

        void showPostingSubTitle();

        void showLinkAccountSubTitle();

        void showLinkAccountImage();

        void showLoading();

        void hideLoading();

    }

    /**
     * Actions methods take no arguments, so the implementer must already hold any state they need,
     * such as the user chosen for merging.
     */
    public interface Actions {
        void mergeAccountButtonClicked();

        void confirmMergeAccountButtonClicked();

        void switchAccountButtonClicked();

        void confirmSwitchAccountButtonClicked();

        void anotherPhoneButtonClicked();

        void trackCancelDialogButtonClicked();

        void trackBackButtonClicked();
    }
}
