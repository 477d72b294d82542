/*
 * Shows one search category as a toggle chip in a filter list. setSearchCategory stores the
 * category and redraws text, text color and background from its selected flag. A tap flips that
 * flag on the stored object and reports it to the listener. The holder does not redraw after a
 * tap, so the chip only shows the new state once setSearchCategory runs again. The three helpers
 * choose between theme-aware and older framework calls by API level.
 */
package olx.com.delorean.adapters.search.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.search.CategoryFilterAdapter;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.search.SearchCategory;

public class CategoryFilterSearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.category_name) TextView categoryName;
    @BindView(R.id.root_view) View backgroundView;
    private final CategoryFilterAdapter.CategoryClickListener listener;

    /**
     * Set by setSearchCategory and read by onClick, so a tap before the first bind throws
     * NullPointerException.
     */
    private SearchCategory selectedCategory;

    public CategoryFilterSearchHolder(View itemView,
            CategoryFilterAdapter.CategoryClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void setSearchCategory(SearchCategory searchCategory) {
        selectedCategory = searchCategory;
        updateContent();
    }

    /**
     * Selected categories get accent text on the selected drawable, and unselected ones get white
     * text on the unselected drawable.
     */
    private void updateContent() {
        Category category = selectedCategory.getCategory();

        Drawable drawable;
        if (selectedCategory.isSelected()) {
            applyTextColor(R.color.colorAccent);
            drawable = loadDrawable(R.drawable.category_search_selected);
        } else {
            applyTextColor(R.color.background_white);
            drawable = loadDrawable(R.drawable.category_search_unselected);
        }

        setBackground(drawable);
        categoryName.setText(category.getName());
    }

    /**
     * setBackground exists from API 16 (JELLY_BEAN), and older devices need the deprecated
     * setBackgroundDrawable.
     */
    private void setBackground(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundView.setBackground(drawable);
        } else {
            backgroundView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * The theme-aware getDrawable overload exists from API 21 (LOLLIPOP).
     */
    private Drawable loadDrawable(int drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return itemView.getResources().getDrawable(drawable, itemView.getContext().getTheme());
        } else {
            return itemView.getResources().getDrawable(drawable);
        }
    }

    /**
     * The theme-aware getColor overload exists from API 23 (M).
     */
    private void applyTextColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            categoryName.setTextColor(itemView.getResources().getColor(colorId, itemView.getContext()
                    .getTheme()));
        } else {
            categoryName.setTextColor(itemView.getResources().getColor(colorId));
        }
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped before the listener runs, so the listener receives the category
        // already in its new state.
        selectedCategory.setSelected(!selectedCategory.isSelected());
        if (listener != null) {
            listener.onCategoryClick(selectedCategory);
        }
    }
}
