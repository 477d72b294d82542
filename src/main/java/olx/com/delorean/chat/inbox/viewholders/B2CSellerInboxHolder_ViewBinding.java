/*
 * Looks up each of the holder's views by id in the source view and assigns it straight into the
 * holder's package-visible fields; ButterKnife.bind in the holder's constructor is what creates
 * this object. unbind nulls those fields and the stored target, so it can be called only once.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class B2CSellerInboxHolder_ViewBinding implements Unbinder {
    private B2CSellerInboxHolder target;

    public B2CSellerInboxHolder_ViewBinding(B2CSellerInboxHolder target, View source) {
        this.target = target;

        // The required lookups fail with an exception naming the quoted field when a view id is
        // missing or has another type, so the layout must contain all nine ids.
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.viewItem = Utils.findRequiredView(source, R.id.view_item, "field 'viewItem'");
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
        target.tvAdListedPrice = Utils.findRequiredViewAsType(source, R.id.tv_ad_listed_price, "field 'tvAdListedPrice'", TextView.class);
        target.llConversation = Utils.findRequiredViewAsType(source, R.id.ll_conversations, "field 'llConversation'", LinearLayout.class);
        target.tvAllLeads = Utils.findRequiredViewAsType(source, R.id.tv_all_leads, "field 'tvAllLeads'", TextView.class);
        target.tvNewLeads = Utils.findRequiredViewAsType(source, R.id.tv_new_leads, "field 'tvNewLeads'", TextView.class);
        target.tvUnReadChats = Utils.findRequiredViewAsType(source, R.id.tv_unread_chats, "field 'tvUnReadChats'", TextView.class);
        target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_alls, "field 'tvViewAll'", TextView.class);
    }

    @Override
    public void unbind() {
        B2CSellerInboxHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.viewItem = null;
        target.tvAdTitle = null;
        target.tvAdListedPrice = null;
        target.llConversation = null;
        target.tvAllLeads = null;
        target.tvNewLeads = null;
        target.tvUnReadChats = null;
        target.tvViewAll = null;
    }
}
