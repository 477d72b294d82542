/*
 * Fills the country-code and phone-number fields of a PhoneNumberFieldView from its inflated view
 * tree when ButterKnife.bind is called, and clears them again on unbind.
 */
package olx.com.delorean.view;

import android.view.View;

import butterknife.Unbinder;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class PhoneNumberFieldView_ViewBinding implements Unbinder {
    private PhoneNumberFieldView target;

    public PhoneNumberFieldView_ViewBinding(PhoneNumberFieldView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another type.
        target.countryCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCode'", AuthenticationTextFieldView.class);
        target.phoneNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", AuthenticationTextFieldView.class);
    }

    @Override
    public void unbind() {
        PhoneNumberFieldView target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryCode = null;
        target.phoneNumber = null;
    }
}
