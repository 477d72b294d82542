/*
 * Defines the contract between an orders-list screen and its presenter: full-screen and footer
 * progress indicators, an empty state and a load-error toast, while Actions loads orders and
 * tracks order selection.
 */
package olx.com.delorean.domain.monetization.billing.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;

public class InvoicesOrdersContract {

    public interface View extends BaseView {
        void displayOrders(List<MonetizerOrder> orders);

        void showListLoadErrorToast();

        void showProgress();

        void showProgressFooter();

        void hideProgressFooter();

        void hideProgress();

        void showEmptyView();
    }

    public interface Actions {
        void loadOrders();

        void trackOnOrderSelected();
    }

}
