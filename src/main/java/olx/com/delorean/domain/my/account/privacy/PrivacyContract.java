/*
 * Defines the privacy settings screen: View covers the share-phone switch, loading, errors and the
 * change-password entry, and Actions covers the three user events PrivacyPresenter handles.
 */
package olx.com.delorean.domain.my.account.privacy;

import olx.com.delorean.domain.contract.BaseView;

public interface PrivacyContract {

    interface View extends BaseView {
        void setActionBarTitle();

        void setListItems();

        void setSharePhoneItem(boolean checked);

        void showLoading();

        void hideLoading();

        void showGenericError();

        void showChangePasswordItem();

        void openChangePasswordScreen();

        void showChangePasswordSuccessMessage();
    }

    interface Actions {

        void sharePhoneNumberChecked();

        void changePasswordClicked();

        void passwordChanged();
    }
}
