/*
 * Looks up the non-critical amenity text view in the given view and assigns it to the holder;
 * unbind sets it back to null.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateNonCriticalAmenitiesViewHolder_ViewBinding implements Unbinder {
    private RealEstateNonCriticalAmenitiesViewHolder target;

    public RealEstateNonCriticalAmenitiesViewHolder_ViewBinding(RealEstateNonCriticalAmenitiesViewHolder target, View view) {
        this.target = target;

        // Fails with an exception if nonCriticalAmenity is absent from the layout or is not a
        // TextView.
        target.nonCriticalAmenity = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.nonCriticalAmenity, "field 'nonCriticalAmenity'", TextView.class);
    }

    @Override
    public void unbind() {
        RealEstateNonCriticalAmenitiesViewHolder target = this.target;
        // Guards against a repeated unbind: target is null after the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nonCriticalAmenity = null;
    }
}
