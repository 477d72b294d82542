package com.solrarel.notificationhub.views.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one horizontal line per row and reserves dividerWidth pixels for it. The last row gets
 * neither.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected Context context;
    /**
     * Transparent by default, so lines stay invisible until a color is set.
     */
    protected int color = Color.TRANSPARENT;
    protected int dividerWidth = 2;
    private Paint paint;

    /**
     * Default divider will be used
     */
    public GridDividerItemDecoration(Context context) {
        this.context = context;
        this.paint = new Paint();
    }

    public GridDividerItemDecoration setColor(int color) {
        this.color = color;
        return this;
    }

    public GridDividerItemDecoration setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        // Negative widths fall back to the default of 2, while zero is kept.
        if (this.dividerWidth < 0) this.dividerWidth = 2;
        return this;
    }

    public GridDividerItemDecoration setColorRes(int colorRes) {
        return setColor(ContextCompat.getColor(context, colorRes));
    }

    public GridDividerItemDecoration setDividerWidthRes(int dividerWidthRes) {
        return setDividerWidth(context.getResources().getDimensionPixelSize(dividerWidthRes));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        final int childCount = parent.getChildCount();
        int itemCount = adapter.getItemCount();
        int lastRowSize = getLastRowSize(parent);
        int lastPosition = -1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child whose position is below the previous child's position is skipped.
            if (position < lastPosition) continue;
            // The line spans the full width, so only the item that starts a row draws it.
            if (position < itemCount - lastRowSize && !isNotSpanStart(position, parent)) {
                // draw divider for all children except those on the last position of grid or list
                int spanIndex = getSpanIndex(position, parent);
                Rect dividerBounds = getDividerBounds(spanIndex, parent, child);
                // Color and width are applied on every draw, so setter calls made after attaching
                // still take effect.
                paint.setColor(color);
                paint.setStrokeWidth(dividerWidth);
                c.drawLine(dividerBounds.left, dividerBounds.top, dividerBounds.right, dividerBounds.bottom, paint);
            }
            lastPosition = position;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This uses the same last-row rule as the draw loop, so offsets and lines stay aligned.
        if (position >= parent.getAdapter().getItemCount() - getLastRowSize(parent)) {
            // items in last row do not need offset
            return;
        }
        int spanIndex = getSpanIndex(position, parent);
        setOffsets(outRect, spanIndex, parent);
    }

    protected boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).canScrollVertically();
        }
        return false;
    }

    private int getLastRowSize(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup sglm = glm.getSpanSizeLookup();
            int spanCount = glm.getSpanCount();
            int itemCount = parent.getAdapter().getItemCount();
            // Walks back from the last item to the nearest index whose lookup value is 0. For
            // example, 7 items with that index at 4 give a last row of 3.
            for (int i = itemCount - 1; i >= 0; i--) {
                if (sglm.getSpanIndex(i, spanCount) == 0) {
                    return itemCount - i;
                }
            }
        }
        // Outside a grid, or when no index matches, only the last item counts as the last row.
        return 1;
    }

    /**
     * True when the item is not first in its grid row; always false outside a GridLayoutManager
     */
    private boolean isNotSpanStart(int position, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup sglm = glm.getSpanSizeLookup();
            return sglm.getSpanIndex(position, glm.getSpanCount()) > 0;
        }
        return false;
    }

    /**
     * get information in which span item should be displayed in GridLayoutManager.
     * Otherwise <code>position</code> is returned.
     */
    private int getSpanIndex(int position, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup sglm = glm.getSpanSizeLookup();
            return sglm.getSpanGroupIndex(position, glm.getSpanCount());
        }
        return position;
    }

    /**
     * Calculates divider bounds
     *
     * @param spanIndex span that given view is on
     * @param parent    RecyclerView
     * @param view      given view
     * @return calculated bounds as Rect object
     */
    protected Rect getDividerBounds(int spanIndex, RecyclerView parent, View view) {
        Rect bounds = new Rect(0, 0, 0, 0);
        int translationX = (int) view.getTranslationX();
        int translationY = (int) view.getTranslationY();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        bounds.left = parent.getPaddingLeft() + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - translationX;
        boolean isVertical = isVertical(parent);
        int dividerMargin = dividerWidth / 2;
        if (isVertical) {
            bounds.top = view.getBottom() + layoutParams.bottomMargin + dividerMargin + translationY;
        } else {
            bounds.top = view.getBottom() + layoutParams.bottomMargin + dividerMargin + translationY;
        }
        // Top and bottom are equal, so the line is horizontal in both branches.
        bounds.bottom = bounds.top;
        return bounds;
    }

    /**
     * Calculates and sets offsets
     *
     * @param outRect A Rect object that will hold offsets
     * @param spanIdx which span given view is on; outside a GridLayoutManager this is the adapter position
     * @param parent  RecyclerView
     */
    protected void setOffsets(Rect outRect, int spanIdx, RecyclerView parent) {
        // The gap goes below the item whether isVertical is true or not, matching
        // where getDividerBounds places the line. spanIdx is not read here.
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, dividerWidth);
        } else {
            outRect.set(0, 0, 0, dividerWidth);
        }
    }
}
