/*
 * Keeps a local SQLite record of followed users in one "follow" table keyed by user id. Each row
 * has two flags: whether the follow is saved on the server and whether it still needs removing
 * there. A lazily created singleton holds a single writable database, opened at construction.
 * Local follows are inserted as not yet on the server; markFollowingOnServer and
 * markFollowingToRemove then rewrite an existing row's flags, and following() treats a row marked
 * for removal as not followed. Rows fetched from the server are inserted as already saved. A
 * schema upgrade drops the table and starts FollowIntentService to fetch the list again.
 */
package olx.com.delorean.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.database.follow.FollowDAO;
import olx.com.delorean.domain.entity.user.Follow;
import olx.com.delorean.services.FollowIntentService;
import olx.com.delorean.util.Logger2;

@Instrumented
public class SQLiteFollowDAO implements FollowDAO {

    private static final String LOG_TAG = SQLiteFollowDAO.class.getSimpleName();

    private static final String DB_NAME = "follow";
    private static final String DB_TABLE = "follow";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_SAVED_ON_SERVER = "saved_on_server";
    private static final String COLUMN_NEED_REMOVE_ON_SERVER = "need_remove_on_server";

    /**
     * Created on the first getInstance call. The context from that first call is kept, and later
     * contexts are ignored.
     */
    private static SQLiteFollowDAO mInstance;

    private final SQLiteOpenHelper dbHelper;
    private final SQLiteDatabase db;

    private SQLiteFollowDAO(Context context) {
        dbHelper = new FollowSQLiteHelper(context);
        // getWritableDatabase runs here, so the first getInstance call creates or upgrades the
        // database file.
        db = dbHelper.getWritableDatabase();
    }

