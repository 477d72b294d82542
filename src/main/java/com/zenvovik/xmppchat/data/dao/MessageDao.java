/*
 * Declares the operations on stored messages. They cover single and list inserts; deletes by
 * message, by conversation or by a list of uuids; and a timestamp update per conversation. They
 * also cover lookups by conversation, status or uuid, counts of several kinds, and Flowable
 * streams of a conversation's messages and of counts.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Message;

import java.util.List;

import io.reactivex.Flowable;

public interface MessageDao {

    void insert(Message message);

    void insertAll(List<Message> messages);

    int delete(Message message);

    void updateTimestamp(String conversationId, long timeStamp);

    int deleteByConversation(String conversationUuid);

    void deleteAllMessages();

    List<Message> getByConversationAndStatus(String conversationUuid, int limit);

    Flowable<List<Message>> observeByConversation(String conversationUuid);

    /**
     * Varargs: several statuses arrive as one int array, and a call with no statuses passes an
     * empty array.
     */
    List<Message> getByStatuses(int... statuses);

    Message getByUuid(String messageId);

    List<Message> getByConversation(String conversationId);

    List<Message> getSentByConversation(String conversationUuid);

    List<Message> getAll();

    List<Message> getByConversationAndStatusIn(String conversationUuid, int limit, List<Integer> statuses);

    int countByConversationAndCounterpart(String conversationUuid, String messageId);

    int countUnreadByConversation(String conversationUuid, String itemId);

    int countByConversation(String conversationId);

    int count();

    Flowable<Integer> observeCount();

    Flowable<Integer> observeCountSince(long timeStamp);

    int countSinceFirstUnread(String conversationUuid);

    int countFromCounterpart(String counterpart, String itemId);

    int countAll();

    Message getLatestByConversation(String conversationId);

    int countByUuids(List<String> conversationUuids);

    void deleteByUuids(List<String> messageIds);
}
