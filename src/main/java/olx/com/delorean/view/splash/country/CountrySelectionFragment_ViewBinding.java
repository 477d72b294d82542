/*
 * Binds the fragment's title, list and loading fields to views in the inflated layout by id, and
 * clears them again. Each lookup is required, so a missing id or a view of the wrong type fails in
 * the constructor. unbind drops its own target first and throws on a second call, so it must run
 * only once per binding.
 */
package olx.com.delorean.view.splash.country;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class CountrySelectionFragment_ViewBinding implements Unbinder {
    private CountrySelectionFragment target;

    public CountrySelectionFragment_ViewBinding(CountrySelectionFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'title'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CountrySelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.list = null;
        target.loading = null;
    }
}
