/*
 * Binds the floor-plan fragment's single RecyclerView to the inflated layout. One binding instance
 * serves exactly one bind and unbind for its target.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, and clears them in unbind().
 */
public class RealEstateProjectFloorPlansListFragment_ViewBinding implements Unbinder {
    private RealEstateProjectFloorPlansListFragment target;

    public RealEstateProjectFloorPlansListFragment_ViewBinding(RealEstateProjectFloorPlansListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no floorPlansList view or that view is not a RecyclerView, so a
        // broken layout fails at bind time.
        target.floorPlansList = Utils.findRequiredViewAsType(source, R.id.floorPlansList, "field 'floorPlansList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectFloorPlansListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floorPlansList = null;
    }
}
