/*
 * Moves a Toolbar up and down in step with an AppBarLayout inside a CoordinatorLayout. The
 * coordinator uses layoutDependsOn to tie the toolbar to any AppBarLayout sibling. It then calls
 * onDependentViewChanged whenever that bar moves. The handler turns the bar's Y position into a
 * fraction of its collapsible range and shifts the toolbar by that fraction of its own height.
 */
package olx.com.delorean.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.letgo.ar.R;

public class FabAndAppBarScrollingBehavior extends CoordinatorLayout.Behavior<Toolbar> {

    /**
     * Kept only to resolve the theme's action bar size on every dependency change.
     */
    private Context context;


    public FabAndAppBarScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Getting the toolbar's height
            int actionBarHeight = child.getHeight();
            int toolbarHeight = dependency.getHeight();
            TypedValue tv = new TypedValue();
            float actionBarSize = 0.0f;
            // If the theme has no actionBarSize attribute, actionBarSize stays 0 and the range
            // becomes the whole app bar height.
            if (context.getTheme().
                    resolveAttribute(R.attr.actionBarSize, tv, true))
                actionBarSize = TypedValue.complexToDimensionPixelSize(
                        tv.data, context.getResources().getDisplayMetrics());
            float scrollDistance = dependency.getY();
            float toolbarDistanceFromTop = toolbarHeight -
                    actionBarSize;
            // Example: an app bar 300px tall and an action bar 100px give a range of 200. With the
            // bar at Y -100 the fraction is -0.5, so a 56px toolbar gets translationY +28.
            float scrollFraction = (scrollDistance / toolbarDistanceFromTop);
            child.setTranslationY(-actionBarHeight * scrollFraction);
        }
        // Returning true tells the coordinator that the child's position changed.
        return true;
    }
}
