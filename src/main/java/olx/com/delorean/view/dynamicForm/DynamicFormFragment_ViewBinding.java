/*
 * Looks up the three views the form fragment uses in its inflated layout, writes them into its
 * fields and nulls them again on unbind. target is cleared there so unbinding works only once.
 */
package olx.com.delorean.view.dynamicForm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Assigns the view fields from the inflated layout, routes the taps to their methods, and clears them in
 * unbind().
 */
public class DynamicFormFragment_ViewBinding implements Unbinder {
    private DynamicFormFragment target;

    public DynamicFormFragment_ViewBinding(final DynamicFormFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or of another
        // type, so the layout must contain all three views.
        target.formContainer = Utils.findRequiredViewAsType(source, R.id.form_container, "field 'formContainer'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.globalError = Utils.findRequiredViewAsType(source, R.id.global_error, "field 'globalError'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicFormFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null; showGlobalError checks globalError for
        // that case.
        target.formContainer = null;
        target.progressBar = null;
        target.globalError = null;
    }
}
