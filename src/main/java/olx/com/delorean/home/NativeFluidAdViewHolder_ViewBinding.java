/*
 * Binds the card and container views of the fluid ad holder by id, and clears both fields on
 * unbind.
 */
package olx.com.delorean.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class NativeFluidAdViewHolder_ViewBinding implements Unbinder {
    private NativeFluidAdViewHolder target;

    public NativeFluidAdViewHolder_ViewBinding(NativeFluidAdViewHolder target, View source) {
        this.target = target;

        target.nativeAdCard = Utils.findRequiredView(source, R.id.native_ad_card, "field 'nativeAdCard'");
        // Throws if the container is missing or is not a ViewGroup.
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NativeFluidAdViewHolder target = this.target;
        // A second unbind throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nativeAdCard = null;
        target.nativeAdContainer = null;
    }
}
