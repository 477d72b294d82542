package olx.com.delorean.data.chat.repository;

import android.content.Context;
import android.content.IntentFilter;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.chat.util.RxBroadcastReceiver;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.entity.Unit;

/**
 * Conversations read from the chat database; changes come as the chat service's broadcasts.
 */
public class ConversationDbRepository implements ConversationRepository {

    private final Context context;
    private final ChatDatabase2 xmppDAO;
    private final ExtrasRepository extrasRepository;

    public ConversationDbRepository(Context context, ChatDatabase2 xmppDAO, ExtrasRepository extrasRepository) {
        this.context = context;
        this.xmppDAO = xmppDAO;
        this.extrasRepository = extrasRepository;
    }

    @Override
    public Flowable<List<Conversation>> getConversationsWithLatestMessageObservable(Constants.Chat.Conversation.ConversationType conversationType) {
        return xmppDAO.getConversations().getConversations().map(XmppTransformer::getConversationsFromDbEntity);
    }

    @Override
    public Flowable<List<Conversation>> searchConversations(String[] searchTerms) {
        return xmppDAO.getConversations().getConversationsByIds(searchTerms).map(XmppTransformer::getConversationsFromDbEntity);
    }

    @Override
    public Flowable<Optional<Conversation>> getConversationByAdIdUserId(long adId, String buyerId) {
        return Flowable.fromCallable(() -> {
            Conversation conversation = XmppTransformer.getConversationFromDbEntity(
                    xmppDAO.getConversations().getConversationByJid(AccountHelper.getJidForUser(buyerId), adId));
            return conversation == null ? Optional.<Conversation>empty() : Optional.of(conversation);
        });
    }

    @Override
    public void markConversationAsRead(String adId) {
        ChatHelper.getInstance().getConnection().closeConversation(adId);
    }

    @Override
    public void delete(ArrayList<String> itemIds) {
        ChatHelper.getInstance().getConnection().deleteConversations(itemIds);
    }

    @Override
    public Flowable<Unit> deleteConversationUpdate(Conversation conversation) {
        ChatHost host = ChatHelper.getInstance().getHost();
        return RxBroadcastReceiver.create(context, new IntentFilter(host.getConversationDeletedAction()))
                .filter(intent -> conversation.getId().equals(intent.getStringExtra(host.getConversationIdExtraKey())))
                .map(intent -> Unit.unit);
    }

    @Override
    public Flowable<Unit> changeConversationUpdate() {
        String action = ChatHelper.getInstance().getHost().getConversationUpdatedAction();
        return RxBroadcastReceiver.create(context, new IntentFilter(action)).map(intent -> Unit.unit);
    }

    @Override
    public List<SystemMessage> getUnreadSystemMessagesForConversationId(String conversationId) {
        List<SystemMessage> systemMessages = new ArrayList<>();
        for (com.zenvovik.xmppchat.entities.Message message : xmppDAO.getMessageRepository().getThreadMessages(conversationId)) {
            if (message.getReadStatus() == ChatEnums.ReadStatus.UNREAD
                    && message.getMessageDTO() instanceof com.zenvovik.xmppchat.dto.SystemMessage) {
                systemMessages.add((SystemMessage) XmppTransformer.getMessageFromDbEntity(message));
            }
        }
        return systemMessages;
    }
}
