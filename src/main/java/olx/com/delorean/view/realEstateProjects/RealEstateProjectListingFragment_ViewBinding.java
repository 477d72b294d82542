/*
 * Binds the listing fragment's project list, progress bar and empty view to the inflated layout.
 * unbind clears all three so the fragment holds no views afterwards.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, routes the taps to their methods, and clears them in
 * unbind().
 */
public class RealEstateProjectListingFragment_ViewBinding implements Unbinder {
    private RealEstateProjectListingFragment target;

    public RealEstateProjectListingFragment_ViewBinding(final RealEstateProjectListingFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, so layout mistakes
        // surface when the fragment binds.
        target.projectsList = Utils.findRequiredViewAsType(source, R.id.projectsList, "field 'projectsList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The empty view is bound as a plain View, so the layout may use any view type for it.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", View.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectListingFragment target = this.target;
        // Nulling target first turns a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The presenter callbacks use these fields, so they must not run after this point.
        target.projectsList = null;
        target.progressBar = null;
        target.emptyView = null;
    }
}
