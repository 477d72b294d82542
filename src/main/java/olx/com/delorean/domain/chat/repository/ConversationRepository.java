/*
 * Defines what the domain layer needs from conversation storage. It covers observing
 * conversations, by type, search terms or ad and buyer, deleting them and marking them read, plus
 * Unit streams that signal deletions and changes. It also reads unread system messages for a
 * conversation.
 */
package olx.com.delorean.domain.chat.repository;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.entity.Unit;

public interface ConversationRepository {
    Flowable<List<Conversation>> getConversationsWithLatestMessageObservable(Constants.Chat.Conversation.ConversationType conversationType);
    Flowable<List<Conversation>> searchConversations(String [] searchTerms);
    Flowable<Optional<Conversation>> getConversationByAdIdUserId(long adId, String buyerId);
    void markConversationAsRead(String adId) ;
    void delete(ArrayList<String> itemIds);
    /**
     * The Unit streams carry no data and only signal that a delete or change happened.
     */
    Flowable<Unit> deleteConversationUpdate(Conversation conversation);
    Flowable<Unit> changeConversationUpdate();
    /**
     * XmppCommunicationService treats a null result as nothing to track, and reports each returned
     * message before marking the conversation read.
     */
    List<SystemMessage> getUnreadSystemMessagesForConversationId(String conversationId);

}
