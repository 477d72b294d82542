/*
 * Shows autocomplete suggestions as a RecyclerView with four view types: plain suggestion,
 * location, did-you-mean and separator. getItemViewType decides each row's type, and
 * createSuggestionHolder maps that ordinal back to a holder class. Reading and changing the list
 * happen under the adapter's own lock, so the list is not read mid-change. Removing a suggestion
 * can also remove a leading separator once no history entries remain.
 */
package olx.com.delorean.adapters.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.search.holder.BaseSuggestionHolder;
import olx.com.delorean.adapters.search.holder.DidYouMeanSuggestionHolder;
import olx.com.delorean.adapters.search.holder.SuggestionLocationHolder;
import olx.com.delorean.adapters.search.holder.SuggestionSearchHolder;
import olx.com.delorean.adapters.search.holder.SuggestionSeparatorHolder;
import olx.com.delorean.adapters.search.holder.SuggestionViewType;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.entity.search.SuggestionType;
import olx.com.delorean.listeners.SuggestionListener;

public class SuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Final and never null, so the null check in getItemCount never triggers.
     */
    private final List<Suggestion> suggestions = new ArrayList<>();
    private final SuggestionListener listener;

    public SuggestionAdapter(SuggestionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSuggestionHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        bindSuggestionHolder((BaseSuggestionHolder) x, i);
    }

    public BaseSuggestionHolder createSuggestionHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Every type except the separator shares the item_search layout; the separator inflates
        // its own layout below.
        View view = layoutInflater.inflate(R.layout.item_search, viewGroup, false);

        SuggestionViewType suggestionViewType = SuggestionViewType.getByOrdinal(viewType);
        switch (suggestionViewType) {
            case LOCATION:
                return new SuggestionLocationHolder(view, listener);
            case DIDYOUMEAN:
                return new DidYouMeanSuggestionHolder(view, listener);
            case SEPARATOR:
                View viewSeparator = layoutInflater.inflate(R.layout.autocomplete_separator_holder, viewGroup, false);
                // Separators get no listener, so they react to no taps.
                return new SuggestionSeparatorHolder(viewSeparator, null);
            default:
                return new SuggestionSearchHolder(view, listener);
        }
    }

    public synchronized void bindSuggestionHolder(BaseSuggestionHolder holder, int position) {
        holder.bind(suggestions.get(position), position);
    }

    @Override
    public synchronized int getItemCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    /**
     * Copies the given entries into the adapter's list and refreshes every row.
     */
    public synchronized void setSuggestions(List<Suggestion> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }

    /**
     * Types are chosen in this order: separator, did-you-mean, location, plain suggestion. A
     * did-you-mean entry counts as did-you-mean only at position 0. At position 2 without a
     * location it becomes a plain suggestion.
     */
    @Override
    public synchronized int getItemViewType(int position) {
        Suggestion suggestion = suggestions.get(position);
        if (!suggestion.getSuggestionType().equals(SuggestionType.SEPARATOR)) {
            if ((suggestion.getSuggestionType() == SuggestionType.DIDYOUMEAN) && position == 0) {
                return SuggestionViewType.DIDYOUMEAN.ordinal();
            } else if (suggestion.hasLocationSuggestion()) {
                return SuggestionViewType.LOCATION.ordinal();
            } else {
                return SuggestionViewType.SUGGESTION.ordinal();
            }
        }
        return SuggestionViewType.SEPARATOR.ordinal();
    }

    /**
     * Takes the same lock as the synchronized methods, so the removal and the separator cleanup
     * happen as one step. Only the first matching entry is removed, and nothing happens if the
     * suggestion is absent.
     */
    public void removeSuggestion(Suggestion suggestion) {
        synchronized (this) {
            int position = suggestions.indexOf(suggestion);
            if (position != -1) {
                suggestions.remove(position);
                notifyItemRemoved(position);
                boolean hasHistory = false;
                for (Suggestion s : suggestions) {
                    if (s.isFromHistory()) {
                        hasHistory = true;
                        break;
                    }
                }
                // Without history entries left, a leading separator has nothing to separate
                if (!hasHistory && suggestions.size() > 0 && SuggestionType.SEPARATOR.equals(suggestions.get(0).getSuggestionType())) {
                    suggestions.remove(0);
                    notifyItemRemoved(0);
                }
            }
        }
    }
}
