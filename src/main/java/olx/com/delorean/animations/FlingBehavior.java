/*
 * Changes how an app bar reacts to flings. onNestedPreScroll records the direction of the latest
 * drag. onNestedFling then makes the fling velocity's sign agree with that direction before it
 * delegates. For an upward fling from a RecyclerView, it also replaces the consumed flag, based on
 * how far down the list the first visible item is.
 */
package olx.com.delorean.animations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused") public final class FlingBehavior extends AppBarLayout.Behavior {
  /**
   * Set on every pre-scroll: true when the last dy was positive, and false before any scroll has
   * happened.
   */
  private boolean scrollingDown;

  public FlingBehavior() {
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
      float velocityX, float velocityY, boolean consumed) {

    // negate velocity if it doesn't flow in our scroll direction
    if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
      // Example: a velocity of -800 while scrollingDown is true becomes 800, so the fling follows
      // the drag.
      velocityY = velocityY * -1;
    }

    // if the target is a recyclerview and it's trying to scroll up
    if (target instanceof RecyclerView && velocityY < 0) {
      final RecyclerView recyclerView = (RecyclerView) target;
      final View firstChild = recyclerView.getChildAt(0);
      final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
      // A first visible adapter position of 4 or more marks the fling as consumed. Positions 0 to
      // 3 mark it as not consumed, whatever value came in.
      consumed = childAdapterPosition > 3;
    }

    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
      View target, int dx, int dy, int[] consumed) {

    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

    // Recorded after super runs, so the direction is read by the next fling, not by this
    // pre-scroll.
    scrollingDown = dy > 0;
  }
}
