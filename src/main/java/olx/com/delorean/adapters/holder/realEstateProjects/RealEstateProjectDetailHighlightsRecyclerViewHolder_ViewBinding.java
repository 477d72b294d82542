/*
 * Assigns the highlights text view from the given view by id, and clears it in unbind.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateProjectDetailHighlightsRecyclerViewHolder_ViewBinding implements Unbinder {
    private RealEstateProjectDetailHighlightsRecyclerViewHolder target;

    public RealEstateProjectDetailHighlightsRecyclerViewHolder_ViewBinding(RealEstateProjectDetailHighlightsRecyclerViewHolder target, View view) {
        this.target = target;

        // The lookup uses the project_highlights_text id and throws if that view is missing or is
        // not a TextView.
        target.projectHighlightsText = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.project_highlights_text, "field 'projectHighlightsText'", TextView.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectDetailHighlightsRecyclerViewHolder target = this.target;
        // target becomes null after the first unbind, so any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectHighlightsText = null;
    }
}
