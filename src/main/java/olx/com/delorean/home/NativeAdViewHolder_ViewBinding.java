/*
 * Finds the three views the native ad holder needs by id in the given root, assigns them to its
 * fields, and nulls them again on unbind.
 */
package olx.com.delorean.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.letgo.ar.R;

public class NativeAdViewHolder_ViewBinding implements Unbinder {
    private NativeAdViewHolder target;

    public NativeAdViewHolder_ViewBinding(NativeAdViewHolder target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.complex_unified_ad, "field 'adView'", UnifiedNativeAdView.class);
        // nativeAdCard is fetched as a plain View, so unlike the other two it gets no type check.
        target.nativeAdCard = Utils.findRequiredView(source, R.id.native_ad_card, "field 'nativeAdCard'");
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        NativeAdViewHolder target = this.target;
        // Throws on a repeated unbind, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.nativeAdCard = null;
        target.nativeAdContainer = null;
    }
}
