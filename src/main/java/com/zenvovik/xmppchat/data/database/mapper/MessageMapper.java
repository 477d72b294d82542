/*
 * Copies the current legacy message row into ContentValues for the Room Message table, keeping the
 * legacy conversationUuid so that ChatDatabaseCallback can look it up and then replace it.
 */
package com.zenvovik.xmppchat.data.database.mapper;

import android.content.ContentValues;
import android.database.Cursor;

public class MessageMapper {

    public static ContentValues toContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("uuid", cursor.getString(cursor.getColumnIndex("uuid")));
        values.put("conversationUuid", cursor.getString(cursor.getColumnIndex("conversationUuid")));
        values.put("counterpart", cursor.getString(cursor.getColumnIndex("counterpart")));
        values.put("body", cursor.getString(cursor.getColumnIndex("body")));
        values.put("timeSent", cursor.getLong(cursor.getColumnIndex("timeSent")));
        values.put("status", cursor.getInt(cursor.getColumnIndex("status")));
        values.put("type", cursor.getInt(cursor.getColumnIndex("type")));
        // SQLite stores oob, read and carbon as integers, and only exactly 1 becomes true, so 0 or
        // 2 become false.
        values.put("oob", cursor.getInt(cursor.getColumnIndex("oob")) == 1);
        values.put("read", cursor.getInt(cursor.getColumnIndex("read")) == 1);
        values.put("remoteMsgId", cursor.getString(cursor.getColumnIndex("remoteMsgId")));
        values.put("serverMsgId", cursor.getString(cursor.getColumnIndex("serverMsgId")));
        values.put("extras", cursor.getString(cursor.getColumnIndex("extras")));
        // Read as a long; together with the bare counterpart it forms the key that groups messages
        // into new conversations.
        values.put("itemId", cursor.getLong(cursor.getColumnIndex("itemId")));
        values.put("carbon", cursor.getInt(cursor.getColumnIndex("carbon")) == 1);
        return values;
    }
}
