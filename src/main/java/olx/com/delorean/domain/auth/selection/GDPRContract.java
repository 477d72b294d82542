/*
 * Declares the calls of the terms consent screen: the view shows the terms text, opens links or
 * the chosen login, or goes back; the actions report link taps and the agree or cancel choice.
 */
package olx.com.delorean.domain.auth.selection;

import olx.com.delorean.domain.contract.BaseView;

public interface GDPRContract {

    interface View extends BaseView {

        void openFacebookLogin();

        void openGoogleLogin();

        void openPhoneLogin();

        void openEmailLogin();

        void setTermsAndConditionsText(String text);

        void openLink(String link);

        void goBack();
    }

    interface Actions {

        void linkClicked(String link);

        void agreeButtonClicked();

        void cancelButtonClicked();
    }
}
