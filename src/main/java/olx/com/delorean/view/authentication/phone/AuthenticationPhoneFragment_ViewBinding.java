/*
 * Binds the four views of the phone login layout to AuthenticationPhoneFragment's fields in the
 * constructor and clears them in unbind. No listeners are attached here; the fragment sets the
 * send button's listener itself through showEnableSendButton.
 */
package olx.com.delorean.view.authentication.phone;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationProfileView;

public class AuthenticationPhoneFragment_ViewBinding implements Unbinder {
    private AuthenticationPhoneFragment target;

    public AuthenticationPhoneFragment_ViewBinding(AuthenticationPhoneFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // keep all four ids with these types.
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
        target.phoneNumberFieldView = Utils.findRequiredViewAsType(source, R.id.phone_field_view, "field 'phoneNumberFieldView'", PhoneNumberFieldView.class);
        target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AuthenticationPhoneFragment target = this.target;
        // A second unbind throws. Afterwards the four view fields are null, so the fragment must
        // not touch them once its view is unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.profileView = null;
        target.phoneNumberFieldView = null;
        target.sendButton = null;
        target.scrollView = null;
    }
}
