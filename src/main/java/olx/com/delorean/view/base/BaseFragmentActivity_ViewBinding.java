/*
 * Binds BaseFragmentActivity's four view fields from the given source view and clears them again
 * on unbind. All four lookups are optional, so a layout that lacks an id leaves that field null
 * instead of failing; toolbarShadow is read with a plain findViewById. unbind drops the target
 * reference first, so a second call throws IllegalStateException.
 */
package olx.com.delorean.view.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class BaseFragmentActivity_ViewBinding implements Unbinder {
    private BaseFragmentActivity target;

    public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarShadow = source.findViewById(R.id.toolbar_shadow);
        target.mainFragmentContainer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.container, "field 'mainFragmentContainer'", FrameLayout.class);
        target.loading = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarShadow = null;
        target.mainFragmentContainer = null;
        target.loading = null;
    }
}
