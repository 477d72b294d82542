/*
 * RecyclerView adapter for the location suggestion list. getItemViewType tags each row with the
 * ordinal of its LocationHolderType. createHolder maps that ordinal back to a type and inflates
 * the matching layout. bindHolder hands the row's suggestion to the holder. setSuggestions
 * replaces the whole list and redraws every row, and the listener goes to each location row for
 * tap handling.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.listeners.LocationSuggestionListener;

public class LocationSuggestionAdapter extends RecyclerView.Adapter {

    /**
     * RecyclerView calls this with the value getItemViewType returned for the row.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseLocationHolder) holder, position);
    }

    /**
     * Owned by the adapter; setSuggestions copies entries in, so later changes to the caller's
     * list are not seen.
     */
    private final List<LocationSuggestion> suggestions = new ArrayList<>();
    private final LocationSuggestionListener listener;


    public LocationSuggestionAdapter(final LocationSuggestionListener listener) {
        this.listener = listener;
    }

    public BaseLocationHolder createHolder(final ViewGroup parent, final int holderType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        LocationSuggestion.LocationHolderType locationHolderType = LocationSuggestion.LocationHolderType.getByOrdinal(holderType);
        // Only SEPARATOR gets the separator layout; LOCATION and every other type, NEAR_ME
        // included, get a LocationSuggestionHolder with the listener.
        switch (locationHolderType) {
            case LOCATION:
                return new LocationSuggestionHolder(inflater.inflate(R.layout.location_suggestion_holder, parent, false), listener);
            case SEPARATOR:
                return new LocationSepartatorHolder(inflater.inflate(R.layout.autocomplete_separator_holder, parent, false));
            default:
                return new LocationSuggestionHolder(inflater.inflate(R.layout.location_suggestion_holder, parent, false), listener);
        }
    }

    public void bindHolder(final BaseLocationHolder holder, final int position) {
        BaseLocationHolder locationHolder = holder;
        // The position comes from RecyclerView and indexes straight into suggestions, so it must
        // be below getItemCount.
        locationHolder.bind(suggestions.get(position));
    }

    @Override public int getItemCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    /**
     * Each branch returns the type's ordinal, so the view type is always that ordinal, which
     * createHolder decodes.
     */
    @Override public int getItemViewType(final int position) {
        LocationSuggestion suggestion = suggestions.get(position);

        if (suggestion.getLocationHolderType().equals(LocationSuggestion.LocationHolderType.NEAR_ME)) {
            return suggestion.getLocationHolderType().ordinal();
        } else if (suggestion.getLocationHolderType().equals(LocationSuggestion.LocationHolderType.SEPARATOR)) {
            return suggestion.getLocationHolderType().ordinal();
        } else {
            return suggestion.getLocationHolderType().ordinal();
        }
    }

    /**
     * The list is cleared before it is filled, so an empty list empties the view.
     * notifyDataSetChanged redraws all rows instead of animating changes.
     */
    public void setSuggestions(List<LocationSuggestion> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }

}
