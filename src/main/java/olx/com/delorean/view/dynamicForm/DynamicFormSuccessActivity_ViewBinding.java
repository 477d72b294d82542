/*
 * Finds the message view and the close button in the activity's layout, writes the first into its
 * field and wires the second to onCloseClicked. unbind removes the listener and drops both
 * references.
 */
package olx.com.delorean.view.dynamicForm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, routes the taps to their methods, and clears them in
 * unbind().
 */
public class DynamicFormSuccessActivity_ViewBinding implements Unbinder {
    private DynamicFormSuccessActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view_close_button;

    public DynamicFormSuccessActivity_ViewBinding(final DynamicFormSuccessActivity target, View source) {
        this.target = target;

        target.successMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'successMessage'", TextView.class);
        view_close_button = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClicked'");
        // DebouncingOnClickListener ignores a tap that comes before the previous one has been
        // handled, so a quick double tap calls onCloseClicked once.
        view_close_button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DynamicFormSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successMessage = null;
        // Removing the listener stops a late tap from reaching the activity after its bindings are
        // cleared.
        view_close_button.setOnClickListener(null);
        view_close_button = null;
    }
}
