/*
 * Shows one categorization row with its name, optionally its parent's name, and a chevron. An
 * entry without a parent shows the chevron and hides the parent label. An entry with a parent
 * hides the chevron and shows the parent's name only when showParent is true.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.domain.entity.category.ICategorization;

public class PostingCategoryHolder extends BaseHolder {

    @BindView(com.letgo.ar.R.id.subcategory) TextView subcategory;
    @BindView(com.letgo.ar.R.id.parent_category) TextView parentCategory;
    @BindView(com.letgo.ar.R.id.chevron) ImageView chevron;

    public PostingCategoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ICategorization category, boolean showParent) {
        subcategory.setText(category.getName());

        ICategorization parent = category.getParent();
        // Every branch sets the visibility of both views, so a recycled row carries nothing over.
        // The parent text is written only when it is shown.
        if (parent == null) {
            parentCategory.setVisibility(View.GONE);
            chevron.setVisibility(View.VISIBLE);
        } else {
            if (showParent) {
                parentCategory.setText(parent.getName());
                parentCategory.setVisibility(View.VISIBLE);
            } else {
                parentCategory.setVisibility(View.GONE);
            }
            chevron.setVisibility(View.GONE);
        }
    }
}
