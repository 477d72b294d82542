/*
 * Reads chat messages as streams per conversation, reports status changes and unread counts,
 * resends failed messages by id and sends new ones.
 */
package olx.com.delorean.domain.chat.repository;

import java.util.List;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.entity.ChatStatus;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase;
import olx.com.delorean.domain.chat.utils.UnreadToast;
import olx.com.delorean.domain.entity.Unit;

/**
 * Chat messages: reading them, counting unread ones and sending.
 */
public interface MessageRepository {

    Flowable<List<Message>> getMessagesByConversation(String id);

    Flowable<Unit> getChatStatusUpdates();

    Flowable<ChatStatus> getChatStatusUpdate(Conversation conversation);

    int getMessageCount(String userId, String conversationId);

    Flowable<Integer> getUnreadMessagesCount();

    void resendFailedMessage(String messageId);

    Flowable<UnreadToast> getUnreadCountWithPosition(String userId);

    int messageUnReadCountBasedOnConversationList(List<Conversation> conversations);

    /**
     * Receives the Params that MessagePresenter.send builds, including the flag set while the
     * conversation has no id; it returns a boolean and may throw any Exception.
     */
    boolean sendMessage(SendMessageUseCase.Params params) throws Exception;
}
