/*
 * Declares the view callbacks and user actions shared by verification screens: the view toggles
 * its button and loading state, shows a message or moves on, and the actions react to input
 * changes and to the main button.
 */
package olx.com.delorean.domain.linkaccount.phone;

import olx.com.delorean.domain.contract.BaseView;

public interface BaseVerificationContract {

    interface View extends BaseView {

        void showEnableButton();

        void showDisableButton();

        void showLoading();

        void hideLoading();

        void openNextStep();

        void showSnackBarText(String message);
    }

    interface Actions {

        void performAction();

        void fieldChanged(String value);
    }
}
