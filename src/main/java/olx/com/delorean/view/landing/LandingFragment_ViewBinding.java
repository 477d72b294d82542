/*
 * Binds LandingFragment's four views by id from the inflated layout, after the superclass binds
 * its own fields. It also wires debounced click listeners on the search and view-all buttons to
 * onPerformSearch and onViewAll. unbind clears those fields and listeners once, throws if called
 * again, and then lets the superclass unbind.
 */
package olx.com.delorean.view.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.view.filter.base.BaseFilterFragment_ViewBinding;

public class LandingFragment_ViewBinding extends BaseFilterFragment_ViewBinding {
    private LandingFragment target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View searchButtonView;
    private View viewAllButtonView;

    public LandingFragment_ViewBinding(final LandingFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails with the quoted description if the id is missing from the layout.
        View searchButton = butterknife.internal.Utils.findRequiredView(source, R.id.search_button, "field 'btnSearch' and method 'onPerformSearch'");
        target.btnSearch = searchButton;
        searchButtonView = searchButton;
        searchButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPerformSearch();
            }
        });

        View viewAllButton = butterknife.internal.Utils.findRequiredView(source, R.id.view_all_button, "field 'btnViewAll' and method 'onViewAll'");
        // castView checks that the view is a TextView before assigning it.
        target.btnViewAll = butterknife.internal.Utils.castView(viewAllButton, R.id.view_all_button, "field 'btnViewAll'", TextView.class);
        viewAllButtonView = viewAllButton;
        viewAllButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewAll();
            }
        });

        target.mImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_landing, "field 'mImage'", ImageView.class);
        target.dummyItem = butterknife.internal.Utils.findRequiredView(source, R.id.dummy_item, "field 'dummyItem'");
    }

    @Override
    public void unbind() {
        LandingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.btnSearch = null;
        target.btnViewAll = null;
        target.mImage = null;
        target.dummyItem = null;

        // Listeners are removed so the views no longer call into the fragment.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        viewAllButtonView.setOnClickListener(null);
        viewAllButtonView = null;

        super.unbind();
    }
}
