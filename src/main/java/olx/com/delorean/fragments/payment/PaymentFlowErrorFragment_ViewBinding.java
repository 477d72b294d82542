/*
 * Binds the two buttons of PaymentFlowErrorFragment from the inflated view and clears them on
 * unbind. The constructor fails if either view id is missing or is not a Button. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package olx.com.delorean.fragments.payment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PaymentFlowErrorFragment_ViewBinding implements Unbinder {
    private PaymentFlowErrorFragment target;

    public PaymentFlowErrorFragment_ViewBinding(PaymentFlowErrorFragment target, View source) {
        this.target = target;

        target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.try_again_button, "field 'tryAgainButton'", Button.class);
        target.anotherPaymentMethodButton = Utils.findRequiredViewAsType(source, R.id.choose_another_payment_button, "field 'anotherPaymentMethodButton'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentFlowErrorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tryAgainButton = null;
        target.anotherPaymentMethodButton = null;
    }
}
