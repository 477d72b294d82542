/*
 * Moves chat messages between the domain Message type and the stored data entity through
 * EntityMapper, over a MessageDao taken from the database. Reads call the DAO and then map the
 * result; writes map first and then call the DAO. Each save also calls removeInvalid on the
 * AdRepository with the message's item id before inserting. Status-filtered reads pass arrays of
 * status codes to a single DAO query.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.dao.MessageDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.dto.SystemMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.repository2.EntityMapper;

import java.util.List;

public class MessageRepository2 {
    private MessageDao messageDao;
    /**
     * Used only by the two save methods, which call removeInvalid before writing.
     */
    private AdRepository itemCache;

    public MessageRepository2(ChatDatabase database, AdRepository itemCache) {
        this.messageDao = database.messageDao();
        this.itemCache = itemCache;
    }

    public void saveMessage(Message message) {
        itemCache.removeInvalid(message.getItemId());
        messageDao.insert(EntityMapper.toDataMessage(message));
    }

    public void saveMessages(List<Message> messages) {
        // removeInvalid runs once per message, repeated item ids included, before a single batch
        // insert.
        for (Message message : messages) {
            itemCache.removeInvalid(message.getItemId());
        }
        messageDao.insertAll(EntityMapper.toDataMessages(messages));
    }

    public List<Message> getMessagesPage(String conversationUuid, int page) {
        // page is passed unchanged to the DAO, whose query decides what it selects.
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getByConversationAndStatus(conversationUuid, page);
        return EntityMapper.toMessages(messages);
    }

    public List<Message> getMessagesWithSystemTypes(String conversationUuid, int limit) {
        // The query is limited to the types listed by SystemMessage and capped by limit.
        List<com.zenvovik.xmppchat.data.entities.Message> messages =
                messageDao.getByConversationAndStatusIn(conversationUuid, limit, SystemMessage.getSystemMessageTypes());
        return EntityMapper.toMessages(messages);
    }

    public int deleteMessage(Message m) {
        // Returns whatever count the DAO's delete reports for the mapped entity.
        return messageDao.delete(EntityMapper.toDataMessage(m));
    }

    public void updateMessageTime(String uuid, long time) {
        messageDao.updateTimestamp(uuid, time);
    }

    public List<Message> getThreadMessages(String conversationUuid) {
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getByConversation(conversationUuid);
        return EntityMapper.toMessages(messages);
    }

    public List<Message> getUnsentMessages(String conversationUuid) {
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getSentByConversation(conversationUuid);
        return EntityMapper.toMessages(messages);
    }

    public List<Message> getAllMessages() {
        return EntityMapper.toMessages(messageDao.getAll());
    }

    public int countMessages(String conversationUuid, String adId) {
        return messageDao.countByConversationAndCounterpart(conversationUuid, adId);
    }

    @Deprecated
    public int countMessagesBetween(String conversationUuid, String adId) {
        return messageDao.countUnreadByConversation(conversationUuid, adId);
    }

    public int[] getCountsByConversation(String conversationUuid) {
        // The order matters: the conversation's rows are deleted first and then counted, so index
        // 1 holds what remains after the delete and index 0 holds the delete's result.
        int deletedCount = messageDao.deleteByConversation(conversationUuid);
        int conversationCount = messageDao.countByConversation(conversationUuid);
        return new int[]{deletedCount, conversationCount};
    }

    public int countMessagesInRange(String uuid, String adId) {
        return messageDao.countFromCounterpart(uuid, adId);
    }

    public Message getMessage(String uuid) {
        return EntityMapper.fromDataMessage(messageDao.getByUuid(uuid));
    }

    public List<Message> getMessagesByKindFive() {
        // Uses the literal status 5, where the two methods below use named Message constants.
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getByStatuses(new int[]{5});
        return EntityMapper.toMessages(messages);
    }

    public List<Message> getMessagesByKindThree() {
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getByStatuses(new int[]{Message.STATUS_SEND_FAILED});
        return EntityMapper.toMessages(messages);
    }

    public List<Message> getMessagesByKindOne() {
        List<com.zenvovik.xmppchat.data.entities.Message> messages = messageDao.getByStatuses(new int[]{Message.STATUS_UNSEND});
        return EntityMapper.toMessages(messages);
    }

    public Message getMessageByItemId(String itemId) {
        // The item id is the only argument passed to getLatestByConversation.
        return EntityMapper.fromDataMessage(messageDao.getLatestByConversation(itemId));
    }

    public io.reactivex.Flowable<List<Message>> observeMessages(String conversationUuid) {
        // Each emission is remapped to domain messages with EntityMapper.
        return messageDao.observeByConversation(conversationUuid).map(EntityMapper::toMessages);
    }

    public int countAllMessages() {
        return messageDao.count();
    }

    public io.reactivex.Flowable<Integer> observeMessageCount() {
        return messageDao.observeCount();
    }

    public io.reactivex.Flowable<Integer> observeCountSince(long initialTime) {
        // initialTime is passed straight through to the DAO query.
        return messageDao.observeCountSince(initialTime);
    }

    public int countPendingMessages() {
        // Delegates to countAll, a different DAO method from count(), which countAllMessages uses.
        return messageDao.countAll();
    }

    public void deleteMessages(List<String> ids) {
        messageDao.deleteByUuids(ids);
    }

    public void clearMessages() {
        messageDao.deleteAllMessages();
    }

    public int countMessagesByIds(List<String> uuids) {
        return messageDao.countByUuids(uuids);
    }
}
