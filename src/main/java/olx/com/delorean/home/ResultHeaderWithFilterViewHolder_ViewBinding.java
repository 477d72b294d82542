/*
 * Connects ResultHeaderWithFilterViewHolder to its layout. Six views are looked up by id and
 * stored in the holder's fields, and a separate filter header view gets a click listener that
 * calls onFilterHeaderClick. unbind releases both the fields and the listener.
 */
package olx.com.delorean.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ResultHeaderWithFilterViewHolder_ViewBinding implements Unbinder {
    private ResultHeaderWithFilterViewHolder target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View filterHeadersView;

    public ResultHeaderWithFilterViewHolder_ViewBinding(final ResultHeaderWithFilterViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the holder never sees a null field after construction.
        target.extendedLocationContainer = Utils.findRequiredViewAsType(source, R.id.extended_location_container, "field 'extendedLocationContainer'", LinearLayout.class);
        target.extendedLocationText = Utils.findRequiredViewAsType(source, R.id.extended_location_information, "field 'extendedLocationText'", TextView.class);
        target.resultsFound = Utils.findRequiredViewAsType(source, R.id.results_found, "field 'resultsFound'", TextView.class);
        target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
        target.noResultsContainer = Utils.findRequiredViewAsType(source, R.id.no_results_container, "field 'noResultsContainer'", LinearLayout.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
        filterHeadersView = Utils.findRequiredView(source, R.id.filter_headers_filter, "method 'onFilterHeaderClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap reports CHANGE_FILTERS only once.
        filterHeadersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterHeaderClick();
            }
        });
    }

    @Override
    public void unbind() {
        ResultHeaderWithFilterViewHolder target = this.target;
        // If called twice, this throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.extendedLocationContainer = null;
        target.extendedLocationText = null;
        target.resultsFound = null;
        target.filterContainer = null;
        target.noResultsContainer = null;
        target.locationText = null;

        // Removing the listener drops its reference to the holder before the view reference is
        // released.
        filterHeadersView.setOnClickListener(null);
        filterHeadersView = null;
    }
}
