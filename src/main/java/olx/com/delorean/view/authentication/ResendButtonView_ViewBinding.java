/*
 * Binder that ButterKnife.bind uses for ResendButtonView: it assigns the button and the try-again
 * message by id and sets both back to null in unbind.
 */
package olx.com.delorean.view.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ResendButtonView_ViewBinding implements Unbinder {
    private ResendButtonView target;

    public ResendButtonView_ViewBinding(ResendButtonView target, View source) {
        this.target = target;

        // Both ids are required and must be TextViews, or the lookup throws.
        target.button = Utils.findRequiredViewAsType(source, R.id.code_button, "field 'button'", TextView.class);
        target.tryAgainMessage = Utils.findRequiredViewAsType(source, R.id.try_again_message, "field 'tryAgainMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ResendButtonView target = this.target;
        // A second unbind throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.tryAgainMessage = null;
    }
}
