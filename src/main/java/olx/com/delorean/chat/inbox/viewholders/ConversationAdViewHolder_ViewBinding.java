/*
 * Binds the four views of the conversation ad holder by id into its package-visible fields,
 * failing with an exception that names the field if an id is missing or has the wrong type; unbind
 * nulls them and the target.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ConversationAdViewHolder_ViewBinding implements Unbinder {
    private ConversationAdViewHolder target;

    public ConversationAdViewHolder_ViewBinding(ConversationAdViewHolder target, View source) {
        this.target = target;

        target.clConversationAd = Utils.findRequiredViewAsType(source, R.id.cl_conversation_ad, "field 'clConversationAd'", ConstraintLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
        target.tvAdListedPrice = Utils.findRequiredViewAsType(source, R.id.tv_ad_listed_price, "field 'tvAdListedPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ConversationAdViewHolder target = this.target;
        // Calling unbind a second time throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clConversationAd = null;
        target.ivAd = null;
        target.tvAdTitle = null;
        target.tvAdListedPrice = null;
    }
}
