/*
 * Turns the current legacy conversation row into ContentValues keyed by the Room column names.
 */
package com.zenvovik.xmppchat.data.database.mapper;

import android.content.ContentValues;
import android.database.Cursor;

public class ConversationMapper {

    public static ContentValues toContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("uuid", cursor.getString(cursor.getColumnIndex("uuid")));
        // Always -1, because legacy conversation rows carry no itemId; ChatDatabaseCallback takes
        // only status and created from these values.
        values.put("itemId", -1);
        values.put("accountUuid", cursor.getString(cursor.getColumnIndex("accountUuid")));
        values.put("contactJid", cursor.getString(cursor.getColumnIndex("contactJid")));
        values.put("status", cursor.getInt(cursor.getColumnIndex("status")));
        values.put("created", cursor.getLong(cursor.getColumnIndex("created")));
        return values;
    }
}
