/*
 * Looks up the icon ImageView and title TextView of a PostingCategoryFirstHolder in its item
 * layout, and clears them on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PostingCategoryFirstHolder_ViewBinding implements Unbinder {
    private PostingCategoryFirstHolder target;

    public PostingCategoryFirstHolder_ViewBinding(PostingCategoryFirstHolder target, View source) {
        this.target = target;
        // Each lookup fails at construction if the id is missing or the view has a different
        // class, and the message names the field.
        target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'categoryIcon'", ImageView.class);
        target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PostingCategoryFirstHolder target = this.target;
        // The first call sets target to null, so a second unbind() throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.categoryIcon = null;
        target.categoryTitle = null;
    }
}
