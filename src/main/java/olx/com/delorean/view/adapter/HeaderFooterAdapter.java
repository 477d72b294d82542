package olx.com.delorean.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter with an optional header row before the items and an optional footer row after
 * them. View type 0 is the header, 1 an item and 2 the footer.
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;
    private boolean hasHeader;
    private boolean hasFooter;
    private boolean canLoadMore = true;

    public HeaderFooterAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return createHeaderViewHolder(inflater, parent);
            case 2:
                return createFooterViewHolder(inflater, parent);
            default:
                return createItemViewHolder(inflater, parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader && position == 0) {
            return 0;
        }
        if (hasFooter && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        if (hasHeader) {
            count += 1;
        }
        if (hasFooter) {
            count += 1;
        }
        return count;
    }

    /**
     * The item shown at the given adapter position, which counts the header row when there is one.
     */
    public T getItem(int position) {
        return items.get(hasHeader ? position - 1 : position);
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public void setHasHeader(boolean hasHeader) {
        if (this.hasHeader != hasHeader) {
            this.hasHeader = hasHeader;
            notifyDataSetChanged();
        }
    }

    public void setHasFooter(boolean hasFooter) {
        this.canLoadMore = hasFooter;
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * More pages can come: before the first answer, and after it while the loading footer is shown.
     */
    public boolean canLoadMore() {
        return canLoadMore;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    protected RecyclerView.ViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        throw new IllegalStateException("No header holder for " + getClass().getSimpleName());
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder createFooterViewHolder(LayoutInflater inflater, ViewGroup parent);
}
