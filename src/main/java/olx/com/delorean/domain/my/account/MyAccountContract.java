/*
 * Pairs the callbacks of the account screen: the presenter uses View to fill the list, show or
 * hide items and navigate, and the screen reports taps through Actions, which MyAccountPresenter
 * implements.
 */
package olx.com.delorean.domain.my.account;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.user.User;

public interface MyAccountContract {

    interface View extends BaseView {
        void setListItems();

        void setItemsVisibility(boolean isLogged);

        void setCreditsItemVisibility(boolean isEnabled);

        void openCreditsAndBilling();

        void openSettings();

        void openHelp();

        void openMyProfile(String userId);

        /**
         * Takes the whole logged user to build the profile header; setUnLoggedProfileView is the
         * alternative when nobody is logged in.
         */
        void setMyProfileEntryPoint(User user);

        void setUnLoggedProfileView();

        void openLogin();

        void setLoginButtonVisibility(boolean isVisible);
    }

    interface Actions {
        void creditsAndBillingButtonClicked();

        void settingsButtonClicked();

        void helpButtonClicked();

        void creditsOrdersAndBillingButtonClicked();

        void myProfileButtonClicked();
    }

}
