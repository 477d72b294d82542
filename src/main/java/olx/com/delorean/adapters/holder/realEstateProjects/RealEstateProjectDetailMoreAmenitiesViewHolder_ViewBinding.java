/*
 * Assigns the count text and the container view, and makes taps on the container call the holder's
 * onItemClickListener. unbind clears the fields and removes that click listener.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateProjectDetailMoreAmenitiesViewHolder_ViewBinding implements Unbinder {
    private RealEstateProjectDetailMoreAmenitiesViewHolder target;

    /**
     * Keeps the clickable container so that unbind can detach its click listener even after the
     * holder fields are nulled.
     */
    private View moreContainerView;

    public RealEstateProjectDetailMoreAmenitiesViewHolder_ViewBinding(RealEstateProjectDetailMoreAmenitiesViewHolder target, View source) {
        this.target = target;

        target.amenitiesCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amenitiesCount, "field 'amenitiesCount'", TextView.class);
        // A single lookup serves both the field and the click wiring. The error text names both,
        // so a missing id reports which member needed it.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.more_container, "field 'moreContainer' and method 'onItemClickListener'");
        // castView fails if the found view is not a ConstraintLayout.
        target.moreContainer = butterknife.internal.Utils.castView(view, R.id.more_container, "field 'moreContainer'", ConstraintLayout.class);
        moreContainerView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks that arrive before it has
        // reset, so one tap reaches the holder once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RealEstateProjectDetailMoreAmenitiesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amenitiesCount = null;
        target.moreContainer = null;

        // Removing the listener stops the container view from holding a reference to the unbound
        // holder through the anonymous class.
        moreContainerView.setOnClickListener(null);
        moreContainerView = null;
    }
}
