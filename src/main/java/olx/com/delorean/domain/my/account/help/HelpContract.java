/*
 * Callbacks of the help screen: the presenter uses View to fill the list, toggle privacy and
 * developer entries and open targets, and the screen reports taps and password input through
 * Actions, which HelpPresenter implements.
 */
package olx.com.delorean.domain.my.account.help;

import olx.com.delorean.domain.contract.BaseView;

public interface HelpContract {

    interface View extends BaseView {
        void setListItems();

        void setPrivacyItemsVisibility(boolean isVisible);

        void setActionBarTitle();

        void openHelpAndSupport();

        void openRate();

        void openReferFriends();

        /**
         * Receives the terms, privacy or cookies URL, which the presenter has already checked for
         * null.
         */
        void openWebView(String url);

        void openBetaTester();

        void showDeveloperOptions();

        void openDeveloperOptions();

        void setDeveloperOptionsVisibility(boolean isVisible);

        void hidePassword();
    }

    interface Actions {
        void helpAndSupportButtonClicked();

        void rateButtonClicked();

        void referFriendsButtonClicked();

        void termsAndCondButtonClicked();

        void privacyPolicyButtonClicked();

        void cookiesPolicyButtonClicked();

        void betaTesterButtonClicked();

        /**
         * Repeated taps on the version entry are counted by the presenter toward showing developer
         * options.
         */
        void versionButtonClicked();

        void developerButtonClicked();

        void passwordChanged(String password);
    }

}
