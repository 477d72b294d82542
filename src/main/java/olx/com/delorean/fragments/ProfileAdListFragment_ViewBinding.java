/*
 * Binds the four @BindView fields of ProfileAdListFragment to views found by id in the given root,
 * and clears them on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails with a message naming the field.
 */
package olx.com.delorean.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.AdsEmptyView;
import olx.com.delorean.view.RecyclerViewWithEmptyView;

public class ProfileAdListFragment_ViewBinding implements Unbinder {
    private ProfileAdListFragment target;

    /**
     * The fragment's fields are valid only from this constructor until unbind.
     */
    public ProfileAdListFragment_ViewBinding(ProfileAdListFragment target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredView(source, R.id.profile_progress_bar, "field 'loading'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.profile_empty_view, "field 'emptyView'", AdsEmptyView.class);
        target.ads = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'ads'", RecyclerViewWithEmptyView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileAdListFragment target = this.target;
        // Unbinding is one-shot: a second call throws, because target is cleared before the fields
        // are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.emptyView = null;
        target.ads = null;
        target.mainLayout = null;
    }
}
