/*
 * Counts unread messages across a list of inbox conversations by collecting their ids and passing
 * them to the message repository's count query in the chat database.
 */
package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.repository2.ChatDatabase2;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;

public class NewInboxMessageDbRespository implements NewInboxMessageRepository {

    private ChatDatabase2 xmppDAO;

    public NewInboxMessageDbRespository(ChatDatabase2 xmppDAO) {
        this.xmppDAO = xmppDAO;
    }

    /**
     * Get unRead message count based on the list of conversation
     */
    @Override
    public int messageUnReadCountBasedOnConversationList(List<Conversation> conversations) {
        return xmppDAO.getMessageRepository().countMessagesByIds(getConversationUuidList(conversations));
    }

    /**
     * Keeps the input order and any duplicate ids; an empty conversation list yields an empty id
     * list.
     */
    private List<String> getConversationUuidList(List<Conversation> conversationList) {
        List<String> conversationUuidList = new ArrayList<>();
        for (Conversation conversation : conversationList) {
            conversationUuidList.add(conversation.getId());
        }
        return conversationUuidList;
    }

}
