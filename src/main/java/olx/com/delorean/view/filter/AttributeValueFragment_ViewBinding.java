/*
 * Assigns the fragment's RecyclerView and SearchView from the inflated view and sets both back to
 * null on unbind.
 */
package olx.com.delorean.view.filter;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AttributeValueFragment_ViewBinding implements Unbinder {
    private AttributeValueFragment target;

    public AttributeValueFragment_ViewBinding(AttributeValueFragment target, View view) {
        this.target = target;

        // Each lookup throws when its id is missing or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        AttributeValueFragment target = this.target;
        // A second unbind throws, because the first one drops target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchView = null;
    }
}
