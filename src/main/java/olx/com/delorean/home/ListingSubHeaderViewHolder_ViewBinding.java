/*
 * Looks up the carousel view by id in the given root, assigns it to the holder's field, and clears
 * that field again on unbind.
 */
package olx.com.delorean.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.listingSubHeader.views.ListingSubHeaderCarouselView;

public class ListingSubHeaderViewHolder_ViewBinding implements Unbinder {
    private ListingSubHeaderViewHolder target;

    public ListingSubHeaderViewHolder_ViewBinding(ListingSubHeaderViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if the id is absent or the view found is not a
        // ListingSubHeaderCarouselView.
        target.subheaderContainer = Utils.findRequiredViewAsType(source, R.id.subheader_container, "field 'subheaderContainer'", ListingSubHeaderCarouselView.class);
    }

    @Override
    public void unbind() {
        ListingSubHeaderViewHolder target = this.target;
        // A second unbind throws, since the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subheaderContainer = null;
    }
}
