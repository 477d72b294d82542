/*
 * Shows a list of OptionModel in a RecyclerView, one single_option_row per entry, and gives every
 * row the same click listener. The list is held by reference, so its size and order at bind time
 * decide what is shown.
 */
package olx.com.delorean.view.filter.sorting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.viewmodel.OptionModel;

public class SingleOptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    private final OptionClickListener listener;

    private final List<OptionModel> options;

    public SingleOptionAdapter(List<OptionModel> options, OptionClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_option_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final OptionModel model = options.get(position);
        holder.bind(model, listener);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Implemented by SingleOptionSelectorActivity, which receives the model of the tapped row.
     */
    public interface OptionClickListener {
        void onItemClick(OptionModel model);
    }
}
