/*
 * Declares the GDPR terms screen's two sides. View shows the terms text, opens links, and either
 * reopens the chosen login flow or goes back. Actions receives link, agree and cancel taps.
 */
package olx.com.delorean.domain.authentication.hub;

import olx.com.delorean.domain.contract.BaseView;

public interface TermsAndConditionsContract {

    interface View extends BaseView {

        void setTermsAndConditionsText(String text);

        String getLoginMethod();

        void openLink(String link);

        void openGoogleLogin();

        void openFacebookLogin();

        void openPhoneLogin();

        void openEmailLogin();

        void goBack();

    }

    interface Actions {

        void linkClicked(String link);

        void agreeButtonClicked();

        void cancelButtonClicked();

    }

}
