/*
 * Presenter actions and view callbacks shared by monetization purchase flows. The presenter is
 * given a PaymentContext and asked to create a purchase order, and it reports back through finish,
 * cancel, error and progress calls on the view.
 */
package olx.com.delorean.domain.monetization.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.monetization.entity.PaymentContext;

public interface BaseMonetizationContract {
    interface Actions {
        void setPaymentContext(PaymentContext paymentContext);

        void createPurchaseOrder();
    }

    interface View extends BaseView {
        void finishFlow();

        void cancelFlow();

        void showErrorFragment();

        void showErrorToast();

        void showProgress();

        void hideProgress();
    }
}
