/*
 * Keeps a mutable list of custom headers for a RecyclerView, with one item layout per header.
 * Headers can be appended one at a time or in bulk, removed, or replaced by key. Each change calls
 * notifyDataSetChanged, so the whole list redraws. On binding, each holder gets its header
 * together with the shared OnHeaderSelectedListener, so a listener set later reaches only rows
 * bound after that.
 */
package olx.com.delorean.adapters.customheader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.CustomHeaderHolder;
import olx.com.delorean.domain.preferences.CustomHeader;

public class CustomHeaderAdapter extends RecyclerView.Adapter<CustomHeaderHolder> {

    /**
     * Starts empty rather than null, so getItemCount needs no null check and the add methods work
     * right away.
     */
    private List<CustomHeader> headers = new ArrayList<>();
    private OnHeaderSelectedListener listener;

    @Override
    public CustomHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CustomHeaderHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void setListener(OnHeaderSelectedListener listener) {
        this.listener = listener;
    }

    public CustomHeaderHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_custom_header, parent, false);
        return new CustomHeaderHolder(view);
    }

    public void bindHolder(CustomHeaderHolder holder, int position) {
        holder.bind(headers.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }

    public void addHeader(CustomHeader header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addHeaders(List<CustomHeader> headers) {
        // The given headers are appended after the existing ones; duplicates are not filtered out.
        this.headers.addAll(headers);
        notifyDataSetChanged();
    }

    public void removeHeader(CustomHeader header) {
        // Removal relies on CustomHeader's equals. If no element matches, the list is unchanged
        // but the view still refreshes.
        headers.remove(header);
        notifyDataSetChanged();
    }

    public void updateHeader(CustomHeader newHeader) {
        // Only the first header with a matching key is replaced, and it keeps its position; if
        // none matches, nothing changes but the view still redraws. Calling set inside the
        // for-each loop is allowed because it does not change the list's size.
        for (CustomHeader header : headers) {
            if (header.getKey().equals(newHeader.getKey())) {
                headers.set(headers.indexOf(header), newHeader);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnHeaderSelectedListener {
        void onHeaderSelected(CustomHeader header);
    }

}
