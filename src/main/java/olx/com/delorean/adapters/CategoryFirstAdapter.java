/*
 * Shows categories as vertical icon tiles (PostingCategoryFirstHolder) and sets each tile's height
 * from the parent's measured height. The categories, country repository and holder listener all
 * come from the constructor. The repository is handed to every bind, and the same listener is set
 * on every holder.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.PostingCategoryFirstHolder;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.repository.CountryRepository;

public class CategoryFirstAdapter extends RecyclerView.Adapter {

    private List<Category> categories;
    private final PostingCategoryFirstHolder.Listener listener;
    private final CountryRepository countryRepository;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryHolder((PostingCategoryFirstHolder) holder, position);
    }

    public CategoryFirstAdapter(List<Category> categories, CountryRepository countryRepository, PostingCategoryFirstHolder.Listener listener) {
        this.categories = categories;
        this.listener = listener;
        this.countryRepository = countryRepository;
    }

    public PostingCategoryFirstHolder createCategoryHolder(ViewGroup parent, int viewType) {
        final View categoryView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_with_icon_vertical, parent, false);
        // The tile height is the parent's measured height divided by half the item count, minus
        // that half. For example, 6 items in a 900 px parent give div 3 and a height of 900 / 3 -
        // 3 = 297.
        int div = getItemCount() / 2;
        // With 0 or 1 items div is 0, so the divisor becomes 1 and the tile takes the full height.
        // The parent must already be measured for the value to be useful.
        categoryView.getLayoutParams().height = parent.getMeasuredHeight() / (div == 0 ? 1 : div) - div;
        return new PostingCategoryFirstHolder(categoryView);
    }

    public void bindCategoryHolder(PostingCategoryFirstHolder holder, int position) {
        final Category category = categories.get(position);
        // The repository is passed on every bind, so a recycled holder always gets the current
        // one.
        holder.bind(category, countryRepository);
        holder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return categories == null || categories.isEmpty() ? 0 : categories.size();
    }
}
