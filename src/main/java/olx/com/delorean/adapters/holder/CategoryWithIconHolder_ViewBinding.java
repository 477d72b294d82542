/*
 * Looks up the icon ImageView and title TextView of a CategoryWithIconHolder in its item layout,
 * and clears them again on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CategoryWithIconHolder_ViewBinding implements Unbinder {
    private CategoryWithIconHolder target;

    public CategoryWithIconHolder_ViewBinding(CategoryWithIconHolder target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has a different class. The two
        // lookups do not depend on each other, so their order has no effect.
        target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'categoryIcon'", ImageView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryWithIconHolder target = this.target;
        // The first call sets target to null, so any later call to unbind() throws instead of
        // clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.categoryIcon = null;
        target.categoryTitle = null;
    }
}
