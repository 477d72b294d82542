/*
 * Maps Etag values to and from rows of a SQLite "etag" table. getContentValues builds a row for
 * inserts, getEtag rebuilds an Etag from a cursor row, and getCreateExecSql produces the table
 * definition both of them rely on.
 */
package olx.com.delorean.data.entity;

import android.content.ContentValues;
import android.database.Cursor;

import olx.com.delorean.domain.entity.Etag;

public class EtagContract {
    public final static String TABLE_NAME = "etag";

    public final static class Entry {
        public final static String ETAG = "etag";
        public final static String ETAG_TYPE = "etag_type";
    }

    public static ContentValues getContentValues(Etag etag) {

        ContentValues values = new ContentValues();
        values.put(Entry.ETAG_TYPE, etag.getType());
        values.put(Entry.ETAG, etag.getEtag());

        return values;
    }

    /**
     * The cursor must already be positioned on a row; if either column is missing from its
     * projection, this returns null instead of throwing.
     */
    public static Etag getEtag(Cursor cursor) {
        int etagTypeIndex = cursor.getColumnIndex(Entry.ETAG_TYPE),
            etagIndex = cursor.getColumnIndex(Entry.ETAG);

        if(etagTypeIndex != -1 && etagIndex != -1) {
            return new Etag(cursor.getInt(etagTypeIndex), cursor.getString(etagIndex));
        }

        return null;
    }

    /**
     * The etag text is the primary key, so a second row with the same etag value conflicts with
     * the first.
     */
    public static String getCreateExecSql() {
        String createEtagTableQuery = "CREATE TABLE ";

        createEtagTableQuery += TABLE_NAME + " (";
        createEtagTableQuery += Entry.ETAG + " TEXT PRIMARY KEY, ";
        createEtagTableQuery += Entry.ETAG_TYPE + " TEXT ";
        createEtagTableQuery += " );";

        return createEtagTableQuery;
    }
}
