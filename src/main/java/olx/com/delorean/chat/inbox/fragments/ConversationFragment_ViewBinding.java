/*
 * Binds recyclerViewDelorean of ConversationFragment from the root view by rv_conversations,
 * failing if it is missing or of another type. unbind clears it once and throws on a repeated
 * call.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewDelorean;

public class ConversationFragment_ViewBinding implements Unbinder {
    private ConversationFragment target;

    public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
        this.target = target;

        target.recyclerViewDelorean = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_conversations, "field 'recyclerViewDelorean'", RecyclerViewDelorean.class);
    }

    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewDelorean = null;
    }
}
