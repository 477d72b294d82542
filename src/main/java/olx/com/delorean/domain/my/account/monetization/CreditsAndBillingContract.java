/*
 * Pairs the user actions of the credits and billing screen with the view calls its presenter
 * makes; CreditsAndBillingPresenter implements Actions and drives View.
 */
package olx.com.delorean.domain.my.account.monetization;

import olx.com.delorean.domain.contract.BaseView;

public interface CreditsAndBillingContract {
    interface Actions {
        void invoicesButtonClicked();

        void billingInformationButtonClicked();

        void myOrdersButtonClicked();
    }

    interface View extends BaseView {
        void setActionBarTitle();

        void setListItems();

        void openBillingInformation();

        void openInvoices();

        void openMyOrders();
    }
}
