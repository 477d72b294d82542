/*
 * Opens the legacy "chat" SQLite database at version 4 only to read it, since onCreate and
 * onUpgrade are empty and no schema is ever created or changed. Each getter queries one whole
 * table, converts every row with the matching mapper, and closes the cursor in a finally block.
 * ChatDatabaseCallback calls these getters while seeding the Room database, and then deletes the
 * file.
 */
package com.zenvovik.xmppchat.data.database.mapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.collection.ArrayMap;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Map;

@Instrumented
public class ChatDatabaseHelper extends SQLiteOpenHelper {

    public ChatDatabaseHelper(Context context) {
        // The name "chat" must match the name ChatDatabaseCallback passes to deleteDatabase. With
        // an empty onUpgrade, an older file is opened as version 4 without any migration.
        super(context, "chat", null, 4);
    }

    /**
     * Left empty, so if no legacy file exists, SQLiteOpenHelper creates one with no tables, and
     * queries against it then fail on missing tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns only the first account row, or null when the table is empty or the query throws
     * SQLiteException, for example on a missing accounts table. That null is what stops
     * ChatDatabaseCallback before it reads the other tables.
     */
    public ContentValues getAccount() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if(!(db instanceof SQLiteDatabase)) {
            	cursor = db.query("accounts", null, null, null, null, null, null);
            }else {
                // Null arguments select every column and every row, with no ordering.
                cursor = SQLiteInstrumentation.query(db, "accounts", null, null, null,
                        null, null, null);
            }
            if (cursor.moveToFirst()) {
                return AccountMapper.toContentValues(cursor);
            } else {
                return null;
            }
        } catch (SQLiteException e) {
            return null;
        } finally {
            // The cursor is still null if opening the database or running the query threw before
            // it was assigned.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Keys each legacy conversation by its uuid. Unlike getAccount, this method does not catch
     * SQLiteException, so a missing table propagates into the caller's transaction.
     */
    public Map<String, ContentValues> getConversationMap() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
        	cursor = db.query("conversations", null, null, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, "conversations", null, null, null,
                    null, null, null);
        }
        // Sized from the row count; a duplicate uuid keeps a single entry, and the last row read
        // wins.
        Map<String, ContentValues> conversations = new ArrayMap<>(cursor.getCount());
        try {
            if (cursor.moveToFirst()) {
                // The moveToFirst/isAfterLast/moveToNext walk visits each row once, and an empty
                // table skips the loop entirely.
                while (!cursor.isAfterLast()) {
                    ContentValues conversation = ConversationMapper.toContentValues(cursor);
                    conversations.put(conversation.getAsString("uuid"), conversation);
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
        }
        return conversations;
    }

    /**
     * Returns one ContentValues per messages row in cursor order; for an empty table the array is
     * empty, never null.
     */
    public ContentValues[] getMessages() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
        	cursor = db.query("messages", null, null, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, "messages", null, null, null,
                    null, null, null);
        }
        ContentValues[] messages = new ContentValues[cursor.getCount()];
        try {
            if (cursor.moveToFirst()) {
                int i = 0;
                while (!cursor.isAfterLast()) {
                    ContentValues message = MessageMapper.toContentValues(cursor);
                    messages[i++] = message;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Same pattern as getMessages, applied to the extra_ad table and converted by ExtraAdMapper.
     */
    public ContentValues[] getExtraAds() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
        	cursor = db.query("extra_ad", null, null, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, "extra_ad", null, null, null,
                    null, null, null);
        }
        ContentValues[] ads = new ContentValues[cursor.getCount()];
        try {
            if (cursor.moveToFirst()) {
                int i = 0;
                while (!cursor.isAfterLast()) {
                    ContentValues ad = ExtraAdMapper.toContentValues(cursor);
                    ads[i++] = ad;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
        }
        return ads;
    }

    /**
     * Same pattern applied to the extra_user table, with each row converted by ExtraUserMapper.
     */
    public ContentValues[] getExtraUsers() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor;
        if(!(db instanceof SQLiteDatabase)) {
        	cursor = db.query("extra_user", null, null, null, null, null, null);
        }else {
            cursor = SQLiteInstrumentation.query(db, "extra_user", null, null, null,
                    null, null, null);
        }
        ContentValues[] users = new ContentValues[cursor.getCount()];
        try {
            if (cursor.moveToFirst()) {
                int i = 0;
                while (!cursor.isAfterLast()) {
                    ContentValues user = ExtraUserMapper.toContentValues(cursor);
                    users[i++] = user;
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
        }
        return users;
    }
}
