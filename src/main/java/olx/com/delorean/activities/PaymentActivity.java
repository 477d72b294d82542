/*
 * Runs the checkout for one value-added package and keeps a PaymentContext for the flow. On a
 * first start it builds the context from the logged-in user id, the purchase origin and the ad in
 * the intent, records the selected package and adds the checkout fragment. After recreation it
 * restores the saved context instead and leaves the restored fragment in place. The fragments
 * reach the context through getPaymentContext.
 */
package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.fragments.payment.PaymentPlutusCheckoutFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Pays for a value-added package. The payment context is built from the intent's package, ad and
 * origin; the checkout fragment finishes with the context as the result.
 */
public class PaymentActivity extends BaseFragmentActivity {

    UserSessionRepository userSessionRepository;

    private PaymentContext paymentContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        VASPackage vasPackage = (VASPackage) getIntent().getSerializableExtra("vas_package");
        // The saved context is reused rather than rebuilt, so changes made to it after start
        // survive recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("payment_context")) {
            paymentContext = (PaymentContext) savedInstanceState.getSerializable("payment_context");
        } else {
            paymentContext = new PaymentContext(userSessionRepository.getUserIdLogged(),
                    (VASPurchaseOrigin) getIntent().getSerializableExtra("purchase_origin"),
                    (AdItem) getIntent().getSerializableExtra("currentAd"));
            paymentContext.setSelectedVASPackage(vasPackage);
            showFragment(PaymentPlutusCheckoutFragment.newInstance(vasPackage), true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved on every save, so the branch in onCreate can restore it.
        outState.putSerializable("payment_context", paymentContext);
        super.onSaveInstanceState(outState);
    }

    /**
     * The payment context of this flow, shared by its fragments.
     */
    public PaymentContext getPaymentContext() {
        return paymentContext;
    }
}
