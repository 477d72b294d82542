/*
 * Lays items out in a line, sizes its own height to the tallest item, and smooth-scrolls a
 * requested position to the middle of the viewport. smoothScrollToPosition gives a
 * CenterSmoothScroller to startSmoothScroll, and its calculateDtToFit returns the offset that
 * lines up the center of the target view with the center of the visible box.
 */
package com.norravia.button_group_view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state,
                                       final int position) {
        RecyclerView.SmoothScroller centeredSmoothScroller
                = new CenterSmoothScroller(recyclerView.getContext());
        centeredSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centeredSmoothScroller);
    }

    /**
     * Measures every adapter item, not just the visible ones, against an unspecified parent spec.
     * It reports the largest height plus vertical margins, keeps the width from widthSpec, and
     * recycles each fetched view after measuring. With no items it falls back to the default
     * measurement.
     */
    @Override
    public void onMeasure(final RecyclerView.Recycler recycler, final RecyclerView.State state,
                          final int widthSpec, final int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);

        int totalHeight = 0;
        if (state.getItemCount() > 0) {
            // since we are wrapping the height we have to measure the view before we can actually get it
            for (int i = 0; i < state.getItemCount(); i++) {

                View view = recycler.getViewForPosition(i);
                if (view != null) {

                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                    view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), getPaddingLeft() + getPaddingRight(), p.width),
                            ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), getPaddingTop() + getPaddingBottom(), p.height));

                    int height = view.getMeasuredHeight();

                    // Keeps a running maximum; for example, item heights 40 and 56 with 4 px
                    // margins above and below give 64.
                    if (height + p.bottomMargin + p.topMargin > totalHeight) {
                        totalHeight = height + p.bottomMargin + p.topMargin;
                    }

                    recycler.recycleView(view);
                }
            }

            setMeasuredDimension(width, totalHeight);

        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    /**
     * Reports no vertical scrolling, whatever the orientation.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * Scrolls so that the target view ends up centered in the parent.
     */
    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Ignores snapPreference and returns the shift that puts the view's midpoint on the box's
         * midpoint. For example, box 0..1000 and view 100..300 give 500 - 200 = 300. The halves
         * use integer division, so odd sizes round toward zero.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            final int boxHalf = (boxEnd - boxStart) / 2;
            final int boxMid = boxStart + boxHalf;
            final int viewHalf = (viewEnd - viewStart) / 2;
            final int viewMid = viewStart + viewHalf;
            return boxMid - viewMid;
        }
    }
}
