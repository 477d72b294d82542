package olx.com.delorean.domain.chat.repository;

import io.b.h_2;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.entity.Unit;

public interface ConversationRepository {
    /**
     * Callers of these streams receive the whole conversation list on each emission.
     */
    h_2<List<Conversation>> getConversationsWithLatestMessageObservable(Constants.Chat.Conversation.ConversationType conversationType);
    h_2<List<Conversation>> searchConversations(String [] searchTerms);
    h_2<Optional<Conversation>> getConversationByAdIdUserId(long adId, String buyerId);
    /**
     * XmppCommunicationService passes a conversation id here.
     */
    void markConversationAsRead(String adId) ;
    /**
     * XmppCommunicationService passes the keys of its conversation map as the ids.
     */
    void delete(ArrayList<String> itemIds);
    h_2<Unit> deleteConversationUpdate(Conversation conversation);
    h_2<Unit> changeConversationUpdate();
    /**
     * May return null; XmppCommunicationService treats null as no unread system messages.
     */
    List<SystemMessage> getUnreadSystemMessagesForConversationId(String conversationId);

}
