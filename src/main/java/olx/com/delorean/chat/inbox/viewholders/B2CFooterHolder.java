/*
 * Shows the footer row of the seller inbox list. It switches between a loading spinner and a
 * load-more label according to the item's footer value.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.InboxDecorator;

/**
 * Footer of the seller inbox: a spinner while loading, otherwise a "load more" label whose click
 * goes to the listener.
 */
public class B2CFooterHolder extends RecyclerView.ViewHolder {

    private final View loading;
    private final View loadMore;
    private final FooterHolderListener listener;

    public B2CFooterHolder(View itemView, FooterHolderListener listener) {
        super(itemView);
        this.listener = listener;
        loading = itemView.findViewById(R.id.footer_loading);
        loadMore = itemView.findViewById(R.id.footer_load_more);
    }

    public void bind(InboxDecorator lead) {
        // Any footer value other than LOADING shows the load-more label.
        boolean isLoading = lead.getFooter() == Constants.Chat.Conversation.Footer.LOADING;
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        loadMore.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // The listener is removed while loading, so a tap cannot ask for more during a load; a
        // rebind after loading attaches it again.
        loadMore.setOnClickListener(isLoading ? null : v -> listener.onFooterClick());
    }

    public interface FooterHolderListener {
        void onFooterClick();
    }
}
