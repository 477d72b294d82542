package olx.com.delorean.domain.chat.entity;

import olx.com.delorean.domain.Constants;

/**
 * A row of the chat inbox: a conversation or lead, a section header, or the loading footer.
 */
public interface InboxDecorator {

    String getId();

    boolean isHeader();

    boolean isExpendable();

    boolean isFooter();

    Constants.Chat.Conversation.Footer getFooter();
}
