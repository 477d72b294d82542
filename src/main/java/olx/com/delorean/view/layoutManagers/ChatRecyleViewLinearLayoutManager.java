/*
 * Vertical layout manager that stacks items from the bottom and smooth-scrolls at a fixed speed
 * scaled by screen density.
 */
package olx.com.delorean.view.layoutManagers;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ChatRecyleViewLinearLayoutManager extends LinearLayoutManager {
    public ChatRecyleViewLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end makes a list shorter than the screen sit against the bottom edge.
        setStackFromEnd(true);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel. At 400 dpi it is 100/400 = 0.25 ms, so a
                // 1000 px scroll takes about 250 ms. Denser screens spend less time per pixel.
                return 100f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
