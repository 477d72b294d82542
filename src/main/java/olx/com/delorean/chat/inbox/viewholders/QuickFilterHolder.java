/*
 * Binds one quick filter to a chip: the title and selected state come from the filter, and a click
 * reports the filter with the position given to bind.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;

/**
 * One quick filter chip; it shows the filter title and its selected state and reports clicks.
 */
public class QuickFilterHolder extends RecyclerView.ViewHolder {

    private final TextView filterTitle;
    private QuickFilterHolderListener listener;

    public QuickFilterHolder(View itemView) {
        super(itemView);
        filterTitle = (TextView) itemView.findViewById(R.id.tv_quick_filter);
    }

    public void setListener(QuickFilterHolderListener listener) {
        this.listener = listener;
    }

    public void bind(Constants.Chat.Inbox.QuickFilter filter, int position) {
        filterTitle.setText(filter.getTitle());
        filterTitle.setSelected(filter.isSelected());
        // A new click listener is set on every bind and captures this filter and position, so a
        // recycled chip never reports the filter it showed before. The listener field is read at
        // click time, so setListener may also be called after bind.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuickFilterClick(filter, position);
            }
        });
    }

    public interface QuickFilterHolderListener {
        void onQuickFilterClick(Constants.Chat.Inbox.QuickFilter filter, int position);
    }
}
