/*
 * Binds the separator row's single view, which serves as both the text field and the tap target,
 * and clears both on unbind.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class LocationSeparatorHolder_ViewBinding implements Unbinder {
    private LocationSeparatorHolder target;

    private View separatorView;

    public LocationSeparatorHolder_ViewBinding(final LocationSeparatorHolder target, View source) {
        this.target = target;

        View view;
        // The field and the method share one id, so one lookup serves both, and castView then
        // checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.place_separator_name, "field 'text' and method 'onClick'");
        target.text = Utils.castView(view, R.id.place_separator_name, "field 'text'", TextView.class);
        separatorView = view;
        // The debounced listener passes the tapped view on to onClick(View), which does not use
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocationSeparatorHolder target = this.target;
        // Unbinding twice throws, because the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;

        separatorView.setOnClickListener(null);
        separatorView = null;
    }
}
