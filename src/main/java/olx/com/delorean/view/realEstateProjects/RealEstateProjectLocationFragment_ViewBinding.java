/*
 * Binds the location fragment's label and toolbar, and routes clicks on the map container to
 * onMapClicked through a debouncing listener. unbind clears the fields and removes that listener.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, routes the taps to their methods, and clears them in
 * unbind().
 */
public class RealEstateProjectLocationFragment_ViewBinding implements Unbinder {
    private RealEstateProjectLocationFragment target;
    /**
     * Kept so unbind can detach the click listener from the map container.
     */
    private View view_map_container;

    public RealEstateProjectLocationFragment_ViewBinding(final RealEstateProjectLocationFragment target, View source) {
        this.target = target;

        target.locationLabel = Utils.findRequiredViewAsType(source, R.id.locationLabel, "field 'locationLabel'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The message names the method, so a layout without map_container is reported against
        // onMapClicked at bind time.
        view_map_container = Utils.findRequiredView(source, R.id.map_container, "method 'onMapClicked'");
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has settled, so a rapid double tap calls onMapClicked once.
        view_map_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter, not this.target, so it is not affected
                // when unbind clears target.
                target.onMapClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealEstateProjectLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationLabel = null;
        target.toolbar = null;
        // Removing the listener drops the view's reference to the fragment through the anonymous
        // class.
        view_map_container.setOnClickListener(null);
        view_map_container = null;
    }
}
