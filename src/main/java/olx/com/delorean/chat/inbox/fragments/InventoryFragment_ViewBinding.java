/*
 * Binds the fragment's RecyclerView field to the view with id rv_ad_based_conversation in the
 * inflated layout, and clears that field on unbind.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class InventoryFragment_ViewBinding implements Unbinder {
    private InventoryFragment target;

    public InventoryFragment_ViewBinding(InventoryFragment target, View source) {
        this.target = target;

        target.rvAdBasedConversation = Utils.findRequiredViewAsType(source, R.id.rv_ad_based_conversation, "field 'rvAdBasedConversation'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InventoryFragment target = this.target;
        // A second unbind throws, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAdBasedConversation = null;
    }
}
