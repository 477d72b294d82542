/*
 * Base adapter for a list of untyped items followed by an optional footer row, enabled by default.
 * The item count is the list size, plus one when the footer is on and the list is not empty. The
 * position just past the last item gets view type 1, and a DefaultHolder is inflated for it from
 * the footer layout. Every other type is built by the subclass, which also binds its own rows.
 */
package olx.com.delorean.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.DefaultHolder;
import olx.com.delorean.listeners.BaseListHolder;

public abstract class FooterRecyclerAdapter extends RecyclerView.Adapter<BaseListHolder> {

    protected List<Object> items = new ArrayList<>();
    private boolean showFooter = true;
    protected Context context;

    @Override
    public BaseListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    public FooterRecyclerAdapter(Context context) {
        this.context = context;
    }

    // view type 1 is the footer, 0 a regular item
    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 1;
        }

        return 0;
    }

    protected boolean isFooterPosition(int position) {
        // With 3 items the footer sits at position 3, the index right after the last item.
        return hasFooter() && items.size() == position;
    }

    public BaseListHolder createBaseViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                return new DefaultHolder(layoutInflater.inflate(R.layout.view_footer, parent, false));
        }

        // Every type other than 1 goes to the subclass, including types the subclass defines
        // itself.
        return createItemViewHolder(parent, viewType);
    }

    protected abstract BaseListHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        int itemsCount = items == null ? 0 : items.size();
        // An empty list shows no footer either: 0 items give 0 rows, and 5 items give 6 rows with
        // the footer on.
        itemsCount = itemsCount != 0 && hasFooter() ? itemsCount + 1 : itemsCount;

        return itemsCount;
    }

    boolean hasFooter() {
        return showFooter;
    }

    public void enableFooter() {
        // No change notification is sent when the footer is turned on or off.
        showFooter = true;
    }

    public void disableFooter() {
        showFooter = false;
    }
}
