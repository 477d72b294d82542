/*
 * ButterKnife binding for the floor plan fragment. It looks up the tab layout, pager and toolbar
 * in the inflated view and writes them into the fragment. unbind nulls them so the fragment no
 * longer refers to views from a layout that is gone.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, and clears them in unbind().
 */
public class RealEstateProjectDetailFloorPlanFragment_ViewBinding implements Unbinder {
    private RealEstateProjectDetailFloorPlanFragment target;

    public RealEstateProjectDetailFloorPlanFragment_ViewBinding(RealEstateProjectDetailFloorPlanFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or the view is of another type, and
        // names the quoted field in its message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RealEstateProjectDetailFloorPlanFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;
    }
}
