/*
 * Keeps a FloatingActionMenu clear of Snackbars and hides it during scrolling inside a
 * CoordinatorLayout. When a snackbar sibling moves, the menu is shifted to the highest lift needed
 * by any overlapping snackbar. A shift of a full snackbar height is animated, and smaller steps
 * are applied at once. Vertical nested scrolls are accepted: consumed downward scroll hides the
 * menu button and upward scroll shows it again.
 */
package olx.com.delorean.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class FloatingActionMenuBehavior extends CoordinatorLayout.Behavior {

    /**
     * The translation last applied. It starts at 0, which matches an untranslated menu, so an
     * unchanged offset skips all work.
     */
    private float lastTranslation;

    /**
     * Both arguments are unused. The two-argument constructor is the form CoordinatorLayout needs
     * to create a behavior named in layout XML.
     */
    public FloatingActionMenuBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (child instanceof FloatingActionMenu && dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        // Reports to the coordinator that the child's layout did not change, even when its
        // translation was just updated.
        return false;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        float translationY = computeSnackbarOffset(parent, child);
        if (translationY != lastTranslation) {
            // Any running animation is cancelled first so it cannot overwrite the new value when
            // it finishes.
            ViewCompat.animate(child).cancel();

            // Example: a 120px snackbar appearing moves the offset from 0 to -120. The difference
            // equals the height, so the move is animated. Partial steps while the snackbar slides
            // are set directly.
            if (Math.abs(translationY - lastTranslation) == dependency.getHeight()) {
                ViewCompat.animate(child)
                        .translationY(translationY)
                        .setListener((ViewPropertyAnimatorListener) null);
            } else {
                ViewCompat.setTranslationY(child, translationY);
            }

            lastTranslation = translationY;
        }
    }

    private float computeSnackbarOffset(CoordinatorLayout parent, View child) {
        final List<View> dependencies = parent.getDependencies(child);
        final int count = dependencies.size();
        // Starts at 0, so with no overlapping snackbar the menu returns to rest. Math.min keeps
        // the largest upward lift among several snackbars.
        float result = 0f;
        for (int i = 0; i < count; i++) {
            View dependency = dependencies.get(i);
            if (dependency instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, dependency)) {
                // Example: a snackbar with translationY 0 and height 120 gives -120, lifting the
                // menu 120px.
                result = Math.min(result, ViewCompat.getTranslationY(dependency)
                        - dependency.getHeight());
            }
        }
        return result;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // 2 is the vertical scroll axis
        return nestedScrollAxes == 2 || super.onStartNestedScroll(coordinatorLayout, child,
                directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed);

        // Any child that is not a FloatingActionMenu throws ClassCastException here on the first nested scroll.
        FloatingActionMenu fam = (FloatingActionMenu) child;
        // The hidden-state checks stop the same hide or show animation from restarting on every
        // scroll step.
        if (dyConsumed > 0 && !fam.isMenuButtonHidden()) {
            fam.hideMenuButton(true);
        } else if (dyConsumed < 0 && fam.isMenuButtonHidden()) {
            fam.showMenuButton(true);
        }
    }
}
