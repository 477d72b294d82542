/*
 * Binds ToolbarActivity's toolbar and toolbarShadow from the source view as required lookups,
 * which fail if an id is missing or, for the toolbar, if the view is not a Toolbar. unbind clears
 * both fields once; a second call throws IllegalStateException.
 */
package olx.com.delorean.view.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class ToolbarActivity_ViewBinding implements Unbinder {
    private ToolbarActivity target;

    public ToolbarActivity_ViewBinding(ToolbarActivity target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarShadow = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    }

    @Override
    public void unbind() {
        ToolbarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarShadow = null;
    }
}
