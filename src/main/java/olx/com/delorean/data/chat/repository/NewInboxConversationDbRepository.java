/*
 * Serves the inbox's conversation list and inbox events from the chat database and the ChatHelper
 * connection. Conversation lists and unread counts are Flowable streams read from the
 * ChatDatabase2 DAO and mapped to domain types. Read, delete and tag operations are delegated to
 * the connection or the engine. Two broadcast streams turn host delete and preference-update
 * intents into Extras maps whose operation_type tells consumers which kind of update arrived.
 */
package olx.com.delorean.data.chat.repository;

import android.content.Context;
import android.content.IntentFilter;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.chat.util.RxBroadcastReceiver;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.utils.Extras;

public class NewInboxConversationDbRepository implements NewInboxConversationRepository {

    private ChatDatabase2 xmppDAO;

    private Context context;


    public NewInboxConversationDbRepository(Context context, ChatDatabase2 xmppDAO) {
        this.xmppDAO = xmppDAO;
        this.context = context;
    }

    /**
     * Get conversation Observable
     *
     * @return Flowable<List<Conversation>>
     */
    @Override
    public Flowable<List<Conversation>> getConversation() {
        // The DAO's conversation entities are converted to domain conversations on every emission.
        return xmppDAO.getConversations().getConversations().map(XmppTransformer::getConversationsFromDbEntity);
    }

    /**
     * {@inheritDoc}
     *
     * @param conversationPrimaryKey
     */
    @Override
    public void markConversationAsRead(String conversationPrimaryKey) {
        // Marks the conversation read by closing it on the connection; this method writes nothing
        // to the DAO.
        ChatHelper.getInstance().getConnection().closeConversation(conversationPrimaryKey);
    }

    /**
     * {@inheritDoc}
     *
     * @param conversationsIds
     */
    @Override
    public void delete(ArrayList<String> conversationsIds) {
        ChatHelper.getInstance().getConnection().deleteConversations(conversationsIds);
    }


    @Override
    public Flowable<List<Conversation>> getConversationsWithLatestMessageObservable(Constants.Chat.Conversation.ConversationType conversationType) {
        return xmppDAO.getConversations().getConversations().map(XmppTransformer::getConversationsFromDbEntity);
    }

    /**
     * {@inheritDoc}
     *
     * @param updatedTimeStamp
     */
    @Override
    public Flowable<Integer> getUnReadMessageCountAfterGivenTime(long updatedTimeStamp) {
        return xmppDAO.getMessageRepository().observeCountSince(updatedTimeStamp);
    }

    @Override
    public Conversation postTag(String itemId, String userId, Conversation conversation) {
        // The conversation's user id is converted to its chat user id before tagging. The same
        // conversation object is returned unchanged.
        ChatHelper.getInstance().getEngine()
                .getTagManager()
                .postTag(itemId, userId, AccountHelper.getChatUserId(conversation.getUserId()),
                        conversation.getId());
        return conversation;
    }

    @Override
    public Flowable<Extras> deleteConversationUpdates() {
        String intentFilter = ChatHelper.getInstance().getHost().getConversationDeletedAction();
        return RxBroadcastReceiver.create(context, new IntentFilter(intentFilter))
                .map(intent -> {
                    // A missing item_id falls back to -1 and is passed on as the string "-1", and
                    // an item id of 42 becomes "42". user_id is null when that extra is absent.
                    long adId = intent.getLongExtra("item_id", -1);
                    String userId = intent.getStringExtra("user_id");

                    Map<String, String> eventFunnelParams = new HashMap<>();
                    eventFunnelParams.put("item_id", String.valueOf(adId));
                    eventFunnelParams.put("user_id", userId);
                    return new Extras.Builder()
                            .addExtra("item_id", String.valueOf(adId))
                            .addExtra("user_id", userId)
                            .addExtra("operation_type", Constants.Chat.OperationType.DELETE.getValue())
                            .build();
                });
    }

    @Override
    public Flowable<Extras> updateTagConversationUpdates() {
        String intentFilter = ChatHelper.getInstance().getHost().getUserPreferencesUpdatedAction();
        return RxBroadcastReceiver.create(context, new IntentFilter(intentFilter))
                .map(intent -> {
                    String convUuId = intent.getStringExtra("conv_uuid");
                    // conv_tag must hold a MessagePriority, because the cast rejects any other
                    // type and getValue() needs a non-null priority.
                    ChatEnums.MessagePriority priority = (ChatEnums.MessagePriority) intent.getSerializableExtra("conv_tag");
                    // item_id here carries the conversation uuid rather than an ad id.
                    // MARK_IMPORTANT as operation_type separates these updates from the delete
                    // stream.
                    return new Extras.Builder()
                            .addExtra("item_id", convUuId)
                            .addExtra("conv_tag", String.valueOf(priority.getValue()))
                            .addExtra("operation_type", Constants.Chat.OperationType.MARK_IMPORTANT.getValue())
                            .build();
                });
    }
}
