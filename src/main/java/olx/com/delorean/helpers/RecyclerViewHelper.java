/*
 * Wraps a RecyclerView and the layout manager it had when the helper was created, and uses an
 * OrientationHelper along the scroll axis to find which child is on screen and to report its
 * adapter position. If the view's layout manager changes, setLayoutManager has to be called,
 * because the helper keeps its own reference.
 */
package olx.com.delorean.helpers;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {
    final RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    RecyclerViewHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = recyclerView.getLayoutManager();
    }

    public static RecyclerViewHelper of(RecyclerView recyclerView) {
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new RecyclerViewHelper(recyclerView);
    }

    public int getItemCount() {
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.getItemCount();
    }

    /**
     * Scans children from index 0 and accepts the first child that overlaps the visible area at
     * all; it returns -1 when none overlaps. Unlike getItemCount, it needs a layout manager to be
     * present.
     */
    public int findFirstVisibleItemPosition() {
        View child = this.findOneVisibleChild(0, layoutManager.getChildCount(), false, true);
        return child == null ? -1 : this.recyclerView.getChildAdapterPosition(child);
    }

    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
        OrientationHelper helper = this.layoutManager.canScrollVertically() ? OrientationHelper.createVerticalHelper(this.layoutManager) : OrientationHelper.createHorizontalHelper(this.layoutManager);
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        // The scan direction follows the order of the indices, and toIndex is exclusive: 0 to 5
        // visits 0 to 4, while 4 to -1 visits 4 down to 0.
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;

        for (int i = fromIndex; i != toIndex; i += next) {
            View child = this.layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // A child counts as visible when it overlaps the padded range. For example, with start
            // 0 and end 1000, a child spanning 950 to 1100 overlaps but is not completely inside.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    }

                    // The first child that is only partly visible is kept as a fallback, which is
                    // returned if no child turns out to be fully visible.
                    if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }

        return partiallyVisible;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void scrollToPosition(int position) {
        layoutManager.scrollToPosition(position);
    }
}
