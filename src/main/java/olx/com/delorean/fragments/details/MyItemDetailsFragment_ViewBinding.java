/*
 * Binds the monetization card container on top of the bindings ItemDetailsFragment_ViewBinding
 * makes, and clears it again on unbind.
 */
package olx.com.delorean.fragments.details;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyItemDetailsFragment_ViewBinding extends ItemDetailsFragment_ViewBinding {
    private MyItemDetailsFragment target;

    public MyItemDetailsFragment_ViewBinding(MyItemDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the id is missing or not a FrameLayout; the quoted field name only feeds that
        // error message.
        target.monetizationCardContainer = Utils.findRequiredViewAsType(source, R.id.monetization_card_container, "field 'monetizationCardContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyItemDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.monetizationCardContainer = null;

        super.unbind();
    }
}
