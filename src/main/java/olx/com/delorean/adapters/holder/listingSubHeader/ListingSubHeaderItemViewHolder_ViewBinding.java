/*
 * Looks up the holder's three views by id in the source view, assigns them to its fields, and
 * clears them again in unbind.
 */
package olx.com.delorean.adapters.holder.listingSubHeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class ListingSubHeaderItemViewHolder_ViewBinding implements Unbinder {
    private ListingSubHeaderItemViewHolder target;

    public ListingSubHeaderItemViewHolder_ViewBinding(ListingSubHeaderItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type. The quoted field name appears in that error message.
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.imageText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageText, "field 'imageText'", TextView.class);
        target.projectCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.projectCount, "field 'projectCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ListingSubHeaderItemViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imageText = null;
        target.projectCount = null;
    }
}
