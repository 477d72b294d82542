/*
 * Lists categories with icons in a RecyclerView and reports clicks to a listener given at
 * construction. Each holder is inflated from one layout and given the shared image loader. Binding
 * hands each holder its category and the country repository, and installs a click callback that
 * forwards to the listener.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.CategoryWithIconHolder;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.repository.CountryRepository;

public class CategoryWithIconAdapter extends RecyclerView.Adapter {

    private List<Category> categories;
    private final OnCategoryClickListener listener;
    private CountryRepository countryRepository;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches createHolder, which returns a CategoryWithIconHolder.
        bindHolder((CategoryWithIconHolder) holder, position);
    }

    /**
     * categories must not be null, since getItemCount() calls size() on it with no check.
     */
    public CategoryWithIconAdapter(List<Category> categories, OnCategoryClickListener listener,
                                   CountryRepository countryRepository, com.nostra13.universalimageloader.core.ImageLoader imageLoader) {
        // The list is stored by reference, so later changes to the caller's list reach the screen
        // only after a notify call on this adapter.
        this.categories = categories;
        this.listener = listener;
        this.countryRepository = countryRepository;
        this.imageLoader = imageLoader;
    }

    public CategoryWithIconHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_with_icon, parent, false);
        return new CategoryWithIconHolder(view, imageLoader);
    }

    public void bindHolder(CategoryWithIconHolder holder, final int position) {
        final Category category = categories.get(position);
        holder.bind(category, countryRepository);
        // A new click callback is installed on every bind. The category is captured at bind time,
        // while the position given to the listener is the one the holder reports on click, since
        // the inner parameter shadows the outer position.
        holder.setClickListener(new BaseHolder.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // listener is used without a null check, so a null listener passed to the
                // constructor fails on the first click.
                listener.onCategoryClick(category, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category, int position);
    }
}
