/*
 * Defines conversation storage for the new inbox. It covers streams of conversations, deleting and
 * tagging them, an unread-message count after a given time, and marking one as read. Tag and
 * delete changes are announced as streams of Extras key-value maps.
 */
package olx.com.delorean.domain.chat.repository;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.utils.Extras;

public interface NewInboxConversationRepository {

    Flowable<List<Conversation>> getConversationsWithLatestMessageObservable(Constants.Chat.Conversation.ConversationType conversationType);

    Flowable<List<Conversation>> getConversation();

    void delete(ArrayList<String> itemIds);

    /**
     * Returns the conversation as it stands after the tag is applied.
     */
    Conversation postTag(String tagId, String tagText, Conversation conversation);

    Flowable<Extras> updateTagConversationUpdates();

    Flowable<Integer> getUnReadMessageCountAfterGivenTime(long timeInMillis);

    Flowable<Extras> deleteConversationUpdates();

    void markConversationAsRead(String adId);
}
