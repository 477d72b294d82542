/*
 * Sets a section title for an inbox header row by mapping the bound item's header type to a string
 * resource; the selection and search arguments are not used.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.TextView;

import com.letgo.ar.R;

import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InboxDecorator;

/**
 * Section header of the inbox; the expandable variant also shows a "view all" label.
 */
public class ConverstaionHeaderHolder extends ConversationViewHolder {

    private final TextView headerTitle;

    public ConverstaionHeaderHolder(View itemView) {
        super(itemView);
        headerTitle = (TextView) itemView.findViewById(R.id.header_title);
    }

    @Override
    public void bind(InboxDecorator item, boolean selected, boolean selectionMode,
            SearchMetaData searchMetaData) {
        // An item that is not a Conversation falls back to a null header, which gives the
        // all-chats title.
        Constants.Chat.Conversation.Header header = item instanceof Conversation
                ? ((Conversation) item).getHeaderType() : null;
        headerTitle.setText(getTitle(header));
    }

    private int getTitle(Constants.Chat.Conversation.Header header) {
        if (header == null) {
            return R.string.chat_inbox_header_all_chats;
        }
        // Each search section and its view-all variant share one title. For example,
        // SEARCH_VIEW_ALL_USER and SEARCH_USER both give the users title. Any header not listed
        // also shows all chats.
        switch (header) {
            case PENDING_ACTIONS:
                return R.string.chat_inbox_header_pending_actions;
            case SEARCH_MESSAGE:
            case SEARCH_VIEW_ALL_MESSAGE:
                return R.string.chat_inbox_header_messages;
            case SEARCH_PRODUCT:
            case SEARCH_VIEW_ALL_PRODUCT:
                return R.string.chat_inbox_header_products;
            case SEARCH_USER:
            case SEARCH_VIEW_ALL_USER:
                return R.string.chat_inbox_header_users;
            default:
                return R.string.chat_inbox_header_all_chats;
        }
    }
}
