/*
 * Turns a RecyclerView into a list that swaps places with an empty view, hides a footer image once
 * items exist, and raises pull-to-refresh and load-more callbacks while scrolling. An adapter
 * observer repeats the empty check on each full data change. A scroll listener reads the first
 * visible position and the item count through RecyclerViewHelper and uses them to decide both
 * refresh and paging. Load-more fires once and then stays blocked until setLoadMoreEnabled is
 * called again, so callers must re-arm it after each page arrives.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.helpers.RecyclerViewHelper;

@Deprecated
public class RecyclerViewWithEmptyView extends TrackedRecyclerView {
    /**
     * Optional. While it is null, or while shouldShow() returns false, data changes leave the
     * visibility of the list and the empty view untouched.
     */
    private EmptyView emptyView;
    private ImageView footerImage;
    private PullToRefreshListener pullToRefreshListener;
    private RecyclerViewHelper helper;
    private boolean loadMoreEnabled;
    private int pageSize;
    /**
     * Blocks repeated load-more calls: it is cleared when a load fires and set back only by
     * setLoadMoreEnabled.
     */
    private boolean loadMoreReady = true;
    private LoadMoreListener loadMoreListener;
    private ContentChangeListener contentChangeListener;

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHelpers(context);
    }

    private void setupHelpers(Context context) {
        helper = RecyclerViewHelper.of(this);
        // registers the scroll listener that drives pull to refresh and load more
        addOnScrollListener(new ScrollListener());
    }

    /**
     * The visibility passed in is the empty view's own, so showing the empty view reports
     * onContentShown and hiding it reports onContentHidden. Needs emptyView to be set.
     */
    protected void applyVisibility(int visibility) {
        notifyContentChanged(visibility);
        emptyView.setVisibility(visibility);
    }

    private void notifyContentChanged(int visibility) {
        if (contentChangeListener != null) {
            switch (visibility) {
                case VISIBLE:
                    contentChangeListener.onContentShown();
                    break;

                case INVISIBLE:
                case GONE:
                    contentChangeListener.onContentHidden();
                    break;

                // Any other visibility value notifies nothing.
                default:
            }
        }
    }

    /**
     * Only onChanged is overridden, so range notifications such as notifyItemInserted leave the
     * empty view, footer and listener as they were. setAdapter also calls it directly to run the
     * first check.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                if (emptyView != null && emptyView.shouldShow()) {
                    if (adapter.getItemCount() == 0) {
                        applyVisibility(VISIBLE);
                        RecyclerViewWithEmptyView.this.setVisibility(GONE);
                    } else {
                        // With items present, the listener gets onContentHidden through
                        // applyVisibility(GONE) here and then onContentShown a few lines below.
                        applyVisibility(GONE);
                        RecyclerViewWithEmptyView.this.setVisibility(VISIBLE);
                    }
                }
                if (footerImage != null) {
                    // The footer shows only for an empty adapter: 0 items gives VISIBLE and 5
                    // items gives GONE.
                    footerImage.setVisibility(adapter.getItemCount() != 0? GONE : VISIBLE);
                }
                if(adapter.getItemCount() != 0 && contentChangeListener != null) {
                    contentChangeListener.onContentShown();
                }
            }
        }
    };

    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            // registers the data observer on the adapter
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs the check at once so the views match the new adapter before any change notification
        // arrives. With a null adapter it does nothing.
        dataObserver.onChanged();
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    public void setFooterImage(ImageView image){
        this.footerImage = image;
    }

    /**
     * Returns the first visible adapter position as reported by the helper. The scroll listener
     * uses it for both refresh and paging.
     */
    public int initTracking(){
        return helper.findFirstVisibleItemPosition();
    }

    @Override public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Keeps the helper's layout manager in step, because the item count and first position are
        // read through it.
        helper.setLayoutManager(layout);
    }

    public void disablePullToRefresh() {
        if (pullToRefreshListener != null) {
            pullToRefreshListener.onRefreshDisabled();
        }
    }

    public void enablePullToRefresh() {
        if (pullToRefreshListener != null) {
            pullToRefreshListener.onRefreshEnabled();
        }
    }

    public int getItemCount() {
        return helper.getItemCount();
    }

    /**
     * Called only from checkLoadMore, after loadMoreReady has been cleared. A load-more listener
     * must be set before paging is enabled.
     */
    private void triggerLoadMore() {
        loadMoreListener.onLoadMore();
    }

    public void setOnPullToRefreshListener(PullToRefreshListener pullToRefreshListener) {
        this.pullToRefreshListener = pullToRefreshListener;
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Re-arms paging as well as switching it on or off, so call this after each page loads to
     * allow the next onLoadMore.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreReady = true;
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnContentChangeListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    /**
     * Needs setEmptyView to have been called first.
     */
    public void setEmptyViewNeedToShow(boolean needToShow) {
        emptyView.setNeedToShow(needToShow);
    }

    public interface EmptyView {
        void setNeedToShow(boolean show);

        boolean shouldShow();

        void setVisibility(int visibility);
    }

    public interface PullToRefreshListener {
        void onRefreshDisabled();

        void onRefreshEnabled();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface ContentChangeListener {
        void onContentShown();

        void onContentHidden();
    }

    /**
     * Inner class, so getItemCount, initTracking and the load-more flags all read the outer view's
     * state rather than the recyclerView argument.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView instanceof RecyclerViewWithEmptyView) {
                RecyclerViewWithEmptyView recyclerView2 = (RecyclerViewWithEmptyView) recyclerView;
                int visibleItems = recyclerView.getChildCount();
                int totalItems = getItemCount();
                int firstPosition = initTracking();

                updatePullRefresh(recyclerView2, visibleItems, firstPosition);
                checkLoadMore(recyclerView2, visibleItems, totalItems, firstPosition);
            }
        }

        private void checkLoadMore(RecyclerViewWithEmptyView recyclerView2, int visibleItems, int totalItems, int firstPosition) {
            // Both flags must hold: paging is enabled and no load is pending.
            if (loadMoreReady && loadMoreEnabled) {
                if (shouldLoadMore(visibleItems, totalItems, firstPosition)) {
                    loadMoreReady = false;
                    recyclerView2.triggerLoadMore();
                }
            }
        }

        private void updatePullRefresh(RecyclerViewWithEmptyView recyclerView2, int visibleItems, int firstPosition) {
            // Refresh is disabled once the list has left the very top: the first visible position
            // is past 0, or the first child's top is above the top padding. With no children it is
            // enabled.
            if (visibleItems > 0 && (firstPosition > 0 || recyclerView2.getChildAt(0).getTop() < recyclerView2.getPaddingTop())) {
                recyclerView2.disablePullToRefresh();
            } else {
                recyclerView2.enablePullToRefresh();
            }
        }

        private boolean shouldLoadMore(int visibleItems, int totalItems, int firstPosition) {
            // Fires when the last visible item is within three of the end. For example, 5 visible
            // items from position 12 with 20 in total gives 5 + 12 + 3 = 20, which is at least 20
            // and triggers. With 30 in total the same numbers give 20 < 30, so no load fires. A
            // negative first position never triggers.
            return visibleItems + firstPosition + 3 >= totalItems && firstPosition >= 0;
        }
    }
}
