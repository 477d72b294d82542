/*
 * Renders a category tile and routes taps on it to a Listener. bind() picks one of three Action2
 * strategies from the category: the more-categories tile, a top-level category, or a subcategory.
 * It then calls prepare on that strategy, which draws the tile and returns the action kept for
 * later clicks. onClick drops taps that come too soon after the previous one and calls perform,
 * which decides which Listener method fires. bind() and setListener must both have run before a
 * tap, because onClick uses action and listener without null checks.
 */
package olx.com.delorean.adapters.holder;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.view.image.ImageLoaderHolder;

public class PostingCategoryFirstHolder extends BaseHolder {

    private Listener listener;
    /**
     * This holds the elapsedRealtime of the last accepted click and starts at 0.
     */
    private long lastClickTime;
    /**
     * Set by bind() and replaced on every rebind. It is the only state onClick dispatches through.
     */
    private Action2 action;
    @BindView(R.id.category_icon) ImageView categoryIcon;
    @BindView(R.id.category_title) TextView categoryTitle;

    public PostingCategoryFirstHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Category category, CountryRepository countryRepository) {
        // prepare draws the tile and returns the same action, so one call both updates the views
        // and stores the click behaviour.
        action = createAction(category).prepare(countryRepository);
    }

    private Action2 createAction(Category category) {
        // The key is checked first, so a category keyed "more-categories" becomes the special tile
        // whatever its parent. getKey() must not be null here.
        if (category.getKey().equals("more-categories")) {
            return new MoreCategoriesAction();
        }

        // A category counts as top level only when both getParent() and getParentId() are null. If
        // only a parent id is set, for example, it is treated as a subcategory.
        if (category.getParent() == null && category.getParentId() == null) {
            return new CategoryAction(category);
        }

        return new SubcategoryAction(category);
    }

    /**
     * prepare updates the holder's views and returns the action. perform chooses which Listener
     * callback runs.
     */
    private interface Action2 {
        Action2 prepare(CountryRepository countryRepository);

        void perform(Listener listener);
    }

    /**
     * This reuses CategoryAction's title and icon drawing and changes only which listener method
     * is called.
     */
    private class SubcategoryAction extends CategoryAction {

        SubcategoryAction(Category category) {
            super(category);
        }

        @Override
        public void perform(Listener listener) {
            listener.onSubcategoryClicked(category);
        }
    }

    private class CategoryAction implements Action2 {

        final Category category;

        CategoryAction(Category category) {
            this.category = category;
        }

        @Override
        public Action2 prepare(CountryRepository countryRepository) {
            // The placeholder is set before the icon load starts, so it replaces an icon left from
            // this tile's earlier bind.
            categoryTitle.setText(category.getName());
            DrawableUtils.setDrawable(categoryIcon, R.drawable.ic_category_placeholder);
            String categoryIconUrl = ImageUtils2.getCategoryIconUrl(countryRepository.getCountry(), category);
            // The image loader comes from the shared ImageLoaderHolder rather than from the
            // constructor.
            ImageLoaderHolder.INSTANCE.getImageLoader().displayImage(categoryIconUrl, categoryIcon, ImageUtils2.getDefaultImageOptions(), null);
            return this;
        }

        @Override
        public void perform(Listener listener) {
            listener.onCategoryClicked(category);
        }
    }

    private class MoreCategoriesAction implements Action2 {
        @Override
        public Action2 prepare(CountryRepository countryRepository) {
            categoryIcon.setImageDrawable(
                AppCompatResources.getDrawable(DeloreanApplication.getAppContext(), R.drawable.ic_all_categories)
            );
            categoryTitle.setText(DeloreanApplication.getAppContext().getResources().getString(R.string.more_categories));
            return this;
        }

        @Override
        public void perform(Listener listener) {
            listener.onMoreCategoriesClicked();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one.
        if (SystemClock.elapsedRealtime() - lastClickTime < Constants.DOUBLE_CLICK_THRESHOLD) {
            // A rejected tap does not update lastClickTime, so the window is always measured from
            // the last accepted tap. With a threshold T, taps at times 0, T/2 and T+1 are handled
            // as accepted, ignored and accepted.
            return;
        }

        // The timestamp is stored before perform runs.
        lastClickTime = SystemClock.elapsedRealtime();
        action.perform(listener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner of the holder and set through setListener. Each tap triggers
     * exactly one of these three calls.
     */
    public interface Listener {
        void onMoreCategoriesClicked();
        void onCategoryClicked(Category category);
        void onSubcategoryClicked(Category category);
    }
}
