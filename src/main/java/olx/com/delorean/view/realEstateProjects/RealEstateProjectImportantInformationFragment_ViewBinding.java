/*
 * Binds the important-information fragment's three text views, its parameter list and its toolbar
 * to the inflated layout. unbind nulls all five fields again, so the fragment keeps no view
 * references after it.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, and clears them in unbind().
 */
public class RealEstateProjectImportantInformationFragment_ViewBinding implements Unbinder {
    private RealEstateProjectImportantInformationFragment target;

    public RealEstateProjectImportantInformationFragment_ViewBinding(RealEstateProjectImportantInformationFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view has a
        // different type. A layout change therefore breaks at bind time, not when
        // setImportantInfoInView first runs.
        target.reraIds = Utils.findRequiredViewAsType(source, R.id.reraIds, "field 'reraIds'", TextView.class);
        target.authorities = Utils.findRequiredViewAsType(source, R.id.authorities, "field 'authorities'", TextView.class);
        target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
        target.parametersList = Utils.findRequiredViewAsType(source, R.id.parametersList, "field 'parametersList'", RecyclerView.class);
        // The toolbar has to come from this layout; setupToolbar sets its navigation listener
        // after hiding the activity's action bar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectImportantInformationFragment target = this.target;
        // Clearing target before the fields means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the fragment must not touch these fields, since each one is null until
        // a new binding is made.
        target.reraIds = null;
        target.authorities = null;
        target.specifications = null;
        target.parametersList = null;
        target.toolbar = null;
    }
}
