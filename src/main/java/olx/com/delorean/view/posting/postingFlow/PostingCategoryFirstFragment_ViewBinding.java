/*
 * Assigns the fragment's categories list from the inflated layout and nulls it on unbind; the
 * lookup throws if the id is missing, and a second unbind throws.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds categoriesList.
 */
public class PostingCategoryFirstFragment_ViewBinding implements Unbinder {

    private PostingCategoryFirstFragment target;

    public PostingCategoryFirstFragment_ViewBinding(PostingCategoryFirstFragment target, View source) {
        this.target = target;

        target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categories_list, "field 'categoriesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PostingCategoryFirstFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoriesList = null;
    }
}
