/*
 * Keeps notifications and delayed push messages in a local SQLite database, creating the schema on
 * first open and migrating older schemas step by step. Notification batches are written as upserts
 * keyed by notificationId, with the extras and extra deeplinks stored as Gson JSON text and
 * booleans stored as 0/1. Callers can read back the ids that have given statuses, overwrite
 * statuses by id, or get a cursor over all rows, newest first, optionally limited by label.
 * Failures are logged and passed to the hub's error reporter instead of being thrown, and reads
 * fall back to empty results.
 */
package com.solrarel.notificationhub.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.google.gson.Gson;
import com.solrarel.notificationhub.dispatch.NotificationHub;
import com.solrarel.notificationhub.network.GsonProvider;
import com.solrarel.notificationhub.logging.Logger2;
import com.solrarel.notificationhub.model.Notification2;
import com.solrarel.notificationhub.util.ErrorUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public class NotificationsDatabase extends SQLiteOpenHelper {

    private static final String TAG = "NotificationsDB";
    private static final String DATABASE_NAME = "notificationsDB.sqlite";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version, so each
     * schema change needs both the full table in onCreate and a matching step in onUpgrade.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Turns the extras and extra deeplinks of each notification into JSON text for the extras and
     * extraDeeplink columns.
     */
    private Gson gson;

    public NotificationsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        gson = GsonProvider.INSTANCE.getGson();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh install gets the full version-4 schema here, so onUpgrade only runs for
        // databases created at an older version.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'notifications' (id INTEGER PRIMARY KEY, notificationId TEXT UNIQUE,title TEXT,mainDeeplink TEXT,content TEXT,status TEXT,label TEXT,mainImage TEXT,timestamp INTEGER,layoutType TEXT,extraDeeplink TEXT,extras TEXT,rtl INTEGER,sync INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS 'delayedPushMessages' (id INTEGER PRIMARY KEY, notificationId TEXT, data TEXT, type TEXT, label TEXT)");
        Logger2.debug(TAG, "Created database");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are separate ifs rather than else-ifs, so they add up: a version-1 database
        // runs all three in order, while a version-3 database runs only the rtl step.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE notifications ADD COLUMN layoutType TEXT");
            db.execSQL("ALTER TABLE notifications ADD COLUMN extraDeeplink TEXT");
            db.execSQL("ALTER TABLE notifications ADD COLUMN extras TEXT");
            db.execSQL("ALTER TABLE notifications ADD COLUMN sync INTEGER");

            Logger2.debug(TAG, "Run upgrade to version 2");
        }

        if (oldVersion < 3) {
            // IF NOT EXISTS keeps this step harmless if the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS 'delayedPushMessages' (id INTEGER PRIMARY KEY, notificationId TEXT, data TEXT, type TEXT, label TEXT)");

            Logger2.debug(TAG, "Run upgrade to version 3");
        }

        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE notifications ADD COLUMN rtl INTEGER");

            Logger2.debug(TAG, "Run upgrade to version 4");
        }
    }

    /**
     * Marks every notification in the batch as synced by storing sync = 1.
     */
    public synchronized void addNotifications(List<Notification2> notifications) {
        insertNotifications(notifications, true);
    }

    /**
     * The same sync value is stored on every row of the batch, and synchronized keeps concurrent
     * batch writes on this helper from overlapping.
     */
    public synchronized void insertNotifications(List<Notification2> notifications, boolean sync) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Recreates the table if it is missing, so inserts still work after it has been
            // dropped.
            db.execSQL("CREATE TABLE IF NOT EXISTS 'notifications' (id INTEGER PRIMARY KEY, notificationId TEXT UNIQUE," +
                    "title TEXT," +
                    "mainDeeplink TEXT," +
                    "content TEXT," +
                    "status TEXT," +
                    "label TEXT," +
                    "mainImage TEXT," +
                    "timestamp INTEGER," +
                    "layoutType TEXT," +
                    "extraDeeplink TEXT," +
                    "extras TEXT," +
                    "rtl INTEGER," +
                    "sync INTEGER" +
                    ")");

            // The whole batch runs in one transaction, so an exception on any row skips
            // setTransactionSuccessful and rolls back every row of the batch.
            db.beginTransaction();
            for (Notification2 notification : notifications) {
                ContentValues values = new ContentValues();
                values.put("notificationId", notification.getId());
                values.put("label", notification.getFirstLabel());
                values.put("status", notification.getStatus());
                values.put("title", notification.getTitle());
                values.put("mainDeeplink", notification.getDeeplink());
                values.put("mainImage", notification.getImageUrl());
                values.put("content", notification.getBody());
                values.put("timestamp", notification.getTimestamp());
                values.put("layoutType", notification.getSource());
                // Stored as JSON text, so readers must parse this column back with Gson.
                values.put("extras", gson.toJson(notification.getExtra()));
                values.put("extraDeeplink", gson.toJson(notification.getExtraDeeplinks()));
                values.put("sync", sync ? 1 : 0);
                values.put("rtl", notification.isRtl() ? 1 : 0);

                // Update an existing row; insert only when none exists yet
                db.update("notifications", values, "notificationId = ?", new String[]{notification.getId()});
                // notificationId is UNIQUE, so for an existing id this insert hits the constraint
                // and is silently skipped after the update above, while for a new id the update
                // changes zero rows and this insert adds it.
                db.insertWithOnConflict("notifications", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Logger2.error(TAG, "Error inserting on DB [" + e.getClass() + "]: " + Log.getStackTraceString(e));
            getErrorReporter().notifyError(ErrorUtils.getErrorString(e), "NotificationsDB:addNotifications", "ADD_NOTIFICATION");
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise it
            // rolls the batch back.
            db.endTransaction();
        }
    }

    /**
     * Returns the notificationIds of rows whose status matches any of the given statuses, whatever
     * those statuses are.
     */
    public Set<String> getUnreadNotificationIds(String[] statuses) {
        synchronized (this) {
            SQLiteDatabase db = this.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < statuses.length; i++) {
                // Each status is quoted and escaped before it is joined, so {"new","seen"} becomes
                // 'new','seen'; a null element becomes the text "null".
                sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(statuses[i])));
                if (i < statuses.length - 1) {
                    sb.append(",");
                }
            }

            try {
                String query = SQLiteQueryBuilder.buildQueryString(false, "notifications", new String[]{"notificationId"}, "status IN (" + sb + ")", null, null, null, null);

                Logger2.debug(TAG, "getUnreadNotificationIds: " + query);

                Cursor cursor = db.rawQuery(query, null);
                if (cursor != null) {
                    Set<String> ids = new HashSet<>();
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(0);
                        // Rows with a null notificationId are left out of the set.
                        if (id != null) {
                            ids.add(id);
                        }
                    }

                    cursor.close();
                    return ids;
                }
            } catch (Exception e) {
                Logger2.error(TAG, "Error querying " + sb + " notification ids on DB [" + e.getClass() + "]: " + Log.getStackTraceString(e));
                getErrorReporter().notifyError(ErrorUtils.getErrorString(e), "NotificationsDB:getUnreadNotificationIds", "GET_UNREAD_NOTIFICATION_IDS");
            }
            // Reached on a null cursor or an exception; this empty set cannot be changed, so
            // callers must not add to it.
            return Collections.emptySet();
        }
    }

    /**
     * Each map key is a notificationId and its value is the status written to that row, so any
     * status can be set here, not only a read one. Ids with no row update nothing, and the whole
     * map is applied in one transaction.
     */
    public void markNotificationsAsRead(HashMap<String, String> ids) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            for (Map.Entry<String, String> entry : ids.entrySet()) {
                ContentValues values = new ContentValues();
                values.put("status", entry.getValue());
                db.update("notifications", values, "notificationId = ?", new String[]{entry.getKey()});
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            Logger2.error(TAG, "Error marking notifications as read [" + e.getClass() + "]: " + Log.getStackTraceString(e));
            getErrorReporter().notifyError(ErrorUtils.getErrorString(e), "NotificationsDB:markNotificationsAsOpened", "MARK_NOTIFICATIONS_READ");
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns an open cursor that the caller owns and must close, or an EmptyCursor if opening or
     * querying fails.
     */
    public Cursor queryNotifications() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS 'notifications' (id INTEGER PRIMARY KEY, notificationId TEXT UNIQUE," +
                    "title TEXT," +
                    "mainDeeplink TEXT," +
                    "content TEXT," +
                    "status TEXT," +
                    "label TEXT," +
                    "mainImage TEXT," +
                    "timestamp INTEGER," +
                    "layoutType TEXT," +
                    "extraDeeplink TEXT," +
                    "extras TEXT," +
                    "rtl INTEGER," +
                    "sync INTEGER" +
                    ")");

            String labels = getLabelFilter();
            String selection = null;

            // The filter is put into the SQL as it stands, so getLabelFilter must return labels
            // that are already quoted and separated by commas.
            if (labels != null) {
                selection = "label IN (" + labels + ")";
            }

            // Selects every column, with the highest timestamp first.
            String sql = SQLiteQueryBuilder.buildQueryString(false, "notifications", null, selection, null, null, "timestamp DESC", null);

            Logger2.debug(TAG, "queryNotifications: " + sql);

            return db.rawQuery(sql, null);
        } catch (Exception e) {
            Logger2.error(TAG, "Error querying notifications on DB [" + e.getClass() + "]: " + Log.getStackTraceString(e));
            getErrorReporter().notifyError(ErrorUtils.getErrorString(e), "NotificationsDB:queryNotificationsCursor", "QUERY_NOTIFICATIONS_CURSOR");
        }

        return new EmptyCursor();
    }

    /**
     * Drops and recreates both tables, so every stored notification and delayed push message is
     * lost; the statements do not run inside a transaction.
     */
    public void recreateTables() {
        SQLiteDatabase db = getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS 'notifications'");
        db.execSQL("CREATE TABLE IF NOT EXISTS 'notifications' (id INTEGER PRIMARY KEY, notificationId TEXT UNIQUE," +
                "title TEXT," +
                "mainDeeplink TEXT," +
                "content TEXT," +
                "status TEXT," +
                "label TEXT," +
                "mainImage TEXT," +
                "timestamp INTEGER," +
                "layoutType TEXT," +
                "extraDeeplink TEXT," +
                "extras TEXT," +
                "rtl INTEGER," +
                "sync INTEGER" +
                ")");

        db.execSQL("DROP TABLE IF EXISTS 'delayedPushMessages'");
        db.execSQL("CREATE TABLE IF NOT EXISTS 'delayedPushMessages' (id INTEGER PRIMARY KEY, notificationId TEXT, " +
                "data TEXT, " +
                "type TEXT, " +
                "label TEXT" +
                ")");
    }

    // Labels for an SQL IN clause, or null for no label filter
    public String getLabelFilter() {
        // Returning null means queryNotifications does not filter by label; a subclass can
        // override this to return an IN list.
        return null;
    }

    /**
     * Every catch block in this class sends its error string, a location tag and an error code to
     * the hub singleton returned here.
     */
    public NotificationHub getErrorReporter() {
        return NotificationHub.getInstance();
    }


}
