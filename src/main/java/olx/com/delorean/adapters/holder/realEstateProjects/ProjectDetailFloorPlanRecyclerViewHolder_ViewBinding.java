/*
 * Assigns the floor-plan holder's five views from the source view by id, and sets each one back to
 * null in unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class ProjectDetailFloorPlanRecyclerViewHolder_ViewBinding implements Unbinder {
    private ProjectDetailFloorPlanRecyclerViewHolder target;

    public ProjectDetailFloorPlanRecyclerViewHolder_ViewBinding(ProjectDetailFloorPlanRecyclerViewHolder target, View source) {
        this.target = target;

        // Every lookup uses findRequiredViewAsType, so a layout missing any of these ids, or
        // holding one with a different view type, fails when the binding is built.
        target.imageFloorPlan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageFloorPlan, "field 'imageFloorPlan'", ImageView.class);
        target.unitType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.unitType, "field 'unitType'", TextView.class);
        target.unitArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.unitArea, "field 'unitArea'", TextView.class);
        target.startingPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.startingPrice, "field 'startingPrice'", TextView.class);
        target.floorPlanCardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.floorPlanCardView, "field 'floorPlanCardView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ProjectDetailFloorPlanRecyclerViewHolder target = this.target;
        // After the first unbind, target is null; a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's view fields are nulled in the same order they were assigned.
        target.imageFloorPlan = null;
        target.unitType = null;
        target.unitArea = null;
        target.startingPrice = null;
        target.floorPlanCardView = null;
    }
}
