/*
 * Shows a list of search categories, one CategoryFilterSearchHolder per entry, all using the same
 * layout. The listener given to the constructor is handed to every holder, which reports taps
 * through CategoryClickListener. The list is kept by reference rather than copied, so later
 * changes to it show up only after the adapter is notified.
 */
package olx.com.delorean.adapters.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.search.holder.CategoryFilterSearchHolder;
import olx.com.delorean.domain.entity.search.SearchCategory;

public class CategoryFilterAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports an empty list.
     */
    private List<SearchCategory> categories;
    private CategoryClickListener listener;

    public CategoryFilterAdapter(List<SearchCategory> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCategoryHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        // The cast holds because createCategoryHolder is the only source of holders for this
        // adapter.
        bindCategoryHolder((CategoryFilterSearchHolder) x, i);
    }

    public CategoryFilterSearchHolder createCategoryHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_search_holder, parent, false);
        return new CategoryFilterSearchHolder(v, listener);
    }

    public void bindCategoryHolder(CategoryFilterSearchHolder holder, int position) {
        holder.setSearchCategory(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public interface CategoryClickListener {
        void onCategoryClick(SearchCategory category);
    }
}
