/*
 * Shared base for payment-flow screens hosted by PaymentActivity. It casts the host on attach. In
 * initializeViews it gives the subclass's presenter this view and the activity's payment context,
 * then starts it, and it stops the presenter on pause. The view callbacks end the flow by setting
 * an OK or CANCELED result intent built from the payment context and its ad, or they show a
 * progress dialog, an error toast or the error fragment.
 */
package olx.com.delorean.fragments.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.contract.BaseMonetizationContract;
import olx.com.delorean.domain.monetization.presenter.BaseMonetizationPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.view.base.BaseFragment;

public abstract class BaseMonetizationFragment extends BaseFragment implements BaseMonetizationContract.View {

    protected PaymentActivity paymentActivity;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host must be a PaymentActivity, or this cast throws ClassCastException. Every later
        // use of paymentActivity depends on it.
        paymentActivity = (PaymentActivity) activity;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onAttach, so paymentActivity is already set.
        paymentActivity.removeContainerMargin();
    }

    @Override
    public void onPause() {
        // The presenter is stopped before the base pause runs.
        getPresenter().stop();
        super.onPause();
    }

    @Override
    protected void initializeViews() {
        // The view and payment context are set first and start comes last, so the presenter has
        // both when it starts.
        getPresenter().setView(this);
        getPresenter().setPaymentContext(paymentActivity.getPaymentContext());
        getPresenter().start();
    }

    @Override
    public void showProgress() {
        DialogHelper.showProgressDialog(getActivity(), null, getResources().getString(R.string.connecting));
    }

    @Override
    public void hideProgress() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void finishFlow() {
        final AdItem adItem = paymentActivity.getPaymentContext().getAd();
        // Both outcomes return the same intent built from the payment context and its ad. Only the
        // result code tells the caller whether payment finished.
        paymentActivity.setResult(Activity.RESULT_OK, IntentFactory2.getFeaturedAdPaymentIntent(paymentActivity.getPaymentContext(), adItem));
        paymentActivity.finish();
    }

    @Override
    public void cancelFlow() {
        final AdItem adItem = paymentActivity.getPaymentContext().getAd();
        paymentActivity.setResult(Activity.RESULT_CANCELED, IntentFactory2.getFeaturedAdPaymentIntent(paymentActivity.getPaymentContext(), adItem));
        paymentActivity.finish();
    }

    @Override
    public void showErrorFragment() {
        // With no arguments, PaymentFlowErrorFragment falls back to its CONNECTIVITY error.
        paymentActivity.addFragment(new PaymentFlowErrorFragment());
    }

    @Override
    public void showErrorToast() {
        Toast.makeText(getContext(), R.string.payment_error_server_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Each subclass supplies the presenter that this base sets up, starts and stops.
     */
    protected abstract BaseMonetizationPresenter getPresenter();
}
