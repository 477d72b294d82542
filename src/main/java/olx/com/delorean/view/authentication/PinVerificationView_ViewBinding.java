/*
 * Binder that ButterKnife.bind uses for PinVerificationView: it assigns the four single-character
 * EditText fields pin_1 to pin_4 by id and sets them to null in unbind.
 */
package olx.com.delorean.view.authentication;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PinVerificationView_ViewBinding implements Unbinder {
    private PinVerificationView target;

    public PinVerificationView_ViewBinding(PinVerificationView target, View source) {
        this.target = target;

        // All four ids are required; a layout missing any of them throws here, before the view's
        // watchers and key listeners are attached.
        target.pin_1 = Utils.findRequiredViewAsType(source, R.id.pin_1, "field 'pin_1'", EditText.class);
        target.pin_2 = Utils.findRequiredViewAsType(source, R.id.pin_2, "field 'pin_2'", EditText.class);
        target.pin_3 = Utils.findRequiredViewAsType(source, R.id.pin_3, "field 'pin_3'", EditText.class);
        target.pin_4 = Utils.findRequiredViewAsType(source, R.id.pin_4, "field 'pin_4'", EditText.class);
    }

    @Override
    public void unbind() {
        PinVerificationView target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pin_1 = null;
        target.pin_2 = null;
        target.pin_3 = null;
        target.pin_4 = null;
    }
}
