/*
 * Shows plain strings as SimpleSelectViewDialogHolder rows and reports the tapped string and its
 * position to OnSimpleItemSelectedListener. Each bind sets the adapter itself as the holder's
 * click listener, so every click returns here and is mapped back through the position.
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
import olx.com.delorean.adapters.holder.SimpleSelectViewDialogHolder;

public class SimpleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseHolder.ItemClickListener {

    private final OnSimpleItemSelectedListener listener;
    private List<String> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDialogHolder(parent, viewType);
    }

    public SimpleSelectAdapter(OnSimpleItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // The previously held list is emptied and the caller's list is then kept by reference. A
        // null argument leaves the adapter showing zero rows.
        if (this.items != null) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public SimpleSelectViewDialogHolder createDialogHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_simple_view_holder, parent, false);
        return new SimpleSelectViewDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String item = items.get(position);
        ((SimpleSelectViewDialogHolder) holder).setValue(item);
        ((SimpleSelectViewDialogHolder) holder).setClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks the string up by the clicked position and forwards both; a position outside the
        // list throws here.
        final String item = items.get(position);
        if (listener != null) {
            listener.onItemSelected(item, position);
        }
    }

    public interface OnSimpleItemSelectedListener {
        public void onItemSelected(String item, int position);
    }
}
