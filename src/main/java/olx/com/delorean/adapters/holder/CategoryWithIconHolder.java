/*
 * Renders a category row with its name and an icon loaded from a URL through the Universal Image
 * Loader instance passed in at construction. bind() sets the title, puts in a placeholder
 * drawable, and then asks the loader to fetch the category's icon into the same ImageView.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;

public class CategoryWithIconHolder extends BaseHolder {

    @BindView(R.id.category_title) TextView categoryTitle;
    @BindView(R.id.category_icon) ImageView categoryIcon;
    /**
     * This loader is supplied by the caller and is used for every bind of this holder.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    public CategoryWithIconHolder(View itemView, com.nostra13.universalimageloader.core.ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Category category, CountryRepository countryRepository) {
        categoryTitle.setText(category.getName());

        // The placeholder is set before the load starts. It replaces any icon left from an earlier
        // bind of this recycled row.
        DrawableUtils.setDrawable(categoryIcon, R.drawable.ic_category_placeholder);

        // The URL depends on both the country from the repository and the category, so the same
        // category can resolve to different icons in different countries.
        String iconUrl = ImageUtils2.getCategoryIconUrl(countryRepository.getCountry(), category);
        imageLoader.displayImage(iconUrl, categoryIcon, ImageUtils2.getDefaultImageOptions(), null);
    }
}
