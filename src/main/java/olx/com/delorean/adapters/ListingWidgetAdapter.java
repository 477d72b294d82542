package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.AdHolder;
import olx.com.delorean.adapters.holder.DefaultHolder;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.view.ad.CarouselAdView;
import olx.com.delorean.view.adapter.HeaderFooterAdapter;

/**
 * Class implemented to fill a RecyclerView with Ads and Widgets.
 * <p>
 * Ads (view type 1) are created and bound here, while other widgets are
 * created in {@link #createHolder(ViewGroup, int)} and bound in
 * {@link #bindHolder(RecyclerView.ViewHolder, int)}.
 *
 * @see HeaderFooterAdapter
 */
public abstract class ListingWidgetAdapter extends HeaderFooterAdapter<ListingWidget> {

    /**
     * Each AdHolder captures this listener when it is created, so set it before any rows are
     * created.
     */
    protected ListingClickListener listener;

    public ListingWidgetAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  int viewType) {
        switch (viewType) {
            case 1:
                // View type 1 is always an ad in a CarouselAdView.
                return new AdHolder(new CarouselAdView(parent.getContext()), listener, this);
            default:
                return createHolder(parent, viewType);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DefaultHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch on holder.getItemViewType(). Type 1 binds an ad, type 2 only gets full span, and anything
        // else goes to bindHolder.
        switch (holder.getItemViewType()) {
            case 1:
                // The cast assumes every position with view type 1 holds an AdItem.
                AdItem ad = (AdItem) getItem(position);
                ((AdHolder) holder).bind(ad);
                break;
            case 2:
                applyFullSpan(holder);
                break;
            default:
                bindHolder(holder, position);
        }
    }

    protected void applyFullSpan(RecyclerView.ViewHolder holder) {
        setFullSpan(holder, true);
    }

    /**
     * Casts the item view's layout params to StaggeredGridLayoutManager.LayoutParams, so this works only
     * inside a staggered grid.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder, boolean fullSpan) {
        ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(fullSpan);
    }

    public void setListings(List<ListingWidget> listings) {
        // Replaces items by reference without calling notifyDataSetChanged(). The caller has to refresh the view.
        this.items = listings;
    }

    public void setListener(ListingClickListener listener) {
        this.listener = listener;
    }

    protected abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);

    protected abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    public boolean headerOffset() {
        // True only when there are no listings.
        return items.isEmpty();
    }

    public interface ListingClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        void onFavClick(View v, int position);
    }
}
