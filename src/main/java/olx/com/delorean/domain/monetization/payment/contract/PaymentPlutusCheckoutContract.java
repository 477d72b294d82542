/*
 * Pairs a checkout screen's View with the Actions its presenter offers, both extending the base
 * monetization contract. The view shows loading, loads or clears a purchase URL and moves to the
 * ads list. The actions load a package, turn intercepted URLs into payment results and track the
 * payment page.
 */
package olx.com.delorean.domain.monetization.payment.contract;

import olx.com.delorean.domain.monetization.contract.BaseMonetizationContract;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;

public class PaymentPlutusCheckoutContract implements BaseMonetizationContract {

    public interface View extends BaseMonetizationContract.View {
        void showLoading();
        void initialize();
        void setPurchaseUrl(String url);
        void cleanWebView();
        void goToMyAds();
    }

    public interface Actions extends BaseMonetizationContract.Actions {
        void loadData(VASPackage vasp);
        void processPaymentResult();
        /**
         * Returns true when the URL was taken as a payment callback, false when it was left
         * unhandled.
         */
        boolean handleUrlLoadingOverride(String url);
        void useChromeCustomTabs();
        void trackOnMonetizationPaymentIframeView();
        void trackOnMonetizationPaymentIframeError();
    }

}
