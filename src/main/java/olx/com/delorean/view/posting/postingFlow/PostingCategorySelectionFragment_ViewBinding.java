/*
 * Butter Knife binding that looks up the category fragment's views inside an inflated root and
 * wires a debounced click handler; unbind reverses this. The constructor must run after the layout
 * exists, because each lookup is required and throws when its id is missing. unbind may run only
 * once; a second call throws.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds categoriesList, anotherCategoryList and selectedCategoryView; routes clicks to onAnotherCategoryClicked.
 */
public class PostingCategorySelectionFragment_ViewBinding implements Unbinder {

    private PostingCategorySelectionFragment target;
    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View anotherCategoryView;

    public PostingCategorySelectionFragment_ViewBinding(PostingCategorySelectionFragment target, View source) {
        this.target = target;

        target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categories_list, "field 'categoriesList'", RecyclerView.class);
        target.anotherCategoryList = Utils.findRequiredView(source, R.id.another_category_list, "field 'anotherCategoryList'");
        target.selectedCategoryView = Utils.findRequiredViewAsType(source, R.id.selected_category, "field 'selectedCategoryView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.another_category, "method 'onAnotherCategoryClicked'");
        anotherCategoryView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a burst of taps starts one
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnotherCategoryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingCategorySelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any later unbind call hits the exception above.
        this.target = null;

        target.categoriesList = null;
        target.anotherCategoryList = null;
        target.selectedCategoryView = null;

        anotherCategoryView.setOnClickListener(null);
        anotherCategoryView = null;
    }
}
