/*
 * Shows quick filters as a single-choice list. Each filter carries its own selected flag, and
 * selectedPosition records which index holds it. A click on another filter moves the flag, redraws
 * both affected rows and reports the new filter to the listener.
 */
package olx.com.delorean.chat.inbox.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.chat.inbox.viewholders.QuickFilterHolder;
import olx.com.delorean.domain.Constants;

public class QuickFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QuickFilterHolder.QuickFilterHolderListener {

    /**
     * Set by the constructor, so the -1 start value is replaced before any click.
     */
    private int selectedPosition = -1;
    List<Constants.Chat.Inbox.QuickFilter> quickFilters;
    private QuickFilterListener listener;

    public QuickFilterAdapter(List<Constants.Chat.Inbox.QuickFilter> quickFilters,
                              int selectedPosition,
                              QuickFilterListener listener) {
        this.quickFilters = quickFilters;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        QuickFilterHolder holder = new QuickFilterHolder(
                inflater.inflate(R.layout.item_quick_filter, parent, false));
        holder.setListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((QuickFilterHolder) holder).bind(quickFilters.get(position), position);
    }

    @Override
    public int getItemCount() {
        return quickFilters.size();
    }

    // Moves the selection to the clicked filter and reports it
    @Override
    public void onQuickFilterClick(Constants.Chat.Inbox.QuickFilter filter, int position) {
        // Relies on selectedPosition being a valid index, because the old entry is read first. For
        // example, with 0 selected, a click on 2 clears 0, sets 2, stores 2 and reports filter 2,
        // while a second click on 2 does nothing.
        if (position != selectedPosition) {
            quickFilters.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
            quickFilters.get(position).setSelected(true);
            selectedPosition = position;
            notifyItemChanged(position);
            listener.onQuickFilterSelected(filter);
        }
    }

    public interface QuickFilterListener {
        void onQuickFilterSelected(Constants.Chat.Inbox.QuickFilter filter);
    }
}
