/*
 * Declares the Room queries for Conversation rows and builds one message search by hand.
 * searchMessages turns search terms into a LIKE filter over message bodies. It hands the finished
 * query to observeConversationsQuery, which returns a Flowable of conversations paired with their
 * matching messages.
 */
package com.zenvovik.xmppchat.data.dao;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.zenvovik.xmppchat.data.entities.Conversation;
import com.zenvovik.xmppchat.data.models.ConversationWithMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public abstract class ConversationDao {

    public abstract void insertConversation(Conversation conversation);

    public abstract int updateConversation(Conversation conversation);

    public abstract int deleteConversation(String conversationId, long itemId);

    public abstract int deleteConversations(List<Conversation> conversations);

    public abstract List<Conversation> getAllConversations();

    public abstract int deleteAllConversations();

    public abstract Conversation getConversation(String uuid);

    public abstract Conversation getConversationByUuidAndItem(String conversationId, long itemId);

    public abstract List<Conversation> getConversationsByAccount(String accountUuid);

    public abstract int deleteConversationsForContact(String contactJid);

    public abstract List<Conversation> getRecentConversations(int limit);

    public abstract Flowable<List<ConversationWithMessage>> observeAllConversations();

    public Flowable<List<ConversationWithMessage>> searchMessages(List<String> strTerms) {

        // With no terms there is nothing to search, so an empty result is emitted at once without
        // touching the database.
        if (strTerms.isEmpty()) {
            return Flowable.just(new ArrayList<>(0));
        }

        StringBuilder strTermsQuery = new StringBuilder();
        List<Object> likeArgs = new ArrayList<>();

        // every non-blank term has to occur in the message body
        for (int i = 0, len = strTerms.size(); i < len; i++) {
            // Blank terms are skipped, but a kept term is used untrimmed, so ' hi' only matches
            // bodies that contain the leading space. For example, ['hi', ' ', 'bob'] yields
            // 'm.body LIKE ? AND m.body LIKE ? AND' with args %hi% and %bob%. The trailing AND
            // joins onto the type filter below.
            if (!strTerms.get(i).trim().isEmpty()) {
                strTermsQuery.append(" m.body LIKE ? ")
                        .append(" AND ");
                likeArgs.add("%" + strTerms.get(i) + "%");
            }
        }

        // When every term was blank the filter would be missing and the query would return every
        // message, so an empty result is returned instead.
        if (strTermsQuery.toString().trim().isEmpty()) {
            return Flowable.just(new ArrayList<>(0));
        }

        // Message columns carry a message_ prefix so they do not collide with same-named
        // conversation columns such as uuid, status and itemId. GROUP BY gives one row per
        // message, ordered newest first.
        String sql = "SELECT " +
                " c.uuid, " +
                " c.itemId, " +
                " c.accountUuid, " +
                " c.contactJid, " +
                " c.status, " +
                " c.created " +
                " ,  m.uuid AS message_uuid, " +
                " m.conversationUuid AS message_conversationUuid, " +
                " m.counterpart AS message_counterpart, " +
                " m.body AS message_body, " +
                " m.timeSent AS message_timeSent, " +
                " m.status AS message_status, " +
                " m.type AS message_type, " +
                " m.oob AS message_oob, " +
                " m.read AS message_read, " +
                " m.extras AS message_extras, " +
                " m.itemId AS message_itemId, " +
                " m.carbon AS message_carbon " +
                " FROM Conversation as c " +
                " INNER JOIN Message as m " +
                " ON c.uuid = m.conversationUuid " +
                " WHERE " + strTermsQuery.toString() +
                " m.type = 0 AND (c.status = 0 OR c.status = 3 ) " +
                " GROUP BY m.uuid " +
                " ORDER BY m.timeSent DESC";

        // Terms travel as bind arguments in the same order as the placeholders and are never
        // spliced into the SQL.
        SimpleSQLiteQuery messageQuery = new SimpleSQLiteQuery(sql, likeArgs.toArray());
        return observeConversationsQuery(messageQuery);

    }


    abstract Flowable<List<ConversationWithMessage>> observeConversationsQuery(SupportSQLiteQuery supportSQLiteQuery);
}
