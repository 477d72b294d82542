package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.data.database.ChatDatabase;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;

/**
 * Unread count across a set of conversations, using the same DAO query as MessageDbRepository.
 */
public class NewInboxMessageDbRespository implements NewInboxMessageRepository {

    private ChatDatabase xmppDAO;

    public NewInboxMessageDbRespository(ChatDatabase xmppDAO) {
        this.xmppDAO = xmppDAO;
    }

    /**
     * Get unRead message count based on the list of conversation
     */
    @Override
    public int messageUnReadCountBasedOnConversationList(List<Conversation> conversations) {
        return xmppDAO.getUnreadCountForConversations(getConversationUuidList(conversations));
    }

    /**
     * One id per conversation, in input order; duplicate conversations give duplicate ids.
     */
    private List<String> getConversationUuidList(List<Conversation> conversationList) {
        List<String> conversationUuidList = new ArrayList<>();
        for (Conversation conversation : conversationList) {
            conversationUuidList.add(conversation.getId());
        }
        return conversationUuidList;
    }

}
