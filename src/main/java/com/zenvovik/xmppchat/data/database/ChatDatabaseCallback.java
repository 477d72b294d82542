/*
 * Fills a newly created Room database from the legacy "chat" SQLite database. onCreate wraps
 * copyLegacyData in a single transaction and then deletes the legacy file whether or not the copy
 * succeeded. copyLegacyData reads the account, conversations, messages, ads and users through
 * ChatDatabaseHelper and re-inserts them. Along the way it regroups messages so that each distinct
 * pair of bare counterpart and itemId gets its own freshly created conversation.
 */
package com.zenvovik.xmppchat.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvovik.xmppchat.data.database.mapper.ChatDatabaseHelper;
import com.zenvovik.xmppchat.data.entities.Account;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.entities.Conversation;
import com.zenvovik.xmppchat.data.entities.Message;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.utils.PrefsStore;

import java.util.Map;
import java.util.UUID;

public class ChatDatabaseCallback extends RoomDatabase.Callback {

    /**
     * Used only to delete the legacy database once the copy has finished.
     */
    private Context context;
    private ChatDatabaseHelper legacyHelper;

    public ChatDatabaseCallback(Context context, ChatDatabaseHelper legacyHelper) {
        this.context = context;
        this.legacyHelper = legacyHelper;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // The transaction makes the copy all-or-nothing: if any read or insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row, leaving the
        // tables empty.
        try {
            db.beginTransaction();
            copyLegacyData(db);
            db.setTransactionSuccessful();
        } catch (Exception ignore) {
            // The exception is dropped, and all PrefsStore values are cleared in its place.
            PrefsStore.clearAll();
        } finally {
            // This finally block runs on success and on failure, so the legacy "chat" file is
            // deleted even when the copy was rolled back.
            db.endTransaction();
            // remove the legacy database
            context.deleteDatabase("chat");
        }
    }

    private void copyLegacyData(@NonNull SupportSQLiteDatabase db) {
        ContentValues account = legacyHelper.getAccount();
        // Without a legacy account (an empty table, or a read that threw SQLiteException), nothing
        // at all is migrated.
        if (account == null) {
            return;
        }
        String accountUuid = account.getAsString("uuid");
        // Table names come from entity class simple names, so renaming an entity class changes the
        // target table; CONFLICT_REPLACE overwrites any existing row with the same key.
        db.insert(Account.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, account);
        // get legacy conversations by uuid
        Map<String, ContentValues> conversations = legacyHelper.getConversationMap();
        // get messages
        ContentValues[] messages = legacyHelper.getMessages();
        // Maps counterpart+itemId to the new conversation uuid, so later messages with the same
        // key reuse the first conversation instead of creating another.
        Map<String, String> messageMap = new ArrayMap<>();
        for (ContentValues message : messages) {
            // get message counterpart
            String counterPart = message.getAsString("counterpart").split("/")[0];
            // get message itemId
            String itemId = message.getAsString("itemId");
            // For example, counterpart "a@x/phone" with itemId 7 gives the key "a@x" + "7" =
            // "a@x7". The part after the first slash is dropped, so messages from different
            // resources share one conversation.
            String key = counterPart + itemId;
            String conversationId;
            if (!messageMap.containsKey(key)) {
                // The legacy conversation contributes only status and created; its uuid and
                // contactJid are replaced by a fresh UUID and the bare counterpart.
                ContentValues conversation = conversations.get(message.getAsString("conversationUuid"));
                // create conversation with merged itemId and counterpart
                conversationId = UUID.randomUUID().toString();
                ContentValues mergedConversation = buildConversationValues(
                        accountUuid,
                        conversationId,
                        counterPart,
                        itemId,
                        conversation.getAsInteger("status"),
                        conversation.getAsLong("created")
                );
                // persist conversation
                db.insert(Conversation.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, mergedConversation);
                messageMap.put(key, conversationId);
            } else {
                conversationId = messageMap.get(key);
            }
            // Repoints the message from its legacy conversation uuid to the merged conversation
            // before the insert.
            message.put("conversationUuid", conversationId);
            // persist message with correct conversation id
            db.insert(Message.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, message);
        }
        // Ads and users are inserted exactly as read, with no remapping of keys.
        for (ContentValues ad : legacyHelper.getExtraAds()) {
            db.insert(Ad.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, ad);
        }
        for (ContentValues user : legacyHelper.getExtraUsers()) {
            db.insert(Profile.class.getSimpleName(), SQLiteDatabase.CONFLICT_REPLACE, user);
        }
    }

    @NonNull
    private ContentValues buildConversationValues(String accountUuid, String conversationUuid, String jid, String itemId, int status, long created) {
        ContentValues conversation = new ContentValues();
        conversation.put("uuid", conversationUuid);
        conversation.put("accountUuid", accountUuid);
        conversation.put("contactJid", jid);
        conversation.put("itemId", itemId);
        conversation.put("status", status);
        conversation.put("created", created);
        return conversation;
    }
}
