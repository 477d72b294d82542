/*
 * RecyclerView adapter that shows place suggestions as a single kind of row, each a
 * LocationSuggestionHolder inflated from place_suggestion. The list is set from outside and kept
 * by reference. Binding gives every holder the shared click listener before passing it the item,
 * and applyUserInput writes new typed text into every stored item.
 */
package olx.com.delorean.view.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.view.location.holders.LocationBaseHolder;
import olx.com.delorean.view.location.holders.LocationSuggestionHolder;

public class PlaceSuggestionsAdapter
        extends RecyclerView.Adapter {

    /**
     * Null until setSuggestions is called; getItemCount reports 0 then, so nothing is bound from a
     * missing list.
     */
    private List<SuggestionItem> suggestions;

    private LocationBaseHolder.ItemClickListener suggestionListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row is a suggestion.
        return createSuggestionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LocationSuggestionHolder.
        bindSuggestion((LocationSuggestionHolder) holder, position);
    }

    PlaceSuggestionsAdapter(LocationBaseHolder.ItemClickListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }

    public void setSuggestions(List<SuggestionItem> suggestions) {
        // Stores the reference without notifying the RecyclerView, so the caller must trigger a
        // refresh for new items to appear.
        this.suggestions = suggestions;
    }

    public LocationSuggestionHolder createSuggestionHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater 	= LayoutInflater.from(viewGroup.getContext());
        return new LocationSuggestionHolder(inflater.inflate(R.layout.place_suggestion, viewGroup, false));
    }

    public void bindSuggestion(LocationSuggestionHolder holder, int position) {
        // The listener is set before accept so it is in place when the holder shows the item.
        holder.setListener(suggestionListener);
        holder.accept(suggestions.get(position));
    }

    public SuggestionItem getSuggestion(int position) {
        return suggestions.get(position);
    }

    @Override
    public int getItemCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    void applyUserInput(String userInput) {
        // Changes the items in place and calls no notify method, so visible rows change only on
        // their next bind; calling this before setSuggestions throws NullPointerException.
        for (SuggestionItem suggestionItem : this.suggestions) {
            suggestionItem.setUserInput(userInput);
        }
    }
}
