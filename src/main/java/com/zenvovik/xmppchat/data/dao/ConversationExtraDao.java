/*
 * Contract for ConversationExtra storage: insert, update and delete one entry with affected-row
 * counts, and fetch one by uuid.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.ConversationExtra;

public interface ConversationExtraDao {

    void insertConversationExtra(ConversationExtra extra);

    int updateConversationExtra(ConversationExtra extra);

    int deleteConversationExtra(ConversationExtra extra);

    ConversationExtra getConversationExtra(String uuid);
}
