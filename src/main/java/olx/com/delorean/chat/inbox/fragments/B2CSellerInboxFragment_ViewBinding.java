/*
 * Binds the three @BindView fields of B2CSellerInboxFragment by looking up each id in the given
 * root view, and fails in the constructor if a required view is missing. unbind sets those fields
 * to null and throws if it is called a second time.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class B2CSellerInboxFragment_ViewBinding implements Unbinder {
    private B2CSellerInboxFragment target;

    public B2CSellerInboxFragment_ViewBinding(B2CSellerInboxFragment target, View source) {
        this.target = target;

        target.rvInventoryThreads = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_inventoryThreads, "field 'rvInventoryThreads'", RecyclerView.class);
        target.tvNewMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
        // The filter container is bound as a plain View, so no type check is made for it.
        target.quickFilterViewContainer = butterknife.internal.Utils.findRequiredView(source, R.id.fl_quick_filter, "field 'quickFilterViewContainer'");
    }

    @Override
    public void unbind() {
        B2CSellerInboxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInventoryThreads = null;
        target.tvNewMessage = null;
        target.quickFilterViewContainer = null;
    }
}
