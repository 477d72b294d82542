/*
 * SQLite store for track strings, kept in one table whose integer ids set the oldest-first order.
 * addTrack appends a row, getTracks reads every row in id order, removeTracks deletes a given
 * batch by id, and removeOlders deletes the oldest rows. Each operation catches SQLiteException
 * and logs it, then ends with no change, an empty list or a count of zero, so callers never
 * receive a database exception. All SQL goes through the static SQLiteInstrumentation helpers
 * rather than straight to SQLiteDatabase.
 */
package com.solrarel.clm.clm_android_ninja_base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Instrumented
public class TracksDB extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which drops the table and every
     * stored track.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "hydraDB.sqlite";
    private static final String TABLE = "hydra_tracks";

    private static final String ID_KEY = "id";
    private static final String TRACK_KEY = "track";
    /**
     * An INTEGER PRIMARY KEY column is SQLite's rowid, so ids are assigned on insert and normally
     * grow in insert order; getTracks and removeOlders rely on that order.
     */
    private static final String CREATE_DB = "CREATE TABLE IF NOT EXISTS '" + TABLE + "' (" + ID_KEY + " INTEGER PRIMARY KEY, " + TRACK_KEY + " TEXT)" ;
    private static final String DROP_DB = "DROP TABLE IF EXISTS '" + TABLE + "'";

    /**
     * The order matters because getTracks reads column 0 as the id and column 1 as the track.
     */
    private static final String[] COLUMNS = {ID_KEY, TRACK_KEY};

    public TracksDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE_DB);
        Logger.i("NINJA-DB", "Created Data Base.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        SQLiteInstrumentation.execSQL(sqLiteDatabase, DROP_DB);
        Logger.i("NINJA-DB", "Droped Data Base.");

        onCreate(sqLiteDatabase);
    }

    public void addTrack(String track) {
        try {
            ContentValues values = new ContentValues(1);
            values.put(TRACK_KEY, track);

            final SQLiteDatabase db = getWritableDatabase();
            // The id is left out so SQLite assigns it; insert reports failure by returning -1
            // rather than throwing.
            long result = SQLiteInstrumentation.insert(db, TABLE, null, values);

            if (result == -1) {
                Logger.e("NINJA-DB", "Couldn't insert into DB.");
            }
        }catch (SQLiteException ex) {
            Logger.e("NINJA-DB", "Error inserting on DB [" + ex.getClass() + "].");
        }
    }

    public List<TrackEntry> getTracks() {
        List<TrackEntry> result = new ArrayList<TrackEntry>();
        try {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor;
            // Ascending id gives insertion order, oldest first.
            cursor = SQLiteInstrumentation.query(db, TABLE, COLUMNS, null, null, null, null, "id ASC");

            // On an empty table moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TrackEntry entry = new TrackEntry(cursor.getLong(0), cursor.getString(1));
                result.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (SQLiteException ex) {
            Logger.e("NINJA-DB", "Error reading from DB [" + ex.getClass() + "].");
        }

        return result;
    }

    public void removeTracks(List<TrackEntry> tracks) {
        // Returning early on an empty list also avoids building an "id IN ()" clause, which is not
        // valid SQL.
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        // Ids 3, 7 and 9 become "3, 7, 9", giving the clause "id IN (3, 7, 9)"; ids are longs, so
        // only numbers end up in the SQL.
        StringBuilder idsBuilder = new StringBuilder();
        Iterator<TrackEntry> iterator = tracks.iterator();
        while (iterator.hasNext()) {
            idsBuilder.append(iterator.next().getId());
            if (iterator.hasNext()) {
                idsBuilder.append(", ");
            }
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            String whereClause = ID_KEY+" IN (" + idsBuilder.toString() + ")";
            long result = SQLiteInstrumentation.delete(db, TABLE, whereClause, null);

            if (result == -1) {
                Logger.e("NINJA-DB", "Error deleting from DB.");
            }
        }catch (SQLiteException ex) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }

    public long size() {

        // Zero is returned both for an empty table and when the query fails.
        long count = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            count = DatabaseUtils.queryNumEntries(db, TABLE);
        }catch (SQLiteException ex) {
            Logger.e("NINJA-DB", "Error querying DB size.");
        }

        return count;
    }

    /**
     * maxRows is the number of rows to delete, not the number to keep: with ids 1 to 10 and
     * maxRows 3, rows 1, 2 and 3 are removed and seven rows remain.
     */
    public void removeOlders(long maxRows) {
        // Zero or a negative count does nothing and never opens the database.
        if (maxRows <= 0) {
            return;
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            // With maxRows 3 this becomes "DELETE FROM hydra_tracks WHERE id IN (SELECT id FROM
            // hydra_tracks ORDER BY id ASC LIMIT 3)", so the subquery picks the lowest ids.
            String sql = String.format(" DELETE FROM %s WHERE %s IN (" +
                            "  SELECT %s FROM %s ORDER BY %s ASC " +
                            " LIMIT %d )",
                    TABLE, ID_KEY,
                    ID_KEY, TABLE, ID_KEY,
                    maxRows
            );
            SQLiteInstrumentation.execSQL(db, sql);
        }catch (SQLiteException ex) {
            Logger.e("NINJA-DB", "Error deleting from DB.");
        }
    }
}