    public static SQLiteFollowDAO getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SQLiteFollowDAO(context);
        }
        return mInstance;
    }

    @Override
    public boolean following(String userId) {
        Cursor cursor = getFollowing(userId);
        boolean result = false;

        // No row gives false. A row gives true only while need_remove_on_server is 0, so a user
        // marked for removal reads as not followed.
        if (cursor.moveToFirst()) {
            result = (cursor.getInt(cursor.getColumnIndex(COLUMN_NEED_REMOVE_ON_SERVER))) == 0;
        }
        cursor.close();

        return result;
    }

    /**
     * The cursor is returned open; every caller closes it.
     */
    private Cursor getFollowing(String userId) {
        String[] projection = {COLUMN_USER_ID,
                COLUMN_SAVED_ON_SERVER,
                COLUMN_NEED_REMOVE_ON_SERVER};
        String[] args = getSelectionArgs(userId);
        return db.query(DB_TABLE, projection, getSelectionByUserId(), args, null, null, null, null);
    }

    @Override
    public void saveFollowing(List<String> followingIds) {
        saveFollowing(followingIds, false);
    }

    /**
     * @param followingIds ids of users who are followed
     * @param onServer     if true, users already saved on server
     */
    private void saveFollowing(List<String> followingIds, boolean onServer) {
        saveData(followingIds, onServer);
    }

    @Override
    public void removeFollowing(String profileId) {
        // Deletes the row outright rather than flagging it, so isFollowingOnServer also turns
        // false.
        db.delete(DB_TABLE, getSelectionByUserId(), getSelectionArgs(profileId));
    }

    @Override
    public void markFollowingOnServer(String profileId) {
        Cursor cursor = getFollowing(profileId);
        // Only an existing row is updated. For an unknown id nothing is written, and the cursor
        // serves only to count.
        if (cursor.getCount() != 0) {
            // Sets saved_on_server to 1 and clears need_remove_on_server, which also cancels an
            // earlier removal mark.
            ContentValues values = getContentValues(profileId, true, false);
            db.updateWithOnConflict(DB_TABLE,
                    values,
                    getSelectionByUserId(),
                    getSelectionArgs(profileId),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
        cursor.close();
    }

    @Override
    public void markFollowingToRemove(String profileId) {
        Cursor cursor = getFollowing(profileId);
        if (cursor.getCount() != 0) {
            // saved_on_server stays 1 while need_remove_on_server becomes 1. The row stays until
            // removeFollowing deletes it, and meanwhile following() reports false.
            ContentValues values = getContentValues(profileId, true, true);
            db.updateWithOnConflict(DB_TABLE,
                    values,
                    getSelectionByUserId(),
                    getSelectionArgs(profileId),
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
        cursor.close();
    }

    @Override
    public boolean isFollowingOnServer(final String userId) {
        String[] projection = {COLUMN_USER_ID,
                COLUMN_SAVED_ON_SERVER};
        String[] args = getSelectionArgs(userId);
        // Matches only rows saved on the server. A row marked for removal still counts, because
        // markFollowingToRemove keeps saved_on_server at 1.
        Cursor cursor = db.query(DB_TABLE, projection,
                COLUMN_USER_ID + " = ? AND " +
                        COLUMN_SAVED_ON_SERVER + " = 1",
                args, null, null, null, null);

        boolean result = cursor.getCount() != 0;
        cursor.close();
        return result;
    }

    /**
     * A one-element argument array for the single "?" in the user-id selection.
     */
    private String[] getSelectionArgs(final String profileId) {
        List<String> args = new ArrayList<>();
        args.add(profileId);
        return args.toArray(new String[args.size()]);
    }

    @Override
    public void addFollowingFromServer(List<String> followingIds) {
        saveFollowing(followingIds, true);
    }

    @Override
    public void clean() {
        try {
            // Deletes every row; any failure is swallowed, so callers cannot tell whether the
            // table was emptied.
            db.delete(DB_TABLE, null, null);
        } catch (Throwable e) {
            // Failures while clearing the table are ignored
        }
    }

    public List<Follow> getFollowing() {
        String[] projection = {COLUMN_USER_ID,
                COLUMN_SAVED_ON_SERVER,
                COLUMN_NEED_REMOVE_ON_SERVER
        };
        Cursor cursor = db.query(DB_TABLE, projection, null, null, null, null, null, null);
        List<Follow> following = new ArrayList<>();
        // The cursor starts before the first row, so moveToNext visits every row. The integer
        // flags become booleans by comparing with 0.
        while (cursor.moveToNext()) {
            Follow follow = new Follow(cursor.getString(cursor.getColumnIndex(COLUMN_USER_ID)),
                    cursor.getInt(cursor.getColumnIndex(COLUMN_SAVED_ON_SERVER)) != 0,
                    cursor.getInt(cursor.getColumnIndex(COLUMN_NEED_REMOVE_ON_SERVER)) != 0);
            following.add(follow);
        }
        cursor.close();
        return following;
    }

    public int getFollowingActiveCount() {
        String[] projection = {COLUMN_USER_ID, COLUMN_SAVED_ON_SERVER, COLUMN_NEED_REMOVE_ON_SERVER};
        // Counts rows not marked for removal, including local follows not yet saved on the server.
        Cursor cursor = db.query(DB_TABLE, projection, COLUMN_NEED_REMOVE_ON_SERVER + " == 0",
                null, null, null, null, null);
        int followingCount = cursor.getCount();
        cursor.close();
        return followingCount;
    }

    private ContentValues getContentValues(String userId, boolean onServer, boolean needRemove) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_USER_ID, userId);
        // ContentValues keeps Booleans, which SQLite stores as 1 or 0; the reads compare these
        // against 0.
        contentValues.put(COLUMN_SAVED_ON_SERVER, onServer);
        contentValues.put(COLUMN_NEED_REMOVE_ON_SERVER, needRemove);
        return contentValues;
    }

    private void saveData(List<String> followingIds, boolean onServer) {
        ContentValues[] contentValues = new ContentValues[followingIds.size()];
        int counter = 0;
        for (String userId : followingIds) {
            contentValues[counter] = getContentValues(userId, onServer, false);
            counter++;
        }
        // counter equals the list size, so an empty list opens no transaction.
        if (counter != 0) {
            bulkInsert(contentValues, DB_TABLE);
        }
    }

    private void bulkInsert(ContentValues[] values, String table) {
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (value != null) {
                    // user_id is the primary key, so CONFLICT_REPLACE overwrites an existing row
                    // and its flags. For example, re-saving a row marked for removal through
                    // saveFollowing resets it to saved 0 and need_remove 0.
                    db.insertWithOnConflict(table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            // setTransactionSuccessful was not reached, so endTransaction rolls back every insert
            // in the batch. The error is only logged, and the caller is not told.
            Logger2.logError(LOG_TAG, ex.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    private String getSelectionByUserId() {
        return COLUMN_USER_ID + " = ?";
    }

    @Instrumented
    private class FollowSQLiteHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes an existing database go through onUpgrade on the next open.
         */
        private static final int DATABASE_VERSION = 1;

        private final Context context;

        public FollowSQLiteHelper(Context context) {
            super(context, DB_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DB_TABLE + " (" +
                    COLUMN_USER_ID + " TEXT PRIMARY KEY, " +
                    COLUMN_SAVED_ON_SERVER + " INTEGER, " +
                    COLUMN_NEED_REMOVE_ON_SERVER + " INTEGER " +
                    " );");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every local follow row is discarded, including unsynced flags. Rebuilding the table
            // leaves it empty.
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
            onCreate(db);
            // Starts a fetch of the following list to refill the emptied table, using the context
            // kept by the helper.
            context.startService(new Intent(context, FollowIntentService.class)
                    .setAction("com.norravia.delorean.action.GET_FOLLOWING"));
        }
    }

}
