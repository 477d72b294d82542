/*
 * Copies the current row of a legacy accounts cursor into ContentValues keyed by the Room Account
 * column names.
 */
package com.zenvovik.xmppchat.data.database.mapper;

import android.content.ContentValues;
import android.database.Cursor;

public class AccountMapper {

    /**
     * Reads only the row the cursor points at and never moves the cursor. The legacy columns
     * display_name and status_message become displayName and statusMessage. status is kept as a
     * string, while options and port are read as ints. Every listed column must exist in the
     * legacy table.
     */
    public static ContentValues toContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("uuid", cursor.getString(cursor.getColumnIndex("uuid")));
        values.put("username", cursor.getString(cursor.getColumnIndex("username")));
        values.put("server", cursor.getString(cursor.getColumnIndex("server")));
        values.put("password", cursor.getString(cursor.getColumnIndex("password")));
        values.put("displayName", cursor.getString(cursor.getColumnIndex("display_name")));
        values.put("status", cursor.getString(cursor.getColumnIndex("status")));
        values.put("statusMessage", cursor.getString(cursor.getColumnIndex("status_message")));
        values.put("rosterversion", cursor.getString(cursor.getColumnIndex("rosterversion")));
        values.put("options", cursor.getInt(cursor.getColumnIndex("options")));
        values.put("keys", cursor.getString(cursor.getColumnIndex("keys")));
        values.put("hostname", cursor.getString(cursor.getColumnIndex("hostname")));
        values.put("port", cursor.getInt(cursor.getColumnIndex("port")));
        return values;
    }
}
