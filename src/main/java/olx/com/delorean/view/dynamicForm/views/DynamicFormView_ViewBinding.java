/*
 * Assigns DynamicFormView's two fields from child views of the given source and sets them back to
 * null on unbind.
 */
package olx.com.delorean.view.dynamicForm.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class DynamicFormView_ViewBinding implements Unbinder {
    private DynamicFormView target;

    public DynamicFormView_ViewBinding(DynamicFormView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without these ids fails at bind time.
        target.layoutDynamicForm = Utils.findRequiredViewAsType(source, R.id.layoutDynamicForm, "field 'layoutDynamicForm'", LinearLayout.class);
        target.scrollviewDynamicForm = Utils.findRequiredViewAsType(source, R.id.scrollviewDynamicForm, "field 'scrollviewDynamicForm'", ScrollView.class);
    }

    @Override
    public void unbind() {
        DynamicFormView target = this.target;
        // A second unbind throws, because the first one drops target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDynamicForm = null;
        target.scrollviewDynamicForm = null;
    }
}
