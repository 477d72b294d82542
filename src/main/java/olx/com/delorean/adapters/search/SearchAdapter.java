/*
 * Holds search entries for a RecyclerView of item_search rows and routes the rows' click, delete
 * and autocomplete events to an outer SearchAdapterListener. Replacing and appending searches both
 * set the query string that each row receives when it is bound. A delete removes the row from the
 * adapter before the listener is told. Without a listener, row clicks do nothing.
 */
package olx.com.delorean.adapters.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import olx.com.delorean.adapters.holder.SearchHolder;
import olx.com.delorean.domain.entity.search.Search;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SearchHolder.SearchActionListener {

    /**
     * Passed to every row on bind alongside its search; it is replaced on each set or add call.
     */
    private String query;

    protected List<Search> searches = new ArrayList<>();
    protected int selectedIndex = 0;

    private SearchAdapterListener listener;

    public SearchAdapter() {
        // Starts with an empty list and a null query.
        setSearches(null, null);
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    public void setListener(SearchAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the current list; searchList must not be null.
     */
    public void addSearches(final String query, List<Search> searchList) {
        this.query = query;
        searches.addAll(searchList);
        notifyDataSetChanged();
    }

    public void setSearches(List<Search> searchList, String key) {
        query = key;
        searches.clear();
        if (searchList != null) {
            searches.addAll(searchList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick2(View view, int pos) {
        if (listener != null) {
            Search search = getSearch(pos);
            removeItem(pos);
            listener.onDeleteClick(search);
        }
    }

    @Override
    public void onAutocompleteClick2(View view, int pos) {
        if (listener != null) {
            Search search = getSearch(pos);
            listener.onAutocompleteClick(search);
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (listener != null) {
            listener.onSearchClick(getSearch(pos));
        }
    }

    /**
     * NO_POSITION is ignored, so a click on a row that is being detached removes nothing.
     */
    public void removeItem(int position) {
        if (position != RecyclerView.NO_POSITION) {
            searches.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Collects every entry not from history and removes them together; matching relies on Search's
     * equals and hashCode. The list is refreshed only when something was removed.
     */
    public void removeNonHistoryItems() {
        Set<Search> filteredSet = new HashSet<>();
        for (Search item : searches) {
            if (!item.isFromHistory()) {
                filteredSet.add(item);
            }
        }
        if (!filteredSet.isEmpty()) {
            searches.removeAll(filteredSet);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_search, viewGroup, false);
        SearchHolder holder = new SearchHolder(view);
        holder.setClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder xholder, int pos) {
        ((SearchHolder) xholder).bind(getSearch(pos), query);
    }

    /**
     * Reads from a copy of the list; an out-of-range position throws IndexOutOfBoundsException.
     */
    protected Search getSearch(int position) {
        return new ArrayList<>(searches).get(position);
    }

    /**
     * Returns the live list, so a caller's changes skip the adapter's notifications.
     */
    public List<Search> getSearches() {
        return searches;
    }

    public interface SearchAdapterListener {

        void onAutocompleteClick(Search search);

        void onDeleteClick(Search search);

        void onSearchClick(Search search);
    }
}
