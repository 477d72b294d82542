/*
 * Error screen shown during payment, offering to retry or to choose another payment method. The
 * error kind is read from the arguments under payment_error and defaults to CONNECTIVITY when
 * there are no arguments. For CREATE_PAYMENT only the retry button is shown. Retrying either
 * finishes the activity or pops the back stack, then notifies any target fragment with request
 * code 12000 and RESULT_OK.
 */
package olx.com.delorean.fragments.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.domain.monetization.payment.entity.PaymentError;
import olx.com.delorean.view.base.BaseFragment;

public class PaymentFlowErrorFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.try_again_button)
    Button tryAgainButton;

    @BindView(R.id.choose_another_payment_button)
    Button anotherPaymentMethodButton;

    /**
     * Read from the arguments in initializeViews. onClick switches on it, so it must be set by
     * then.
     */
    private PaymentError paymentError;

    public static PaymentFlowErrorFragment newInstance(Bundle args) {
        PaymentFlowErrorFragment fragment = new PaymentFlowErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeViews() {
        tryAgainButton.setOnClickListener(this);
        anotherPaymentMethodButton.setOnClickListener(this);

        // Default used when the fragment was created without arguments.
        paymentError = PaymentError.CONNECTIVITY;
        if (getArguments() != null) {
            paymentError = (PaymentError) getArguments().getSerializable("payment_error");
        }

        // Only CREATE_PAYMENT changes button visibility; other kinds keep the layout's defaults.
        if (PaymentError.CREATE_PAYMENT == paymentError) {
            anotherPaymentMethodButton.setVisibility(View.GONE);
            tryAgainButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getNavigationActivity().getToolbar().setTitle(R.string.payment_error_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_another_payment_button:
                goToPaymentProducts();
                break;

            case R.id.try_again_button:
                // For CREATE_PAYMENT, retrying leaves the activity just as choosing another method
                // does. Otherwise the previous screen is restored from the back stack.
                switch (paymentError) {
                    case CREATE_PAYMENT:
                        goToPaymentProducts();
                        break;
                    default:
                        back();
                        break;
                }
                if (getTargetFragment() != null) {
                    // Reports the retry to the fragment that opened this screen, for example the
                    // checkout fragment, which registers with request code 12000. The data passed
                    // is null.
                    getTargetFragment().onActivityResult(12000, Activity.RESULT_OK, null);
                }
                break;
        }
    }

    private void goToPaymentProducts() {
        // Leaves the payment activity altogether rather than popping a fragment.
        getActivity().finish();
    }

    private void back() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public PaymentError getPaymentError() {
        return paymentError;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_flow_error;
    }
}
