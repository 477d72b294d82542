package com.zenvovik.xmppchat.data.database.mapper;

import android.content.ContentValues;
import android.database.Cursor;

public class ExtraUserMapper {

    /**
     * Copies the current legacy extra_user row, its id and JSON value, under the
     * column names of the Profile table.
     */
    public static ContentValues toContentValues(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put("id", cursor.getString(cursor.getColumnIndex("id")));
        values.put("value", cursor.getString(cursor.getColumnIndex("value")));
        return values;
    }
}
