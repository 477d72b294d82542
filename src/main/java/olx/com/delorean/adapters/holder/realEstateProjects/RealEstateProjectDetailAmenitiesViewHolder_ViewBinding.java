/*
 * Assigns the amenity holder's icon and description views from the source view, and nulls both in
 * unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateProjectDetailAmenitiesViewHolder_ViewBinding implements Unbinder {
    private RealEstateProjectDetailAmenitiesViewHolder target;

    public RealEstateProjectDetailAmenitiesViewHolder_ViewBinding(RealEstateProjectDetailAmenitiesViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
        // same holds for the TextView lookup below.
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectDetailAmenitiesViewHolder target = this.target;
        // A repeated unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.description = null;
    }
}
