/*
 * ButterKnife view binding for CategoryFilterSearchHolder: the constructor looks up the name text
 * and the root view and assigns them to the holder's fields. unbind clears those fields.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CategoryFilterSearchHolder_ViewBinding implements Unbinder {
    private CategoryFilterSearchHolder target;

    public CategoryFilterSearchHolder_ViewBinding(CategoryFilterSearchHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has the wrong type, so the layout
        // must contain a TextView with this id.
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
        target.backgroundView = Utils.findRequiredView(source, R.id.root_view, "field 'backgroundView'");
    }

    @Override
    public void unbind() {
        CategoryFilterSearchHolder target = this.target;
        // unbind can run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryName = null;
        target.backgroundView = null;
    }
}
