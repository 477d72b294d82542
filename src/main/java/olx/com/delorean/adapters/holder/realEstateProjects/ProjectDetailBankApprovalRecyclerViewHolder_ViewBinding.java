/*
 * Assigns the holder's image and description views from the source view by id, and releases both
 * in unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class ProjectDetailBankApprovalRecyclerViewHolder_ViewBinding implements Unbinder {
    private ProjectDetailBankApprovalRecyclerViewHolder target;

    public ProjectDetailBankApprovalRecyclerViewHolder_ViewBinding(ProjectDetailBankApprovalRecyclerViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the expected type.
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailBankApprovalRecyclerViewHolder target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.description = null;
    }
}
