/*
 * Displays IListItem entries as ListItemHolder rows and reports a tapped item to an
 * ItemClickListener. The adapter becomes each holder's click listener once, when the holder is
 * created, and maps the clicked position back to its item. Items can be appended or inserted at an
 * index. The first batch added to an empty list redraws everything; later batches send a ranged
 * insert notification.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.ListItemHolder;
import olx.com.delorean.domain.entity.IListItem;

public class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private ItemClickListener listener;
    protected List<IListItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemHolder holder = new ListItemHolder(layoutInflater.inflate(R.layout.item_preference, parent, false));
        // Wired at creation rather than on bind, because the listener is this adapter and it does
        // not change.
        holder.setClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ListItemHolder) holder).bind(getItem(position));
    }

    private IListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item lookup runs even when no listener is set, so the position must be in range.
        IListItem item = getItem(position);
        if (listener != null) {
            // The view is marked selected only when a listener is set, and nothing here clears the
            // selection on other rows.
            view.setSelected(true);
            listener.onItemSelected(item);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {

        void onItemSelected(IListItem field);
    }

    public void addItems(List<? extends IListItem> moreItems) {
        insertItems(-1, moreItems);
    }

    /**
     * An index of -1 means append. Any other index must lie within 0 to size, or addAll throws
     * IndexOutOfBoundsException. When the list is empty the index is ignored.
     */
    public void insertItems(int index, List<? extends IListItem> insertItems) {
        if (items.isEmpty()) {
            items.addAll(insertItems);
            notifyDataSetChanged();
        } else {
            final int size = insertItems.size();
            if (index == -1) {
                index = items.size();
                items.addAll(insertItems);
            } else {
                items.addAll(index, insertItems);
            }
            // For example, 4 existing items and 2 appended give notifyItemRangeInserted(4, 2).
            notifyItemRangeInserted(index, size);
        }
    }
}
