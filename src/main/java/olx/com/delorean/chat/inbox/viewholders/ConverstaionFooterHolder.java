/*
 * Switches the inbox's last row between a loading spinner and a load-more label, based on the
 * footer value of the bound decorator.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;

import com.letgo.ar.R;

import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.InboxDecorator;

/**
 * Last row of the inbox: a spinner while loading, or a "load more" label that reports a click.
 */
public class ConverstaionFooterHolder extends ConversationViewHolder {

    private final View loading;
    private final View loadMore;

    public ConverstaionFooterHolder(View itemView) {
        super(itemView);
        loading = itemView.findViewById(R.id.footer_loading);
        loadMore = itemView.findViewById(R.id.footer_load_more);
    }

    @Override
    public void bind(InboxDecorator item, boolean selected, boolean selectionMode,
            SearchMetaData searchMetaData) {
        // Any footer value other than LOADING, including null, shows the load-more label.
        boolean isLoading = item.getFooter() == Constants.Chat.Conversation.Footer.LOADING;
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        loadMore.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // The row is clickable only in the load-more state, so taps while loading do not register
        // as clicks.
        itemView.setClickable(!isLoading);
    }
}
