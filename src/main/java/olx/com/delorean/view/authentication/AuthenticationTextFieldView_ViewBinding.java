/*
 * Binder that ButterKnife.bind uses for AuthenticationTextFieldView: its constructor fills the
 * input layout, EditText and info line fields from the inflated children by id, and unbind clears
 * them.
 */
package olx.com.delorean.view.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

public class AuthenticationTextFieldView_ViewBinding implements Unbinder {

    private AuthenticationTextFieldView target;

    public AuthenticationTextFieldView_ViewBinding(AuthenticationTextFieldView target, View source) {
        this.target = target;

        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.authentication_text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        // This has to succeed before initialize attaches its listeners to edtContent; a missing or
        // mistyped id throws here.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.authentication_text_view, "field 'edtContent'", EditText.class);
        target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationTextFieldView target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.edtContent = null;
        target.infoMessage = null;
    }
}
