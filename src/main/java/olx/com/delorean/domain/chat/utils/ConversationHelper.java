package olx.com.delorean.domain.chat.utils;

import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;

/**
 * Builds the header and footer rows of the chat inbox and marks where row dividers go.
 */
public class ConversationHelper {

    public static Conversation buildHeader(String id, Constants.Chat.Conversation.Header header, boolean expendable) {
        return new Conversation.ConversationBuilder()
                .setId(id)
                .setHeader(true)
                .setHeaderType(header)
                .setExpendable(expendable)
                .build();
    }

    public static Conversation buildFooter(Constants.Chat.Conversation.Footer footer) {
        return new Conversation.ConversationBuilder()
                .setId(footer.getId())
                .setFooter(footer)
                .build();
    }

    /**
     * A row shows a divider below it unless it is a header or the next row is one.
     */
    public static void setDividers(List<Conversation> conversations) {
        for (int i = 0; i < conversations.size(); i++) {
            Conversation conversation = conversations.get(i);
            boolean nextIsHeader = i + 1 < conversations.size() && conversations.get(i + 1).isHeader();
            conversation.setDivider(!conversation.isHeader() && !nextIsHeader);
        }
    }
}
