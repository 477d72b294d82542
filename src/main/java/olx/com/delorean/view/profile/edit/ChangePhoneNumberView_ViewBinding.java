/*
 * Connects the phone-field and description fields of ChangePhoneNumberView to child views found in
 * a source view, and sets them back to null on unbind. The fields stay set from construction until
 * the single allowed unbind.
 */
package olx.com.delorean.view.profile.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PhoneNumberFieldView;

public class ChangePhoneNumberView_ViewBinding implements Unbinder {
    private ChangePhoneNumberView target;

    public ChangePhoneNumberView_ViewBinding(ChangePhoneNumberView target, View source) {
        this.target = target;

        // If the id is missing or belongs to a view of another type, the lookup fails and names
        // the field in its error message.
        target.phoneNumberFieldView = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneNumberFieldView'", PhoneNumberFieldView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneNumberView target = this.target;
        // Clearing target first makes a second unbind throw, instead of writing to the view's
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumberFieldView = null;
        target.description = null;
    }
}
