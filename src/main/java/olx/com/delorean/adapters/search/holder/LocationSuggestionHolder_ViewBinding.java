/*
 * ButterKnife view binding for LocationSuggestionHolder: the constructor finds the title TextView
 * and the icon ImageView and assigns them to the holder, and unbind sets both fields back to null.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class LocationSuggestionHolder_ViewBinding implements Unbinder {
    private LocationSuggestionHolder target;

    public LocationSuggestionHolder_ViewBinding(LocationSuggestionHolder target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'title'", TextView.class);
        target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_image, "field 'locationIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        LocationSuggestionHolder target = this.target;
        // unbind can run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.locationIcon = null;
    }
}
