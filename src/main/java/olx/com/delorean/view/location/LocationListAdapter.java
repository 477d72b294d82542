/*
 * Feeds a RecyclerView from a list of location entries, using the visitor pattern both to choose
 * each row's layout and to bind it. getItemViewType visits an entry to pick a ViewType.
 * onCreateViewHolder maps that ordinal to a separator holder or an item holder. onBindViewHolder
 * gives the holder the click listener and lets the entry visit it. The list is shared by reference
 * through setItems.
 */
package olx.com.delorean.view.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.entity.location.HistoryItem;
import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.LocationVisitor;
import olx.com.delorean.domain.entity.location.NearMeItem;
import olx.com.delorean.domain.entity.location.ParentItem;
import olx.com.delorean.domain.entity.location.PlaceHeaderItem;
import olx.com.delorean.domain.entity.location.PlaceItem;
import olx.com.delorean.domain.entity.location.SeparatorItem;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.view.location.holders.LocationBaseHolder;
import olx.com.delorean.view.location.holders.LocationItemHolder;
import olx.com.delorean.view.location.holders.LocationSeparatorHolder;

public class LocationListAdapter extends RecyclerView.Adapter<LocationBaseHolder> {

    public enum ViewType {
        ITEM_TYPE, HISTORY_TYPE, SEPARATOR_TYPE;

        /**
         * Maps a view-type int back to a constant; an ordinal outside the enum falls back to
         * ITEM_TYPE, so an unknown value still inflates an ordinary row.
         */
        public static ViewType getByOrdinal(int ordinal) {
            for (ViewType v : ViewType.values()) {
                if (v.ordinal() == ordinal)
                    return v;
            }
            return ITEM_TYPE;
        }
    }

    private LocationBaseHolder.ItemClickListener listener;

    private List<LocationVisitable> items;


    public LocationListAdapter(LocationBaseHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        LocationVisitable item = items.get(position);
        // A one-element array lets the anonymous visitor write the result, because inner classes
        // cannot assign captured locals. It starts at SEPARATOR_TYPE, which stays if no accept
        // method runs.
        final ViewType[] type = {ViewType.SEPARATOR_TYPE};
        item.visitLocation(new LocationVisitor() {
            @Override
            public void accept(NearMeItem v) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(SeparatorItem separatorItem) {
                type[0] = ViewType.SEPARATOR_TYPE;
            }

            @Override
            public void accept(HistoryItem v) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(ParentItem v) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(SuggestionItem v) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(WholeCountryItem wholeCountryItem) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(PlaceItem placeItem) {
                type[0] = ViewType.ITEM_TYPE;
            }

            @Override
            public void accept(PlaceHeaderItem placeHeaderItem) {
                type[0] = ViewType.ITEM_TYPE;
            }
        });
        // The ordinal is returned because RecyclerView works with int view types;
        // onCreateViewHolder turns it back into a constant with getByOrdinal.
        return type[0].ordinal();
    }

    /**
     * Keeps the caller's list itself, without copying. Nothing here notifies the RecyclerView, so
     * the caller has to do that after changing the list.
     */
    public void setItems(final List<LocationVisitable> visitables) {
        items = visitables;
    }

    @Override
    public LocationBaseHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewType viwType = ViewType.getByOrdinal(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viwType == ViewType.SEPARATOR_TYPE) {
            return new LocationSeparatorHolder(inflater.inflate(R.layout.place_separator, parent, false));
        } else {
            return new LocationItemHolder(inflater.inflate(R.layout.place_item, parent, false));
        }
    }

    public LocationVisitable getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(final LocationBaseHolder holder, int position) {
        holder.setListener(listener);
        // The holder is itself a LocationVisitor, so the entry's visitLocation calls the holder's
        // accept overload for the entry's concrete type.
        this.items.get(position).visitLocation(holder);
    }

    @Override
    public int getItemCount() {
        // Reports zero before setItems has been called, so the position-based methods are not
        // reached while items is still null.
        return items == null ? 0 : items.size();
    }
}
