/*
 * Shows listing sub-header tiles as a list. Each holder reports taps and image loads back to this
 * adapter. Taps go on to the listener with the tapped tile and its position. Once the number of
 * image loads equals the tile count, the adapter signals the listener. setTiles swaps in a new
 * list and redraws.
 */
package olx.com.delorean.adapters.listingSubHeader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.listingSubHeader.ListingSubHeaderItemViewHolder;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;

public class ListingSubHeaderAdapter extends RecyclerView.Adapter implements
                                                              BaseHolder.ItemClickListener,
                                                              ListingSubHeaderItemViewHolder.ImageLoadListener {

    private List<ListingSubHeaderTilesInformationEntity> tiles;
    /**
     * Increased by onImageLoaded for each image load reported by any holder.
     */
    private int loadedCount = 0;
    private ListingSubHeaderListener listener;
    /**
     * Refers to the most recently created holder, since each createHolder call overwrites it.
     */
    private ListingSubHeaderItemViewHolder holder;

    /**
     * Registers this adapter as both click and image-load listener on every new holder, so all
     * tiles report to the same counter.
     */
    public ListingSubHeaderItemViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_listing_subheader_item, parent,
                        false);

        holder = new ListingSubHeaderItemViewHolder(view);
        holder.setClickListener(this);
        holder.setImageLoadListener(this);
        return holder;
    }

    public void bindHolder(ListingSubHeaderItemViewHolder holder, int position) {
        ListingSubHeaderTilesInformationEntity tileInformation = tiles.get(position);
        holder.bindTilesInformation(tileInformation);
    }

    @Override
    public int getItemCount() {
        // tiles stays null until setTiles is called, and the list reads as empty until then.
        return tiles == null ? 0 : tiles.size();
    }

    /**
     * The list is kept as given, so changes the caller makes to it later show up at the next bind.
     */
    public void setTiles(List<ListingSubHeaderTilesInformationEntity> tiles) {
        this.tiles = tiles;
        notifyDataSetChanged();
    }

    public void setListener(ListingSubHeaderListener listener) {
        this.listener = listener;
    }

    private ListingSubHeaderTilesInformationEntity getTileAt(int position) {
        return tiles.get(position);
    }

    /**
     * The tapped view is marked selected only when a listener is set. Without a listener the tap
     * has no visible effect.
     */
    @Override
    public void onItemClick(View view, int position) {
        ListingSubHeaderTilesInformationEntity entity = getTileAt(position);
        if (listener != null) {
            view.setSelected(true);
            listener.onTileClicked(entity, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ListingSubHeaderItemViewHolder
        // instances.
        bindHolder((ListingSubHeaderItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    // Counts loaded tiles and notifies the listener once every tile has loaded
    @Override
    public void onImageLoaded() {
        // With 5 tiles the listener fires when the fifth load arrives, and only then, because the
        // check is for equality.
        loadedCount++;
        if (tiles.size() == loadedCount) {
            listener.getViewOnDataUpdateComplete();
        }
    }

    public interface ListingSubHeaderListener {
        void onTileClicked(ListingSubHeaderTilesInformationEntity entity, int position);

        void getViewOnDataUpdateComplete();
    }
}
