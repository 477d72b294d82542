/*
 * Looks up the rv_quick_filter RecyclerView in the inflated view, stores it in the fragment's
 * field, and nulls that field on unbind.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class QuickFilterFragment_ViewBinding implements Unbinder {
    private QuickFilterFragment target;

    public QuickFilterFragment_ViewBinding(QuickFilterFragment target, View source) {
        this.target = target;

        target.rvQuickFilter = Utils.findRequiredViewAsType(source, R.id.rv_quick_filter, "field 'rvQuickFilter'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuickFilterFragment target = this.target;
        // Unbinding twice throws, since the stored target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQuickFilter = null;
    }
}
