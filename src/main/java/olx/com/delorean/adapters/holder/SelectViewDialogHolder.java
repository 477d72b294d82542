/*
 * Row for choosing a category-like item in a dialog. It shows the item's name, optionally prefixed
 * by its parent's name, and an icon taken from the item or built from its key. An arrow appears
 * when the item has several children. Clicks go to the inherited clickListener with the layout
 * position.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class SelectViewDialogHolder extends BaseHolder {

    @BindView(R.id.category_name)
    TextView mName;
    @BindView(R.id.category_image)
    ImageView mImage;
    @BindView(R.id.right_icon)
    ImageView arrow;

    /**
     * These are passed with the category key to ImageUtils2 to build icon urls for parent
     * categories.
     */
    private String keyPrefix;
    private String keySuffix;

    public SelectViewDialogHolder(View itemView, String key, String suffix) {
        super(itemView);
        keyPrefix = key;
        keySuffix = suffix;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void bind(ICategorization item, boolean showParents) {
        // A parent whose id is "-1" is never shown. Example: parent "Vehicles" and item "Cars"
        // give "Vehicles / Cars" when showParents is true.
        if (showParents && item.getParent() != null && !item.getParent().getId().equals("-1")) {
            mName.setText(item.getParent().getName() + " / " + item.getName());
        } else {
            mName.setText(item.getName());
        }
        // The item's own icon wins. Only parent categories without one get a built url; every
        // other item hides the image.
        if (item.hasIcon()) {
            loadImage(item.getIcon());
        } else if (item instanceof Category) {
            Category category = (Category) item;
            if (category.isParentCategory()) {
                loadImage(ImageUtils2.buildCategoryIconUrl(keyPrefix, keySuffix, category.getKey()));
            } else {
                hideImage();
            }
        } else {
            hideImage();
        }
        // More than one child shows the arrow; one child or none hides it.
        if (item.getChildren().size() > 1) {
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.GONE);
        }
    }

    private void hideImage() {
        mImage.setVisibility(View.GONE);
    }

    private void loadImage(String iconUrl) {
        // Made visible again because a recycled row may have been hidden by hideImage. The
        // placeholder shows until the loader fills the view.
        mImage.setVisibility(View.VISIBLE);
        DrawableUtils.setDrawable(mImage, R.drawable.ic_category_placeholder);
        ImageLoaderImpl.getInstance().displayImageWithOptions(iconUrl, mImage, ImageUtils2.getDefaultImageOptions());
    }

    @Override
    public void onClick(View v) {
        int position = getLayoutPosition();
        if (position != -1 && clickListener != null) {
            clickListener.onItemClick(v, position);
        }
    }
}
