package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.domain.chat.entity.InboxDecorator;

/**
 * Base of the inbox rows: headers, conversations and footers all bind an InboxDecorator.
 */
public abstract class ConversationViewHolder extends BaseHolder {

    public ConversationViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(InboxDecorator item, boolean selected, boolean selectionMode,
            SearchMetaData searchMetaData);
}
