/*
 * Wires the layout view R.id.error_action to onRetryClick through a debouncing listener, and
 * undoes that wiring in unbind. findRequiredView fails if the view is absent, and a second unbind
 * throws IllegalStateException.
 */
package olx.com.delorean.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ErrorFragment_ViewBinding implements Unbinder {
    private ErrorFragment target;
    private View errorActionView;

    public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
        this.target = target;
        errorActionView = Utils.findRequiredView(source, R.id.error_action, "method 'onRetryClick'");
        errorActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Removing the listener drops the anonymous class's captured reference to the fragment.
        errorActionView.setOnClickListener(null);
        errorActionView = null;
    }
}
